/*
 * Wraps the chat_item_account_list layout, a ConstraintLayout row made of text, image and group
 * views. The two inflate overloads build that row and hand its root to bind. bind looks up all
 * nine children by id, in order, and builds the binding only when every lookup succeeds; otherwise
 * it throws with the name of the first missing id. The fields are final and public and set once in
 * the private constructor, so callers read the views straight off the instance.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.TwoHorizontalTextView;
import com.ruffian.library.widget.RTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemAccountListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the nine public fields are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwoHorizontalTextView countviewHoldings;

  @NonNull
  public final TwoHorizontalTextView countviewNetValue;

  @NonNull
  public final TwoHorizontalTextView countviewYesterday;

  @NonNull
  public final STLRoundImageView ivLogo;

  @NonNull
  public final LinearLayout llHoldings;

  @NonNull
  public final LinearLayout llYesterday;

  @NonNull
  public final GoogleRTextView tvAccount;

  @NonNull
  public final RTextView tvContest;

  @NonNull
  public final GoogleRTextView tvNum;

  private ChatItemAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoHorizontalTextView countviewHoldings,
      @NonNull TwoHorizontalTextView countviewNetValue,
      @NonNull TwoHorizontalTextView countviewYesterday, @NonNull STLRoundImageView ivLogo,
      @NonNull LinearLayout llHoldings, @NonNull LinearLayout llYesterday,
      @NonNull GoogleRTextView tvAccount, @NonNull RTextView tvContest,
      @NonNull GoogleRTextView tvNum) {
    this.rootView = rootView;
    this.countviewHoldings = countviewHoldings;
    this.countviewNetValue = countviewNetValue;
    this.countviewYesterday = countviewYesterday;
    this.ivLogo = ivLogo;
    this.llHoldings = llHoldings;
    this.llYesterday = llYesterday;
    this.tvAccount = tvAccount;
    this.tvContest = tvContest;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; parent only shapes its layout params. The
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAccountListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each check leaves the block at the first null, so once one view is missing, the later ids
    // are not searched.
    missingId: {
      id = R.id.countviewHoldings;
      TwoHorizontalTextView countviewHoldings = ViewBindings.findChildViewById(rootView, id);
      if (countviewHoldings == null) {
        break missingId;
      }

      id = R.id.countviewNetValue;
      TwoHorizontalTextView countviewNetValue = ViewBindings.findChildViewById(rootView, id);
      if (countviewNetValue == null) {
        break missingId;
      }

      id = R.id.countviewYesterday;
      TwoHorizontalTextView countviewYesterday = ViewBindings.findChildViewById(rootView, id);
      if (countviewYesterday == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      STLRoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llHoldings;
      LinearLayout llHoldings = ViewBindings.findChildViewById(rootView, id);
      if (llHoldings == null) {
        break missingId;
      }

      id = R.id.llYesterday;
      LinearLayout llYesterday = ViewBindings.findChildViewById(rootView, id);
      if (llYesterday == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      GoogleRTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvContest;
      RTextView tvContest = ViewBindings.findChildViewById(rootView, id);
      if (tvContest == null) {
        break missingId;
      }

      id = R.id.tvNum;
      GoogleRTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast is deferred until all children are found. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ChatItemAccountListBinding((ConstraintLayout) rootView, countviewHoldings,
          countviewNetValue, countviewYesterday, ivLogo, llHoldings, llYesterday, tvAccount,
          tvContest, tvNum);
    }
    // Example: if only tvContest is absent, the first seven lookups succeed and the eighth breaks
    // out with id set to tvContest. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
