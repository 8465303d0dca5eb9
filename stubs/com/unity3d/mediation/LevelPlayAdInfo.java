// Stand-in for LevelPlay's LevelPlayAdInfo: a plain value.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
