/*
 * Wraps the market_dialog_chart layout, a ConstraintLayout with fourteen required children: two
 * scroll containers, two LinearLayouts, two images, five text views, two line views and one
 * included chart layout. The included layout is exposed as a nested
 * MarketIncludeDetailChartBinding instead of a raw view. inflate builds the tree and delegates to
 * bind, which resolves the children one after another before calling the private constructor. The
 * first absent child stops the process with a NullPointerException that names it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final GoogleTextView btCancel;

  @NonNull
  public final GoogleTextView btSure;

  /**
   * Holds the included chart layout's binding, not its root view; the include's root is reached
   * through this nested binding's getRoot.
   */
  @NonNull
  public final MarketIncludeDetailChartBinding chartParentV;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final GoogleTextView tvDes;

  @NonNull
  public final GoogleTextView tvSelectInfo;

  @NonNull
  public final GoogleTextView tvValue;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Private. Every argument comes from a successful lookup in bind, which is why all fields can
   * carry non-null annotations.
   */
  private MarketDialogChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull GoogleTextView btCancel,
      @NonNull GoogleTextView btSure, @NonNull MarketIncludeDetailChartBinding chartParentV,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView ivClose, @NonNull ImageView ivEye,
      @NonNull LinearLayout llSelect, @NonNull ScrollView sv, @NonNull GoogleTextView tvDes,
      @NonNull GoogleTextView tvSelectInfo, @NonNull GoogleTextView tvValue,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.chartParentV = chartParentV;
    this.hsv = hsv;
    this.ivClose = ivClose;
    this.ivEye = ivEye;
    this.llSelect = llSelect;
    this.sv = sv;
    this.tvDes = tvDes;
    this.tvSelectInfo = tvSelectInfo;
    this.tvValue = tvValue;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps the add step under attachToParent.
    // When that flag is true, parent must be non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.market_dialog_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogChartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all fourteen checks. Any break skips the
    // constructor and falls through to the exception, with id still naming the view whose lookup
    // returned null.
    missingId: {
      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      GoogleTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.chart_parent_v;
      // The include is found as a plain View and then wrapped. Its nested bind runs before hsv and
      // the later views are checked, so any failure inside it surfaces ahead of theirs.
      View chartParentV = ViewBindings.findChildViewById(rootView, id);
      if (chartParentV == null) {
        break missingId;
      }
      MarketIncludeDetailChartBinding binding_chartParentV = MarketIncludeDetailChartBinding.bind(chartParentV);

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if hsv and iv_close exist but iv_eye does not, the break leaves id as
      // R.id.iv_eye. The message then ends with <package>:id/iv_eye, and llSelect through
      // view_line_top are not examined.
      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_des;
      GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      GoogleTextView tvSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order; the include
      // goes in as its binding object, matching the chartParentV field type.
      return new MarketDialogChartBinding((ConstraintLayout) rootView, bottomLL, btCancel, btSure,
          binding_chartParentV, hsv, ivClose, ivEye, llSelect, sv, tvDes, tvSelectInfo, tvValue,
          viewLineBottom, viewLineTop);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message shows
    // the view's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
