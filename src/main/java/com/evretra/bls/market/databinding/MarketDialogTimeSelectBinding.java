/*
 * Binds the time selection dialog layout to typed fields. Inflate creates the view tree from the
 * layout resource and hands it to bind. Bind looks up eight child views by id in a fixed order and
 * passes them, with the ConstraintLayout root, to the private constructor, which assigns each
 * final field once. The first missing child aborts binding with a NullPointerException carrying
 * that id's resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;

public final class MarketDialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GoogleTextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so bind accepts any view type under v_divider without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * The three wheel fields are each typed Wheel3DView, so each bound id must hold that view class,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final Wheel3DView wvDay;

  @NonNull
  public final Wheel3DView wvHour;

  @NonNull
  public final Wheel3DView wvMin;

  private MarketDialogTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull ImageView ivClose,
      @NonNull GoogleTextView tvSelect, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull Wheel3DView wvDay, @NonNull Wheel3DView wvHour, @NonNull Wheel3DView wvMin) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.ivClose = ivClose;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.wvDay = wvDay;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.market_dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_app_bar;
      // findChildViewById searches below the root and does not match the root itself.
      ConstraintLayout clAppBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_select;
      GoogleTextView tvSelect = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Example: if wv_day is missing after the five views above were found, the break leaves id
      // as R.id.wv_day, and wv_hour and wv_min are never looked up.
      id = R.id.wv_day;
      Wheel3DView wvDay = (Wheel3DView) ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      Wheel3DView wvHour = (Wheel3DView) ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_min;
      Wheel3DView wvMin = (Wheel3DView) ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new MarketDialogTimeSelectBinding((ConstraintLayout) rootView, clAppBar, ivClose,
          tvSelect, tvTitle, vDivider, wvDay, wvHour, wvMin);
    }
    // Only a break reaches here, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
