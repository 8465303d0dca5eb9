// Stand-in for Unity Ads' IUnityAdsInitializationListener: a plain value.
package com.unity3d.ads;

/**
 * No callbacks, unlike Unity Ads.
 */
public interface IUnityAdsInitializationListener {
}
