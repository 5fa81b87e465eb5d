/*
 * Binds the market_dialog_trade_account_password_tip layout to its root ConstraintLayout, one
 * plain View and three GoogleTextViews. Both inflate overloads inflate without attaching and route
 * through bind. bind resolves the four child IDs in order and throws NullPointerException naming
 * the first one absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTradeAccountPasswordTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final GoogleTextView tvContent1;

  @NonNull
  public final GoogleTextView tvContent2;

  @NonNull
  public final GoogleTextView tvTopTitle;

  private MarketDialogTradeAccountPasswordTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull GoogleTextView tvContent1, @NonNull GoogleTextView tvContent2,
      @NonNull GoogleTextView tvTopTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountPasswordTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is in no hierarchy until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountPasswordTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_trade_account_password_tip, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through the inflater keeps the inflater's return value
      // the new root itself, which bind needs as its rootView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountPasswordTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after any break, it identifies the view that
    // was not found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      GoogleTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      GoogleTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GoogleTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new MarketDialogTradeAccountPasswordTipBinding((ConstraintLayout) rootView, line,
          tvContent1, tvContent2, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tv_top_title passes the first three checks, breaks with id set to
    // R.id.tv_top_title, and the message ends with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
