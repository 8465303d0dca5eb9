// Stand-in for the AppLovin SDK's ad object.
package com.applovin.impl;

public class tl {
}
