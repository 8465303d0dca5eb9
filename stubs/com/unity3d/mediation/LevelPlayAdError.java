// Stand-in for the LevelPlay ad error: an opaque value.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
