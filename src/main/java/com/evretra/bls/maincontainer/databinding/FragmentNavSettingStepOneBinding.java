/*
 * Holds typed references to the views of the fragment_nav_setting_step_one layout: a
 * ConstraintLayout root, a next button, a preview card and image, three RLinearLayout containers
 * with three icons, a tab list and four text views. Either inflate overload loads the layout and
 * passes the root to bind. bind looks up all sixteen views in a fixed order and calls the private
 * constructor only after every lookup succeeds, so any binding that exists has every field set.
 * The fields are final and public, and getRoot returns the ConstraintLayout that the caller places
 * on screen.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Every field is final and is assigned once in the constructor, so a binding always points at the
 * views of the one layout instance it was bound to.
 */
public final class FragmentNavSettingStepOneBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final GoogleRTextView btnNext;

   @NonNull
   public final CardView cvStep1Preview;

   /**
    * dottedLine is typed as a plain View, so only View methods are available on it without a cast.
    */
   @NonNull
   public final View dottedLine;

   /**
    * The Guideline is looked up like any other view, so a layout change that removes it makes bind
    * throw.
    */
   @NonNull
   public final Guideline guideline;

   @NonNull
   public final AppCompatImageView ivCustom;

   @NonNull
   public final AppCompatImageView ivStandard;

   @NonNull
   public final ImageView ivStep1Preview;

   @NonNull
   public final AppCompatImageView ivTool;

   @NonNull
   public final RLinearLayout llCustom;

   @NonNull
   public final RLinearLayout llStandard;

   @NonNull
   public final RLinearLayout llTool;

   @NonNull
   public final RecyclerView rvTab;

   @NonNull
   public final GoogleTextView textView1;

   @NonNull
   public final GoogleTextView textView2;

   @NonNull
   public final GoogleTextView textViewSelectLayout;

   @NonNull
   public final GoogleTextView textViewSort;

   /**
    * The constructor is private, so bind is the only way to build a binding, and bind passes it
    * only non-null views.
    */
   private FragmentNavSettingStepOneBinding(@NonNull ConstraintLayout rootView,
           @NonNull GoogleRTextView btnNext, @NonNull CardView cvStep1Preview,
           @NonNull View dottedLine, @NonNull Guideline guideline,
           @NonNull AppCompatImageView ivCustom, @NonNull AppCompatImageView ivStandard,
           @NonNull ImageView ivStep1Preview, @NonNull AppCompatImageView ivTool,
           @NonNull RLinearLayout llCustom, @NonNull RLinearLayout llStandard,
           @NonNull RLinearLayout llTool, @NonNull RecyclerView rvTab,
           @NonNull GoogleTextView textView1, @NonNull GoogleTextView textView2,
           @NonNull GoogleTextView textViewSelectLayout, @NonNull GoogleTextView textViewSort) {
      this.rootView = rootView;
      this.btnNext = btnNext;
      this.cvStep1Preview = cvStep1Preview;
      this.dottedLine = dottedLine;
      this.guideline = guideline;
      this.ivCustom = ivCustom;
      this.ivStandard = ivStandard;
      this.ivStep1Preview = ivStep1Preview;
      this.ivTool = ivTool;
      this.llCustom = llCustom;
      this.llStandard = llStandard;
      this.llTool = llTool;
      this.rvTab = rvTab;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textViewSelectLayout = textViewSelectLayout;
      this.textViewSort = textViewSort;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentNavSettingStepOneBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with false means the root gets no parent layout parameters and is not
      // attached to anything.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentNavSettingStepOneBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is never told to attach, so the parent, when given, only supplies layout
      // parameters; the root is added below only when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_nav_setting_step_one, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentNavSettingStepOneBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
      // block, id names exactly that view. For example, if btn_next is found but cv_step1_preview
      // is not, id holds R.id.cv_step1_preview, the remaining fourteen lookups are skipped, and
      // the exception names that resource.
      missingId: {
         id = R.id.btn_next;
         // The local's declared type fixes the type returned by the lookup, so a view in the
         // layout with a different type fails the assignment with ClassCastException rather than
         // returning null.
         GoogleRTextView btnNext = ViewBindings.findChildViewById(rootView, id);
         if (btnNext == null) {
            break missingId;
         }

         id = R.id.cv_step1_preview;
         CardView cvStep1Preview = ViewBindings.findChildViewById(rootView, id);
         if (cvStep1Preview == null) {
            break missingId;
         }

         id = R.id.dottedLine;
         View dottedLine = ViewBindings.findChildViewById(rootView, id);
         if (dottedLine == null) {
            break missingId;
         }

         id = R.id.guideline;
         Guideline guideline = ViewBindings.findChildViewById(rootView, id);
         if (guideline == null) {
            break missingId;
         }

         id = R.id.iv_custom;
         AppCompatImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
         if (ivCustom == null) {
            break missingId;
         }

         id = R.id.iv_standard;
         AppCompatImageView ivStandard = ViewBindings.findChildViewById(rootView, id);
         if (ivStandard == null) {
            break missingId;
         }

         id = R.id.iv_step1_preview;
         ImageView ivStep1Preview = ViewBindings.findChildViewById(rootView, id);
         if (ivStep1Preview == null) {
            break missingId;
         }

         id = R.id.iv_tool;
         AppCompatImageView ivTool = ViewBindings.findChildViewById(rootView, id);
         if (ivTool == null) {
            break missingId;
         }

         id = R.id.ll_custom;
         RLinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
         if (llCustom == null) {
            break missingId;
         }

         id = R.id.ll_standard;
         RLinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
         if (llStandard == null) {
            break missingId;
         }

         id = R.id.ll_tool;
         RLinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
         if (llTool == null) {
            break missingId;
         }

         id = R.id.rvTab;
         RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
         if (rvTab == null) {
            break missingId;
         }

         id = R.id.textView1;
         GoogleTextView textView1 = ViewBindings.findChildViewById(rootView, id);
         if (textView1 == null) {
            break missingId;
         }

         id = R.id.textView2;
         GoogleTextView textView2 = ViewBindings.findChildViewById(rootView, id);
         if (textView2 == null) {
            break missingId;
         }

         id = R.id.textViewSelectLayout;
         GoogleTextView textViewSelectLayout = ViewBindings.findChildViewById(rootView, id);
         if (textViewSelectLayout == null) {
            break missingId;
         }

         id = R.id.textViewSort;
         GoogleTextView textViewSort = ViewBindings.findChildViewById(rootView, id);
         if (textViewSort == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
         // another type throws ClassCastException at this point.
         return new FragmentNavSettingStepOneBinding((ConstraintLayout) rootView, btnNext,
             cvStep1Preview, dottedLine, guideline, ivCustom, ivStandard, ivStep1Preview, ivTool,
             llCustom, llStandard, llTool, rvTab, textView1, textView2, textViewSelectLayout,
             textViewSort);
      }
      // Only a break reaches this line, so the exception reports the first missing view in lookup
      // order, not every missing one.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
