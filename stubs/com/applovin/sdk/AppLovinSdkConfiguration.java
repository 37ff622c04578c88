// Stand-in for AppLovin MAX's SDK configuration, handed over when the stand-in SDK has started.
package com.applovin.sdk;

/**
 * Empty here; the real configuration reports values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
