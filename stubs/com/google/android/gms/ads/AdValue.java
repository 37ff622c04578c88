// Stand-in for Google Mobile Ads' paid value of an impression.
package com.google.android.gms.ads;

/**
 * Carries no amount, unlike the real value with its micros and currency code.
 */
public class AdValue {
}
