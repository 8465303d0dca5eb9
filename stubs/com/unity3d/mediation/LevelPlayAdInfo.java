// Stand-in for the LevelPlay ad info: an opaque value.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
