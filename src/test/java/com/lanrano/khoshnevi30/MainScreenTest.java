/*
 * Tests the main screen built from a two-category list placed straight into its intent, with no
 * splash and no server. It covers the list rows, the tap that opens a category's videos, the
 * privacy and ad controls, and the exit dialog that back brings up, with its leave, rate and
 * cancel paths.
 */
package com.lanrano.khoshnevi30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.activities.AllVideosActivity;
import com.lanrano.khoshnevi30.activities.MainActivity;
import com.lanrano.khoshnevi30.dialogs.ExitDialog;
import com.lanrano.khoshnevi30.entities.Category;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppHarness {

    private MainActivity main() {
        ArrayList<Category> categories = new ArrayList<>();
        for (String name : new String[]{"Calligraphy Basics", "Nastaliq Script"}) {
            Category category = new Category();
            // Ids come out as 7 and 8, since each is 7 plus the number of categories already
            // added.
            category.setId(7 + categories.size());
            category.setName(name);
            // the second has no icon, and shows the placeholder
            if (categories.isEmpty()) category.setIcon("http://api1.media-catalog.example/icons/" + category.getId() + ".png");
            categories.add(category);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Utils.key_categories, categories);
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs any work it posted, before the tests read its views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Dialog backToTheExitDialog(MainActivity main) {
        // Back on the main screen is expected to show an ExitDialog rather than finish at once.
        // The assert fails the test otherwise.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void listsTheCategoriesAndOpensTheTappedOne() {
        RecyclerView list = main().findViewById(R.id.categories_recycler);
        assertEquals(2, list.getChildCount());
        assertEquals("Calligraphy Basics", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Nastaliq Script", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());

        // Tapping the second row must start AllVideosActivity with that row's Category. Its id, 8,
        // shows that the right object was passed.
        list.getChildAt(1).performClick();
        Intent videos = nextStarted();
        assertEquals(AllVideosActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(8, ((Category) videos.getSerializableExtra(Utils.key_click_category)).getId());
    }

    @Test
    public void theControlsOpenThePrivacyPageAndTheAd() {
        MainActivity main = main();
        main.findViewById(R.id.lPrivacy_main).performClick();
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(main.getString(R.string.privacy_link), privacy.getDataString());

        main.findViewById(R.id.lAd_main).performClick();
        // adCalled looks for the call's name among the messages logged under the PTAManager tag.
        assertTrue(adCalled("showPTAManagerInterstitialAd"));
    }

    @Test
    public void theExitControlLeaves() {
        MainActivity main = main();
        Dialog dialog = backToTheExitDialog(main);
        // lTxtCancelDialog is expected to close the dialog, finish the activity and call
        // showPandoraEndSplash, so it acts as leave, not as dismiss.
        dialog.findViewById(R.id.lTxtCancelDialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(adCalled("showPandoraEndSplash"));
    }

    @Test
    public void theRateControlOpensTheStorePageThenLeaves() {
        MainActivity main = main();
        backToTheExitDialog(main).findViewById(R.id.lTxtRateDialog).performClick();
        // market_type p with no Play Store app installed: the store's web page
        assertEquals(main.getString(R.string.app_link) + main.getPackageName(), nextStarted().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterCancellingTheDialogASecondBackWithinFiveSecondsLeaves() {
        MainActivity main = main();
        backToTheExitDialog(main).cancel();
        // Six seconds after the first cancel, the five-second window has passed, so the second
        // back shows the dialog again. Four seconds after that cancel, the window is still open,
        // so the third back finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        backToTheExitDialog(main).cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
