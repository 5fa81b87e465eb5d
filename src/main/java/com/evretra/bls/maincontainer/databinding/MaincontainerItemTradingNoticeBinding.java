/*
 * Binds one inflated trading-notice list item layout to typed fields: inflate builds the view tree
 * and hands it to bind, which finds five child views by id and fails on the first one that is
 * absent. Callers reach the views through the public fields and the LinearLayout root through
 * getRoot.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MaincontainerItemTradingNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final GoogleRTextView tvDes;

  @NonNull
  public final GoogleRTextView tvTime;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final View viewLine;

  private MaincontainerItemTradingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull STLRoundImageView ivIcon, @NonNull GoogleRTextView tvDes,
      @NonNull GoogleRTextView tvTime, @NonNull GoogleRTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerItemTradingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerItemTradingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is always false here and done
    // by hand below. This means attachToParent true with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.maincontainer_item_trading_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerItemTradingNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order (ivIcon, tvDes, tvTime, tvTitle, viewLine), so when several
    // views are absent only the first one in that order is reported.
    missingId: {
      id = R.id.ivIcon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      GoogleRTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GoogleRTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error below.
      return new MaincontainerItemTradingNoticeBinding((LinearLayout) rootView, ivIcon, tvDes,
          tvTime, tvTitle, viewLine);
    }
    // getResourceName yields the full "package:type/name" form of the failed id, so the exception
    // message names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
