/*
 * Binds the vip_activity_yield_detail screen layout to typed fields, covering a toolbar with back
 * and calendar controls, two RecyclerViews, scroll containers, a lock overlay, a status view and
 * several text views. inflate builds the tree and passes its root to bind, which resolves each id
 * in a fixed order. The included table-title view is handed to
 * VipActivityYieldDetailTitleBinding.bind, so its own children must also be present. The first id
 * that cannot be found ends the search with a NullPointerException carrying that id's resource
 * name. Otherwise every view plus the nested title binding is stored in final public fields.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.StatusView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.signal.main_signal.view.LockBlurryView;
import com.evretra.bls.vip.widget.VipHorizontalScrollView;

public final class VipActivityYieldDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalendar;

  /**
   * Unlike the other fields, this holds a binding object rather than a View. Reach the title's
   * root through its getRoot and its children through its own fields.
   */
  @NonNull
  public final VipActivityYieldDetailTitleBinding layoutTableTitle;

  @NonNull
  public final LinearLayoutCompat llCalendar;

  @NonNull
  public final RecyclerView llLeftContainer;

  @NonNull
  public final RecyclerView llRightContainer;

  @NonNull
  public final LockBlurryView lockGroup;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final VipHorizontalScrollView svH;

  @NonNull
  public final ConstraintLayout svV;

  @NonNull
  public final GoogleTextView tvCalendar;

  @NonNull
  public final GoogleTextView tvCalendar2;

  @NonNull
  public final GoogleTextView tvCalendarTo;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipActivityYieldDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivCalendar,
      @NonNull VipActivityYieldDetailTitleBinding layoutTableTitle,
      @NonNull LinearLayoutCompat llCalendar, @NonNull RecyclerView llLeftContainer,
      @NonNull RecyclerView llRightContainer, @NonNull LockBlurryView lockGroup,
      @NonNull StatusView statusView, @NonNull VipHorizontalScrollView svH,
      @NonNull ConstraintLayout svV, @NonNull GoogleTextView tvCalendar,
      @NonNull GoogleTextView tvCalendar2, @NonNull GoogleTextView tvCalendarTo,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.layoutTableTitle = layoutTableTitle;
    this.llCalendar = llCalendar;
    this.llLeftContainer = llLeftContainer;
    this.llRightContainer = llRightContainer;
    this.lockGroup = lockGroup;
    this.statusView = statusView;
    this.svH = svH;
    this.svV = svV;
    this.tvCalendar = tvCalendar;
    this.tvCalendar2 = tvCalendar2;
    this.tvCalendarTo = tvCalendarTo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityYieldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityYieldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. The parent only shapes layout params, and attaching
    // happens in the next step so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.vip_activity_yield_detail, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityYieldDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // The included title is fetched as a plain View because its typed children are resolved by
      // the nested binding, not here.
      id = R.id.layout_table_title;
      View layoutTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableTitle == null) {
        break missingId;
      }
      // This nested bind runs its own lookups and can throw its own NullPointerException. In that
      // case the message names a missing id inside the title layout, such as tv_title_yield, not
      // an id of this screen, and the remaining lookups below are never reached.
      VipActivityYieldDetailTitleBinding layoutTableTitleBinding = VipActivityYieldDetailTitleBinding.bind(layoutTableTitle);

      // From here the lookups continue in the same order as the constructor parameters. Reordering
      // them changes which id is reported when several are missing, but not the bound result.
      id = R.id.ll_calendar;
      LinearLayoutCompat llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      RecyclerView llLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.ll_right_container;
      RecyclerView llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.lockGroup;
      LockBlurryView lockGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockGroup == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sv_h;
      VipHorizontalScrollView svH = ViewBindings.findChildViewById(rootView, id);
      if (svH == null) {
        break missingId;
      }

      id = R.id.sv_v;
      ConstraintLayout svV = ViewBindings.findChildViewById(rootView, id);
      if (svV == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      GoogleTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar2;
      GoogleTextView tvCalendar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar2 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_to;
      GoogleTextView tvCalendarTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the screen layout's root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after all fourteen lookups succeed.
      return new VipActivityYieldDetailBinding((ConstraintLayout) rootView, clToolbar, ivBack,
          ivCalendar, layoutTableTitleBinding, llCalendar, llLeftContainer, llRightContainer,
          lockGroup, statusView, svH, svV, tvCalendar, tvCalendar2, tvCalendarTo, tvTitle);
    }
    // id holds the value assigned just before the failed lookup. For example, if both ll_calendar
    // and tv_title are missing, ll_calendar is checked first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
