/*
 * Shows a fullscreen splash, fetches the category list as XML and, once it parses to at least one
 * category, opens MainActivity with that list after two seconds. With no network, or when parsing
 * gives null or an empty list, a non-cancelable warning dialog appears, and its Retry runs the
 * whole request again. The activity finishes only after a successful load.
 */
package com.lanrano.khoshnevi30.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.khoshnevi30.PTAManager;
import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.DetectSimCart;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.connections.NetworkUtil;
import com.lanrano.khoshnevi30.connections.OkHttpConnection;
import com.lanrano.khoshnevi30.dialogs.WarningDialog;
import com.lanrano.khoshnevi30.entities.Category;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PTAManager.getInstance(this).initializePandora();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        request_get_categories();
    }

    /**
     * Back is swallowed by not calling super, so the splash stays open while a request, the delay
     * or the warning dialog is pending.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    private void request_get_categories() {
        String url;
        // The resource string added to the base URL depends on the SIM's country, so Iranian and
        // foreign SIMs request different suffixes.
        if (DetectSimCart.getInstance(this).isFromIran()) {
            url = Utils.base_cat_url + getResources().getString(R.string.issimiran);
        } else {
            url = Utils.base_cat_url + getResources().getString(R.string.issimforeign);
        }

        if (NetworkUtil.getInstance(this).haveNetworkConnection()) {

            new OkHttpConnection().getXmlData(url, xml -> {

                ArrayList<Category> categoryArrayList = Utils.parse_xml_categories(xml);
                start_next_activity(categoryArrayList);
            });

        } else show_warning_dialog();
    }

    private void start_next_activity(ArrayList<Category> categoryArrayList) {
        if (categoryArrayList != null && categoryArrayList.size() > 0) {
            // The two-second delay keeps the splash visible even when loading is quick.
            new Handler().postDelayed(() -> {

                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                i.putExtra(Utils.key_categories, categoryArrayList);

                startActivity(i);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }, 2000);
        } else show_warning_dialog();
    }

    public void show_warning_dialog() {
        WarningDialog warningDialog = new WarningDialog(this, this::request_get_categories,0);
        warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        warningDialog.show();
    }
}
