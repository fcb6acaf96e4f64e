/*
 * Base for the app's screens: show_inner_ad(key) shows a PTAManager interstitial for any key
 * except 1, then always calls onShowInnerAd(key), an empty hook that subclasses override to act
 * after the ad step.
 */
package com.lanrano.khoshnevi30.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.khoshnevi30.PTAManager;
import com.lanrano.khoshnevi30.R;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    private static boolean showAd = false;
    private static boolean flag = true;
    private String ad_type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad_type = getResources().getString(R.string.ad_type);
    }

    public void show_inner_ad(int key) {


        if (key != 1) {
            PTAManager.getInstance(this).showPTAManagerInterstitialAd();
        }
        onShowInnerAd(key);
    }


    public void onShowInnerAd(int key) {

    }
}
