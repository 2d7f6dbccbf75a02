// Stand-in for the AdMob SDK's AdListener: the ad events an app may override; the stand-ins never raise them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
