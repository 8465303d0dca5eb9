// Stand-in for the IronSource SDK's impression data: an opaque value.
package com.ironsource;

public class Z8 {
}
