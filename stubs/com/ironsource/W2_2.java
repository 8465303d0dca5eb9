// Stand-in for IronSource's W2_2: a plain value.
package com.ironsource;

public class W2_2 {
}
