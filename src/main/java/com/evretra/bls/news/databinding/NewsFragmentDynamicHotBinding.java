/*
 * Inflates or binds a layout whose root is itself an AdapterWebView, so bind needs no child lookup
 * and rootView and webView end up as the same object.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.AdapterWebView;

public final class NewsFragmentDynamicHotBinding implements ViewBinding {
  @NonNull
  private final AdapterWebView rootView;

  /**
   * Same instance as the root returned by getRoot.
   */
  @NonNull
  public final AdapterWebView webView;

  private NewsFragmentDynamicHotBinding(@NonNull AdapterWebView rootView,
      @NonNull AdapterWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public AdapterWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentDynamicHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentDynamicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_dynamic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentDynamicHotBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookup used by bindings with children. Here the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AdapterWebView.
    AdapterWebView webView = (AdapterWebView) rootView;

    return new NewsFragmentDynamicHotBinding((AdapterWebView) rootView, webView);
  }
}
