/*
 * Holds the single AdapterWebView of a layout whose root is a WebNestedScrollableHost. inflate
 * delegates to bind, which requires the webView id under the root and throws a
 * NullPointerException naming it otherwise.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.AdapterWebView;
import com.evretra.bls.uilib.widget.WebNestedScrollableHost;

public final class FragmentCompetitionBinding implements ViewBinding {
  @NonNull
  private final WebNestedScrollableHost rootView;

  @NonNull
  public final AdapterWebView webView;

  private FragmentCompetitionBinding(@NonNull WebNestedScrollableHost rootView,
      @NonNull AdapterWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebNestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      AdapterWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a
      // WebNestedScrollableHost.
      return new FragmentCompetitionBinding((WebNestedScrollableHost) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
