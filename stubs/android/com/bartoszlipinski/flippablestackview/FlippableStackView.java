package com.bartoszlipinski.flippablestackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Replacement for the flippable stack library, which no registry serves: a ViewPager whose pages
 * lie on a stack. The adapter's last page is on top and shown first.
 */
public class FlippableStackView extends ViewPager {

    public FlippableStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps numberOfStacked pages under the top one laid out, stacked in the given orientation. */
    public void initStack(int numberOfStacked, StackPageTransformer.Orientation orientation) {
        setOffscreenPageLimit(numberOfStacked);
        setPageTransformer(false, new StackPageTransformer(numberOfStacked, orientation));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(adapter.getCount() - 1, false);
    }
}
