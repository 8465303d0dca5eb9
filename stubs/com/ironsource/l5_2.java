// Stand-in for IronSource's l5_2: a plain value.
package com.ironsource;

public class l5_2 {
}
