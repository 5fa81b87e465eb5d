/*
 * Inflates or wraps the mine_item_set_bind_third layout and exposes its arrow, bind-status text
 * and name text, along with the root as clContains. bind checks the three children in order and
 * throws on the first that is missing, so a binding exists only when all of them are present.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemSetBindThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final GoogleTextView tvBindStatus;

  @NonNull
  public final GoogleTextView tvItemName;

  private MineItemSetBindThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull MirrorImageView ivArrow,
      @NonNull GoogleTextView tvBindStatus, @NonNull GoogleTextView tvItemName) {
    this.rootView = rootView;
    this.clContains = clContains;
    this.ivArrow = ivArrow;
    this.tvBindStatus = tvBindStatus;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSetBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSetBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters match it, but attaching is done separately below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_set_bind_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSetBindThirdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any lookup.
      ConstraintLayout clContains = (ConstraintLayout) rootView;

      // ivArrow must be a MirrorImageView or a subclass; a different type fails the typed
      // assignment with ClassCastException. If it is absent, id keeps R.id.iv_arrow and the two
      // text lookups are skipped.
      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      GoogleTextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new MineItemSetBindThirdBinding((ConstraintLayout) rootView, clContains, ivArrow,
          tvBindStatus, tvItemName);
    }
    // Converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
