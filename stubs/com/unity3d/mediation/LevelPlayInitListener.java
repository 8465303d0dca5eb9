// Stand-in for the LevelPlay init listener: an opaque value.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
