// Stand-in for the IronSource SDK's ad unit data: an opaque value.
package com.ironsource;

public class O9 {
}
