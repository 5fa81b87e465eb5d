/*
 * Holds typed references to the top bar, close icon, suggestion list and title of the
 * vip_fragment_ploy_suggest layout. inflate creates the tree from that resource and hands its root
 * to bind. bind looks up the four children in a fixed order and builds the holder only when none
 * is missing. Otherwise it throws NullPointerException with the resource name of the first absent
 * id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloySuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BinderDataListView rvSuggest;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipFragmentPloySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatImageView ivClose,
      @NonNull BinderDataListView rvSuggest, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivClose = ivClose;
    this.rvSuggest = rvSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind requires; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_suggest, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloySuggestBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup, so the order of these checks decides which id
    // an error names.
    missingId: {
      // The search covers only views below rootView; the root is never matched against an id.
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      BinderDataListView rvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout raises
      // ClassCastException after all lookups succeed.
      return new VipFragmentPloySuggestBinding((ConstraintLayout) rootView, clTopBar, ivClose,
          rvSuggest, tvTitle);
    }
    // e.g. a full name ending in id/rv_suggest when the top bar and close icon were found but the
    // list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
