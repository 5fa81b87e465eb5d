/*
 * Gives typed access to the views in market_activity_contract_basis_risk, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and forwards the tree to bind,
 * which checks ten child ids one after another and creates the binding only when all resolve.
 * Otherwise it throws NullPointerException carrying the resource name of the first id that came
 * back null. Several fields are custom widget classes, and each lookup result is assigned to its
 * declared type, so the layout must use those exact classes or a subclass.
 */
package com.evretra.bls.market.databinding;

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

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.contract_basis.view.ContractBasisRiskView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketActivityContractBasisRiskBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is not looked up: it is the view passed into bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llActionbar;

  @NonNull
  public final LinearLayout llDataTitle;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvUpdateTime;

  @NonNull
  public final ContractBasisRiskView viewBasisRisk;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private MarketActivityContractBasisRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull MirrorImageView ivBack, @NonNull STLRoundImageView ivCoin,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llActionbar,
      @NonNull LinearLayout llDataTitle, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSymbol, @NonNull GoogleTextView tvUpdateTime,
      @NonNull ContractBasisRiskView viewBasisRisk) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivRefresh = ivRefresh;
    this.llActionbar = llActionbar;
    this.llDataTitle = llDataTitle;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.tvUpdateTime = tvUpdateTime;
    this.viewBasisRisk = viewBasisRisk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityContractBasisRiskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout_ attributes are not applied and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityContractBasisRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_contract_basis_risk, parent, false);
    // Calling addView on parent requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityContractBasisRiskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Check order decides which id is reported: with both iv_back and tv_name absent, the block
    // breaks at iv_back and tv_name is never looked up.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_actionbar;
      LinearLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llActionbar == null) {
        break missingId;
      }

      id = R.id.ll_data_title;
      LinearLayout llDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.view_basis_risk;
      // findChildViewById is generic, so if the layout declares view_basis_risk as an unrelated
      // class, this assignment throws ClassCastException rather than yielding null.
      ContractBasisRiskView viewBasisRisk = ViewBindings.findChildViewById(rootView, id);
      if (viewBasisRisk == null) {
        break missingId;
      }

      return new MarketActivityContractBasisRiskBinding((ConstraintLayout) rootView, iv1, ivBack,
          ivCoin, ivRefresh, llActionbar, llDataTitle, tvName, tvSymbol, tvUpdateTime, viewBasisRisk);
    }
    // Only reached through a break, so id holds the failed lookup and the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
