/*
 * Binds the common_item_single_tab layout, whose whole content is one GoogleTextView root, so the
 * binding exposes only getRoot and bind does no child lookups.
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

public final class CommonItemSingleTabBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private CommonItemSingleTabBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSingleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSingleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_single_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSingleTabBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a GoogleTextView.
    return new CommonItemSingleTabBinding((GoogleTextView) rootView);
  }
}
