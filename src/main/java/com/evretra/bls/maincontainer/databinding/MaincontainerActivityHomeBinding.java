/*
 * Holds typed references to the views of the maincontainer_activity_home layout, so callers reach
 * them as fields instead of repeating id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. Bind looks up each required child by id and wraps the included
 * cl_add_group view in its own UilibDialogJoinCommunityBinding. Only when every lookup succeeds
 * does it call the private constructor, so a returned binding has no null field. The root must be
 * a LinearLayout, because bind casts it to one.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.databinding.UilibDialogJoinCommunityBinding;
import com.evretra.bls.uilib.shortcut.ChatTopMenuExpand;
import com.evretra.bls.uilib.shortcut.ShortcutMenuView;
import com.evretra.bls.uilib.shortcut.XConstraintLayout;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MaincontainerActivityHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout bottomSheet;

  @NonNull
  public final ChatTopMenuExpand chatTopMenuMore;

  /**
   * A nested binding built from the view found under cl_add_group, not a View; the children of the
   * included layout are reached through it rather than directly.
   */
  @NonNull
  public final UilibDialogJoinCommunityBinding clAddGroup;

  @NonNull
  public final XConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flDraw;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivShortcutClose;

  @NonNull
  public final RFrameLayout ivShortcutMenu;

  @NonNull
  public final TabLayout mainTabBar;

  /**
   * Typed as plain View because bind looks it up without a narrower class.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final ShortcutMenuView shortcutMenu;

  @NonNull
  public final GoogleTextView tvHeadImageName;

  @NonNull
  public final FrameLayout vHead;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * references is null.
   */
  private MaincontainerActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout bottomSheet, @NonNull ChatTopMenuExpand chatTopMenuMore,
      @NonNull UilibDialogJoinCommunityBinding clAddGroup, @NonNull XConstraintLayout clContent,
      @NonNull ConstraintLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flDraw, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivShortcutClose, @NonNull RFrameLayout ivShortcutMenu,
      @NonNull TabLayout mainTabBar, @NonNull View navigationBar,
      @NonNull ShortcutMenuView shortcutMenu, @NonNull GoogleTextView tvHeadImageName,
      @NonNull FrameLayout vHead, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.chatTopMenuMore = chatTopMenuMore;
    this.clAddGroup = clAddGroup;
    this.clContent = clContent;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.flDraw = flDraw;
    this.ivHead = ivHead;
    this.ivShortcutClose = ivShortcutClose;
    this.ivShortcutMenu = ivShortcutMenu;
    this.mainTabBar = mainTabBar;
    this.navigationBar = navigationBar;
    this.shortcutMenu = shortcutMenu;
    this.tvHeadImageName = tvHeadImageName;
    this.vHead = vHead;
    this.viewpager2 = viewpager2;
  }

  /**
   * Returns the same root view that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MaincontainerActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, and the root is added by addView afterwards. Passing attachToParent true with a null
   * parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static MaincontainerActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maincontainer_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stores each one in id before its lookup, so a
   * failure reports exactly that id. ViewBindings.findChildViewById searches the descendants of
   * rootView and returns null when the id is absent. For example, if bottom_sheet and
   * chat_top_menu_more resolve but cl_add_group does not, id still holds R.id.cl_add_group when
   * the block is left.
   */
  @NonNull
  public static MaincontainerActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      RLinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.chat_top_menu_more;
      ChatTopMenuExpand chatTopMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (chatTopMenuMore == null) {
        break missingId;
      }

      id = R.id.cl_add_group;
      View clAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (clAddGroup == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before cl_content is checked.
      UilibDialogJoinCommunityBinding binding_clAddGroup = UilibDialogJoinCommunityBinding.bind(clAddGroup);

      id = R.id.cl_content;
      XConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_draw;
      FrameLayout flDraw = ViewBindings.findChildViewById(rootView, id);
      if (flDraw == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_close;
      AppCompatImageView ivShortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutClose == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_menu;
      RFrameLayout ivShortcutMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutMenu == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      TabLayout mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.shortcut_menu;
      ShortcutMenuView shortcutMenu = ViewBindings.findChildViewById(rootView, id);
      if (shortcutMenu == null) {
        break missingId;
      }

      id = R.id.tv_head_image_name;
      GoogleTextView tvHeadImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadImageName == null) {
        break missingId;
      }

      id = R.id.v_head;
      FrameLayout vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new MaincontainerActivityHomeBinding((LinearLayout) rootView, bottomSheet,
          chatTopMenuMore, binding_clAddGroup, clContent, content, drawerLayout, flDraw, ivHead,
          ivShortcutClose, ivShortcutMenu, mainTabBar, navigationBar, shortcutMenu, tvHeadImageName,
          vHead, viewpager2);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, because a missing view would otherwise leave one of the non-null
    // fields empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
