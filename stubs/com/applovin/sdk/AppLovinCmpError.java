// Stand-in for the AppLovin SDK's consent flow error: an opaque value.
package com.applovin.sdk;

public class AppLovinCmpError {
}
