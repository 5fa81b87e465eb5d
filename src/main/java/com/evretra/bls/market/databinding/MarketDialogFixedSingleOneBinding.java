/*
 * Binds the market_dialog_fixed_single_one layout to typed fields: inflate builds the view tree
 * and hands it to bind, which finds each required child by ID and passes them all to the private
 * constructor. The root itself doubles as clRoot, so the layout's top element must be an
 * RConstraintLayout. If any child is absent, bind throws instead of returning a partial object, so
 * every public field is non-null once an instance exists.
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
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogFixedSingleOneBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both parameters, so clRoot and
   * getRoot() return one view.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogFixedSingleOneBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull MirrorImageView ivRight, @NonNull RecyclerView rvList,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogFixedSingleOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogFixedSingleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // and the attach happens only in the next step; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.market_dialog_fixed_single_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogFixedSingleOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so that on a break it still holds the ID that failed; for
    // example, a missing iv_right leaves id at R.id.iv_right and the message names it.
    missingId: {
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

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketDialogFixedSingleOneBinding((RConstraintLayout) rootView, clRoot, ivClose,
          ivRight, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
