/*
 * Inflates or wraps the mine_dialog_group_share_select layout and exposes its root and three text
 * views as typed fields. Both inflate overloads lead into bind. bind looks up each view by ID in a
 * fixed order, then either builds the binding or throws with the name of the first ID it could not
 * find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MineDialogGroupShareSelectBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvShareLink;

  @NonNull
  public final GoogleTextView tvShareQrCode;

  private MineDialogGroupShareSelectBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvShareLink,
      @NonNull GoogleTextView tvShareQrCode) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvShareLink = tvShareLink;
    this.tvShareQrCode = tvShareQrCode;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogGroupShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogGroupShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while
    // attaching is done separately below, so bind always receives the inflated layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.mine_dialog_group_share_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogGroupShareSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was missing; for example, it holds R.id.tv_share_link when only that lookup returns null.
    missingId: {
      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      GoogleTextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_qr_code;
      GoogleTextView tvShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQrCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineDialogGroupShareSelectBinding((RConstraintLayout) rootView, tvCancel,
          tvShareLink, tvShareQrCode);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
