/*
 * Gives typed, one-time access to the seven required child views of the
 * macrodata_item_economics_detail layout, so callers can fill them without repeated lookups. Both
 * inflate overloads build the view tree and end in bind, and bind can also be used on a root that
 * was inflated elsewhere. bind either returns a binding whose fields are all non-null or throws,
 * so a partly filled binding is never returned. Every field is final and is set once by the
 * private constructor.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemEconomicsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView economicsTvLatestVaue;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatusContain;

  @NonNull
  public final GoogleTextView tvAddStatus;

  @NonNull
  public final GoogleTextView tvItemEconomicsDetailContent;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private because bind is its only caller, and bind passes nothing until every lookup has
   * succeeded.
   */
  private MacrodataItemEconomicsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView economicsTvLatestVaue, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatusContain, @NonNull GoogleTextView tvAddStatus,
      @NonNull GoogleTextView tvItemEconomicsDetailContent, @NonNull GoogleTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.economicsTvLatestVaue = economicsTvLatestVaue;
    this.ivStatus = ivStatus;
    this.llStatusContain = llStatusContain;
    this.tvAddStatus = tvAddStatus;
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
  public static MacrodataItemEconomicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result is a detached view whose root layout
    // attributes were not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from parent
    // but still return the layout root, which bind needs. Attaching is done by hand next, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.macrodata_item_economics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read which lookup
    // failed.
    int id;
    // Each step stores its id before the lookup and breaks out on null, so only the first missing
    // view in this order is reported. For example, if both iv_status and tv_title are absent, the
    // message names iv_status and the later lookups never run.
    missingId: {
      id = R.id.economics_tv_latestVaue;
      GoogleTextView economicsTvLatestVaue = ViewBindings.findChildViewById(rootView, id);
      if (economicsTvLatestVaue == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_contain;
      LinearLayout llStatusContain = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContain == null) {
        break missingId;
      }

      id = R.id.tv_add_status;
      GoogleTextView tvAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStatus == null) {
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

      // The cast runs only after all seven lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new MacrodataItemEconomicsDetailBinding((ConstraintLayout) rootView,
          economicsTvLatestVaue, ivStatus, llStatusContain, tvAddStatus, tvItemEconomicsDetailContent,
          tvTitle, vLine);
    }
    // Reached only through a break. It turns the last assigned id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
