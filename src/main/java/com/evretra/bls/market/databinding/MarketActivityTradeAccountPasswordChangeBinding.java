/*
 * Gives typed access to the sixteen child views of the
 * market_activity_trade_account_password_change layout: four GoogleEditText fields, four
 * AppCompatImageView views paired with them by name, and text views, a SuperTextView, a
 * LinearLayout and two plain View lines. The inflate methods build the layout and hand its root to
 * bind. bind looks up each view by id in declaration order and builds the object only if all
 * sixteen are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketActivityTradeAccountPasswordChangeBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final LinearLayout buttonCard;

  /**
   * One of four GoogleEditText fields whose names match an AppCompatImageView (et_look_again with
   * iv_look_again, and so on); this class exposes both but keeps no link between them.
   */
  @NonNull
  public final GoogleEditText etLookAgain;

  @NonNull
  public final GoogleEditText etLookNew;

  @NonNull
  public final GoogleEditText etTradeAgain;

  @NonNull
  public final GoogleEditText etTradeNew;

  @NonNull
  public final SuperTextView finishButton;

  @NonNull
  public final AppCompatImageView ivLookAgain;

  @NonNull
  public final AppCompatImageView ivLookNew;

  @NonNull
  public final AppCompatImageView ivTradeAgain;

  @NonNull
  public final AppCompatImageView ivTradeNew;

  @NonNull
  public final GoogleTextView readButton;

  @NonNull
  public final GoogleTextView tip1Text;

  @NonNull
  public final GoogleTextView tradeButton;

  /**
   * Typed as plain View, like vLine2, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so every instance comes from bind with all sixteen views already checked for null.
   */
  private MarketActivityTradeAccountPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull LinearLayout buttonCard,
      @NonNull GoogleEditText etLookAgain, @NonNull GoogleEditText etLookNew,
      @NonNull GoogleEditText etTradeAgain, @NonNull GoogleEditText etTradeNew,
      @NonNull SuperTextView finishButton, @NonNull AppCompatImageView ivLookAgain,
      @NonNull AppCompatImageView ivLookNew, @NonNull AppCompatImageView ivTradeAgain,
      @NonNull AppCompatImageView ivTradeNew, @NonNull GoogleTextView readButton,
      @NonNull GoogleTextView tip1Text, @NonNull GoogleTextView tradeButton, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.buttonCard = buttonCard;
    this.etLookAgain = etLookAgain;
    this.etLookNew = etLookNew;
    this.etTradeAgain = etTradeAgain;
    this.etTradeNew = etTradeNew;
    this.finishButton = finishButton;
    this.ivLookAgain = ivLookAgain;
    this.ivLookNew = ivLookNew;
    this.ivTradeAgain = ivTradeAgain;
    this.ivTradeNew = ivTradeNew;
    this.readButton = readButton;
    this.tip1Text = tip1Text;
    this.tradeButton = tradeButton;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same view that bind received.
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountPasswordChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params from the layout file are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountPasswordChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the next step so that bind
    // is given the layout root and not the parent.
    View root = inflater.inflate(R.layout.market_activity_trade_account_password_change, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountPasswordChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Example: if et_trade_new is missing, the block exits with id equal to R.id.et_trade_new, and
    // finish_button and every later id are never looked up.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.button_card;
      // findChildViewById returns its result as the local variable's type, so a view that is not a
      // LinearLayout under button_card throws ClassCastException on this line.
      LinearLayout buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.et_look_again;
      GoogleEditText etLookAgain = ViewBindings.findChildViewById(rootView, id);
      if (etLookAgain == null) {
        break missingId;
      }

      id = R.id.et_look_new;
      GoogleEditText etLookNew = ViewBindings.findChildViewById(rootView, id);
      if (etLookNew == null) {
        break missingId;
      }

      id = R.id.et_trade_again;
      GoogleEditText etTradeAgain = ViewBindings.findChildViewById(rootView, id);
      if (etTradeAgain == null) {
        break missingId;
      }

      id = R.id.et_trade_new;
      GoogleEditText etTradeNew = ViewBindings.findChildViewById(rootView, id);
      if (etTradeNew == null) {
        break missingId;
      }

      id = R.id.finish_button;
      SuperTextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.iv_look_again;
      AppCompatImageView ivLookAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivLookAgain == null) {
        break missingId;
      }

      id = R.id.iv_look_new;
      AppCompatImageView ivLookNew = ViewBindings.findChildViewById(rootView, id);
      if (ivLookNew == null) {
        break missingId;
      }

      id = R.id.iv_trade_again;
      AppCompatImageView ivTradeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeAgain == null) {
        break missingId;
      }

      id = R.id.iv_trade_new;
      AppCompatImageView ivTradeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeNew == null) {
        break missingId;
      }

      id = R.id.read_button;
      GoogleTextView readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.tip1_text;
      GoogleTextView tip1Text = ViewBindings.findChildViewById(rootView, id);
      if (tip1Text == null) {
        break missingId;
      }

      id = R.id.trade_button;
      GoogleTextView tradeButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MarketActivityTradeAccountPasswordChangeBinding((ConstraintLayout) rootView, actionBar,
          buttonCard, etLookAgain, etLookNew, etTradeAgain, etTradeNew, finishButton, ivLookAgain,
          ivLookNew, ivTradeAgain, ivTradeNew, readButton,
          tip1Text, tradeButton, vLine1, vLine2);
    }
    // getResourceName produces the id's package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a full binding or throws; it never returns a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
