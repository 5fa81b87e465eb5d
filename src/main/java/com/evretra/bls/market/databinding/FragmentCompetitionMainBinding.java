/*
 * Holds the CommonPageHeader and AdapterWebView of a layout under a LinearLayout root. inflate
 * delegates to bind, which looks up toolbar and then webView and throws a NullPointerException on
 * the first one missing, so if both are absent only toolbar is named.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.AdapterWebView;
import com.evretra.bls.uilib.widget.CommonPageHeader;

public final class FragmentCompetitionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final AdapterWebView webView;

  private FragmentCompetitionMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonPageHeader toolbar, @NonNull AdapterWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand with addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses the same webView id as FragmentCompetitionBinding; each bind searches only under the
      // root it was given, so the two never mix.
      id = R.id.webView;
      AdapterWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentCompetitionMainBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
