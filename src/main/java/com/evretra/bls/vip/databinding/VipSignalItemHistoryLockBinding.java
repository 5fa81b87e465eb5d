/*
 * Gives typed access to the vip_signal_item_history_lock layout, whose thirteen required child
 * views sit under a ConstraintLayout root. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order and passes all of them, with the root, to the private constructor,
 * and the instance then only hands out those references. It holds a publish time view, a
 * LockBlurryView, five SuperTextView nodes, an axis view and five plain views bound from
 * v_line_horizal ids.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.signal.main_signal.view.LockBlurryView;

public final class VipSignalItemHistoryLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View axis;

  @NonNull
  public final LockBlurryView lockBlurryView;

  /**
   * Bound from ids spelled nod4 and nod5, next to node, node2 and node3; the field names copy the
   * ids, so renaming an id in the layout changes the field name that callers use.
   */
  @NonNull
  public final SuperTextView nod4;

  @NonNull
  public final SuperTextView nod5;

  @NonNull
  public final SuperTextView node;

  @NonNull
  public final SuperTextView node2;

  @NonNull
  public final SuperTextView node3;

  @NonNull
  public final GoogleTextView publishTime;

  /**
   * The five vLineHorizal fields come from v_line_horizal, then v_line_horizal2 up to
   * v_line_horizal5; the first id has no number.
   */
  @NonNull
  public final View vLineHorizal;

  @NonNull
  public final View vLineHorizal2;

  @NonNull
  public final View vLineHorizal3;

  @NonNull
  public final View vLineHorizal4;

  @NonNull
  public final View vLineHorizal5;

  /**
   * Private: instances come only from bind, so all thirteen views are known to exist whenever a
   * binding is handed out.
   */
  private VipSignalItemHistoryLockBinding(@NonNull ConstraintLayout rootView, @NonNull View axis,
      @NonNull LockBlurryView lockBlurryView, @NonNull SuperTextView nod4,
      @NonNull SuperTextView nod5, @NonNull SuperTextView node, @NonNull SuperTextView node2,
      @NonNull SuperTextView node3, @NonNull GoogleTextView publishTime, @NonNull View vLineHorizal,
      @NonNull View vLineHorizal2, @NonNull View vLineHorizal3, @NonNull View vLineHorizal4,
      @NonNull View vLineHorizal5) {
    this.rootView = rootView;
    this.axis = axis;
    this.lockBlurryView = lockBlurryView;
    this.nod4 = nod4;
    this.nod5 = nod5;
    this.node = node;
    this.node2 = node2;
    this.node3 = node3;
    this.publishTime = publishTime;
    this.vLineHorizal = vLineHorizal;
    this.vLineHorizal2 = vLineHorizal2;
    this.vLineHorizal3 = vLineHorizal3;
    this.vLineHorizal4 = vLineHorizal4;
    this.vLineHorizal5 = vLineHorizal5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSignalItemHistoryLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSignalItemHistoryLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, which gives the root LayoutParams of the
    // parent's type; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vip_signal_item_history_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from either inflate overload or on one inflated elsewhere; it inflates nothing
   * itself and returns a new instance on each call.
   */
  @NonNull
  public static VipSignalItemHistoryLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.axis;
      View axis = ViewBindings.findChildViewById(rootView, id);
      if (axis == null) {
        break missingId;
      }

      id = R.id.lockBlurryView;
      // A view found under this id but of another class fails here with ClassCastException,
      // because the generic result is cast at this assignment.
      LockBlurryView lockBlurryView = ViewBindings.findChildViewById(rootView, id);
      if (lockBlurryView == null) {
        break missingId;
      }

      id = R.id.nod4;
      SuperTextView nod4 = ViewBindings.findChildViewById(rootView, id);
      if (nod4 == null) {
        break missingId;
      }

      id = R.id.nod5;
      SuperTextView nod5 = ViewBindings.findChildViewById(rootView, id);
      if (nod5 == null) {
        break missingId;
      }

      id = R.id.node;
      SuperTextView node = ViewBindings.findChildViewById(rootView, id);
      if (node == null) {
        break missingId;
      }

      id = R.id.node2;
      SuperTextView node2 = ViewBindings.findChildViewById(rootView, id);
      if (node2 == null) {
        break missingId;
      }

      id = R.id.node3;
      SuperTextView node3 = ViewBindings.findChildViewById(rootView, id);
      if (node3 == null) {
        break missingId;
      }

      id = R.id.publishTime;
      GoogleTextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.v_line_horizal;
      View vLineHorizal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal == null) {
        break missingId;
      }

      id = R.id.v_line_horizal2;
      View vLineHorizal2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal2 == null) {
        break missingId;
      }

      id = R.id.v_line_horizal3;
      View vLineHorizal3 = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal3 == null) {
        break missingId;
      }

      id = R.id.v_line_horizal4;
      View vLineHorizal4 = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal4 == null) {
        break missingId;
      }

      id = R.id.v_line_horizal5;
      View vLineHorizal5 = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal5 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; rootView must itself be a ConstraintLayout or this cast
      // throws.
      return new VipSignalItemHistoryLockBinding((ConstraintLayout) rootView, axis, lockBlurryView,
          nod4, nod5, node, node2, node3, publishTime, vLineHorizal, vLineHorizal2, vLineHorizal3,
          vLineHorizal4, vLineHorizal5);
    }
    // Only the first missing id is reported, converted to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
