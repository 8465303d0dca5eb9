// Stand-in for the LevelPlay init request: an opaque value.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
