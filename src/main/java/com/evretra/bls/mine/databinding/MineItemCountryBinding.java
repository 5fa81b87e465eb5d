/*
 * Binds the mine_item_country row layout, exposing an arrow image and name and context text views,
 * with the root ConstraintLayout also published as clContains. inflate creates the tree from the
 * layout and calls bind, which resolves the three children by ID in order and throws on the first
 * one absent.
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

public final class MineItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final GoogleTextView tvItemContext;

  @NonNull
  public final GoogleTextView tvItemName;

  private MineItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull MirrorImageView ivArrow,
      @NonNull GoogleTextView tvItemContext, @NonNull GoogleTextView tvItemName) {
    this.rootView = rootView;
    this.clContains = clContains;
    this.ivArrow = ivArrow;
    this.tvItemContext = tvItemContext;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root is
    // returned without them and attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is used as the container itself. The cast throws ClassCastException for any
      // other root type, before the child lookups run.
      ConstraintLayout clContains = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_context;
      GoogleTextView tvItemContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContext == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new MineItemCountryBinding((ConstraintLayout) rootView, clContains, ivArrow,
          tvItemContext, tvItemName);
    }
    // id still holds the last ID tried, which is the missing one, since every successful step
    // reassigns it before moving on. For example, with tv_item_name absent the message ends in
    // package:id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
