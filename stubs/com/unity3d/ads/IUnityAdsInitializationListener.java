// Stand-in for the Unity Ads initialization listener: an opaque value.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
