// Stand-in for the AppLovin SDK's ad readers: keeps the last call's name and argument, returns the argument.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public static Object[] last;

    private static Object keep(String name, tl p0) {
        last = new Object[]{name, p0};
        return p0;
    }

    public static Object B(tl p0) { return keep("B", p0); }
    public static Object C(tl p0) { return keep("C", p0); }
    public static Object G(tl p0) { return keep("G", p0); }
    public static Object I(tl p0) { return keep("I", p0); }
    public static Object N(tl p0) { return keep("N", p0); }
    public static Object O(tl p0) { return keep("O", p0); }
    public static Object P(tl p0) { return keep("P", p0); }
    public static Object R(tl p0) { return keep("R", p0); }
    public static Object x(tl p0) { return keep("x", p0); }
    public static Object y(tl p0) { return keep("y", p0); }

    public static Object V(d_2 p0, tl p1) {
        last = new Object[]{"V", p0, p1};
        return p1;
    }
}
