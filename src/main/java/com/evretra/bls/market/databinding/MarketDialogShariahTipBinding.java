/*
 * Inflates a tip dialog layout with a content container, cancel and confirm labels and two extra
 * content labels, and binds all five as required. inflate creates and optionally attaches the
 * root, then calls bind. bind searches beneath the root in declaration order and throws on the
 * first child it cannot find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds market_dialog_shariah_tip, whose root must be a ConstraintLayout.
 */
public final class MarketDialogShariahTipBinding implements ViewBinding {
  /**
   * The root is kept as a ConstraintLayout so getRoot returns that type without a cast at the call
   * site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleRTextView tvConfirm;

  @NonNull
  public final GoogleTextView tvContent2;

  @NonNull
  public final GoogleTextView tvContent3;

  private MarketDialogShariahTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleRTextView tvConfirm, @NonNull GoogleTextView tvContent2,
      @NonNull GoogleTextView tvContent3) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogShariahTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogShariahTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-matched layout params but no
    // attachment. That is left to the flag.
    View root = inflater.inflate(R.layout.market_dialog_shariah_tip, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogShariahTipBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Order is ll_content, tv_cancel, tv_confirm, tv_content2, tv_content3. With tv_confirm and
      // tv_content3 absent, the block exits at tv_confirm, and only that id is reported.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GoogleRTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      GoogleTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      GoogleTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // Reached only with all five children found. The cast then requires the root to be a
      // ConstraintLayout.
      return new MarketDialogShariahTipBinding((ConstraintLayout) rootView, llContent, tvCancel,
          tvConfirm, tvContent2, tvContent3);
    }
    // id still holds the failing child's id from the break, and getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
