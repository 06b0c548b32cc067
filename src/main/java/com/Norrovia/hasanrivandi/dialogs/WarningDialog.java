/*
 * Untitled dialog whose retry button notifies an IWarningDialog listener and then dismisses; the
 * state passed at construction decides whether back or outside touches may close it.
 */
package com.Norrovia.hasanrivandi.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.interfaces.IWarningDialog;

public class WarningDialog extends Dialog {

    private IWarningDialog listener;
    /**
     * 0 makes the dialog non-cancellable; any other value lets it be cancelled.
     */
    private int state;

    public WarningDialog(Context context, IWarningDialog listener, int state) {
        super(context);
        this.listener = listener;
        this.state = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_warning_dialog);
        if (state == 0)
            setCancelable(false);
        else setCancelable(true);

        findViewById(R.id.lRetry).setOnClickListener(v -> {
            // With a null listener the button does nothing and the dialog stays open.
            if (listener != null) {
                listener.onClickRetry();
                dismiss();
            }
        });
    }
}
