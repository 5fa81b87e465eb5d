/*
 * Gives typed access to the mine_activity_personal_detail layout. The inflate overloads build the
 * view tree and hand its root to bind, which checks eight ids in turn. Seven become plain view
 * fields, and the include_top view is wrapped by MineIncludeTopActionBarAndLineBinding.bind before
 * being stored. All fields are final and set only through the private constructor, so a returned
 * binding holds every view that was found at bind time. The first absent id ends the lookup with
 * an exception naming that id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityPersonalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Stores the nested binding built from the include_top view, so code reaches the top bar's views
   * through that object instead of this class.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMinePersonalDetailHead;

  @NonNull
  public final LinearLayout llEditHead;

  @NonNull
  public final RecyclerView recyclePersonalMsg;

  @NonNull
  public final GoogleTextView tvChangeHead;

  @NonNull
  public final GoogleTextView tvMinePersonalDetailHeadImageName;

  /**
   * Reached only from bind, after each argument has been found. Nothing is validated here.
   */
  private MineActivityPersonalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull MineIncludeTopActionBarAndLineBinding includeTop,
      @NonNull ImageView ivEdit, @NonNull AppCompatImageView ivMinePersonalDetailHead,
      @NonNull LinearLayout llEditHead, @NonNull RecyclerView recyclePersonalMsg,
      @NonNull GoogleTextView tvChangeHead,
      @NonNull GoogleTextView tvMinePersonalDetailHeadImageName) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.includeTop = includeTop;
    this.ivEdit = ivEdit;
    this.ivMinePersonalDetailHead = ivMinePersonalDetailHead;
    this.llEditHead = llEditHead;
    this.recyclePersonalMsg = recyclePersonalMsg;
    this.tvChangeHead = tvChangeHead;
    this.tvMinePersonalDetailHeadImageName = tvMinePersonalDetailHeadImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the return value as the layout root. When attachToParent is
    // true, addView attaches it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_activity_personal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPersonalDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates directly
      // and is not routed through the missing-id exception below.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_mine_personal_detail_head;
      AppCompatImageView ivMinePersonalDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePersonalDetailHead == null) {
        break missingId;
      }

      id = R.id.ll_edit_head;
      LinearLayout llEditHead = ViewBindings.findChildViewById(rootView, id);
      if (llEditHead == null) {
        break missingId;
      }

      id = R.id.recycle_personal_msg;
      RecyclerView recyclePersonalMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclePersonalMsg == null) {
        break missingId;
      }

      id = R.id.tv_change_head;
      GoogleTextView tvChangeHead = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHead == null) {
        break missingId;
      }

      id = R.id.tv_mine_personal_detail_head_image_name;
      GoogleTextView tvMinePersonalDetailHeadImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePersonalDetailHeadImageName == null) {
        break missingId;
      }

      // Reached only when all eight lookups pass. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new MineActivityPersonalDetailBinding((ConstraintLayout) rootView, clHead,
          binding_includeTop, ivEdit, ivMinePersonalDetailHead, llEditHead, recyclePersonalMsg,
          tvChangeHead, tvMinePersonalDetailHeadImageName);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
