/*
 * Binds one row of the vip_item_best_strategy layout, an RLinearLayout root holding ivAvatar,
 * tvName and tvPL. Both inflate overloads inflate the row without attaching it, optionally add it
 * to a parent, and then call bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RLinearLayout;

public final class VipItemBestStrategyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPL;

  private VipItemBestStrategyBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvPL) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPL = tvPL;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBestStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBestStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the row's own root is returned. A non-null parent only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.vip_item_best_strategy, parent, false);
    if (attachToParent) {
      // Adding to the parent happens only on request, and it needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBestStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result breaks out with id naming that view.
      // Later lookups are skipped.
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPL;
      GoogleTextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      // The cast requires rootView to be the RLinearLayout root of this layout, not a parent that
      // contains it.
      return new VipItemBestStrategyBinding((RLinearLayout) rootView, ivAvatar, tvName, tvPL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
