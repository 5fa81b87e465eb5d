/*
 * Binds a layout whose root is a ConstraintLayout that doubles as the clVip field, plus one
 * required child text view. inflate produces the root, and bind checks for tv_apply_vip before
 * building the binding, throwing when it is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibViewStubChartVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so clVip and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final GoogleTextView tvApplyVip;

  private UilibViewStubChartVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull GoogleTextView tvApplyVip) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.tvApplyVip = tvApplyVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewStubChartVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewStubChartVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_view_stub_chart_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewStubChartVipBinding bind(@NonNull View rootView) {
    // The root itself serves as clVip; the first missing child is reported by its resource name.
    ConstraintLayout clVip = (ConstraintLayout) rootView;

    int id;
    // With a single lookup, id can only be tv_apply_vip when the throw is reached.
    missingId: {
      id = R.id.tv_apply_vip;
      GoogleTextView tvApplyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVip == null) {
        break missingId;
      }

      return new UilibViewStubChartVipBinding((ConstraintLayout) rootView, clVip, tvApplyVip);
    }
    // The message holds the full resource name, with package, type and entry, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
