/*
 * Binds the mine_activity_order_details layout. inflate builds the view tree and calls bind, which
 * finds five required views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. The result holds final references to three GoogleTextViews, a FrameLayout
 * and a BlsDataListView. bind throws on the first id it cannot find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView chooseDate;

  @NonNull
  public final GoogleTextView chooseKind;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final BlsDataListView recycler;

  @NonNull
  public final GoogleTextView tvMyMemberRecord;

  private MineActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView chooseDate, @NonNull GoogleTextView chooseKind,
      @NonNull FrameLayout flActionbar, @NonNull BlsDataListView recycler,
      @NonNull GoogleTextView tvMyMemberRecord) {
    this.rootView = rootView;
    this.chooseDate = chooseDate;
    this.chooseKind = chooseKind;
    this.flActionbar = flActionbar;
    this.recycler = recycler;
    this.tvMyMemberRecord = tvMyMemberRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root itself and parent only lends its
    // LayoutParams. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.chooseDate;
      GoogleTextView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.chooseKind;
      GoogleTextView chooseKind = ViewBindings.findChildViewById(rootView, id);
      if (chooseKind == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      BlsDataListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_my_member_record;
      GoogleTextView tvMyMemberRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMemberRecord == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs the inflated root to be a
      // ConstraintLayout.
      return new MineActivityOrderDetailsBinding((ConstraintLayout) rootView, chooseDate,
          chooseKind, flActionbar, recycler, tvMyMemberRecord);
    }
    // Runs only after a break, when id still names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
