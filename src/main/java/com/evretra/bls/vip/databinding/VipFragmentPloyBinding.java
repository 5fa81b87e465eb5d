/*
 * Looks up the views of the vip_fragment_ploy layout once and keeps them as typed, non-null
 * fields: two title texts, a search field, a tag container and a list. The inflate overloads build
 * the tree from that layout resource and hand its root to bind. bind fetches each required child
 * by id and builds the holder only when all of them are found. Otherwise it throws
 * NullPointerException naming the first absent id.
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

import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clPloyMain;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final BinderDataListView dateList;

  @NonNull
  public final GoogleEditText etSearch;

  @NonNull
  public final GoogleTextView tvTitlePloy;

  @NonNull
  public final GoogleTextView tvTitlePloyDesc;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private VipFragmentPloyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPloyMain, @NonNull ConstraintLayout clTag,
      @NonNull BinderDataListView dateList, @NonNull GoogleEditText etSearch,
      @NonNull GoogleTextView tvTitlePloy, @NonNull GoogleTextView tvTitlePloyDesc) {
    this.rootView = rootView;
    this.clPloyMain = clPloyMain;
    this.clTag = clTag;
    this.dateList = dateList;
    this.etSearch = etSearch;
    this.tvTitlePloy = tvTitlePloy;
    this.tvTitlePloyDesc = tvTitlePloyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.vip_fragment_ploy, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed, so the message below names the first
    // missing view in this order.
    missingId: {
      // Done first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any child is checked.
      ConstraintLayout clPloyMain = (ConstraintLayout) rootView;

      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.date_list;
      BinderDataListView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.et_search;
      GoogleEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_ploy;
      GoogleTextView tvTitlePloy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePloy == null) {
        break missingId;
      }

      id = R.id.tv_title_ploy_desc;
      GoogleTextView tvTitlePloyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePloyDesc == null) {
        break missingId;
      }

      return new VipFragmentPloyBinding((ConstraintLayout) rootView, clPloyMain, clTag, dateList,
          etSearch, tvTitlePloy, tvTitlePloyDesc);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/date_list when
    // cl_tag was found but date_list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
