/*
 * Binds the settlement-reminder dialog layout to typed fields: a title, four numbered content
 * texts and a SuperTextView button under an RConstraintLayout root. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks the children up in a fixed order and returns a
 * binding only when every one is present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.wallet.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class WalletDialogSettlementReminderBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvContent1;

  @NonNull
  public final GoogleTextView tvContent2;

  @NonNull
  public final GoogleTextView tvContent3;

  @NonNull
  public final GoogleTextView tvContent4;

  @NonNull
  public final SuperTextView tvKnow;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so every instance comes from bind with six non-null views.
   */
  private WalletDialogSettlementReminderBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvContent1, @NonNull GoogleTextView tvContent2,
      @NonNull GoogleTextView tvContent3, @NonNull GoogleTextView tvContent4,
      @NonNull SuperTextView tvKnow, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogSettlementReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDialogSettlementReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; attaching is
    // done separately and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.wallet_dialog_settlement_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDialogSettlementReminderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The content texts are checked before tv_know and tv_title, so if tv_content_3 and tv_title
    // were both missing the error names tv_content_3.
    missingId: {
      id = R.id.tv_content_1;
      GoogleTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      GoogleTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      GoogleTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      GoogleTextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_know;
      SuperTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // tv_title comes last although it is declared last too; reaching the constructor means all
      // six ids resolved.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new WalletDialogSettlementReminderBinding((RConstraintLayout) rootView, tvContent1,
          tvContent2, tvContent3, tvContent4, tvKnow, tvTitle);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
