/*
 * Holds typed references to the cover image and two text views of the group_analyst_image layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, and a caller with an
 * already inflated view can call bind directly. bind looks up each child by id and, if one is
 * absent, throws with that id's resource name.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class GroupAnalystImageBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivCover;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvTradeDirection;

  private GroupAnalystImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivCover, @NonNull GoogleTextView tvSymbol,
      @NonNull GoogleTextView tvTradeDirection) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSymbol = tvSymbol;
    this.tvTradeDirection = tvTradeDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAnalystImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAnalystImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout take layout parameters from parent and still
    // returns the inflated root, which bind needs. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.group_analyst_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAnalystImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so a break reports the first missing view. With ivCover present
    // and tvSymbol absent, the message names tvSymbol.
    missingId: {
      id = R.id.ivCover;
      STLRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTradeDirection;
      GoogleTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      return new GroupAnalystImageBinding((ConstraintLayout) rootView, ivCover, tvSymbol,
          tvTradeDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
