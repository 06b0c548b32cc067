package com.bartoszlipinski.flippablestackview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Replacement for the flippable stack library, which no registry serves: lays the pages under the
 * current one in place, each smaller and shifted out along the orientation; a page flipped off the
 * top slides away as the pager moves it.
 */
public class StackPageTransformer implements ViewPager.PageTransformer {

    public enum Orientation { VERTICAL, HORIZONTAL }

    private static final float SCALE_STEP = 0.08f;
    private final int numberOfStacked;
    private final Orientation orientation;

    public StackPageTransformer(int numberOfStacked, Orientation orientation) {
        this.numberOfStacked = numberOfStacked;
        this.orientation = orientation;
    }

    @Override
    public void transformPage(View page, float position) {
        float depth = Math.max(0f, -position);
        float scale = 1f - SCALE_STEP * depth;
        boolean vertical = orientation == Orientation.VERTICAL;
        float shift = (vertical ? page.getHeight() : page.getWidth()) * SCALE_STEP * depth;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Undoes the pager's sideways offset, so the page stays under the top one.
        page.setTranslationX(page.getWidth() * depth - (vertical ? 0 : shift));
        page.setTranslationY(vertical ? -shift : 0);
        page.setAlpha(depth <= numberOfStacked ? 1f : 0f);
    }
}
