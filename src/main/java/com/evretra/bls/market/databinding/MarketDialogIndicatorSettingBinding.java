/*
 * Binds the market_dialog_indicator_setting layout to typed fields for its close icon, list,
 * complete text and title text. inflate builds the tree and passes it to bind, which finds each
 * child by ID and throws on the first one absent, so a returned binding has no null fields. The
 * root is cast to RConstraintLayout and stored twice, as rootView and as clRoot.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogIndicatorSettingBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Always the same view as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvComplete;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogIndicatorSettingBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvList, @NonNull GoogleTextView tvComplete,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the layout params while the attach is left to the explicit
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_dialog_indicator_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogIndicatorSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an RConstraintLayout fails with
      // ClassCastException before any missing-child check.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      // Setting id ahead of each search keeps the failing ID available after the break; for
      // example, if tv_complete is absent, id holds R.id.tv_complete and the message names it.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      GoogleTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketDialogIndicatorSettingBinding((RConstraintLayout) rootView, clRoot, ivClose,
          rvList, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
