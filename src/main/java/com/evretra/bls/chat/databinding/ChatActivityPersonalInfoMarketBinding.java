/*
 * Inflates the personal-info market screen and holds typed references to its action bar, the
 * included action-type layout, the list and the state layout. Both inflate methods end in bind,
 * and bind can also be called on a view tree that was inflated elsewhere. bind looks up each
 * required view by id among the root's descendants. It either returns a binding in which every
 * looked-up view was found, or throws at the first one that is missing.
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
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class ChatActivityPersonalInfoMarketBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot, typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  /**
   * Holds the included sub-layout as its own binding, so its children are reached through this
   * object and not as loose views.
   */
  @NonNull
  public final ChatLayoutPersonalInfoTypeActionBinding actionLayout;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final BLStateLayout stateLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument before
   * calling this.
   */
  private ChatActivityPersonalInfoMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ChatLayoutPersonalInfoTypeActionBinding actionLayout,
      @NonNull RecyclerView rvType, @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionLayout = actionLayout;
    this.rvType = rvType;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPersonalInfoMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalInfoMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies the root's layout params; attaching happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.chat_activity_personal_info_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalInfoMarketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      // Kept as a plain View because the included layout's root is handed to its own binding
      // class, and only that wrapper is stored.
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      ChatLayoutPersonalInfoTypeActionBinding binding_actionLayout = ChatLayoutPersonalInfoTypeActionBinding.bind(actionLayout);

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; a root of any other
      // type fails here with a ClassCastException.
      return new ChatActivityPersonalInfoMarketBinding((ConstraintLayout) rootView, actionBar,
          binding_actionLayout, rvType, stateLayout);
    }
    // Reached only by a break, so id still holds the lookup that failed, and getResourceName turns
    // that integer into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
