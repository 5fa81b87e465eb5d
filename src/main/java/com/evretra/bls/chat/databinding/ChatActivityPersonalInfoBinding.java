/*
 * Binds the personal info layout, rooted in a ScrollView, to 16 typed child views. Seven of them
 * are TwoTextWithActionView rows, two are ConstraintLayout groups and three are TextView labels.
 * Each inflate overload inflates the layout and calls bind. Bind checks every id in order and
 * throws on the first absent one, so a returned binding holds no null fields.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.TwoTextWithActionView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final MirrorImageView ivUserNameRight;

  /**
   * Seven fields share this type, so their positions in the constructor call are all that ties
   * each one to its id.
   */
  @NonNull
  public final TwoTextWithActionView layoutDes;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final TwoTextWithActionView layoutIndustry;

  @NonNull
  public final TwoTextWithActionView layoutLocation;

  @NonNull
  public final TwoTextWithActionView layoutName;

  @NonNull
  public final TwoTextWithActionView layoutSex;

  @NonNull
  public final TwoTextWithActionView layoutTradingAge;

  @NonNull
  public final TwoTextWithActionView layoutTradingPreferences;

  @NonNull
  public final ConstraintLayout layoutUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameDes;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional, so keep them aligned with the argument list in bind when adding or
   * removing a view. Same-typed neighbours compile in any order.
   */
  private ChatActivityPersonalInfoBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout actionBar, @NonNull STLRoundImageView ivHead,
      @NonNull MirrorImageView ivUserNameRight, @NonNull TwoTextWithActionView layoutDes,
      @NonNull ConstraintLayout layoutHead, @NonNull TwoTextWithActionView layoutIndustry,
      @NonNull TwoTextWithActionView layoutLocation, @NonNull TwoTextWithActionView layoutName,
      @NonNull TwoTextWithActionView layoutSex, @NonNull TwoTextWithActionView layoutTradingAge,
      @NonNull TwoTextWithActionView layoutTradingPreferences,
      @NonNull ConstraintLayout layoutUserName, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameDes, @NonNull TextView tvUserNameTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivHead = ivHead;
    this.ivUserNameRight = ivUserNameRight;
    this.layoutDes = layoutDes;
    this.layoutHead = layoutHead;
    this.layoutIndustry = layoutIndustry;
    this.layoutLocation = layoutLocation;
    this.layoutName = layoutName;
    this.layoutSex = layoutSex;
    this.layoutTradingAge = layoutTradingAge;
    this.layoutTradingPreferences = layoutTradingPreferences;
    this.layoutUserName = layoutUserName;
    this.tvUserName = tvUserName;
    this.tvUserNameDes = tvUserNameDes;
    this.tvUserNameTitle = tvUserNameTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ChatActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. With attachToParent true the
    // caller must pass a non-null parent, which receives the root before bind runs.
    View root = inflater.inflate(R.layout.chat_activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Uses the same R.id.action_bar constant as the new-friend-setting binding. Each binding
      // searches only below its own root, so the two do not clash.
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ivHead;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivUserNameRight;
      MirrorImageView ivUserNameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNameRight == null) {
        break missingId;
      }

      id = R.id.layoutDes;
      TwoTextWithActionView layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutIndustry;
      TwoTextWithActionView layoutIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndustry == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      TwoTextWithActionView layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutName;
      TwoTextWithActionView layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutSex;
      TwoTextWithActionView layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layoutTradingAge;
      TwoTextWithActionView layoutTradingAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradingAge == null) {
        break missingId;
      }

      // If this id is absent, the ten earlier lookups have already succeeded, and the message
      // names only this id.
      id = R.id.layoutTradingPreferences;
      TwoTextWithActionView layoutTradingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradingPreferences == null) {
        break missingId;
      }

      id = R.id.layoutUserName;
      ConstraintLayout layoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameDes;
      TextView tvUserNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameDes == null) {
        break missingId;
      }

      id = R.id.tvUserNameTitle;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even though all 16
      // children were found.
      return new ChatActivityPersonalInfoBinding((ScrollView) rootView, actionBar, ivHead,
          ivUserNameRight, layoutDes, layoutHead, layoutIndustry, layoutLocation, layoutName,
          layoutSex, layoutTradingAge, layoutTradingPreferences, layoutUserName, tvUserName,
          tvUserNameDes, tvUserNameTitle, viewLine);
    }
    // Only reachable through a break, with id still holding the value set just before the failed
    // lookup. For example, it holds R.id.viewLine when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
