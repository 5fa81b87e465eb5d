/*
 * Binds the address-book screen's layout, chat_activity_address_book, to typed fields for five
 * required child views plus the ConstraintLayout root. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each view by ID in a fixed order and hands them to the
 * private constructor. If any view is absent, bind throws instead of returning a partial binding.
 * All fields are final and set once, so callers read views from the instance rather than searching
 * the tree again.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;

public final class ChatActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clLetterRoot;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final SideBar sideBarCountry;

  @NonNull
  public final GoogleTextView tvLetter;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private ChatActivityAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clLetterRoot,
      @NonNull RecyclerView rvFriends, @NonNull SideBar sideBarCountry,
      @NonNull GoogleTextView tvLetter) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clLetterRoot = clLetterRoot;
    this.rvFriends = rvFriends;
    this.sideBarCountry = sideBarCountry;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.chat_activity_address_book, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityAddressBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order; the first one that returns null breaks out of this block with id
    // still holding that view's ID, so the error names that view and skips the remaining checks.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_letter_root;
      ConstraintLayout clLetterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLetterRoot == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.side_bar_country;
      SideBar sideBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (sideBarCountry == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      GoogleTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new ChatActivityAddressBookBinding((ConstraintLayout) rootView, actionBar,
          clLetterRoot, rvFriends, sideBarCountry, tvLetter);
    }
    // Reached only through break; getResourceName gives package:type/entry text, for example
    // ending in id/rv_friends if the friend list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
