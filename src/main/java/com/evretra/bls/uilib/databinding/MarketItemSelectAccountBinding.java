/*
 * Binds the market_item_select_account layout, whose root is a ConstraintLayout, to seven child
 * views: three image views of different classes, an account tags view, two text views and a plain
 * View. bind finds each child by ID in field order and either returns a complete binding or
 * throws, naming the first ID it could not find. Both inflate methods go through bind.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemSelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivBg;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleRTextView tvContest;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * Typed as plain View, so a view of any class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; instances come only from bind, which passes the root already cast.
   */
  private MarketItemSelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivBg, @NonNull STLRoundImageView ivIcon,
      @NonNull AppCompatImageView ivSelect, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleRTextView tvContest, @NonNull GoogleTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tagsView = tagsView;
    this.tvContest = tvContest;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached and parentless, which leaves layout parameters and attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the item root itself; a
    // true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.market_item_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      MirrorImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException after all seven lookups if the root is not a
      // ConstraintLayout.
      return new MarketItemSelectAccountBinding((ConstraintLayout) rootView, ivBg, ivIcon, ivSelect,
          tagsView, tvContest, tvName, vLine);
    }
    // id still holds the failed lookup, for example R.id.tags_view when the three image views were
    // found but the tags view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
