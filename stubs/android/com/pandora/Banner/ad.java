package com.pandora.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Pandora banner: a plain box that a layout can hold. */
public class ad extends FrameLayout {
    public ad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
