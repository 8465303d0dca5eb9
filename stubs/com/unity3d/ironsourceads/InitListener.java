// Stand-in for the IronSource ads init listener: an opaque value.
package com.unity3d.ironsourceads;

public interface InitListener {
}
