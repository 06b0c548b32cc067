/*
 * Looks up each of MainActivity's bound views in a source view by id, checks its type and stores
 * it in the matching field, and clears those fields again on unbind. The one-argument constructor
 * uses the activity's window decor view as the source, so the content view must be set first.
 */
package com.Norrovia.hasanrivandi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Norrovia.hasanrivandi.R;
import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.pandora.Banner.ad;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rootlayout = Utils.findRequiredViewAsType(source, R.id.rootlayout, "field 'rootlayout'", LinearLayout.class);
    target.mFlippableStack = Utils.findRequiredViewAsType(source, R.id.flippable_stack_view, "field 'mFlippableStack'", FlippableStackView.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_main, "field 'lAd'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_main, "field 'lPrivacy'", LinearLayout.class);
    target.pandora_container = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_container'", ad.class);
    target.tapsell_container = Utils.findRequiredViewAsType(source, R.id.tapsell_Container, "field 'tapsell_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing twice.
    this.target = null;

    target.rootlayout = null;
    target.mFlippableStack = null;
    target.lAd = null;
    target.lPrivacy = null;
    target.pandora_container = null;
    target.tapsell_container = null;
  }
}
