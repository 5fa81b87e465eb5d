/*
 * Wraps the market_item_topic layout: a ConstraintLayout top view holding a round icon (rivIcon),
 * a SuperTextView (stvLook) and a title (tvTitle). Both inflate overloads create the tree and call
 * bind. bind finds the three children in a fixed order and returns a holder whose final fields
 * keep those references. It throws, naming the id, as soon as one child is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView rivIcon;

  @NonNull
  public final SuperTextView stvLook;

  /**
   * Declared as android.widget.TextView, so callers get only TextView methods on it without a
   * cast.
   */
  @NonNull
  public final TextView tvTitle;

  private MarketItemTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView rivIcon, @NonNull SuperTextView stvLook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
    this.stvLook = stvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the ConstraintLayout that bind casts. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.market_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run as riv_icon, stv_look, tv_title, and id tracks the current one. If stv_look
    // and tv_title are both missing, the break at stv_look means only stv_look is reported.
    missingId: {
      id = R.id.riv_icon;
      STLRoundImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.stv_look;
      SuperTextView stvLook = ViewBindings.findChildViewById(rootView, id);
      if (stvLook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new MarketItemTopicBinding((ConstraintLayout) rootView, rivIcon, stvLook, tvTitle);
    }
    // The resource name has the form "package:id/entry", so a missing icon yields a message ending
    // in id/riv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
