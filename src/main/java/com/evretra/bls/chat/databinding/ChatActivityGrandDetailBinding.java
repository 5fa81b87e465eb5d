/*
 * Inflates a scrolling detail layout holding a profit chart, a pie chart with legend and marker,
 * state layouts, tip views and many text fields, and resolves its twenty-eight required entries
 * into public final fields. Both inflate overloads lead to bind, which looks up each id in a fixed
 * order and stops at the first one missing. One entry is an included layout, which bind wraps in
 * its own nested binding rather than storing as a view. On success the private constructor
 * receives everything; on failure bind throws with the missing id's resource name. The root must
 * be a LinearLayout.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.chart.ChartLegendView;
import com.evretra.bls.uilib.chart.ProfitChartView;
import com.evretra.bls.uilib.databinding.ViewXPieChartBinding;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.XPieChart;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Holds references only; instances come solely from bind through the private constructor, and the
 * fields never change after construction.
 */
public final class ChatActivityGrandDetailBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout, unlike the other detail layouts whose
   * roots are ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id action_bar, not actionBar, so this layout's toolbar container uses a
   * different id name than the other detail screens.
   */
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ProfitChartView chartProfitLoss;

  @NonNull
  public final XPieChart chartTradeDist;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTipTriangle;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Holds a nested binding over the included marker layout, not the view itself; the included view
   * is reached through layoutMarker.getRoot().
   */
  @NonNull
  public final ViewXPieChartBinding layoutMarker;

  @NonNull
  public final ChartLegendView legendTradeDist;

  /**
   * The four plain LinearLayouts are all required, so removing any of them from the layout makes
   * bind throw, even if no code uses them.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final BLStateLayout stateProfitLossChart;

  @NonNull
  public final BLStateLayout stateTradeDist;

  @NonNull
  public final GoogleTextView tvFee;

  /**
   * The field types mix GoogleTextView and GoogleRTextView; changing a view's class in the layout
   * between them makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GoogleRTextView tvFeeTitle;

  @NonNull
  public final GoogleTextView tvLotTotal;

  @NonNull
  public final GoogleRTextView tvProfitLossFormat;

  @NonNull
  public final GoogleRTextView tvProfitLossTitle;

  @NonNull
  public final GoogleRTextView tvProfitLossValue;

  @NonNull
  public final GoogleTextView tvRoi;

  @NonNull
  public final GoogleTextView tvSwapFee;

  @NonNull
  public final GoogleRTextView tvSwapFeeTitle;

  @NonNull
  public final RTextView tvTipContent;

  @NonNull
  public final GoogleRTextView tvTradeCount;

  @NonNull
  public final GoogleRTextView tvTradeDist;

  @NonNull
  public final GoogleTextView tvWinRate;

  /**
   * Takes the nested marker binding rather than a raw view, so the marker's own views are resolved
   * before construction.
   */
  private ChatActivityGrandDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ProfitChartView chartProfitLoss,
      @NonNull XPieChart chartTradeDist, @NonNull ImageView ivTip, @NonNull ImageView ivTipTriangle,
      @NonNull ConstraintLayout layoutContent, @NonNull ViewXPieChartBinding layoutMarker,
      @NonNull ChartLegendView legendTradeDist, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull NestedScrollView scrollview, @NonNull BLStateLayout stateProfitLossChart,
      @NonNull BLStateLayout stateTradeDist, @NonNull GoogleTextView tvFee,
      @NonNull GoogleRTextView tvFeeTitle, @NonNull GoogleTextView tvLotTotal,
      @NonNull GoogleRTextView tvProfitLossFormat, @NonNull GoogleRTextView tvProfitLossTitle,
      @NonNull GoogleRTextView tvProfitLossValue, @NonNull GoogleTextView tvRoi,
      @NonNull GoogleTextView tvSwapFee, @NonNull GoogleRTextView tvSwapFeeTitle,
      @NonNull RTextView tvTipContent, @NonNull GoogleRTextView tvTradeCount,
      @NonNull GoogleRTextView tvTradeDist, @NonNull GoogleTextView tvWinRate) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.chartProfitLoss = chartProfitLoss;
    this.chartTradeDist = chartTradeDist;
    this.ivTip = ivTip;
    this.ivTipTriangle = ivTipTriangle;
    this.layoutContent = layoutContent;
    this.layoutMarker = layoutMarker;
    this.legendTradeDist = legendTradeDist;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.scrollview = scrollview;
    this.stateProfitLossChart = stateProfitLossChart;
    this.stateTradeDist = stateTradeDist;
    this.tvFee = tvFee;
    this.tvFeeTitle = tvFeeTitle;
    this.tvLotTotal = tvLotTotal;
    this.tvProfitLossFormat = tvProfitLossFormat;
    this.tvProfitLossTitle = tvProfitLossTitle;
    this.tvProfitLossValue = tvProfitLossValue;
    this.tvRoi = tvRoi;
    this.tvSwapFee = tvSwapFee;
    this.tvSwapFeeTitle = tvSwapFeeTitle;
    this.tvTipContent = tvTipContent;
    this.tvTradeCount = tvTradeCount;
    this.tvTradeDist = tvTradeDist;
    this.tvWinRate = tvWinRate;
  }

  /**
   * Narrows the return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityGrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityGrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs rather than
    // parent; attaching follows manually.
    View root = inflater.inflate(R.layout.chat_activity_grand_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree; each lookup searches the views beneath rootView, so the root's own
   * id is never matched, and a view of the wrong class throws ClassCastException on assignment.
   */
  @NonNull
  public static ChatActivityGrandDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Order decides which id is reported: if action_bar and tvWinRate are both absent, the first
    // check breaks out, id keeps action_bar's value, and tvWinRate is never examined.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.chartProfitLoss;
      ProfitChartView chartProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (chartProfitLoss == null) {
        break missingId;
      }

      id = R.id.chartTradeDist;
      XPieChart chartTradeDist = ViewBindings.findChildViewById(rootView, id);
      if (chartTradeDist == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivTipTriangle;
      ImageView ivTipTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTipTriangle == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMarker;
      // Looked up as a plain View because only its presence is checked here; the included layout's
      // own contents are handled by the nested binding.
      View layoutMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarker == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      ViewXPieChartBinding binding_layoutMarker = ViewXPieChartBinding.bind(layoutMarker);

      id = R.id.legendTradeDist;
      ChartLegendView legendTradeDist = ViewBindings.findChildViewById(rootView, id);
      if (legendTradeDist == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.stateProfitLossChart;
      BLStateLayout stateProfitLossChart = ViewBindings.findChildViewById(rootView, id);
      if (stateProfitLossChart == null) {
        break missingId;
      }

      id = R.id.stateTradeDist;
      BLStateLayout stateTradeDist = ViewBindings.findChildViewById(rootView, id);
      if (stateTradeDist == null) {
        break missingId;
      }

      id = R.id.tvFee;
      GoogleTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      GoogleRTextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvLotTotal;
      GoogleTextView tvLotTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLotTotal == null) {
        break missingId;
      }

      id = R.id.tvProfitLossFormat;
      GoogleRTextView tvProfitLossFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossFormat == null) {
        break missingId;
      }

      id = R.id.tvProfitLossTitle;
      GoogleRTextView tvProfitLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossTitle == null) {
        break missingId;
      }

      id = R.id.tvProfitLossValue;
      GoogleRTextView tvProfitLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossValue == null) {
        break missingId;
      }

      id = R.id.tvRoi;
      GoogleTextView tvRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvRoi == null) {
        break missingId;
      }

      id = R.id.tvSwapFee;
      GoogleTextView tvSwapFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapFee == null) {
        break missingId;
      }

      id = R.id.tvSwapFeeTitle;
      GoogleRTextView tvSwapFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      RTextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTradeCount;
      GoogleRTextView tvTradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCount == null) {
        break missingId;
      }

      id = R.id.tvTradeDist;
      GoogleRTextView tvTradeDist = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDist == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // after every id was found.
      return new ChatActivityGrandDetailBinding((LinearLayout) rootView, actionBar,
          chartProfitLoss, chartTradeDist, ivTip, ivTipTriangle, layoutContent,
          binding_layoutMarker, legendTradeDist, ll1, ll2, ll3, ll4, scrollview,
          stateProfitLossChart, stateTradeDist, tvFee, tvFeeTitle, tvLotTotal, tvProfitLossFormat,
          tvProfitLossTitle, tvProfitLossValue, tvRoi, tvSwapFee, tvSwapFeeTitle, tvTipContent,
          tvTradeCount, tvTradeDist, tvWinRate);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the
    // NullPointerException message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
