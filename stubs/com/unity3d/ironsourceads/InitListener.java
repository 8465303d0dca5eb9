// Stand-in for IronSource ads's InitListener: a plain value.
package com.unity3d.ironsourceads;

public interface InitListener {
}
