/*
 * Gives typed access to the uilib_dialog_title_msg_1 layout: a LinearLayout root with a title and
 * a content GoogleTextView. inflate builds the tree and then calls bind, which can also wrap a
 * tree inflated elsewhere. lLayoutBg is not a separate child but the root itself, so it and
 * getRoot() return the same object.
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

public final class UilibDialogTitleMsg1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private UilibDialogTitleMsg1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutBg, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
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
  public static UilibDialogTitleMsg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogTitleMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to work out layout params and never attaches the view
    // itself. Attaching is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_title_msg_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogTitleMsg1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // The root is cast before any search, so a root of another type fails here with
      // ClassCastException. lLayoutBg needs no lookup, so it can never be the id named in the
      // missing-view error.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      // The search runs below the root. If tv_content and tv_title are both absent, id still holds
      // tv_content when the block is left, so only that name is thrown.
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UilibDialogTitleMsg1Binding((LinearLayout) rootView, lLayoutBg, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
