// Stand-in for the IronSource SDK's loader: an opaque value.
package com.ironsource;

public class Q1 {
    public static class d_2 {
    }
}
