/*
 * Category screen: it initializes the PTAManager ads, lists the categories handed over in the
 * intent, and offers an ad button and a privacy link. Back goes through an exit dialog, and
 * cancelling that dialog opens a five-second window in which a second back exits without asking.
 */
package com.lanrano.khoshnevi30.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrano.khoshnevi30.PTAManager;
import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.adapters.CategoryAdapter;
import com.lanrano.khoshnevi30.dialogs.ExitDialog;
import com.lanrano.khoshnevi30.entities.Category;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static String ad_type = "";
    public static boolean flag_banner = true;
    @BindView(R.id.lAd_main)
    LinearLayout lAd;
    @BindView(R.id.lPrivacy_main)
    LinearLayout lPrivacy;
    @BindView(R.id.categories_recycler)
    RecyclerView categories_recycler;
    private ArrayList<Category> categories = new ArrayList<>();
    private boolean isExitEnable= false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PTAManager.getInstance(this).initializePTAAds();
        initialViews();
    }

    private void initialViews() {
        ButterKnife.bind(this);

        ad_type = getResources().getString(R.string.ad_type);


        // The category list is read from the key_categories extra as a serialized ArrayList; the
        // cast is unchecked.
        categories = (ArrayList<Category>) getIntent().getSerializableExtra(Utils.key_categories);
        initial_recycler();

        lAd.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);

    }

    private void initial_recycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        categories_recycler.setLayoutManager(linearLayoutManager);
        CategoryAdapter adapter = new CategoryAdapter(categories, MainActivity.this);
        categories_recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        setup_banner();
        super.onResume();
    }

    private void setup_banner() {

        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lAd_main:
                // Any key other than 1 makes show_inner_ad show an interstitial.
                show_inner_ad(-1);
                break;
            case R.id.lPrivacy_main:
                Utils.privacyPolicy(this);
                break;

        }
    }

    /**
     * isExitEnable is true only within the five seconds after the exit dialog was cancelled, so
     * back in that window exits directly.
     */
    @Override
    public void onBackPressed() {
        if (isExitEnable) {
            exit();
        } else {
            showExitDialog();
        }

    }

    private void showExitDialog() {

        ExitDialog alertDialog = new ExitDialog(this, () -> {
            exit();
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnCancelListener(dialogInterface -> {
            isExitEnable= true;
            // Cancelling at time t lets a back press up to t + 5000 ms exit at once; the posted
            // task then disarms it.
            new Handler().postDelayed(() -> isExitEnable= false, 5000);
        });
        alertDialog.show();
    }

    /**
     * Runs the activity's own back handling through super, since calling onBackPressed here would
     * re-enter the override and show the dialog again, then shows the PTAManager end splash.
     */
    private void exit() {
        super.onBackPressed();
        PTAManager.getInstance(this).showPandoraEndSplash();
    }
}
