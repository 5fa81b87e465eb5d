/*
 * Binds the chat_item_personal_info_trade_action layout: a ConstraintLayout root with two
 * AppCompatImageViews, an RConstraintLayout, two GoogleTextViews and a plain View. inflate builds
 * the tree, optionally adds it to a parent, and then calls bind. bind resolves all six children by
 * id and returns a holder, or throws with the name of the first id that was not found. This
 * layout's ids are camelCase, so the R.id names match the field names exactly.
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
import com.ruffian.library.widget.RConstraintLayout;

public final class ChatItemPersonalInfoTradeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RConstraintLayout rclContent;

  @NonNull
  public final GoogleTextView tvActionTitle;

  @NonNull
  public final GoogleTextView tvSearch;

  @NonNull
  public final View vSearchLine;

  private ChatItemPersonalInfoTradeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActionDelete, @NonNull AppCompatImageView ivSearch,
      @NonNull RConstraintLayout rclContent, @NonNull GoogleTextView tvActionTitle,
      @NonNull GoogleTextView tvSearch, @NonNull View vSearchLine) {
    this.rootView = rootView;
    this.ivActionDelete = ivActionDelete;
    this.ivSearch = ivSearch;
    this.rclContent = rclContent;
    this.tvActionTitle = tvActionTitle;
    this.tvSearch = tvSearch;
    this.vSearchLine = vSearchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPersonalInfoTradeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPersonalInfoTradeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind, while parent still
    // supplies layout params. Attaching is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_personal_info_trade_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPersonalInfoTradeActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup exits the block with id set to that lookup. Example: if rclContent is
    // missing, ivActionDelete and ivSearch were already found, so the message names the resource
    // ending in id/rclContent.
    missingId: {
      id = R.id.ivActionDelete;
      AppCompatImageView ivActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivActionDelete == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rclContent;
      RConstraintLayout rclContent = ViewBindings.findChildViewById(rootView, id);
      if (rclContent == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      GoogleTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      GoogleTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Typed as View, so any view type with this id passes. The other five lookups throw
      // ClassCastException if their view has a different type.
      id = R.id.vSearchLine;
      View vSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (vSearchLine == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatItemPersonalInfoTradeActionBinding((ConstraintLayout) rootView, ivActionDelete,
          ivSearch, rclContent, tvActionTitle, tvSearch, vSearchLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
