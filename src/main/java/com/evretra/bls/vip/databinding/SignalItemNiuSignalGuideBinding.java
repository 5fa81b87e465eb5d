/*
 * Wraps the signal_item_niu_signal_guide layout in an object holding its root and three named
 * child views. Both inflate paths inflate the layout unattached, optionally add it to a parent,
 * and then call bind, which resolves the children by id and builds the instance.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class SignalItemNiuSignalGuideBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivGuide;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  private SignalItemNiuSignalGuideBinding(@NonNull RConstraintLayout rootView,
      @NonNull MirrorImageView ivGuide, @NonNull GoogleTextView tvTip,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalItemNiuSignalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemNiuSignalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params but returns the new root
    // itself. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.signal_item_niu_signal_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalItemNiuSignalGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // Checks run in the order iv_guide, tv_tip, tv_title. If both tv_tip and tv_title are absent,
    // only tv_tip is reported.
    missingId: {
      id = R.id.iv_guide;
      MirrorImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an RConstraintLayout, because getRoot promises
      // that type.
      return new SignalItemNiuSignalGuideBinding((RConstraintLayout) rootView, ivGuide, tvTip,
          tvTitle);
    }
    // id holds the first id whose lookup returned null, resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
