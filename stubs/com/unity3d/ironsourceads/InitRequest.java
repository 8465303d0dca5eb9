// Stand-in for the IronSource ads init request: an opaque value.
package com.unity3d.ironsourceads;

public class InitRequest {
}
