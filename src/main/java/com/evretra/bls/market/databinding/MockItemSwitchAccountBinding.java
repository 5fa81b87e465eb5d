/*
 * Holds typed references to the ten child views of the mock_item_switch_account layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout, which hands the new tree to bind, or
 * pass an existing tree straight to bind. bind looks up every child by id in a fixed order and
 * builds the instance only when all of them are found. If a child is missing, it throws a
 * NullPointerException naming that id, and the references never change after construction.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MockItemSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView accountName;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBgCup;

  @NonNull
  public final STLRoundImageView ivBrokerUrl;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleRTextView tvContest;

  @NonNull
  public final GoogleTextView tvNetWorth;

  @NonNull
  public final GoogleTextView tvTakePosition;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree.
   */
  private MockItemSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView accountName, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivBgCup, @NonNull STLRoundImageView ivBrokerUrl,
      @NonNull ImageView ivSelect, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleRTextView tvContest, @NonNull GoogleTextView tvNetWorth,
      @NonNull GoogleTextView tvTakePosition, @NonNull View vLine) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.ivBg = ivBg;
    this.ivBgCup = ivBgCup;
    this.ivBrokerUrl = ivBrokerUrl;
    this.ivSelect = ivSelect;
    this.tagsView = tagsView;
    this.tvContest = tvContest;
    this.tvNetWorth = tvNetWorth;
    this.tvTakePosition = tvTakePosition;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. When attaching, inflate would return the parent instead of the layout's root, so the
    // root is added by hand below and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.mock_item_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemSwitchAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    // Lookups run in field order, so when several children are missing the exception names the
    // first one. For example, with accountName and iv_bg present but iv_bg_cup absent, id is left
    // at R.id.iv_bg_cup and nothing after it is searched.
    missingId: {
      id = R.id.accountName;
      // findChildViewById takes its return type from this declaration. A child whose id matches
      // but whose class differs therefore fails here with ClassCastException, not with the
      // missing-view error.
      GoogleTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_cup;
      AppCompatImageView ivBgCup = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCup == null) {
        break missingId;
      }

      id = R.id.iv_broker_url;
      STLRoundImageView ivBrokerUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokerUrl == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_contest;
      GoogleRTextView tvContest = ViewBindings.findChildViewById(rootView, id);
      if (tvContest == null) {
        break missingId;
      }

      id = R.id.tv_net_worth;
      GoogleTextView tvNetWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorth == null) {
        break missingId;
      }

      id = R.id.tv_take_position;
      GoogleTextView tvTakePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePosition == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new MockItemSwitchAccountBinding((ConstraintLayout) rootView, accountName, ivBg,
          ivBgCup, ivBrokerUrl, ivSelect, tagsView, tvContest, tvNetWorth, tvTakePosition, vLine);
    }
    // getResourceName turns the stored int into a readable package:id/name string for the message,
    // ending in id/iv_bg_cup in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
