/*
 * Uses ButterKnife to bind a MainActivity's ad, privacy and category-list views to its fields, and
 * clears them on unbind. The one-argument constructor looks the views up in the activity's decor
 * view. Each lookup throws if its id is missing or the view has a different type.
 */
package com.lanrano.khoshnevi30.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrano.khoshnevi30.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_main, "field 'lAd'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_main, "field 'lPrivacy'", LinearLayout.class);
    target.categories_recycler = Utils.findRequiredViewAsType(source, R.id.categories_recycler, "field 'categories_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lAd = null;
    target.lPrivacy = null;
    target.categories_recycler = null;
  }
}
