// Stand-in for IronSource's O9: a plain value.
package com.ironsource;

public class O9 {
}
