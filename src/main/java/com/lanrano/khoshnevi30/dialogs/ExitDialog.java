/*
 * Dialog with Cancel and Rate buttons, both of which close it and then call the listener's
 * exitApp; Rate first opens the app rating page. Views are filled in by ButterKnife from the
 * rate-dialog layout, so onCreate must bind them before the click listeners are set.
 */
package com.lanrano.khoshnevi30.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.interfaces.ExitApp;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private static String TAG = ExitDialog.class.getSimpleName();
    private Context context;
    private ExitApp listener;
    private String ad_type = "";

    @BindView(R.id.lTxtCancelDialog)
    LinearLayout lTxtCancel;
    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;
    @BindView(R.id.txtDescToRateDialog)
    TextView txtDescToRateDialog;
    @BindView(R.id.txtTitleRateExitDialog)
    TextView txtTitle;
    @BindView(R.id.txtRateUs)
    TextView mTxtRateUs;


    public ExitDialog(Context context, ExitApp listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rate_dialog);
        // Binding looks views up in the dialog's window, so it has to follow setContentView or the
        // required views are not found.
        ButterKnife.bind(this);
        setCancelable(true);
        ad_type = getContext().getResources().getString(R.string.ad_type);
        eventClicks();
    }

    private void eventClicks() {
        lTxtCancel.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lTxtCancelDialog: {
                // cancel runs before exitApp, so any cancel listener fires while the app is still
                // open.
                cancel();
                if (listener != null) {
                    listener.exitApp();
                }
                break;
            }

            case R.id.lTxtRateDialog: {
                // Rating opens first, so the rating page is launched before the listener exits the
                // app.
                Utils.openAppRating(getContext());
                cancel();
                if (listener != null) {
                    listener.exitApp();
                }
            }
        }
    }
}
