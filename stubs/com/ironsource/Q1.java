// Stand-in for IronSource's Q1: a plain value.
package com.ironsource;

public class Q1 {
    public static class d_2 {
    }
}
