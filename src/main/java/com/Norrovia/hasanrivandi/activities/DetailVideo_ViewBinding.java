/*
 * ButterKnife view binding for DetailVideo. The constructor looks up each view by id under the
 * given root and assigns it to the matching activity field, and unbind clears those fields again.
 * The one-argument form searches the activity's window decor view, so it has to run after the
 * content view is set.
 */
package com.Norrovia.hasanrivandi.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Norrovia.hasanrivandi.R;

public class DetailVideo_ViewBinding implements Unbinder {
  private DetailVideo target;

  public DetailVideo_ViewBinding(DetailVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailVideo_ViewBinding(DetailVideo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field name into that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.lShare = Utils.findRequiredViewAsType(source, R.id.lShare, "field 'lShare'", LinearLayout.class);
    target.lAd_details = Utils.findRequiredViewAsType(source, R.id.lAd_details, "field 'lAd_details'", LinearLayout.class);
    target.lResize = Utils.findRequiredViewAsType(source, R.id.lResize, "field 'lResize'", LinearLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DetailVideo target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.webView = null;
    target.lShare = null;
    target.lAd_details = null;
    target.lResize = null;
    target.title_txt = null;
    target.description = null;
    target.duration = null;
    target.iconsLayout = null;
    target.scrollView = null;
  }
}
