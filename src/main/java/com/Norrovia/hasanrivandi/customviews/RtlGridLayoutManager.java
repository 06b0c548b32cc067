/*
 * Grid layout manager that always lays out right to left, whatever the device or view layout
 * direction; its constructors only pass through to GridLayoutManager.
 */
package com.Norrovia.hasanrivandi.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Forcing true makes each row fill from the right edge, e.g. with span count 3 the first item
     * lands in the rightmost column.
     */
    @Override
    protected boolean isLayoutRTL () {
        return true;
    }
}
