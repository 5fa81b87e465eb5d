/*
 * Binds the taller refresh footer layout, whose root is a ConstraintLayout, to typed fields for
 * its loading row, animation, stub and label. inflate builds the view tree and hands it to bind,
 * and bind resolves the four child IDs in a fixed order. It returns a binding only when all four
 * are found and otherwise throws naming the missing one. The child IDs match those of the
 * RelativeLayout footer binding, so the same field names reach either footer variant.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibLayoutRefreshFootHighBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * This is the stub view, not its inflated content. After ViewStub.inflate the stub is detached,
   * and this field keeps the detached stub.
   */
  @NonNull
  public final ViewStub stubNoMore;

  @NonNull
  public final GoogleTextView tvLoading;

  private UilibLayoutRefreshFootHighBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llLoading,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutRefreshFootHighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutRefreshFootHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params and is attached separately, so
    // bind always receives the layout's own root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.uilib_layout_refresh_foot_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutRefreshFootHighBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout raises ClassCastException
      // before any ID lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      return new UilibLayoutRefreshFootHighBinding((ConstraintLayout) rootView, clRoot, llLoading,
          loadingLottie, stubNoMore, tvLoading);
    }
    // On a missing view, id is the ID whose lookup returned null. getResourceName turns it into
    // its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
