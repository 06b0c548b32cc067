/*
 * Text view that applies the bold font bundled in the app assets, whichever constructor creates
 * it, so views built in code and from layouts look the same.
 */
package com.Norrovia.hasanrivandi.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {


    public BoldTextView(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * Loads the font file from assets again for each new instance, then sets it as this view's
     * typeface.
     */
    private void initial(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font_bold.ttf");
        setTypeface(typeface);
    }
}
