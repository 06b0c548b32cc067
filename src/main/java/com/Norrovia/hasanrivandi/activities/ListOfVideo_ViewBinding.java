/*
 * ButterKnife view binding for ListOfVideo. The constructor looks up each view by id under the
 * given root and assigns it to the activity field of the same purpose, and unbind clears those
 * fields. The one-argument form searches the activity's window decor view, so it has to run after
 * setContentView, as initialViews does.
 */
package com.Norrovia.hasanrivandi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Norrovia.hasanrivandi.R;
import com.pandora.Banner.ad;
import com.wang.avi.AVLoadingIndicatorView;

public class ListOfVideo_ViewBinding implements Unbinder {
  private ListOfVideo target;

  public ListOfVideo_ViewBinding(ListOfVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListOfVideo_ViewBinding(ListOfVideo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name is used in that error message.
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_videos, "field 'lBack'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_videos, "field 'lAd'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar_videos, "field 'txtTitle'", TextView.class);
    target.Videos_recycler = Utils.findRequiredViewAsType(source, R.id.Videos_recycler, "field 'Videos_recycler'", RecyclerView.class);
    target.avd_progress = Utils.findRequiredViewAsType(source, R.id.avd_progress, "field 'avd_progress'", AVLoadingIndicatorView.class);
    // pandora_container is typed as the Pandora banner class ad, so the view with id
    // pandora_banner in the layout must be of that class.
    target.pandora_container = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_container'", ad.class);
    target.tapsell_container = Utils.findRequiredViewAsType(source, R.id.tapsell_Container, "field 'tapsell_container'", RelativeLayout.class);
    target.lRetry = Utils.findRequiredViewAsType(source, R.id.lRetry_all_videos, "field 'lRetry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListOfVideo target = this.target;
    // Calling unbind twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views after unbinding.
    target.lBack = null;
    target.lAd = null;
    target.txtTitle = null;
    target.Videos_recycler = null;
    target.avd_progress = null;
    target.pandora_container = null;
    target.tapsell_container = null;
    target.lRetry = null;
  }
}
