/*
 * Wraps the views of the layout macrodata_fragment_speculation_bar so callers reach them as typed
 * fields. A caller either inflates the layout through one of the two inflate methods or passes an
 * existing root to bind. Both paths end in bind, which looks up each required child by id and
 * builds the object only when every one is found. The root must be a NestedScrollView, or the cast
 * at construction throws ClassCastException.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RView;

public final class MacrodataFragmentSpeculationBarBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvRefreshTime;

  @NonNull
  public final GoogleTextView tvSell;

  @NonNull
  public final RView vBuy;

  @NonNull
  public final RView vSell;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is present.
   */
  private MacrodataFragmentSpeculationBarBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivSort, @NonNull RecyclerView rv, @NonNull GoogleTextView tvBuy,
      @NonNull GoogleTextView tvRefreshTime, @NonNull GoogleTextView tvSell, @NonNull RView vBuy,
      @NonNull RView vSell) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.rv = rv;
    this.tvBuy = tvBuy;
    this.tvRefreshTime = tvRefreshTime;
    this.tvSell = tvSell;
    this.vBuy = vBuy;
    this.vSell = vSell;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentSpeculationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentSpeculationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view afterwards, because inflating with attachment returns
    // the parent instead of the layout root that bind needs; a non-null parent still supplies
    // layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.macrodata_fragment_speculation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentSpeculationBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view not found, for example iv_sort when that child is absent.
    missingId: {
      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      GoogleTextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.v_buy;
      RView vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.v_sell;
      RView vSell = ViewBindings.findChildViewById(rootView, id);
      if (vSell == null) {
        break missingId;
      }

      return new MacrodataFragmentSpeculationBarBinding((NestedScrollView) rootView, ivSort, rv,
          tvBuy, tvRefreshTime, tvSell, vBuy, vSell);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
