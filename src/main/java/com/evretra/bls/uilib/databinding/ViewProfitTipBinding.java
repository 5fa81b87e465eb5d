/*
 * Binds the profit tip layout to typed fields: inflate builds the view tree from
 * R.layout.view_profit_tip and hands it to bind. bind checks fourteen child ids in a fixed order
 * and constructs the binding only when all are present. The root itself fills two fields,
 * getRoot's value and clRoot, so no lookup is needed for it. A missing child stops binding with an
 * exception naming the first absent id, so a partly bound object is never returned.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ViewProfitTipBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a child lookup,
   * so it is always identical to getRoot().
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final GoogleTextView tvDeposit;

  @NonNull
  public final GoogleTextView tvHandCount;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvSingleQuantity;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitle3;

  @NonNull
  public final GoogleTextView tvTitle4;

  @NonNull
  public final GoogleTextView tvTitle5;

  /**
   * Typed as GoogleRTextView, unlike the other text fields; the view with this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GoogleRTextView tvVariety;

  @NonNull
  public final GoogleTextView tvWithdrawal;

  /**
   * Private; reached only through bind, so every field holds a non-null view found under the root.
   */
  private ViewProfitTipBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull GoogleTextView tvDeposit,
      @NonNull GoogleTextView tvHandCount, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvSingleQuantity, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2,
      @NonNull GoogleTextView tvTitle3, @NonNull GoogleTextView tvTitle4,
      @NonNull GoogleTextView tvTitle5, @NonNull GoogleRTextView tvVariety,
      @NonNull GoogleTextView tvWithdrawal) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvDeposit = tvDeposit;
    this.tvHandCount = tvHandCount;
    this.tvProfit = tvProfit;
    this.tvSingleQuantity = tvSingleQuantity;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvVariety = tvVariety;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfitTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to generate layout params for the root, and
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the next step does the
    // attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfitTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id; falling
    // through to the return means all fourteen children were found.
    missingId: {
      // This cast throws ClassCastException if the layout root is not an RConstraintLayout, before
      // any child is searched.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent only the first of them, from
      // ll_left down to tv_withdrawal, is reported.
      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      GoogleTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_hand_count;
      GoogleTextView tvHandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandCount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_single_quantity;
      GoogleTextView tvSingleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      GoogleTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      GoogleTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      GoogleTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_variety;
      GoogleRTextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      GoogleTextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held in clRoot.
      return new ViewProfitTipBinding((RConstraintLayout) rootView, clRoot, llLeft, llRight,
          tvDeposit, tvHandCount, tvProfit, tvSingleQuantity, tvTime, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5, tvVariety, tvWithdrawal);
    }
    // For example, if tv_time is absent, id holds R.id.tv_time and the message ends with its full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
