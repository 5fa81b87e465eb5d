/*
 * Holds typed references to the views of the market_dialog_detail_vip layout. Both inflate
 * overloads end in bind, which can also be called on a tree inflated elsewhere. bind finds five
 * views by ID and then either builds the object through the private constructor or throws, naming
 * the first ID it could not find. Every field is final and set only there, so an instance never
 * holds a partial set of views.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class MarketDialogDetailVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final GoogleTextView tvApplyVip;

  @NonNull
  public final GoogleTextView tvUpdate;

  @NonNull
  public final GoogleTextView tvUpdateDetail;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private MarketDialogDetailVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpdate, @NonNull GoogleTextView tvApplyVip,
      @NonNull GoogleTextView tvUpdate, @NonNull GoogleTextView tvUpdateDetail,
      @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.ivUpdate = ivUpdate;
    this.tvApplyVip = tvApplyVip;
    this.tvUpdate = tvUpdate;
    this.tvUpdateDetail = tvUpdateDetail;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogDetailVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogDetailVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when attachToParent is true, so parent only supplies layout
    // params and the root is added by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.market_dialog_detail_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogDetailVipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips every later lookup and falls through to the throw; only
    // the path that finds all five views returns.
    missingId: {
      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tv_apply_vip;
      GoogleTextView tvApplyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVip == null) {
        break missingId;
      }

      id = R.id.tv_update;
      GoogleTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_detail;
      GoogleTextView tvUpdateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDetail == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root of another type throws ClassCastException.
      return new MarketDialogDetailVipBinding((ConstraintLayout) rootView, ivUpdate, tvApplyVip,
          tvUpdate, tvUpdateDetail, vTitlebar);
    }
    // Example: with iv_update present but tv_apply_vip absent, id still holds R.id.tv_apply_vip
    // here, and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
