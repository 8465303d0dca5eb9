// Stand-in for IronSource's ne: a plain value.
package com.ironsource;

public class ne {
}
