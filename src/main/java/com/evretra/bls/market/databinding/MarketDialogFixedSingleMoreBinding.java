/*
 * Binds the market_dialog_fixed_single_more layout: close and right icons, a list, content and
 * title texts, and reset and complete buttons. The RConstraintLayout root serves both as getRoot
 * and as the clRoot field. inflate turns the layout into a view tree, and bind fills all fields in
 * one pass. bind returns only when every ID was found and otherwise throws with the first missing
 * name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogFixedSingleMoreBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final SuperTextView tvReset;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Only bind calls this; tvComplete and tvReset share a type, as do tvContent and tvTitle, so
   * swapped arguments would compile and bind views to the wrong fields.
   */
  private MarketDialogFixedSingleMoreBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull MirrorImageView ivRight, @NonNull RecyclerView rvList,
      @NonNull SuperTextView tvComplete, @NonNull GoogleTextView tvContent,
      @NonNull SuperTextView tvReset, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogFixedSingleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and its layout_ attributes are dropped by the
    // inflater; the three-argument overload takes a container when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogFixedSingleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root the inflated layout rather than parent;
    // when attachToParent is true the root is added explicitly, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.market_dialog_fixed_single_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogFixedSingleMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast without a check: a root of another type throws ClassCastException, not the
      // missing-view exception.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      SuperTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Seven lookups have succeeded by this point; rootView is passed twice, as root and as
      // clRoot.
      return new MarketDialogFixedSingleMoreBinding((RConstraintLayout) rootView, clRoot, ivClose,
          ivRight, rvList, tvComplete, tvContent, tvReset, tvTitle);
    }
    // Example: a layout lacking tv_reset breaks after five successful lookups, skipping tv_title,
    // and reports tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
