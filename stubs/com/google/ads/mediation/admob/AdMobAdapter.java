package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad service's mediation adapter (an ad service is not rebuilt): only its class
 * is passed.
 */
public class AdMobAdapter {
}
