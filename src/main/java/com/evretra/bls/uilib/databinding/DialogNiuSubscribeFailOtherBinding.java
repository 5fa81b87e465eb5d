/*
 * Binds the dialog_niu_subscribe_fail_other layout to seven child fields plus a ConstraintLayout
 * root. The children include a TradeAccountOpenOtherDialog found by id like any other view. The
 * inflate overloads create the tree and pass it to bind. bind checks ivFail, line, rtvSure,
 * tvContent, tvDetail, tvTitle and vOtherTip in that order, using camelCase ids. It builds the
 * binding only when all are present. Otherwise it throws NullPointerException naming the first
 * missing one.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.account.TradeAccountOpenOtherDialog;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogNiuSubscribeFailOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final View line;

  @NonNull
  public final GoogleRTextView rtvSure;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Bound by id like the text views, so the layout must declare this class under vOtherTip or the
   * lookup's type cast fails.
   */
  @NonNull
  public final TradeAccountOpenOtherDialog vOtherTip;

  private DialogNiuSubscribeFailOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFail, @NonNull View line, @NonNull GoogleRTextView rtvSure,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvDetail,
      @NonNull GoogleTextView tvTitle, @NonNull TradeAccountOpenOtherDialog vOtherTip) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.line = line;
    this.rtvSure = rtvSure;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.vOtherTip = vOtherTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNiuSubscribeFailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNiuSubscribeFailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The attach, if requested, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_niu_subscribe_fail_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNiuSubscribeFailOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null lookup breaks to the throw after this block, so only a full set of seven views
    // reaches the constructor.
    missingId: {
      id = R.id.ivFail;
      AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any view class declared under the line id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rtvSure;
      GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tvContent;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOtherTip;
      // Last lookup, so if this returns null, id is vOtherTip when the message is built.
      TradeAccountOpenOtherDialog vOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (vOtherTip == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of another type fails here
      // with ClassCastException.
      return new DialogNiuSubscribeFailOtherBinding((ConstraintLayout) rootView, ivFail, line,
          rtvSure, tvContent, tvDetail, tvTitle, vOtherTip);
    }
    // getResourceName turns the numeric id into its full resource name, for example naming
    // tvDetail when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
