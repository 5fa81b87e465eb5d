/*
 * Inflates or wraps the mine_item_mine_message layout and exposes its arrow, icon, name,
 * message-count text and divider as typed fields. bind is the single path to a binding: it checks
 * the five children in order and builds the instance only once every one is found. The root
 * ConstraintLayout is stored twice, as rootView and as clContains.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemMineMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final GoogleTextView tvItemName;

  @NonNull
  public final GoogleTextView tvMessageCount;

  @NonNull
  public final View viewLine;

  private MineItemMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull ImageView ivArrow,
      @NonNull ImageView ivItemImage, @NonNull GoogleTextView tvItemName,
      @NonNull GoogleTextView tvMessageCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContains = clContains;
    this.ivArrow = ivArrow;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
    this.tvMessageCount = tvMessageCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the layout root. The addView
    // below attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_item_mine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMineMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout clContains = (ConstraintLayout) rootView;

      // Each ID is written to id before its lookup, so the first missing view decides the message.
      // For example, if only tv_message_count is absent, the exception names that ID after three
      // successful lookups.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      GoogleTextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MineItemMineMessageBinding((ConstraintLayout) rootView, clContains, ivArrow,
          ivItemImage, tvItemName, tvMessageCount, viewLine);
    }
    // Converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
