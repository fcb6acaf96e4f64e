/*
 * Warning dialog whose Retry button calls the listener and then dismisses itself; a state of 0
 * makes it non-cancelable.
 */
package com.lanrano.khoshnevi30.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.interfaces.IWarningDialog;

public class WarningDialog extends Dialog {
    private IWarningDialog listener;
    private int state;

    public WarningDialog(Context context, IWarningDialog listener, int state) {
        super(context);
        this.listener = listener;
        this.state=state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_warning_dialog);

        // Only state 0 blocks Back and outside taps; any other value makes the dialog cancelable.
        if (state==0)
            setCancelable(false);
        else
            setCancelable(true);

        // With a null listener, a tap neither calls anything nor dismisses the dialog.
        findViewById(R.id.lRetry).setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickRetry();
                dismiss();
            }
        });
    }
}
