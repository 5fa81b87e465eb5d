/*
 * Builds the chat_dialog_personal_location layout, or wraps a tree already built from it, and
 * exposes the ConstraintLayout root and fourteen required descendants as typed final fields. Both
 * inflate overloads create the tree and hand it to bind. bind looks up each child by id in turn
 * and returns a fully populated instance, or throws as soon as one child is absent. Callers then
 * reach views through the fields instead of repeated id lookups, and install the tree returned by
 * getRoot.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RView;

/**
 * The constructor is private and bind is its only caller, so every field of any instance refers to
 * a view that was actually found.
 */
public final class ChatDialogPersonalLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLetterRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RView rvLine;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvCity;

  @NonNull
  public final GoogleTextView tvCountry;

  @NonNull
  public final GoogleTextView tvCurrent;

  @NonNull
  public final GoogleTextView tvCurrentTitle;

  @NonNull
  public final GoogleTextView tvLetter;

  @NonNull
  public final GoogleTextView tvProvince;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vCurrentLine;

  /**
   * Only stores references and does no checks of its own, because bind has already rejected every
   * null before calling it.
   */
  private ChatDialogPersonalLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLetterRoot, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recycler, @NonNull RView rvLine, @NonNull SideBar sideBar,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvCity,
      @NonNull GoogleTextView tvCountry, @NonNull GoogleTextView tvCurrent,
      @NonNull GoogleTextView tvCurrentTitle, @NonNull GoogleTextView tvLetter,
      @NonNull GoogleTextView tvProvince, @NonNull GoogleTextView tvTitle,
      @NonNull View vCurrentLine) {
    this.rootView = rootView;
    this.clLetterRoot = clLetterRoot;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.rvLine = rvLine;
    this.sideBar = sideBar;
    this.stateLayout = stateLayout;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvCurrent = tvCurrent;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvLetter = tvLetter;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
    this.vCurrentLine = vCurrentLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogPersonalLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element produce no layout
    // params, and the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogPersonalLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. That way the parent only supplies layout
    // params, and inflate returns the new root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.chat_dialog_personal_location, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogPersonalLocationBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the id that was not
    // found, which the error path turns into a name.
    int id;
    // Any missing view breaks out of this labeled block to the throw below, skipping the
    // constructor. Lookups run in field order, so only the first absent view is reported: if
    // ivClose and tvCity are both missing, the break happens at ivClose and the message names only
    // that id.
    missingId: {
      id = R.id.clLetterRoot;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      ConstraintLayout clLetterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLetterRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rvLine;
      RView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      GoogleTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      GoogleTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      GoogleTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvCurrentTitle;
      GoogleTextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      GoogleTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      GoogleTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCurrentLine;
      View vCurrentLine = ViewBindings.findChildViewById(rootView, id);
      if (vCurrentLine == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new ChatDialogPersonalLocationBinding((ConstraintLayout) rootView, clLetterRoot,
          ivClose, recycler, rvLine, sideBar, stateLayout, tvCity, tvCountry, tvCurrent,
          tvCurrentTitle, tvLetter, tvProvince, tvTitle, vCurrentLine);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message pinpoints
    // the exact resource, not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
