/*
 * ButterKnife binding for VideoFragment: the constructor finds the two annotated views under the
 * given root and assigns them to the fragment's fields; unbind clears both fields and drops its
 * reference to the fragment.
 */
package com.Norrovia.hasanrivandi.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.customviews.SquareImageView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.image_category = Utils.findRequiredViewAsType(source, R.id.image_category, "field 'image_category'", SquareImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_category = null;
    target.txt_title = null;
  }
}
