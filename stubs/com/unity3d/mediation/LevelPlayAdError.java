// Stand-in for LevelPlay's LevelPlayAdError: a plain value.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
