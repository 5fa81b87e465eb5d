/*
 * Binds the mock_activity_trading layout to typed view references, so callers reach its views
 * through fields instead of repeated id lookups. Callers either let inflate read the layout and
 * pass its root to bind, or call bind on a view tree they already hold. bind looks up every
 * required id in a fixed order and wraps the two included sub-layouts in their own binding
 * objects. Only when every lookup succeeds does it build an instance through the private
 * constructor. A failed lookup ends in a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

/**
 * Holds one final reference per required view in the layout, plus the layout root, and none of
 * them change after construction. Because the constructor is private, the only way to get an
 * instance is through bind or the inflate overloads, which both end in bind.
 */
public final class MockActivityTradingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind fills it by
   * casting the view it receives to LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySciChartSurface chart;

  @NonNull
  public final View chartDivide;

  /**
   * etLot, etPrice, etSl and etTp are GoogleEditText instances. If a view with one of these ids
   * exists but is of another class, bind fails with a ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public final GoogleEditText etLot;

  @NonNull
  public final GoogleEditText etPrice;

  @NonNull
  public final GoogleEditText etSl;

  @NonNull
  public final GoogleEditText etTp;

  /**
   * The Group fields from gDirection to gTradeAfter are ConstraintLayout Group helpers. A Group
   * applies its visibility to every view it references, so changing the visibility of one of these
   * fields shows or hides a set of views together rather than a single view.
   */
  @NonNull
  public final Group gDirection;

  @NonNull
  public final Group gError;

  @NonNull
  public final Group gExpiration;

  @NonNull
  public final Group gLot;

  @NonNull
  public final Group gMargin;

  @NonNull
  public final Group gOrderId;

  @NonNull
  public final Group gOrderType;

  @NonNull
  public final Group gPending;

  @NonNull
  public final Group gPrice;

  @NonNull
  public final Group gSl;

  @NonNull
  public final Group gSymbol;

  /**
   * gTitleEnd is a Guideline, not a Group, even though it shares the g prefix with the fields
   * around it. A Guideline is a layout helper that other views constrain against, and it draws
   * nothing itself.
   */
  @NonNull
  public final Guideline gTitleEnd;

  @NonNull
  public final Group gTp;

  @NonNull
  public final Group gTradeAfter;

  /**
   * ivBuy and ivSell are typed as MirrorImageView rather than ImageView, so bind requires the
   * views at iv_buy and iv_sell to be of that class.
   */
  @NonNull
  public final MirrorImageView ivBuy;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivExpiration;

  /**
   * ivExpirationDivide is typed as a plain View despite its iv prefix, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View ivExpirationDivide;

  @NonNull
  public final ImageView ivExpirationInfo;

  @NonNull
  public final ImageView ivInfo;

  /**
   * ivLotMask, ivOrderIdMask, ivOrderTypeMask, ivPriceMask and ivTradeMask further down are plain
   * ImageViews. bind treats them like every other required view, so each must be present in the
   * layout.
   */
  @NonNull
  public final ImageView ivLotMask;

  @NonNull
  public final ImageView ivOrderIdMask;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivOrderTypeMask;

  @NonNull
  public final ImageView ivPriceMask;

  @NonNull
  public final MirrorImageView ivSell;

  @NonNull
  public final View ivTradeAfterDivide;

  @NonNull
  public final ImageView ivTradeMask;

  /**
   * llContainer is a LinearLayout found by id under the root and is held separately from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Stores a binding object for the included layout rather than the raw View. bind builds it by
   * passing the view found at multi_logo to MarketMultiLogoBinding.bind.
   */
  @NonNull
  public final MarketMultiLogoBinding multiLogo;

  @NonNull
  public final SlideButton swTradeAfter;

  /**
   * Also stores a binding object rather than a View, built from the view at trading_tool_bar by
   * MockIncludeTradingToolBarBinding.bind.
   */
  @NonNull
  public final MockIncludeTradingToolBarBinding tradingToolBar;

  /**
   * tv12Position, tv13Position, tv14Position and tvAllPosition are SuperTextView instances, while
   * most other tv fields are GoogleTextView. Their ids are tv_1_2_position, tv_1_3_position and
   * tv_1_4_position, with underscores between the digits that the field names drop.
   */
  @NonNull
  public final SuperTextView tv12Position;

  @NonNull
  public final SuperTextView tv13Position;

  @NonNull
  public final SuperTextView tv14Position;

  @NonNull
  public final SuperTextView tvAllPosition;

  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvCurPrice;

  @NonNull
  public final GoogleTextView tvCurRate;

  @NonNull
  public final GoogleTextView tvDirectionTitle;

  @NonNull
  public final GoogleTextView tvErrorTitle;

  @NonNull
  public final GoogleTextView tvExpiration;

  @NonNull
  public final GoogleTextView tvExpirationTitle;

  /**
   * tvLotAdd and tvLotSubtract are ImageViews despite the tv prefix, as are the matching add and
   * subtract fields for price, sl and tp further down. Only ImageView and View methods apply to
   * them.
   */
  @NonNull
  public final ImageView tvLotAdd;

  @NonNull
  public final ImageView tvLotSubtract;

  @NonNull
  public final GoogleTextView tvLotTitle;

  @NonNull
  public final GoogleTextView tvMargin;

  @NonNull
  public final GoogleTextView tvOrderIdContent;

  @NonNull
  public final GoogleTextView tvOrderIdTitle;

  @NonNull
  public final GoogleTextView tvPendingDelete;

  @NonNull
  public final GoogleTextView tvPendingSave;

  @NonNull
  public final GoogleTextView tvPositionSave;

  /**
   * tvPostOrder is a SuperTextView like the position fields, not a GoogleTextView like the
   * neighbouring save and delete fields.
   */
  @NonNull
  public final SuperTextView tvPostOrder;

  @NonNull
  public final ImageView tvPriceAdd;

  @NonNull
  public final ImageView tvPriceSubtract;

  @NonNull
  public final GoogleTextView tvPriceTitle;

  @NonNull
  public final GoogleTextView tvSell;

  @NonNull
  public final ImageView tvSlAdd;

  @NonNull
  public final ImageView tvSlSubtract;

  @NonNull
  public final GoogleTextView tvSlTitle;

  @NonNull
  public final GoogleTextView tvSymbolTitle;

  @NonNull
  public final ImageView tvTpAdd;

  @NonNull
  public final ImageView tvTpSubtract;

  @NonNull
  public final GoogleTextView tvTpTitle;

  @NonNull
  public final GoogleTextView tvTradeAfterTitle;

  @NonNull
  public final GoogleTextView tvTradingError;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final GoogleTextView tvTypeTitle;

  /**
   * The fields from vDirectionDivide to vTypeDivide are typed only as View. vDirectionPlace sits
   * among the divider fields, and bind requires it just like the others.
   */
  @NonNull
  public final View vDirectionDivide;

  @NonNull
  public final View vDirectionPlace;

  @NonNull
  public final View vErrorDivide;

  @NonNull
  public final View vLotDivider;

  @NonNull
  public final View vMarginDivider;

  @NonNull
  public final View vOrderIdDivide;

  @NonNull
  public final View vPriceDivide;

  @NonNull
  public final View vSlDivide;

  @NonNull
  public final View vSymbolDivide;

  @NonNull
  public final View vTpDivide;

  @NonNull
  public final View vTypeDivide;

  private MockActivityTradingBinding(@NonNull LinearLayout rootView,
      @NonNull MySciChartSurface chart, @NonNull View chartDivide, @NonNull GoogleEditText etLot,
      @NonNull GoogleEditText etPrice, @NonNull GoogleEditText etSl, @NonNull GoogleEditText etTp,
      @NonNull Group gDirection, @NonNull Group gError, @NonNull Group gExpiration,
      @NonNull Group gLot, @NonNull Group gMargin, @NonNull Group gOrderId,
      @NonNull Group gOrderType, @NonNull Group gPending, @NonNull Group gPrice,
      @NonNull Group gSl, @NonNull Group gSymbol, @NonNull Guideline gTitleEnd, @NonNull Group gTp,
      @NonNull Group gTradeAfter, @NonNull MirrorImageView ivBuy, @NonNull ImageView ivError,
      @NonNull ImageView ivExpiration, @NonNull View ivExpirationDivide,
      @NonNull ImageView ivExpirationInfo, @NonNull ImageView ivInfo, @NonNull ImageView ivLotMask,
      @NonNull ImageView ivOrderIdMask, @NonNull ImageView ivOrderType,
      @NonNull ImageView ivOrderTypeMask, @NonNull ImageView ivPriceMask,
      @NonNull MirrorImageView ivSell, @NonNull View ivTradeAfterDivide,
      @NonNull ImageView ivTradeMask, @NonNull LinearLayout llContainer,
      @NonNull MarketMultiLogoBinding multiLogo, @NonNull SlideButton swTradeAfter,
      @NonNull MockIncludeTradingToolBarBinding tradingToolBar,
      @NonNull SuperTextView tv12Position, @NonNull SuperTextView tv13Position,
      @NonNull SuperTextView tv14Position, @NonNull SuperTextView tvAllPosition,
      @NonNull GoogleTextView tvBuy, @NonNull GoogleTextView tvCurPrice,
      @NonNull GoogleTextView tvCurRate, @NonNull GoogleTextView tvDirectionTitle,
      @NonNull GoogleTextView tvErrorTitle, @NonNull GoogleTextView tvExpiration,
      @NonNull GoogleTextView tvExpirationTitle, @NonNull ImageView tvLotAdd,
      @NonNull ImageView tvLotSubtract, @NonNull GoogleTextView tvLotTitle,
      @NonNull GoogleTextView tvMargin, @NonNull GoogleTextView tvOrderIdContent,
      @NonNull GoogleTextView tvOrderIdTitle, @NonNull GoogleTextView tvPendingDelete,
      @NonNull GoogleTextView tvPendingSave, @NonNull GoogleTextView tvPositionSave,
      @NonNull SuperTextView tvPostOrder, @NonNull ImageView tvPriceAdd,
      @NonNull ImageView tvPriceSubtract, @NonNull GoogleTextView tvPriceTitle,
      @NonNull GoogleTextView tvSell, @NonNull ImageView tvSlAdd, @NonNull ImageView tvSlSubtract,
      @NonNull GoogleTextView tvSlTitle, @NonNull GoogleTextView tvSymbolTitle,
      @NonNull ImageView tvTpAdd, @NonNull ImageView tvTpSubtract, @NonNull GoogleTextView tvTpTitle,
      @NonNull GoogleTextView tvTradeAfterTitle, @NonNull GoogleTextView tvTradingError,
      @NonNull GoogleTextView tvType, @NonNull GoogleTextView tvTypeTitle,
      @NonNull View vDirectionDivide, @NonNull View vDirectionPlace, @NonNull View vErrorDivide,
      @NonNull View vLotDivider, @NonNull View vMarginDivider, @NonNull View vOrderIdDivide,
      @NonNull View vPriceDivide, @NonNull View vSlDivide, @NonNull View vSymbolDivide,
      @NonNull View vTpDivide, @NonNull View vTypeDivide) {
    // Each assignment stores a reference to a view in the hierarchy, so a change made through a
    // field acts directly on the view that is on screen.
    this.rootView = rootView;
    this.chart = chart;
    this.chartDivide = chartDivide;
    this.etLot = etLot;
    this.etPrice = etPrice;
    this.etSl = etSl;
    this.etTp = etTp;
    this.gDirection = gDirection;
    this.gError = gError;
    this.gExpiration = gExpiration;
    this.gLot = gLot;
    this.gMargin = gMargin;
    this.gOrderId = gOrderId;
    this.gOrderType = gOrderType;
    this.gPending = gPending;
    this.gPrice = gPrice;
    this.gSl = gSl;
    this.gSymbol = gSymbol;
    this.gTitleEnd = gTitleEnd;
    this.gTp = gTp;
    this.gTradeAfter = gTradeAfter;
    this.ivBuy = ivBuy;
    this.ivError = ivError;
    this.ivExpiration = ivExpiration;
    this.ivExpirationDivide = ivExpirationDivide;
    this.ivExpirationInfo = ivExpirationInfo;
    this.ivInfo = ivInfo;
    this.ivLotMask = ivLotMask;
    this.ivOrderIdMask = ivOrderIdMask;
    this.ivOrderType = ivOrderType;
    this.ivOrderTypeMask = ivOrderTypeMask;
    this.ivPriceMask = ivPriceMask;
    this.ivSell = ivSell;
    this.ivTradeAfterDivide = ivTradeAfterDivide;
    this.ivTradeMask = ivTradeMask;
    this.llContainer = llContainer;
    this.multiLogo = multiLogo;
    this.swTradeAfter = swTradeAfter;
    this.tradingToolBar = tradingToolBar;
    this.tv12Position = tv12Position;
    this.tv13Position = tv13Position;
    this.tv14Position = tv14Position;
    this.tvAllPosition = tvAllPosition;
    this.tvBuy = tvBuy;
    this.tvCurPrice = tvCurPrice;
    this.tvCurRate = tvCurRate;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvErrorTitle = tvErrorTitle;
    this.tvExpiration = tvExpiration;
    this.tvExpirationTitle = tvExpirationTitle;
    this.tvLotAdd = tvLotAdd;
    this.tvLotSubtract = tvLotSubtract;
    this.tvLotTitle = tvLotTitle;
    this.tvMargin = tvMargin;
    this.tvOrderIdContent = tvOrderIdContent;
    this.tvOrderIdTitle = tvOrderIdTitle;
    this.tvPendingDelete = tvPendingDelete;
    this.tvPendingSave = tvPendingSave;
    this.tvPositionSave = tvPositionSave;
    this.tvPostOrder = tvPostOrder;
    this.tvPriceAdd = tvPriceAdd;
    this.tvPriceSubtract = tvPriceSubtract;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSell = tvSell;
    this.tvSlAdd = tvSlAdd;
    this.tvSlSubtract = tvSlSubtract;
    this.tvSlTitle = tvSlTitle;
    this.tvSymbolTitle = tvSymbolTitle;
    this.tvTpAdd = tvTpAdd;
    this.tvTpSubtract = tvTpSubtract;
    this.tvTpTitle = tvTpTitle;
    this.tvTradeAfterTitle = tvTradeAfterTitle;
    this.tvTradingError = tvTradingError;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.vDirectionDivide = vDirectionDivide;
    this.vDirectionPlace = vDirectionPlace;
    this.vErrorDivide = vErrorDivide;
    this.vLotDivider = vLotDivider;
    this.vMarginDivider = vMarginDivider;
    this.vOrderIdDivide = vOrderIdDivide;
    this.vPriceDivide = vPriceDivide;
    this.vSlDivide = vSlDivide;
    this.vSymbolDivide = vSymbolDivide;
    this.vTpDivide = vTpDivide;
    this.vTypeDivide = vTypeDivide;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent view. It delegates with a null parent and attachToParent
   * false, so the attach step in the other overload never runs.
   */
  @NonNull
  public static MockActivityTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent type from which to build layout params. The
    // layout_ attributes on the root are therefore dropped, and the root gets its layout params
    // from whatever later adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and optionally adds the result to it. parent may be null
   * only when attachToParent is false, because the attach step calls addView on it and a null
   * parent would throw NullPointerException there.
   */
  @NonNull
  public static MockActivityTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false, inflate
    // returns the layout's own root, which bind needs, while with true it would return parent.
    // Passing parent still lets the inflater build layout params of the parent's type from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.mock_activity_trading, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout root instead of the parent.
      // addView with no index places the root after any existing children of parent.
      parent.addView(root);
    }
    // bind receives the layout root in both branches, so getRoot on the result never returns
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that is already inflated, whether by the inflate overloads
   * or by other code. rootView must be the root of this layout, because every id is looked up
   * beneath it and the constructor call at the end casts it to LinearLayout.
   */
  @NonNull
  public static MockActivityTradingBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress. It is assigned before each search, so when a lookup
    // fails and control leaves the labeled block, it still holds the id that was not found.
    int id;
    // The labeled block gives every failed lookup one shared exit: break missingId skips all
    // remaining lookups and the return, and jumps to the exception code after the block. The block
    // ends only by return or by break, so reaching the code after it always means a lookup failed.
    missingId: {
      id = R.id.chart;
      // findChildViewById returns null when no view under rootView has this id. Its generic return
      // type is inferred from the declared local type, so a view of another class at this id
      // throws ClassCastException at the assignment instead of yielding null.
      MySciChartSurface chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        // Breaking on the first null means only the first missing id in this lookup order is
        // reported. If chart and tv_sell are both absent, the message names chart.
        break missingId;
      }

      id = R.id.chart_divide;
      View chartDivide = ViewBindings.findChildViewById(rootView, id);
      if (chartDivide == null) {
        break missingId;
      }

      id = R.id.et_lot;
      GoogleEditText etLot = ViewBindings.findChildViewById(rootView, id);
      if (etLot == null) {
        break missingId;
      }

      id = R.id.et_price;
      GoogleEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_sl;
      GoogleEditText etSl = ViewBindings.findChildViewById(rootView, id);
      if (etSl == null) {
        break missingId;
      }

      id = R.id.et_tp;
      GoogleEditText etTp = ViewBindings.findChildViewById(rootView, id);
      if (etTp == null) {
        break missingId;
      }

      id = R.id.g_direction;
      Group gDirection = ViewBindings.findChildViewById(rootView, id);
      if (gDirection == null) {
        break missingId;
      }

      id = R.id.g_error;
      Group gError = ViewBindings.findChildViewById(rootView, id);
      if (gError == null) {
        break missingId;
      }

      id = R.id.g_expiration;
      Group gExpiration = ViewBindings.findChildViewById(rootView, id);
      if (gExpiration == null) {
        break missingId;
      }

      id = R.id.g_lot;
      Group gLot = ViewBindings.findChildViewById(rootView, id);
      if (gLot == null) {
        break missingId;
      }

      id = R.id.g_margin;
      Group gMargin = ViewBindings.findChildViewById(rootView, id);
      if (gMargin == null) {
        break missingId;
      }

      id = R.id.g_order_id;
      Group gOrderId = ViewBindings.findChildViewById(rootView, id);
      if (gOrderId == null) {
        break missingId;
      }

      id = R.id.g_order_type;
      Group gOrderType = ViewBindings.findChildViewById(rootView, id);
      if (gOrderType == null) {
        break missingId;
      }

      id = R.id.g_pending;
      Group gPending = ViewBindings.findChildViewById(rootView, id);
      if (gPending == null) {
        break missingId;
      }

      id = R.id.g_price;
      Group gPrice = ViewBindings.findChildViewById(rootView, id);
      if (gPrice == null) {
        break missingId;
      }

      id = R.id.g_sl;
      Group gSl = ViewBindings.findChildViewById(rootView, id);
      if (gSl == null) {
        break missingId;
      }

      id = R.id.g_symbol;
      Group gSymbol = ViewBindings.findChildViewById(rootView, id);
      if (gSymbol == null) {
        break missingId;
      }

      // g_title_end is assigned to a Guideline local, so the layout must declare a Guideline
      // there. A Group with that id would fail the cast rather than the null check.
      id = R.id.g_title_end;
      Guideline gTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (gTitleEnd == null) {
        break missingId;
      }

      id = R.id.g_tp;
      Group gTp = ViewBindings.findChildViewById(rootView, id);
      if (gTp == null) {
        break missingId;
      }

      id = R.id.g_trade_after;
      Group gTradeAfter = ViewBindings.findChildViewById(rootView, id);
      if (gTradeAfter == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      MirrorImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_expiration;
      ImageView ivExpiration = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiration == null) {
        break missingId;
      }

      id = R.id.iv_expiration_divide;
      View ivExpirationDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationDivide == null) {
        break missingId;
      }

      id = R.id.iv_expiration_info;
      ImageView ivExpirationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationInfo == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_lot_mask;
      ImageView ivLotMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLotMask == null) {
        break missingId;
      }

      id = R.id.iv_order_id_mask;
      ImageView ivOrderIdMask = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIdMask == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.iv_order_type_mask;
      ImageView ivOrderTypeMask = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTypeMask == null) {
        break missingId;
      }

      id = R.id.iv_price_mask;
      ImageView ivPriceMask = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceMask == null) {
        break missingId;
      }

      id = R.id.iv_sell;
      MirrorImageView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
        break missingId;
      }

      id = R.id.iv_trade_after_divide;
      View ivTradeAfterDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeAfterDivide == null) {
        break missingId;
      }

      id = R.id.iv_trade_mask;
      ImageView ivTradeMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeMask == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View, because the field stores the nested
      // binding built from it, not the view itself.
      id = R.id.multi_logo;
      View multiLogo = ViewBindings.findChildViewById(rootView, id);
      if (multiLogo == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the lookup sequence, so it runs before
      // sw_trade_after and the later ids are checked. Any exception it throws escapes bind
      // directly and never reaches the missing-id message below.
      MarketMultiLogoBinding binding_multiLogo = MarketMultiLogoBinding.bind(multiLogo);

      id = R.id.sw_trade_after;
      SlideButton swTradeAfter = ViewBindings.findChildViewById(rootView, id);
      if (swTradeAfter == null) {
        break missingId;
      }

      id = R.id.trading_tool_bar;
      View tradingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tradingToolBar == null) {
        break missingId;
      }
      // Same pattern as multi_logo: the constructor receives binding_tradingToolBar, the wrapped
      // result, not the View found at trading_tool_bar.
      MockIncludeTradingToolBarBinding binding_tradingToolBar = MockIncludeTradingToolBarBinding.bind(tradingToolBar);

      id = R.id.tv_1_2_position;
      SuperTextView tv12Position = ViewBindings.findChildViewById(rootView, id);
      if (tv12Position == null) {
        break missingId;
      }

      id = R.id.tv_1_3_position;
      SuperTextView tv13Position = ViewBindings.findChildViewById(rootView, id);
      if (tv13Position == null) {
        break missingId;
      }

      id = R.id.tv_1_4_position;
      SuperTextView tv14Position = ViewBindings.findChildViewById(rootView, id);
      if (tv14Position == null) {
        break missingId;
      }

      id = R.id.tv_all_position;
      SuperTextView tvAllPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPosition == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      GoogleTextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_cur_rate;
      GoogleTextView tvCurRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurRate == null) {
        break missingId;
      }

      id = R.id.tv_direction_title;
      GoogleTextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      GoogleTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      GoogleTextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_expiration_title;
      GoogleTextView tvExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTitle == null) {
        break missingId;
      }

      // tv_lot_add and tv_lot_subtract are assigned to ImageView locals, so the layout must put an
      // ImageView or one of its subclasses at these ids. A TextView there would fail the cast.
      id = R.id.tv_lot_add;
      ImageView tvLotAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLotAdd == null) {
        break missingId;
      }

      id = R.id.tv_lot_subtract;
      ImageView tvLotSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvLotSubtract == null) {
        break missingId;
      }

      id = R.id.tv_lot_title;
      GoogleTextView tvLotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotTitle == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      GoogleTextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_order_id_content;
      GoogleTextView tvOrderIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdContent == null) {
        break missingId;
      }

      id = R.id.tv_order_id_title;
      GoogleTextView tvOrderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_delete;
      GoogleTextView tvPendingDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDelete == null) {
        break missingId;
      }

      id = R.id.tv_pending_save;
      GoogleTextView tvPendingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSave == null) {
        break missingId;
      }

      id = R.id.tv_position_save;
      GoogleTextView tvPositionSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionSave == null) {
        break missingId;
      }

      id = R.id.tv_post_order;
      SuperTextView tvPostOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrder == null) {
        break missingId;
      }

      id = R.id.tv_price_add;
      ImageView tvPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdd == null) {
        break missingId;
      }

      id = R.id.tv_price_subtract;
      ImageView tvPriceSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubtract == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      GoogleTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sl_add;
      ImageView tvSlAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSlAdd == null) {
        break missingId;
      }

      id = R.id.tv_sl_subtract;
      ImageView tvSlSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSlSubtract == null) {
        break missingId;
      }

      id = R.id.tv_sl_title;
      GoogleTextView tvSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol_title;
      GoogleTextView tvSymbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolTitle == null) {
        break missingId;
      }

      id = R.id.tv_tp_add;
      ImageView tvTpAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTpAdd == null) {
        break missingId;
      }

      id = R.id.tv_tp_subtract;
      ImageView tvTpSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvTpSubtract == null) {
        break missingId;
      }

      id = R.id.tv_tp_title;
      GoogleTextView tvTpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTpTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_after_title;
      GoogleTextView tvTradeAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAfterTitle == null) {
        break missingId;
      }

      id = R.id.tv_trading_error;
      GoogleTextView tvTradingError = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingError == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      GoogleTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_direction_divide;
      View vDirectionDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDirectionDivide == null) {
        break missingId;
      }

      id = R.id.v_direction_place;
      View vDirectionPlace = ViewBindings.findChildViewById(rootView, id);
      if (vDirectionPlace == null) {
        break missingId;
      }

      id = R.id.v_error_divide;
      View vErrorDivide = ViewBindings.findChildViewById(rootView, id);
      if (vErrorDivide == null) {
        break missingId;
      }

      id = R.id.v_lot_divider;
      View vLotDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLotDivider == null) {
        break missingId;
      }

      id = R.id.v_margin_divider;
      View vMarginDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMarginDivider == null) {
        break missingId;
      }

      id = R.id.v_order_id_divide;
      View vOrderIdDivide = ViewBindings.findChildViewById(rootView, id);
      if (vOrderIdDivide == null) {
        break missingId;
      }

      id = R.id.v_price_divide;
      View vPriceDivide = ViewBindings.findChildViewById(rootView, id);
      if (vPriceDivide == null) {
        break missingId;
      }

      id = R.id.v_sl_divide;
      View vSlDivide = ViewBindings.findChildViewById(rootView, id);
      if (vSlDivide == null) {
        break missingId;
      }

      id = R.id.v_symbol_divide;
      View vSymbolDivide = ViewBindings.findChildViewById(rootView, id);
      if (vSymbolDivide == null) {
        break missingId;
      }

      id = R.id.v_tp_divide;
      View vTpDivide = ViewBindings.findChildViewById(rootView, id);
      if (vTpDivide == null) {
        break missingId;
      }

      // This is the last required lookup. Only after it succeeds does control reach the
      // constructor call, so a binding is never built from a partial set of views.
      id = R.id.v_type_divide;
      View vTypeDivide = ViewBindings.findChildViewById(rootView, id);
      if (vTypeDivide == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup. A root of another class
      // therefore throws ClassCastException only when all ids were found, and if an id is missing,
      // the missing-id exception comes first. The two nested bindings are passed in place of their
      // raw views.
      return new MockActivityTradingBinding((LinearLayout) rootView, chart, chartDivide, etLot,
          etPrice, etSl, etTp, gDirection, gError, gExpiration, gLot, gMargin, gOrderId, gOrderType,
          gPending, gPrice, gSl, gSymbol, gTitleEnd, gTp, gTradeAfter, ivBuy, ivError, ivExpiration,
          ivExpirationDivide, ivExpirationInfo, ivInfo, ivLotMask, ivOrderIdMask, ivOrderType,
          ivOrderTypeMask, ivPriceMask, ivSell, ivTradeAfterDivide, ivTradeMask, llContainer,
          binding_multiLogo, swTradeAfter, binding_tradingToolBar, tv12Position, tv13Position,
          tv14Position, tvAllPosition, tvBuy, tvCurPrice, tvCurRate, tvDirectionTitle,
          tvErrorTitle, tvExpiration, tvExpirationTitle, tvLotAdd, tvLotSubtract, tvLotTitle,
          tvMargin, tvOrderIdContent, tvOrderIdTitle, tvPendingDelete, tvPendingSave,
          tvPositionSave, tvPostOrder, tvPriceAdd, tvPriceSubtract, tvPriceTitle, tvSell, tvSlAdd,
          tvSlSubtract, tvSlTitle, tvSymbolTitle, tvTpAdd, tvTpSubtract, tvTpTitle,
          tvTradeAfterTitle, tvTradingError, tvType, tvTypeTitle, vDirectionDivide, vDirectionPlace,
          vErrorDivide, vLotDivider, vMarginDivider, vOrderIdDivide, vPriceDivide, vSlDivide,
          vSymbolDivide, vTpDivide, vTypeDivide);
    }
    // Runs only after a break, when id holds the id that failed. getResourceName turns the numeric
    // id into its full resource name in package:type/entry form, so a missing tv_sell yields a
    // message ending in id/tv_sell rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads need no
    // throws clause. The failure surfaces at the call site unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
