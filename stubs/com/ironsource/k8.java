// Stand-in for IronSource's k8: a plain value.
package com.ironsource;

public class k8 {
}
