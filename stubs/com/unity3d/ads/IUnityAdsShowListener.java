// Stand-in for the Unity Ads show listener: an opaque value.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
}
