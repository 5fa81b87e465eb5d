/*
 * Binds a LinearLayout-rooted layout that combines a head area with a close icon, a title and two
 * image views, a BlsDataListView and a FrameLayout. It also contains an included input layout. The
 * inflate overloads load market_fragment_all_reply and pass the root to bind. bind finds each
 * child by ID and wraps the included layout in its own MarketExpertAskInputBinding. The first
 * absent ID stops the process and is reported through a NullPointerException.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

@SuppressWarnings("ALL")
public final class MarketFragmentAllReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAllReply;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout flInput;

  /**
   * Unlike the other fields this is a nested binding for an included layout, so its views are
   * reached through this object rather than directly.
   */
  @NonNull
  public final MarketExpertAskInputBinding input;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BlsDataListView lvReplyList;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketFragmentAllReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAllReply, @NonNull ConstraintLayout clHead,
      @NonNull FrameLayout flInput, @NonNull MarketExpertAskInputBinding input,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivLine, @NonNull ImageView ivTop,
      @NonNull BlsDataListView lvReplyList, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clAllReply = clAllReply;
    this.clHead = clHead;
    this.flInput = flInput;
    this.input = input;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivTop = ivTop;
    this.lvReplyList = lvReplyList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.market_fragment_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentAllReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id holding that ID; the return inside the block runs only
    // when every step succeeded.
    missingId: {
      id = R.id.cl_all_reply;
      ConstraintLayout clAllReply = ViewBindings.findChildViewById(rootView, id);
      if (clAllReply == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      // The included layout is first found as a plain View by its include ID, since its type
      // depends on that layout's root.
      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // Passing the found view to MarketExpertAskInputBinding.bind makes the input field a binding
      // for the included layout. Whatever that bind checks runs before the remaining lookups here.
      MarketExpertAskInputBinding binding_input = MarketExpertAskInputBinding.bind(input);

      // Lookups continue only after the nested binding is built, so a missing iv_close is reported
      // only when everything above it was found.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lv_reply_list;
      BlsDataListView lvReplyList = ViewBindings.findChildViewById(rootView, id);
      if (lvReplyList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException rather than
      // the missing-ID error.
      return new MarketFragmentAllReplyBinding((LinearLayout) rootView, clAllReply, clHead, flInput,
          binding_input, ivClose, ivLine, ivTop, lvReplyList, tvTitle);
    }
    // Reached only after a break, so id is the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
