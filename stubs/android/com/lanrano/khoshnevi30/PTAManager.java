// Stand-in for the PTA ad service (Pandora splash, banners, interstitials), which is not
// served by any registry: each call is logged under tag "PTAManager" and nothing more is done.
package com.lanrano.khoshnevi30;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class PTAManager {
    private static final String TAG = "PTAManager";

    public static PTAManager getInstance(Context context) {
        return new PTAManager();
    }

    public void initializePandora() {
        Log.i(TAG, "initializePandora");
    }

    public void initializePTAAds() {
        Log.i(TAG, "initializePTAAds");
    }

    public void showPTAManagerBannerAd(View container) {
        Log.i(TAG, "showPTAManagerBannerAd");
    }

    public void showPTAManagerInterstitialAd() {
        Log.i(TAG, "showPTAManagerInterstitialAd");
    }

    public void showPandoraEndSplash() {
        Log.i(TAG, "showPandoraEndSplash");
    }
}
