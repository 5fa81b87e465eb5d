/*
 * Gives typed access to the uilib_dialog_title_msg_2_long_text layout: a LinearLayout root with
 * title and content text views and two button views, btCancel and btSure, all GoogleTextViews.
 * inflate creates the tree and passes it to bind, which finds each child in a fixed order and
 * builds the binding only if every one is present. lLayoutBg is the root itself, so it always
 * equals getRoot().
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibDialogTitleMsg2LongTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView btCancel;

  @NonNull
  public final GoogleTextView btSure;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private UilibDialogTitleMsg2LongTextBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView btCancel, @NonNull GoogleTextView btSure,
      @NonNull LinearLayout lLayoutBg, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.lLayoutBg = lLayoutBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogTitleMsg2LongTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogTitleMsg2LongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation during inflation. The explicit addView below
    // performs the attach, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uilib_dialog_title_msg_2_long_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogTitleMsg2LongTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // The lookups run in this order: bt_cancel, bt_sure, tv_content, tv_title. The first one
      // that is absent is the only one named; for example, missing both bt_sure and tv_title
      // reports bt_sure.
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

      // This cast sits between the button and text lookups. A non-LinearLayout root that lacks
      // bt_cancel or bt_sure fails with the missing-view NullPointerException, and one with both
      // buttons present fails here with ClassCastException.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional and several share the GoogleTextView type, so their order must
      // match the constructor exactly; a swap would still compile.
      return new UilibDialogTitleMsg2LongTextBinding((LinearLayout) rootView, btCancel, btSure,
          lLayoutBg, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
