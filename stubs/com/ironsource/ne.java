// Stand-in for the IronSource SDK's init state: an opaque value.
package com.ironsource;

public class ne {
}
