/*
 * Image view that always measures itself as a square, choosing one side from the offered measure
 * specs and using that size for both width and height.
 */
package com.Norrovia.hasanrivandi.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int finalWidth,finalHeight;

        int iw = View.MeasureSpec.getSize(widthMeasureSpec);
        int ih = View.MeasureSpec.getSize(heightMeasureSpec);

        // If exactly one side is fixed, use it; otherwise use the smaller side
        final boolean widthBased;
        // The XOR holds only when exactly one side is EXACTLY, and that fixed side wins, e.g.
        // width EXACTLY 300 with height AT_MOST 500 gives 300x300.
        if ((View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) ^
                (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY)) {
            widthBased = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY;
        } else {
            // Both exact or neither: the smaller size wins, so 400 by 250 gives 250x250, and a tie
            // uses the width.
            widthBased = iw <= ih;
        }

        if (widthBased) {
            finalWidth = iw;
            finalHeight = iw;
        } else {
            finalWidth = ih;
            finalHeight = ih;
        }
        setMeasuredDimension(finalWidth,finalHeight);
    }
}
