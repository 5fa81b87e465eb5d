/*
 * Binds the layout_news_tab layout, whose root is itself the tab's text view. bind does no child
 * lookups, so it cannot fail on a missing id; it only checks for null and casts the root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;

public final class LayoutNewsTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView; both fields point at the layout root.
   */
  @NonNull
  public final AppCompatTextView tabText;

  private LayoutNewsTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsTabBinding bind(@NonNull View rootView) {
    // An explicit null check, since no lookup would catch a null root; it throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AppCompatTextView.
    AppCompatTextView tabText = (AppCompatTextView) rootView;

    return new LayoutNewsTabBinding((AppCompatTextView) rootView, tabText);
  }
}
