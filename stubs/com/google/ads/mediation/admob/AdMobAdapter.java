// Stands in for the ads SDK's AdMob adapter class, which names whose extras an ad request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
