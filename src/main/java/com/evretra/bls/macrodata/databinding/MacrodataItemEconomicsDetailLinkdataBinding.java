/*
 * Binds the macrodata_item_economics_detail_linkdata layout, which holds latest and previous value
 * texts, a content text, a title and a plain View. All five are required. The inflate overloads
 * build the tree and pass its root to bind, which resolves the children in a fixed order and
 * throws at the first absent one. A returned binding therefore holds a non-null reference in every
 * field.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemEconomicsDetailLinkdataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView economicsTvLatestVaue;

  @NonNull
  public final GoogleTextView economicsTvPreviousValue;

  @NonNull
  public final GoogleTextView tvItemEconomicsDetailContent;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind and carries all five views.
   */
  private MacrodataItemEconomicsDetailLinkdataBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView economicsTvLatestVaue,
      @NonNull GoogleTextView economicsTvPreviousValue,
      @NonNull GoogleTextView tvItemEconomicsDetailContent, @NonNull GoogleTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.economicsTvLatestVaue = economicsTvLatestVaue;
    this.economicsTvPreviousValue = economicsTvPreviousValue;
    this.tvItemEconomicsDetailContent = tvItemEconomicsDetailContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemEconomicsDetailLinkdataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailLinkdataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root rather than parent. The
    // manual addView below then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_item_economics_detail_linkdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailLinkdataBinding bind(@NonNull View rootView) {
    int id;
    // If tv_title is missing but the earlier lookups succeed, the block is left with id equal to
    // R.id.tv_title. The message then carries that id's resource name, and v_line is never looked
    // up.
    missingId: {
      id = R.id.economics_tv_latestVaue;
      GoogleTextView economicsTvLatestVaue = ViewBindings.findChildViewById(rootView, id);
      if (economicsTvLatestVaue == null) {
        break missingId;
      }

      id = R.id.economics_tv_previousValue;
      GoogleTextView economicsTvPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (economicsTvPreviousValue == null) {
        break missingId;
      }

      id = R.id.tv_item_economics_detail_content;
      GoogleTextView tvItemEconomicsDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEconomicsDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root is cast here, so a
      // non-ConstraintLayout root throws ClassCastException at this point.
      return new MacrodataItemEconomicsDetailLinkdataBinding((ConstraintLayout) rootView,
          economicsTvLatestVaue, economicsTvPreviousValue, tvItemEconomicsDetailContent, tvTitle,
          vLine);
    }
    // The resource name of the failed id is appended to the fixed prefix, giving a
    // NullPointerException whose message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
