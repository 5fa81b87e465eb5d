/*
 * Binds the market_dialog_trade_account_price_note layout to its root ConstraintLayout, a plain
 * View, a GoogleRTextView, a RecyclerView and a GoogleTextView. inflate produces the tree, and
 * bind checks each ID, returning a holder whose four public view fields are never null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTradeAccountPriceNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final GoogleRTextView rtvSure;

  /**
   * Only looked up here; the binding sets no adapter or layout manager, so the caller must provide
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogTradeAccountPriceNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull GoogleRTextView rtvSure, @NonNull RecyclerView rvContent,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rtvSure = rtvSure;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountPriceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountPriceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_trade_account_price_note, parent, false);
    // Skipped when attachToParent is false; when it is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountPriceNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // RecyclerView is inferred from the assignment, so a view of another class under
      // R.id.rv_content fails here with ClassCastException.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new MarketDialogTradeAccountPriceNoteBinding((ConstraintLayout) rootView, line,
          rtvSure, rvContent, tvTitle);
    }
    // Example: with rv_content missing, line and rtv_sure are found, the break happens with id
    // equal to R.id.rv_content, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
