// Stand-in for the AdMob mediation adapter, the class that keys an ad request's extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
