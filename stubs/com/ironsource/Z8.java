// Stand-in for IronSource's Z8: a plain value.
package com.ironsource;

public class Z8 {
}
