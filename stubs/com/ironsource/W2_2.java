// Stand-in for the IronSource SDK's banner container: an opaque value.
package com.ironsource;

public class W2_2 {
}
