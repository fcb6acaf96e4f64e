/*
 * Tests the videos screen of one category (id 7) and the detail screen it opens, with videos
 * fetched from the catalog served through the proxy. It covers paging of the list, the empty-reply
 * warning and its retry row, the back and ad controls, a tapped video's detail and play intent,
 * and the video XML parser on its own.
 */
package com.lanrano.khoshnevi30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.activities.AllVideosActivity;
import com.lanrano.khoshnevi30.activities.DetailVideoActivity;
import com.lanrano.khoshnevi30.entities.Category;
import com.lanrano.khoshnevi30.entities.Video;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VideosTest extends AppHarness {

    private static AllVideosActivity videos() {
        Category category = new Category();
        category.setId(7);
        category.setName("Calligraphy Basics");
        // The category carries only an id and a name. The videos request goes by id 7, and the
        // toolbar shows the name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllVideosActivity.class)
                .putExtra(Utils.key_click_category, category);
        return Robolectric.buildActivity(AllVideosActivity.class, intent).setup().get();
    }

    private static RecyclerView shown(AllVideosActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.Videos_recycler);
        // The fetch and its delivery are asynchronous, so until runs the main looper until the
        // first row is laid out.
        until(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategorysFirstTwentyVideosThenTheRestOnScroll() throws Exception {
        serve(DATA);
        AllVideosActivity screen = videos();
        RecyclerView list = shown(screen);
        assertEquals("Calligraphy Basics", text(screen.getWindow().getDecorView(), R.id.title_toolbar_videos));
        assertEquals(View.GONE, screen.findViewById(R.id.avd_progress).getVisibility());
        // Only 20 of the category's videos are shown at first.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Calligraphy Basics 1", text(list.getChildAt(0), R.id.txt_title_video));
        // The duration is shown as minutes and seconds, two digits each.
        assertEquals("03:07", text(list.getChildAt(0), R.id.txtDuration));

        // Scrolling far past the end is expected to load the remaining four videos, making 24.
        list.scrollBy(0, 100_000);
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyReplyWarnsAndTheRetryRowAsksAgain() throws Exception {
        serve(null);
        AllVideosActivity screen = videos();
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike the splash warning, this one can be cancelled. Cancelling it should leave the
        // retry row shown and the progress indicator hidden.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        View retry = screen.findViewById(R.id.lRetry_all_videos);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.avd_progress).getVisibility());

        // serve stops the empty server and points the proxy at a new one serving DATA, so the
        // retry fetches a real list.
        serve(DATA);
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(20, shown(screen).getAdapter().getItemCount());
    }

    @Test
    public void theControlsGoBackAndShowTheAd() {
        AllVideosActivity screen = videos();
        screen.findViewById(R.id.lAd_videos).performClick();
        assertTrue(adCalled("showPTAManagerInterstitialAd"));
        screen.findViewById(R.id.lBack_videos).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTappedVideoOpensItsDetailWhosePlayHandsOnItsLink() throws Exception {
        serve(DATA);
        shown(videos()).getChildAt(2).performClick();
        // Opening a video is checked not to show the interstitial ad.
        assertFalse(adCalled("showPTAManagerInterstitialAd"));
        Intent detail = nextStarted();
        assertEquals(DetailVideoActivity.class.getName(), detail.getComponent().getClassName());

        // nextStarted only records the detail intent, so the test starts that activity itself.
        DetailVideoActivity screen = Robolectric.buildActivity(DetailVideoActivity.class, detail).setup().get();
        View shown = screen.getWindow().getDecorView();
        assertEquals("Calligraphy Basics 3", text(shown, R.id.txt_title_detail));
        assertEquals("Lesson 3 of Calligraphy Basics.", text(shown, R.id.txt_description_detail));
        screen.findViewById(R.id.lPlay_detail).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("http://api1.media-catalog.example/media/103.mp4", play.getDataString());
    }

    @Test
    public void parsesAVideosTagsAndLinks() {
        // parse_xml_videos needs no server. The sample holds one video with a tag and one link,
        // read back field by field, and Quality stays text.
        ArrayList<Video> videos = Utils.parse_xml_videos("<Videos><Video><ID>5</ID><TITLE>T</TITLE><CatID>7</CatID>"
                + "<Tags><ID>9</ID></Tags><Links><Link><Url>u</Url><Format>mp4</Format><Quality>720</Quality></Link>"
                + "</Links></Video></Videos>");
        assertEquals(1, videos.size());
        assertEquals(5, videos.get(0).getID());
        assertEquals(7, videos.get(0).getCatID());
        assertEquals(9, videos.get(0).getTags().getID());
        assertEquals("u", videos.get(0).getLinks().get(0).getUrl());
        assertEquals("720", videos.get(0).getLinks().get(0).getQuality());
    }
}
