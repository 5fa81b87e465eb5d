/*
 * Holds typed references to the ad image, its label and the skip text of the
 * maincontainer_activity_launch_ad layout. Both inflate overloads create the view tree and pass
 * its root to bind. Bind finds the three children by id in order and throws on the first one
 * missing; otherwise it builds the binding around a ConstraintLayout root.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;

public final class MaincontainerActivityLaunchAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final AppCompatTextView tvAdLabel;

  @NonNull
  public final AppCompatTextView tvSkip;

  private MaincontainerActivityLaunchAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAd, @NonNull AppCompatTextView tvAdLabel,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvAdLabel = tvAdLabel;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when asked; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.maincontainer_activity_launch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_ad, tv_ad_label, tv_skip. If tv_ad_label is absent, id still holds that
   * constant when the block is left, so the exception names it and tv_skip is never checked.
   */
  @NonNull
  public static MaincontainerActivityLaunchAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_label;
      AppCompatTextView tvAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new MaincontainerActivityLaunchAdBinding((ConstraintLayout) rootView, ivAd, tvAdLabel,
          tvSkip);
    }
    // getResourceName expands the id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
