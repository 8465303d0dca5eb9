// Stand-in for the IronSource SDK's init configuration: an opaque value.
package com.ironsource;

public class l5_2 {
}
