/*
 * Binds the common_item_spinner layout, whose root is a single GoogleTextView that is also exposed
 * as tvName. inflate loads the layout, adds it to a parent if asked, and bind wraps the root
 * without any child lookups.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class CommonItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * Same object as rootView, so text set here is the whole item's content.
   */
  @NonNull
  public final GoogleTextView tvName;

  private CommonItemSpinnerBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.common_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSpinnerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps null from being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a GoogleTextView.
    GoogleTextView tvName = (GoogleTextView) rootView;

    return new CommonItemSpinnerBinding((GoogleTextView) rootView, tvName);
  }
}
