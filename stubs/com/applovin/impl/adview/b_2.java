// Stand-in for the AppLovin SDK's ad view.
package com.applovin.impl.adview;

public class b_2 {
}
