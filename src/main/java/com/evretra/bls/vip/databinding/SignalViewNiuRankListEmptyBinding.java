/*
 * Binds a ConstraintLayout-rooted view tree and exposes its one required child, vContent, as a
 * plain View. Inflation always goes through bind, which fails with a NullPointerException naming
 * the ID when that child is missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;

public final class SignalViewNiuRankListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vContent;

  private SignalViewNiuRankListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vContent) {
    this.rootView = rootView;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuRankListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuRankListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attachment
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.signal_view_niu_rank_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuRankListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets the single null check jump straight to the error path.
    missingId: {
      id = R.id.vContent;
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of any other type raises ClassCastException.
      return new SignalViewNiuRankListEmptyBinding((ConstraintLayout) rootView, vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
