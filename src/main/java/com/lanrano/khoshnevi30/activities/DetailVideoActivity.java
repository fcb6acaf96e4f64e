package com.lanrano.khoshnevi30.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.entities.Video;

/**
 * Shows a video's title and description; play opens its VideoLink in a video player.
 */
public class DetailVideoActivity extends BaseActivity {
    private static String TAG = DetailVideoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_video);
        // The launching intent must carry a Video under Utils.key_click_video, as the tapped row
        // in the videos list provides.
        Video video = (Video) getIntent().getSerializableExtra(Utils.key_click_video);
        ((TextView) findViewById(R.id.txt_title_detail)).setText(video.getTITLE());
        ((TextView) findViewById(R.id.txt_description_detail)).setText(video.getDescription());

        findViewById(R.id.lPlay_detail).setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(video.getVideoLink()), "video/*");
                startActivity(intent);
            } catch (Exception e) {
                // A failure, such as no app being able to view the link, is only logged, so the
                // tap does nothing visible.
                Log.e(TAG, "" + e.getMessage());
            }
        });
    }
}
