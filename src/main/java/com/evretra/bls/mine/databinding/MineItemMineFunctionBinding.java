/*
 * Inflates or wraps the mine_item_mine_function layout and holds typed references to its
 * container, icon, name and extra texts, arrow icon and two plain views. Inflation always goes
 * through bind, which resolves the children one ID at a time and throws as soon as one is absent,
 * so a returned binding never holds a null view. The root view also serves as clContains.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemMineFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final GoogleTextView extraText;

  @NonNull
  public final AppCompatImageView ivItemImage;

  /**
   * Typed as MirrorImageView, so the view with this ID must be of that class or a subclass. Any
   * other class makes the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final MirrorImageView rightArrowIcon;

  @NonNull
  public final GoogleTextView tvItemName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewOval;

  private MineItemMineFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull GoogleTextView extraText,
      @NonNull AppCompatImageView ivItemImage, @NonNull MirrorImageView rightArrowIcon,
      @NonNull GoogleTextView tvItemName, @NonNull View viewLine, @NonNull View viewOval) {
    this.rootView = rootView;
    this.clContains = clContains;
    this.extraText = extraText;
    this.ivItemImage = ivItemImage;
    this.rightArrowIcon = rightArrowIcon;
    this.tvItemName = tvItemName;
    this.viewLine = viewLine;
    this.viewOval = viewOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMineFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMineFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root rather than the parent.
    // addView below attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_mine_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMineFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout clContains = (ConstraintLayout) rootView;

      // The IDs are checked in field order, and the first one not found stays in id. For example,
      // if extraText and iv_item_image exist but rightArrowIcon does not, id holds
      // R.id.rightArrowIcon and the later lookups are skipped.
      id = R.id.extraText;
      GoogleTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      MirrorImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_oval;
      View viewOval = ViewBindings.findChildViewById(rootView, id);
      if (viewOval == null) {
        break missingId;
      }

      return new MineItemMineFunctionBinding((ConstraintLayout) rootView, clContains, extraText,
          ivItemImage, rightArrowIcon, tvItemName, viewLine, viewOval);
    }
    // Converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
