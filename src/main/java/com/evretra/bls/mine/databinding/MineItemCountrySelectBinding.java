/*
 * Binds the mine_item_country_select row layout, exposing a selection image and a country name
 * text view under a ConstraintLayout root. inflate builds the tree and calls bind, which requires
 * both children and throws naming the first one missing.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final GoogleTextView tvCountry;

  private MineItemCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull GoogleTextView tvCountry) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this row's root. A caller asking to attach
    // must pass a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.mine_item_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The selection image is checked before the text view, so a layout lacking both reports
      // iv_selected.
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_country;
      GoogleTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new MineItemCountrySelectBinding((ConstraintLayout) rootView, ivSelected, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
