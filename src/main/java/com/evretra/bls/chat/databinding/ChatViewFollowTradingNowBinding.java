/*
 * Binds the follow-trading panel layout to typed final fields. Its ConstraintLayout root holds a
 * title, a close icon, a rank-list button, an account list, a no-data block with its text, and two
 * plain views. Both inflate overloads end in bind, which looks up the eight children in a fixed
 * order. It either returns a fully populated binding or throws for the first id it cannot find.
 * The fields are set once at construction, so an instance stays tied to the view tree it was bound
 * from.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatViewFollowTradingNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleRTextView btnToRankList;

  @NonNull
  public final MirrorImageView icClose;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView rvFollowAccount;

  @NonNull
  public final GoogleTextView tvNoDataText;

  @NonNull
  public final GoogleRTextView tvTitle;

  /**
   * Typed as plain View, like viewTitle, so only base View methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitle;

  private ChatViewFollowTradingNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleRTextView btnToRankList, @NonNull MirrorImageView icClose,
      @NonNull LinearLayout layoutNoData, @NonNull RecyclerView rvFollowAccount,
      @NonNull GoogleTextView tvNoDataText, @NonNull GoogleRTextView tvTitle,
      @NonNull View viewLine, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnToRankList = btnToRankList;
    this.icClose = icClose;
    this.layoutNoData = layoutNoData;
    this.rvFollowAccount = rvFollowAccount;
    this.tvNoDataText = tvNoDataText;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewFollowTradingNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewFollowTradingNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attach stays false so addView below is the single
    // attach point, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_view_follow_trading_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewFollowTradingNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The resource id is btn_to_rank_list while the field is btnToRankList, so the id referenced
      // here does not follow the field name and must match the layout's spelling.
      id = R.id.btn_to_rank_list;
      GoogleRTextView btnToRankList = ViewBindings.findChildViewById(rootView, id);
      if (btnToRankList == null) {
        break missingId;
      }

      id = R.id.icClose;
      MirrorImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rvFollowAccount;
      RecyclerView rvFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowAccount == null) {
        break missingId;
      }

      id = R.id.tvNoDataText;
      GoogleTextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new ChatViewFollowTradingNowBinding((ConstraintLayout) rootView, btnToRankList, icClose,
          layoutNoData, rvFollowAccount, tvNoDataText, tvTitle, viewLine, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
