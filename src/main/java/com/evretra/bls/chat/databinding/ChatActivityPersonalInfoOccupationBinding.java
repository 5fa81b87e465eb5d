/*
 * Inflates the personal-info occupation screen and binds its action bar, the included action-type
 * layout, an indicator, a state layout and a ViewPager2. The inflate methods create the view tree
 * and pass it to bind, which finds each required view by id under the root. bind returns the
 * binding only after every lookup succeeds, and otherwise throws for the first view it cannot
 * find. The indicator and the pager sit side by side here as separate fields; nothing in this
 * class links them.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatActivityPersonalInfoOccupationBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  /**
   * Binding of the included action-type layout, created from that layout's root view inside bind.
   */
  @NonNull
  public final ChatLayoutPersonalInfoTypeActionBinding actionLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after checking each view, so no field is set from a failed lookup.
   */
  private ChatActivityPersonalInfoOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ChatLayoutPersonalInfoTypeActionBinding actionLayout,
      @NonNull MagicIndicator indicator, @NonNull BLStateLayout stateLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionLayout = actionLayout;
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
  public static ChatActivityPersonalInfoOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalInfoOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when a parent is given, so the parent only shapes its
    // layout params until addView runs below.
    View root = inflater.inflate(R.layout.chat_activity_personal_info_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge here, so the checks in bind apply whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalInfoOccupationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Lookups run in the order written: if both actionBar and viewPager were absent, the break
    // after actionBar fires first, and only actionBar is named in the exception.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      // Included layouts are bound through their own class, which works from the included root
      // found just above.
      ChatLayoutPersonalInfoTypeActionBinding binding_actionLayout = ChatLayoutPersonalInfoTypeActionBinding.bind(actionLayout);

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ChatActivityPersonalInfoOccupationBinding((ConstraintLayout) rootView, actionBar,
          binding_actionLayout, indicator, stateLayout, viewPager);
    }
    // id still holds the value set just before the failing check, and it is turned into the
    // resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
