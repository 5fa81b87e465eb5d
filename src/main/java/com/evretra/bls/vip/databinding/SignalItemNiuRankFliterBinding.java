/*
 * Binds the two-view signal_item_niu_rank_fliter layout: a plain View with id select_icon and a
 * GoogleTextView title under a ConstraintLayout root. Both inflate overloads delegate to bind,
 * which checks select_icon first and then title_text, and throws NullPointerException naming the
 * first absent one.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class SignalItemNiuRankFliterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id binds.
   */
  @NonNull
  public final View selectIcon;

  @NonNull
  public final GoogleTextView titleText;

  private SignalItemNiuRankFliterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectIcon, @NonNull GoogleTextView titleText) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalItemNiuRankFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemNiuRankFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.signal_item_niu_rank_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalItemNiuRankFliterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_icon;
      View selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      GoogleTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SignalItemNiuRankFliterBinding((ConstraintLayout) rootView, selectIcon, titleText);
    }
    // Reached only by a break; id still holds the failing lookup's id, converted here to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
