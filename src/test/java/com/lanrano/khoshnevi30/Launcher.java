package com.lanrano.khoshnevi30;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.khoshnevi30.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host for README's start command (not one of the tests): Robolectric stands in for the
 * device. It starts the manifest's launcher activity, runs the main looper, starts each activity
 * that the app asks for, and prints each screen's name and the texts it shows, until the category
 * list is up (or a minute has passed).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        String shown = "";
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) screen = start(next);
            Dialog dialog = ShadowDialog.getLatestDialog();
            String now = screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView())
                    + (dialog != null && dialog.isShowing()
                    ? "\n  " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()) : "");
            if (!now.equals(shown)) System.out.println(shown = now);
            RecyclerView list = screen.findViewById(R.id.categories_recycler);
            if (screen instanceof MainActivity && list.getChildCount() > 0) return;
        }
        System.out.println("The category list did not come up within a minute.");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
