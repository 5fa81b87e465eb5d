/*
 * Wraps the market_fragment_my_stock_list layout, whose root is a ConstraintLayout. It exposes the
 * app bar, account rows, two list views, a refresh container, a sort header and key/value text
 * views as typed final fields. inflate loads the layout and passes the root to bind, which
 * resolves twenty-eight ids in turn and builds the object only when all are found. One child,
 * cl_add_account, is wrapped in its own UilibAccountAddCreateBinding, so its inner views are
 * reached through that nested object rather than directly.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.databinding.UilibAccountAddCreateBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.listdataview.XRecycleView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketFragmentMyStockListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as ConstraintLayout; it is the same view bind received,
   * cast to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clAccountInfo;

  @NonNull
  public final ConstraintLayout clAccounts;

  /**
   * Holds a nested binding, not a view: the included layout's children are reached as
   * clAddAccount's own fields, and that binding is built from the view found under cl_add_account.
   */
  @NonNull
  public final UilibAccountAddCreateBinding clAddAccount;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final RelativeLayout clMore;

  @NonNull
  public final LinearLayout clMoreAction;

  @NonNull
  public final RelativeLayout clRetract;

  /**
   * dataListView and rvList are separate list views, an XRecycleView and a plain RecyclerView.
   * bind tells them apart only by id, so each must sit under its own id in the layout.
   */
  @NonNull
  public final XRecycleView dataListView;

  @NonNull
  public final STLRoundImageView ivIcon;

  /**
   * Typed as plain View, so whatever widget carries iv_line2 in the layout binds without a cast
   * failure; only View methods are available on it.
   */
  @NonNull
  public final View ivLine2;

  @NonNull
  public final ImageView ivSelectAccount;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRetract;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QuoteHeaderTitleWidget sortTitleBar;

  @NonNull
  public final GoogleTextView tvAccountNum;

  @NonNull
  public final GoogleTextView tvAdd;

  @NonNull
  public final GoogleTextView tvCount;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * The key/value text views come in pairs but are looked up one by one, so a layout with a key
   * but no matching value still fails bind on the value's id.
   */
  @NonNull
  public final GoogleTextView tvNetWorthKey;

  @NonNull
  public final GoogleTextView tvNetWorthValue;

  @NonNull
  public final GoogleTextView tvPosition2Key;

  @NonNull
  public final GoogleTextView tvPosition2Value;

  @NonNull
  public final GoogleTextView tvPositionKey;

  @NonNull
  public final GoogleTextView tvPositionValue;

  /**
   * Private; only bind calls it, passing twenty-nine arguments in this exact order. Many share a
   * type (ten GoogleTextView, three ConstraintLayout children, three ImageView), so a reordering
   * mistake compiles and puts views in the wrong fields.
   */
  private MarketFragmentMyStockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clAccountInfo,
      @NonNull ConstraintLayout clAccounts, @NonNull UilibAccountAddCreateBinding clAddAccount,
      @NonNull ConstraintLayout clExpand, @NonNull RelativeLayout clMore,
      @NonNull LinearLayout clMoreAction, @NonNull RelativeLayout clRetract,
      @NonNull XRecycleView dataListView, @NonNull STLRoundImageView ivIcon, @NonNull View ivLine2,
      @NonNull ImageView ivSelectAccount, @NonNull ImageView ivSpace, @NonNull ImageView ivTop,
      @NonNull LinearLayout llRetract, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvList, @NonNull QuoteHeaderTitleWidget sortTitleBar,
      @NonNull GoogleTextView tvAccountNum, @NonNull GoogleTextView tvAdd,
      @NonNull GoogleTextView tvCount, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvNetWorthKey, @NonNull GoogleTextView tvNetWorthValue,
      @NonNull GoogleTextView tvPosition2Key, @NonNull GoogleTextView tvPosition2Value,
      @NonNull GoogleTextView tvPositionKey, @NonNull GoogleTextView tvPositionValue) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clAccountInfo = clAccountInfo;
    this.clAccounts = clAccounts;
    this.clAddAccount = clAddAccount;
    this.clExpand = clExpand;
    this.clMore = clMore;
    this.clMoreAction = clMoreAction;
    this.clRetract = clRetract;
    this.dataListView = dataListView;
    this.ivIcon = ivIcon;
    this.ivLine2 = ivLine2;
    this.ivSelectAccount = ivSelectAccount;
    this.ivSpace = ivSpace;
    this.ivTop = ivTop;
    this.llRetract = llRetract;
    this.refresh = refresh;
    this.rvList = rvList;
    this.sortTitleBar = sortTitleBar;
    this.tvAccountNum = tvAccountNum;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNetWorthKey = tvNetWorthKey;
    this.tvNetWorthValue = tvNetWorthValue;
    this.tvPosition2Key = tvPosition2Key;
    this.tvPosition2Value = tvPosition2Value;
    this.tvPositionKey = tvPositionKey;
    this.tvPositionValue = tvPositionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so root-level layout_ attributes in the XML
   * are ignored by the inflater.
   */
  @NonNull
  public static MarketFragmentMyStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentMyStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.market_fragment_my_stock_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order from appbar to tv_position_value, and the first null result wins,
   * so when several views are missing the error names only the earliest. Each findChildViewById
   * result is cast to the variable's declared type, so a view of the wrong class under the right
   * id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static MarketFragmentMyStockListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_account_info;
      ConstraintLayout clAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAccountInfo == null) {
        break missingId;
      }

      id = R.id.cl_accounts;
      ConstraintLayout clAccounts = ViewBindings.findChildViewById(rootView, id);
      if (clAccounts == null) {
        break missingId;
      }

      // Found as a plain View because what is needed here is the included layout's root; only its
      // presence is checked at this step.
      id = R.id.cl_add_account;
      View clAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAddAccount == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, and that binding, not the
      // view, is what the constructor stores.
      UilibAccountAddCreateBinding binding_clAddAccount = UilibAccountAddCreateBinding.bind(clAddAccount);

      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_more;
      RelativeLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_more_action;
      LinearLayout clMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (clMoreAction == null) {
        break missingId;
      }

      id = R.id.cl_retract;
      RelativeLayout clRetract = ViewBindings.findChildViewById(rootView, id);
      if (clRetract == null) {
        break missingId;
      }

      id = R.id.data_list_view;
      XRecycleView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      View ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_select_account;
      ImageView ivSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAccount == null) {
        break missingId;
      }

      id = R.id.iv_space;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_retract;
      LinearLayout llRetract = ViewBindings.findChildViewById(rootView, id);
      if (llRetract == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This id constant is written in camelCase, unlike its neighbours; R.id.sortTitleBar must
      // match the layout's id exactly or this line stops compiling.
      id = R.id.sortTitleBar;
      QuoteHeaderTitleWidget sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      GoogleTextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_add;
      GoogleTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      GoogleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_worth_key;
      GoogleTextView tvNetWorthKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorthKey == null) {
        break missingId;
      }

      id = R.id.tv_net_worth_value;
      GoogleTextView tvNetWorthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorthValue == null) {
        break missingId;
      }

      id = R.id.tv_position2_key;
      GoogleTextView tvPosition2Key = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition2Key == null) {
        break missingId;
      }

      id = R.id.tv_position2_value;
      GoogleTextView tvPosition2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition2Value == null) {
        break missingId;
      }

      id = R.id.tv_position_key;
      GoogleTextView tvPositionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionKey == null) {
        break missingId;
      }

      id = R.id.tv_position_value;
      GoogleTextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      // Every lookup has succeeded by here. The cast requires the layout root to be a
      // ConstraintLayout, and binding_clAddAccount goes where the constructor expects the nested
      // binding.
      return new MarketFragmentMyStockListBinding((ConstraintLayout) rootView, appbar, clAccountInfo,
          clAccounts, binding_clAddAccount, clExpand, clMore, clMoreAction, clRetract, dataListView,
          ivIcon, ivLine2, ivSelectAccount, ivSpace, ivTop, llRetract, refresh, rvList,
          sortTitleBar, tvAccountNum, tvAdd, tvCount, tvName, tvNetWorthKey, tvNetWorthValue,
          tvPosition2Key, tvPosition2Value, tvPositionKey, tvPositionValue);
    }
    // Only a break gets here, and id still holds the failing lookup. Example: with appbar and
    // cl_account_info present but cl_accounts absent, id is R.id.cl_accounts, and getResourceName
    // turns it into the package:type/entry name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
