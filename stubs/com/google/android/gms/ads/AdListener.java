/*
 * Stand-in for AdMob, an ad service that is not rebuilt here: no ad is ever served.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
