// Stand-in for the IronSource SDK's ad listener: an opaque value.
package com.ironsource;

public class k8 {
}
