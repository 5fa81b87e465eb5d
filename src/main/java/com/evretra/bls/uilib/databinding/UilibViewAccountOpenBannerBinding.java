/*
 * Wraps the uilib_view_account_open_banner layout, a ConstraintLayout root holding one Banner.
 * inflate creates the tree and hands its root to bind, which finds the banner by id or throws an
 * exception naming the missing id.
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
import com.to.aboomy.pager2banner.Banner;

/**
 * Binds uilib_view_account_open_banner, whose root must be a ConstraintLayout.
 */
public final class UilibViewAccountOpenBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes; bind fails if no view with the banner id exists beneath
   * the root.
   */
  @NonNull
  public final Banner banner;

  private UilibViewAccountOpenBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewAccountOpenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewAccountOpenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attaching is manual, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_view_account_open_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewAccountOpenBannerBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new UilibViewAccountOpenBannerBinding((ConstraintLayout) rootView, banner);
    }
    // Reached only when the banner lookup fails, so the message always names the banner id's
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
