/*
 * Binds the six annotated fields of AllVideosActivity to their views by id and clears them again
 * on unbind; a required view that is missing or of another type raises an exception while binding.
 */
package com.lanrano.khoshnevi30.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrano.khoshnevi30.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AllVideosActivity_ViewBinding implements Unbinder {
  private AllVideosActivity target;

  public AllVideosActivity_ViewBinding(AllVideosActivity target) {
    // With no view given, the ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, so those fields must stay non-private and in this
   * package.
   */
  public AllVideosActivity_ViewBinding(AllVideosActivity target, View source) {
    this.target = target;

    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_videos, "field 'lBack'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_videos, "field 'lAd'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar_videos, "field 'txtTitle'", TextView.class);
    target.avd_progress = Utils.findRequiredViewAsType(source, R.id.avd_progress, "field 'avd_progress'", AVLoadingIndicatorView.class);
    target.Videos_recycler = Utils.findRequiredViewAsType(source, R.id.Videos_recycler, "field 'Videos_recycler'", RecyclerView.class);
    target.lRetry = Utils.findRequiredViewAsType(source, R.id.lRetry_all_videos, "field 'lRetry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllVideosActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBack = null;
    target.lAd = null;
    target.txtTitle = null;
    target.avd_progress = null;
    target.Videos_recycler = null;
    target.lRetry = null;
  }
}
