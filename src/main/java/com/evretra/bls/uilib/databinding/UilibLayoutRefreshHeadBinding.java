/*
 * Binds the refresh header layout, a LinearLayout root holding an animation view and a text label,
 * to typed fields. inflate creates the views and passes the root to bind, which also accepts an
 * existing view. bind returns a binding only when both child IDs resolve, and otherwise throws
 * naming the first one missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibLayoutRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final GoogleTextView tvLoading;

  private UilibLayoutRefreshHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull LottieAnimationView loadingLottie,
      @NonNull GoogleTextView tvLoading) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.loadingLottie = loadingLottie;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives correct layout params but returns the
    // inflated root; the optional addView then attaches it. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.uilib_layout_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutRefreshHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clRoot, so it is cast instead of found by ID. A non-LinearLayout root
      // throws ClassCastException before the lookups.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      GoogleTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new UilibLayoutRefreshHeadBinding((LinearLayout) rootView, clRoot, loadingLottie,
          tvLoading);
    }
    // id is the last ID assigned before the break. If loading_lottie is absent, tv_loading is
    // never tried, and the message names loading_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
