// Plain stand-in for the Google Mobile Ads SDK, an ad service that can't be had here.
package com.google.ads.mediation.admob;

/** Names the AdMob network when extras are added to a request. */
public class AdMobAdapter {
}
