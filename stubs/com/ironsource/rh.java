// Stand-in for the IronSource SDK's string-builder helper: joins its three parts.
package com.ironsource;

public class rh {
    public static StringBuilder j(String p0, String p1, String p2) {
        return new StringBuilder(p0).append(p1).append(p2);
    }
}
