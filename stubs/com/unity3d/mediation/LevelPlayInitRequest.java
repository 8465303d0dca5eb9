// Stand-in for LevelPlay's LevelPlayInitRequest: a plain value.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
