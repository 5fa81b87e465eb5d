/*
 * Inflates the personal-info variety screen and binds its action bar, the included action-type
 * layout, an AppBarLayout, an indicator, a state layout and a ViewPager2. Callers go through
 * inflate, which ends in bind, or call bind on a tree they already inflated. bind finds each of
 * the six ids among the root's descendants, in field order. It returns a binding only when every
 * lookup has succeeded, and otherwise throws for the first missing view. The included layout
 * becomes a nested binding rather than a bare view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatActivityPersonalInfoVarietyBinding implements ViewBinding {
  /**
   * Private root typed as ConstraintLayout; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  /**
   * Nested binding for the included action-type layout, built in bind from the included root view.
   */
  @NonNull
  public final ChatLayoutPersonalInfoTypeActionBinding actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: bind is the only caller, and it passes views that were each found first.
   */
  private ChatActivityPersonalInfoVarietyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ChatLayoutPersonalInfoTypeActionBinding actionLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull MagicIndicator indicator,
      @NonNull BLStateLayout stateLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.indicator = indicator;
    this.stateLayout = stateLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPersonalInfoVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalInfoVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches below only on request; a non-null parent is still used for
    // the root's layout params.
    View root = inflater.inflate(R.layout.chat_activity_personal_info_variety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalInfoVarietyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // The first failed lookup breaks out of the block with id set to that lookup; for example, a
    // missing appBarLayout stops the lookup before indicator, stateLayout and viewPager are
    // searched.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      // Fetched as a plain View since only its own binding class, called next, knows the included
      // layout's children.
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      ChatLayoutPersonalInfoTypeActionBinding binding_actionLayout = ChatLayoutPersonalInfoTypeActionBinding.bind(actionLayout);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ChatActivityPersonalInfoVarietyBinding((ConstraintLayout) rootView, actionBar,
          binding_actionLayout, appBarLayout, indicator, stateLayout, viewPager);
    }
    // Because id is only left in place by a break, the exception names exactly the view that
    // stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
