/*
 * Assigns each view field of ExitDialog by looking up its id in the given root view, and sets all
 * of them to null on unbind.
 */
package com.lanrano.khoshnevi30.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrano.khoshnevi30.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  public ExitDialog_ViewBinding(ExitDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type throws at once, naming the field in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleRateExitDialog, "field 'txtTitle'", TextView.class);
    target.lTxtCancel = Utils.findRequiredViewAsType(source, R.id.lTxtCancelDialog, "field 'lTxtCancel'", LinearLayout.class);
    target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
    target.txtDescToRateDialog = Utils.findRequiredViewAsType(source, R.id.txtDescToRateDialog, "field 'txtDescToRateDialog'", TextView.class);
    target.mTxtRateUs = Utils.findRequiredViewAsType(source, R.id.txtRateUs, "field 'mTxtRateUs'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.lTxtCancel = null;
    target.lTxtRateUs = null;
    target.txtDescToRateDialog = null;
    target.mTxtRateUs = null;
  }
}
