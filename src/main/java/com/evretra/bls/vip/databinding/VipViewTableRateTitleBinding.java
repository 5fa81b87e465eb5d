/*
 * Binds the rate table title layout, rooted at a LinearLayout, to its three title text views.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * requires tv_title, tv_title_1 and tv_title_2 in that order and throws naming the first one
 * absent.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewTableRateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  private VipViewTableRateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitle1,
      @NonNull GoogleTextView tvTitle2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewTableRateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewTableRateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own LinearLayout, which bind later casts.
    View root = inflater.inflate(R.layout.vip_view_table_rate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewTableRateTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With tv_title present but tv_title_1 absent, the block exits with id set to R.id.tv_title_1,
    // and tv_title_2 is not searched.
    missingId: {
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayout.
      return new VipViewTableRateTitleBinding((LinearLayout) rootView, tvTitle, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
