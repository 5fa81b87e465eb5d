/*
 * Wraps the refresh footer layout by inflating it and resolving each child view by ID once, then
 * holding the results in final fields so callers never repeat the lookups. Both inflate overloads
 * end in bind, which also works on a view inflated elsewhere. bind either returns a binding with
 * every field set or throws, so a partly filled binding is never returned. The RelativeLayout root
 * is exposed both through getRoot and as clRoot.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibLayoutRefreshFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * This field refers to the stub itself. Once the stub is inflated it leaves the hierarchy, but
   * this final field still points at the stub and not at the view that replaced it.
   */
  @NonNull
  public final ViewStub stubNoMore;

  @NonNull
  public final GoogleTextView tvLoading;

  private UilibLayoutRefreshFootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull LinearLayout llLoading,
      @NonNull LottieAnimationView loadingLottie, @NonNull ViewStub stubNoMore,
      @NonNull GoogleTextView tvLoading) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llLoading = llLoading;
    this.loadingLottie = loadingLottie;
    this.stubNoMore = stubNoMore;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutRefreshFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutRefreshFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the inflated root instead of the parent. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.uilib_layout_refresh_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutRefreshFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root view itself, so it is cast rather than looked up. A root of another
      // type fails here with ClassCastException before any ID is checked.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.stub_no_more;
      ViewStub stubNoMore = ViewBindings.findChildViewById(rootView, id);
      if (stubNoMore == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      GoogleTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new UilibLayoutRefreshFootBinding((RelativeLayout) rootView, clRoot, llLoading,
          loadingLottie, stubNoMore, tvLoading);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order. For example, with ll_loading present but loading_lottie absent, it names
    // loading_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
