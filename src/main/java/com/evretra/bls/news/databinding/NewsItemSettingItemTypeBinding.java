/*
 * Same shape for the item-type row layout: the root is a lone GoogleTextView, held and returned
 * unchanged by getRoot, and both inflate paths end in bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemSettingItemTypeBinding implements ViewBinding {
  private final GoogleTextView rootView;

  private NewsItemSettingItemTypeBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSettingItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSettingItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_setting_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSettingItemTypeBinding bind(@NonNull View rootView) {
    // Throws with the parameter name when given null despite the annotation. A root that is not a
    // GoogleTextView passes this check and fails at the cast below with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsItemSettingItemTypeBinding((GoogleTextView) rootView);
  }
}
