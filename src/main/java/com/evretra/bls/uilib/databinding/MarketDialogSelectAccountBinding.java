/*
 * Wraps the market_dialog_select_account resource: a ConstraintLayout holding a close icon, an
 * RView named line, a RecyclerView of accounts and a title text view. inflate builds the view tree
 * and then calls bind. bind is the only caller of the private constructor, so every instance
 * passes its checks, which look up the four children in a fixed order and stop at the first one
 * absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RView;

public final class MarketDialogSelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four view fields are final and set once by the constructor from views bind has already
   * checked for null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RView line;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogSelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RView line, @NonNull RecyclerView rvAccounts,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.rvAccounts = rvAccounts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogSelectAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run ivClose, line, rvAccounts, tvTitle; if rv_accounts and tv_title are both
      // missing, the first two pass, id is left at R.id.rv_accounts, and only that ID appears in
      // the exception.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketDialogSelectAccountBinding((ConstraintLayout) rootView, ivClose, line,
          rvAccounts, tvTitle);
    }
    // Reached only through a break, so id is always one that was assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
