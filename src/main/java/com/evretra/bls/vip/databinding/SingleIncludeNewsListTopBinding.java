/*
 * Holds typed references to the views of the single_include_news_list_top layout: a
 * ConstraintLayout root with a spacer, day and month text views and a background view. The inflate
 * methods create the view tree and pass it to bind, which looks up each child by id and either
 * builds the holder or throws an exception naming the first id it could not find.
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

public final class SingleIncludeNewsListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View space;

  @NonNull
  public final GoogleTextView tvDay;

  @NonNull
  public final GoogleTextView tvMonth;

  @NonNull
  public final View vBg;

  /**
   * Filled from the root view itself in bind, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vTop;

  private SingleIncludeNewsListTopBinding(@NonNull ConstraintLayout rootView, @NonNull View space,
      @NonNull GoogleTextView tvDay, @NonNull GoogleTextView tvMonth, @NonNull View vBg,
      @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.space = space;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleIncludeNewsListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleIncludeNewsListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always gets the
    // layout root rather than the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.single_include_news_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleIncludeNewsListTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was missing. Lookups run in the order space, tv_day, tv_month, v_bg, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_day;
      GoogleTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      GoogleTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException rather than with the missing-id exception.
      ConstraintLayout vTop = (ConstraintLayout) rootView;

      return new SingleIncludeNewsListTopBinding((ConstraintLayout) rootView, space, tvDay, tvMonth,
          vBg, vTop);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
