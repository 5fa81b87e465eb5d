/*
 * Binds the chat_item_personal_info_trade_type layout: a ConstraintLayout root holding an
 * AppCompatImageView and a GoogleTextView. inflate creates the tree and hands it to bind, which
 * looks up both children by id. bind returns a holder only if both are present; otherwise it
 * throws with the name of the missing one.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemPersonalInfoTradeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTypeSelect;

  @NonNull
  public final GoogleTextView tvTypeTitle;

  private ChatItemPersonalInfoTradeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTypeSelect, @NonNull GoogleTextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivTypeSelect = ivTypeSelect;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPersonalInfoTradeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPersonalInfoTradeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, which bind requires.
    // Adding to parent happens afterwards, and only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.chat_item_personal_info_trade_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPersonalInfoTradeTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // ivTypeSelect is checked first. If both children are missing, the message names only
    // ivTypeSelect. If only tvTypeTitle is missing, id is updated before its lookup, so the
    // message names tvTypeTitle.
    missingId: {
      id = R.id.ivTypeSelect;
      AppCompatImageView ivTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      GoogleTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatItemPersonalInfoTradeTypeBinding((ConstraintLayout) rootView, ivTypeSelect,
          tvTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
