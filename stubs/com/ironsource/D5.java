// Stand-in for an IronSource SDK store-event listener.
package com.ironsource;

public class D5 {
}
