/*
 * Holds typed references to the top section of the signal statistics screen: two image views and a
 * title text view under a ConstraintLayout root. Inflation goes through inflate, which calls bind;
 * bind finds the three children in order and throws with the name of the first absent ID.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipAiSignalStatisticsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignalStatisticsCn;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipAiSignalStatisticsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignalStatisticsCn, @NonNull AppCompatImageView logo,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivSignalStatisticsCn = ivSignalStatisticsCn;
    this.logo = logo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalStatisticsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that passes no parent and does not attach, so layout params from the
    // layout's root tag are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalStatisticsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; it is attached below only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vip_ai_signal_statistics_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalStatisticsTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The layout IDs use underscores, iv_signal_statistics_cn here, while the field is
      // ivSignalStatisticsCn; renaming either side means updating this lookup.
      id = R.id.iv_signal_statistics_cn;
      AppCompatImageView ivSignalStatisticsCn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalStatisticsCn == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Here bind throws ClassCastException if the given root is not a ConstraintLayout, after all
      // three children were found.
      return new VipAiSignalStatisticsTopBinding((ConstraintLayout) rootView, ivSignalStatisticsCn,
          logo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
