/*
 * Binds the main column screen, exposing its list, page header and ad view. inflate builds the
 * layout and passes it to bind. bind looks up recycle, toolbar and view_ad in that order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding never
 * holds a null field.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.CommonPageHeader;

public final class FragmentMainColumnBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView recycle;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final AdView viewAd;

  private FragmentMainColumnBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView recycle, @NonNull CommonPageHeader toolbar,
      @NonNull AdView viewAd) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, so the caller must
    // set its own when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root instead of the parent.
    // Attaching is done with addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainColumnBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle;
      BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMainColumnBinding((LinearLayout) rootView, recycle, toolbar, viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
