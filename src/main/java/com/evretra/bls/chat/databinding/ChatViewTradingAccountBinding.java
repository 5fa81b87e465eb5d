/*
 * Binds the chat_view_trading_account layout. inflate builds the tree and calls bind, which looks
 * up nine child views by ID in a fixed order under the root and passes them to the private
 * constructor. The first missing ID ends the lookups and becomes a NullPointerException naming
 * that resource. bind can also be used on an existing tree whose root is a ConstraintLayout.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatViewTradingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GoogleTextView tvFilter;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final GoogleTextView tvTransactionAccount;

  /**
   * Declared as a plain View, so any view class under that ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ChatViewTradingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivToggle,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llToggle,
      @NonNull RecyclerView recyclerView, @NonNull GoogleTextView tvFilter,
      @NonNull TextView tvToggle, @NonNull GoogleTextView tvTransactionAccount,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivToggle = ivToggle;
    this.llFilter = llFilter;
    this.llToggle = llToggle;
    this.recyclerView = recyclerView;
    this.tvFilter = tvFilter;
    this.tvToggle = tvToggle;
    this.tvTransactionAccount = tvTransactionAccount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewTradingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewTradingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout
    // parameters without attaching it. Attachment happens through addView only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chat_view_trading_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewTradingAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, where id still names the view
    // that was missing.
    missingId: {
      id = R.id.ivFilter;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      AppCompatImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llToggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.tvTransactionAccount;
      GoogleTextView tvTransactionAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAccount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // The last lookup; once it succeeds, all nine views are known to be non-null.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a differently typed root fails here with
      // ClassCastException.
      return new ChatViewTradingAccountBinding((ConstraintLayout) rootView, ivFilter, ivToggle,
          llFilter, llToggle, recyclerView, tvFilter, tvToggle, tvTransactionAccount, viewLine);
    }
    // getResourceName converts the ID into its full resource name, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
