/*
 * Binds the uilib_actionbar_title_style2 layout, whose root ConstraintLayout holds a title text
 * plus a title-type group made of an image, a text and their LinearLayout. The inflate methods
 * build the tree and pass its root to bind. bind checks each child id in order and returns a
 * binding of final references, or throws naming the first absent id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibActionbarTitleStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout commonactionbar;

  @NonNull
  public final ImageView ivTitleType;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final LinearLayout vTitleType;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded.
   */
  private UilibActionbarTitleStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonactionbar, @NonNull ImageView ivTitleType,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitleType,
      @NonNull LinearLayout vTitleType) {
    this.rootView = rootView;
    this.commonactionbar = commonactionbar;
    this.ivTitleType = ivTitleType;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.vTitleType = vTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibActionbarTitleStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params. With attachToParent true,
   * parent must be non-null for the addView call, and bind then runs after the root is already
   * attached.
   */
  @NonNull
  public static UilibActionbarTitleStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_actionbar_title_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibActionbarTitleStyle2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step records its id before searching, so a break leaves id on the missing view. For
    // example, with iv_title_type and tv_title present but tv_title_type absent, the exception
    // names tv_title_type.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout commonactionbar = (ConstraintLayout) rootView;

      id = R.id.iv_title_type;
      ImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.v_title_type;
      LinearLayout vTitleType = ViewBindings.findChildViewById(rootView, id);
      if (vTitleType == null) {
        break missingId;
      }

      return new UilibActionbarTitleStyle2Binding((ConstraintLayout) rootView, commonactionbar,
          ivTitleType, tvTitle, tvTitleType, vTitleType);
    }
    // Converts the id to its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
