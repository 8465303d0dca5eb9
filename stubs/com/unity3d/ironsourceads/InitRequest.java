// Stand-in for IronSource ads's InitRequest: a plain value.
package com.unity3d.ironsourceads;

public class InitRequest {
}
