/*
 * Binds macrodata_item_mark, exposing a Space and two text views, a title and a value, under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind requires
 * all three children and throws, naming the first one missing, instead of returning a partial
 * binding.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Space is required just like the text views, so a layout without it fails in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvValue;

  private MacrodataItemMarkBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvValue) {
    this.rootView = rootView;
    this.space = space;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root. parent supplies layout params and,
    // when attachToParent is true, must be non-null for the addView below.
    View root = inflater.inflate(R.layout.macrodata_item_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run space, tv_title, tv_value. If tv_title and tv_value are both missing, tv_title
      // is the one reported.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Cast after all three lookups succeed, so a root of another type gives ClassCastException
      // only when the children exist.
      return new MacrodataItemMarkBinding((ConstraintLayout) rootView, space, tvTitle, tvValue);
    }
    // Reached only by a break. It turns the failed id into a resource name so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
