/*
 * Binds the vip_activity_volatility_detail layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which finds an action-bar frame, two percent text
 * views and a VolatilityView beneath it. The lookups run in a fixed order and stop at the first
 * absent view, whose resource name is thrown in a NullPointerException. When all four views are
 * found, the root, cast to ConstraintLayout, and the views are kept in final fields.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.VolatilityView;

public final class VipActivityVolatilityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final GoogleTextView tvPercent30;

  @NonNull
  public final GoogleTextView tvPercent70;

  @NonNull
  public final VolatilityView volView;

  private VipActivityVolatilityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull GoogleTextView tvPercent30,
      @NonNull GoogleTextView tvPercent70, @NonNull VolatilityView volView) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.tvPercent30 = tvPercent30;
    this.tvPercent70 = tvPercent70;
    this.volView = volView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityVolatilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and its layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityVolatilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent with attachToRoot false, so the parent can supply layout
    // params without adopting the view yet. Attaching happens below, and bind gets the layout's
    // own root either way.
    View root = inflater.inflate(R.layout.vip_activity_volatility_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // must pass a real parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityVolatilityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tv_percent_30;
      GoogleTextView tvPercent30 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent30 == null) {
        break missingId;
      }

      id = R.id.tv_percent_70;
      GoogleTextView tvPercent70 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent70 == null) {
        break missingId;
      }

      id = R.id.vol_view;
      VolatilityView volView = ViewBindings.findChildViewById(rootView, id);
      if (volView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException at this cast even when every child view was found.
      return new VipActivityVolatilityDetailBinding((ConstraintLayout) rootView, flActionbar,
          tvPercent30, tvPercent70, volView);
    }
    // id still holds the value set just before the failing lookup. For example, if tv_percent_70
    // is absent, the two earlier checks have passed and the message names tv_percent_70.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
