/*
 * Binds the vip_item_from_detail layout, whose ConstraintLayout root is exposed twice: through
 * getRoot and as the clContain field. bind first casts the root, then resolves eight children in a
 * fixed order. It either builds the holder or throws for the first absent ID. Both inflate
 * overloads end in bind.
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

public final class VipItemFromDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, set from the cast in bind, so changes made through
   * clContain affect the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final View divider;

  /**
   * ivBig and ivSmall are both AppCompatImageView, so only their IDs keep them apart in bind.
   */
  @NonNull
  public final AppCompatImageView ivBig;

  @NonNull
  public final AppCompatImageView ivSmall;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvCycle;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTrend;

  private VipItemFromDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull View divider, @NonNull AppCompatImageView ivBig,
      @NonNull AppCompatImageView ivSmall, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvCycle, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTrend) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.divider = divider;
    this.ivBig = ivBig;
    this.ivSmall = ivSmall;
    this.tvCurrency = tvCurrency;
    this.tvCycle = tvCycle;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTrend = tvTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemFromDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemFromDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's top view, so bind receives the
    // ConstraintLayout rather than the parent. With attachToParent=true, a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.vip_item_from_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemFromDetailBinding bind(@NonNull View rootView) {
    // The root layout doubles as clContain; the rest stops at the first missing view.
    ConstraintLayout clContain = (ConstraintLayout) rootView;

    // The cast above runs before any lookup. A root of the wrong type therefore throws
    // ClassCastException even if every child is present, and never reaches the missing-view
    // message.
    int id;
    missingId: {
      id = R.id.divider;
      // clContain needs no lookup because it is the root itself, so the lookups start with
      // divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_big;
      AppCompatImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_small;
      AppCompatImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      GoogleTextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trend;
      GoogleTextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      // Argument order matters: tvCurrency through tvTrend are all GoogleTextView, so swapping two
      // would compile yet bind each field to the wrong view.
      return new VipItemFromDetailBinding((ConstraintLayout) rootView, clContain, divider, ivBig,
          ivSmall, tvCurrency, tvCycle, tvName, tvTime, tvTrend);
    }
    // For example, with tv_time absent the checks stop after tv_name and the message names
    // tv_time, whatever follows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
