/*
 * Lists the videos of one category received through the intent. It fetches the category's XML,
 * with a pid chosen by whether isFromIran reports an Iranian network, parses it into videos, and
 * shows them in a RecyclerView twenty at a time, appending the next page when the user scrolls to
 * the end. shownVideos is the adapter's backing list and grows from videos, the full parsed list,
 * as offset advances. A tapped video is held in the video field, passed through show_inner_ad(1)
 * and opened in DetailVideoActivity from onShowInnerAd. No network or an empty result leads to a
 * warning dialog, then to a retry row.
 */
package com.lanrano.khoshnevi30.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrano.khoshnevi30.PTAManager;
import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.DetectSimCart;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.adapters.VideosAdapter;
import com.lanrano.khoshnevi30.connections.NetworkUtil;
import com.lanrano.khoshnevi30.connections.OkHttpConnection;
import com.lanrano.khoshnevi30.dialogs.WarningDialog;
import com.lanrano.khoshnevi30.entities.Category;
import com.lanrano.khoshnevi30.entities.Video;
import com.lanrano.khoshnevi30.interfaces.IClickVideo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class AllVideosActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = AllVideosActivity.class.getSimpleName();
    private static String ad_type = "";
    public static boolean flag_banner = true;

    @BindView(R.id.Videos_recycler)
    RecyclerView Videos_recycler;
    @BindView(R.id.lAd_videos)
    LinearLayout lAd;
    @BindView(R.id.lBack_videos)
    LinearLayout lBack;
    @BindView(R.id.title_toolbar_videos)
    TextView txtTitle;
    @BindView(R.id.avd_progress)
    AVLoadingIndicatorView avd_progress;
    @BindView(R.id.lRetry_all_videos)
    LinearLayout lRetry;

    /**
     * Tag id of the category, used as the tid parameter of the request.
     */
    private int _id;
    private VideosAdapter adapter;
    private Category category;
    private LinearLayoutManager layoutManager;
    private ArrayList<Video> videos = new ArrayList<>();
    private ArrayList<Video> shownVideos = new ArrayList<>();
    private boolean isWarningDialogShown = false;
    /**
     * Paging state: limit is the page size, offset the index of the first item of the last page
     * added, and loading whether a further page may be loaded.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    private int limit = 20, offset = 0;
    private boolean loading = true;
    /**
     * Video tapped last, kept here until onShowInnerAd(1) opens it.
     */
    private Video video = new Video();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_video);
        initialViews();
    }

    private void initialViews() {
        ButterKnife.bind(this);
        // The Category is read from the intent under key_click_category; its id drives the request
        // and its name the toolbar title.
        category = (Category) getIntent().getSerializableExtra(Utils.key_click_category);
        _id = category.getId();
        txtTitle.setText(category.getName());
        ad_type = getResources().getString(R.string.ad_type);

        lBack.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lRetry.setOnClickListener(this);
        request_get_videos();

        Videos_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // loading is cleared before load_more_videos runs so that further scroll
                    // events during the same fling do not add the same page again;
                    // load_more_videos sets it back only if more videos remain.
                    if (loading)
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            load_more_videos();
                            Log.e(TAG, "Last Item Wow !" + offset + limit + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        }
                }
            }
        });
    }

    /**
     * The pid part of the URL comes from issimiran or issimforeign depending on isFromIran, and
     * the tag id follows &tid=; the parsed result replaces videos before the list is set up.
     */
    private void request_get_videos() {
        String url = "";
        if (DetectSimCart.getInstance(this).isFromIran())
            url = Utils.base_get_videos_url + getResources().getString(R.string.issimiran) + Utils.base_get_videos_url_2 + _id;
        else
            url = Utils.base_get_videos_url + getResources().getString(R.string.issimforeign) + Utils.base_get_videos_url_2 + _id;

        if (NetworkUtil.getInstance(this).haveNetworkConnection()) {
            new OkHttpConnection().getXmlData(url, result -> {
                videos = Utils.parse_xml_videos(result);
                initial_recycler();
            });
        } else {
            show_warning_dialog();
        }

    }

    /**
     * Shows the first page: with 45 videos, items 0 to 19 are added and loading becomes true; with
     * 12 videos, all 12 are added and loading stays false, so scrolling never asks for more.
     */
    private void initial_recycler() {
        if (videos == null || videos.size() <= 0) {
            show_warning_dialog();
        } else {
            limit = 20;
            offset = 0;

            int end_value;
            if (videos.size() > limit)
                end_value = limit;
            else end_value = videos.size();

            for (int i = offset; i < end_value; i++)
                shownVideos.add(videos.get(i));

            if (videos.size() > limit)
                loading = true;
            else loading = false;

            avd_progress.hide();
            layoutManager = new LinearLayoutManager(this);
            Videos_recycler.setLayoutManager(layoutManager);
            adapter = new VideosAdapter(shownVideos, this, new IClickVideo() {
                @Override
                public void onClickVideo(Video _video) {
                    video = _video;
                    show_inner_ad(1);
                }
            });
            Videos_recycler.setAdapter(adapter);
        }

    }

    /**
     * Advances one page and appends up to limit items, notifying the adapter per item. Continuing
     * with 45 videos: offset 20 adds 20 to 39 and, since 45 > 40, re-enables loading; offset 40
     * adds 40 to 44 and, since 45 is not above 60, leaves loading false.
     */
    private void load_more_videos() {
        offset = offset + limit;
        int compare_value = offset + limit;
        int end_value = 0;
        if (videos.size() > compare_value) {
            end_value = compare_value;
        } else {
            end_value = videos.size();
        }
        for (int i = offset; i < end_value; i++) {
            shownVideos.add(videos.get(i));
            adapter.notifyItemInserted(shownVideos.size() - 1);
        }
        Log.e(TAG, shownVideos.size() + "= load_more_videos");
        if (videos.size() > compare_value) {
            loading = true;
        }
    }

    private void start_details_activity(Video video) {
        try {
            Intent intent = new Intent(AllVideosActivity.this, DetailVideoActivity.class);
            intent.putExtra(Utils.key_click_video, video);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }


    /**
     * Called by BaseActivity.show_inner_ad after its ad step; key 1 comes from a video tap and
     * opens the details, while -1 from the ad button does nothing more here.
     */
    @Override
    public void onShowInnerAd(int key) {
        super.onShowInnerAd(key);
        if (key == 1)
            start_details_activity(video);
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
            case R.id.lAd_videos:
                show_inner_ad(-1);
                break;
            case R.id.lBack_videos:
                this.onBackPressed();
                break;
            case R.id.lRetry_all_videos:
                lRetry.setVisibility(View.GONE);
                avd_progress.show();
                request_get_videos();
                break;
        }
    }

    /**
     * The first call shows a dialog whose action re-sends the request; cancelling it sets
     * isWarningDialogShown, and every call after that shows the retry row instead of a dialog.
     */
    public void show_warning_dialog() {
        if (isWarningDialogShown) {
            // dialog was already dismissed once: let the user retry by hand
            lRetry.setVisibility(View.VISIBLE);
            avd_progress.hide();
        } else {
            WarningDialog warningDialog = new WarningDialog(this, () -> request_get_videos(), 1);
            warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            warningDialog.setOnCancelListener(dialogInterface -> {
                isWarningDialogShown = true;
                lRetry.setVisibility(View.VISIBLE);
                avd_progress.hide();
            });
            warningDialog.show();
        }
    }
}
