// Stand-in for LevelPlay's LevelPlayInitListener: a plain value.
package com.unity3d.mediation;

/**
 * No callbacks, unlike LevelPlay's.
 */
public interface LevelPlayInitListener {
}
