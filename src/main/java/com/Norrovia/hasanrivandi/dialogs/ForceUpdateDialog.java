/*
 * Untitled dialog that cannot be cancelled and offers two buttons: one simply closes it, the other
 * calls Utils.openAppRating with the dialog's context and then closes.
 */
package com.Norrovia.hasanrivandi.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.utils.Utils;

public class ForceUpdateDialog extends Dialog {

    LinearLayout lCancel_force_update, lUpdate_force;

    public ForceUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as the framework rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_force_update_dialog);
        // Back presses and outside touches are ignored, so one of the two buttons is the only way
        // to close it.
        setCancelable(false);

        lCancel_force_update = findViewById(R.id.lCancel_force_update);
        lUpdate_force = findViewById(R.id.lUpdate_force);
        lCancel_force_update.setOnClickListener(view -> cancel());
        lUpdate_force.setOnClickListener(v -> {
            Utils.openAppRating(getContext());
            cancel();
        });
    }
}
