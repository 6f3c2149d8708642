package com.lannovo.rouletteofnames.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an ad service's interstitial ad. No ad service is built here: show() only logs
 * that an ad would be shown, so the app's code that asks for one runs.
 */
public class InterstitialAd {

    public static void show(Activity activity) {
        Log.d("MYLOG", "interstitial ad stand-in: no ad service, nothing shown over " + activity.getLocalClassName());
    }
}
