/*
 * Exposes the four GoogleTextViews of the vip_view_item_top layout under a ConstraintLayout root.
 * Inflation always goes through bind, which looks up each child by ID in a fixed order and builds
 * the binding only once all four are found. The first absent child is named in a
 * NullPointerException.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewItemTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvItemTop;

  @NonNull
  public final GoogleTextView tvMore;

  @NonNull
  public final GoogleTextView tvSmall;

  @NonNull
  public final GoogleTextView tvSubtitle;

  private VipViewItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvItemTop, @NonNull GoogleTextView tvMore,
      @NonNull GoogleTextView tvSmall, @NonNull GoogleTextView tvSubtitle) {
    this.rootView = rootView;
    this.tvItemTop = tvItemTop;
    this.tvMore = tvMore;
    this.tvSmall = tvSmall;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while parent still supplies
    // layout params. The manual add runs only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.vip_view_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewItemTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. If both tv_more and tv_subtitle are absent, the message names tv_more because it is
    // checked first.
    missingId: {
      id = R.id.tv_item_top;
      // The assignment casts the generic result, so a view found under this ID but of another
      // class throws ClassCastException rather than reaching the null check.
      GoogleTextView tvItemTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTop == null) {
        break missingId;
      }

      id = R.id.tv_more;
      GoogleTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_small;
      GoogleTextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      GoogleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new VipViewItemTopBinding((ConstraintLayout) rootView, tvItemTop, tvMore, tvSmall,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
