// Plain stand-in for the Meta Audience Network SDK, an ad service that can't be had here.
package com.facebook.ads;

/** Only named as a field type by the app. */
public class InterstitialAd {
}
