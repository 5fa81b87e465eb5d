/*
 * Holds typed references to the views of the uilib_chart_view_mark_signal_symbol layout: one
 * LinearLayout, nine GoogleTextViews and the layout root. Callers either inflate the layout with
 * one of the two inflate methods or hand an existing view to bind. Both paths end in bind, which
 * looks up every child by id and throws on the first one that is absent. Every field is final and
 * set once in the private constructor, so each keeps pointing at the same view for the binding's
 * whole life.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibChartViewMarkSignalSymbolBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final GoogleTextView lossCount;

  @NonNull
  public final GoogleTextView lossCountTitle;

  @NonNull
  public final GoogleTextView profitCount;

  @NonNull
  public final GoogleTextView profitCountTitle;

  @NonNull
  public final GoogleTextView profitLoss;

  @NonNull
  public final GoogleTextView profitLossTitle;

  /**
   * This is the same object as rootView, because bind passes rootView for both constructor
   * arguments; root and getRoot() therefore return the identical view.
   */
  @NonNull
  public final View root;

  @NonNull
  public final GoogleTextView signalCount;

  @NonNull
  public final GoogleTextView signalCountTitle;

  @NonNull
  public final GoogleTextView symbol;

  private UilibChartViewMarkSignalSymbolBinding(@NonNull View rootView, @NonNull LinearLayout llName,
      @NonNull GoogleTextView lossCount, @NonNull GoogleTextView lossCountTitle,
      @NonNull GoogleTextView profitCount, @NonNull GoogleTextView profitCountTitle,
      @NonNull GoogleTextView profitLoss, @NonNull GoogleTextView profitLossTitle,
      @NonNull View root, @NonNull GoogleTextView signalCount,
      @NonNull GoogleTextView signalCountTitle, @NonNull GoogleTextView symbol) {
    this.rootView = rootView;
    this.llName = llName;
    this.lossCount = lossCount;
    this.lossCountTitle = lossCountTitle;
    this.profitCount = profitCount;
    this.profitCountTitle = profitCountTitle;
    this.profitLoss = profitLoss;
    this.profitLossTitle = profitLossTitle;
    this.root = root;
    this.signalCount = signalCount;
    this.signalCountTitle = signalCountTitle;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibChartViewMarkSignalSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibChartViewMarkSignalSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent;
    // attaching, when asked for, is done by addView below. The parent is still passed so the
    // root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.uilib_chart_view_mark_signal_symbol, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibChartViewMarkSignalSymbolBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found, and the error below names that view.
    int id;
    // Lookups run in a fixed order, ll_name first and symbol last. If several views are absent,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.lossCount;
      GoogleTextView lossCount = ViewBindings.findChildViewById(rootView, id);
      if (lossCount == null) {
        break missingId;
      }

      id = R.id.lossCountTitle;
      GoogleTextView lossCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lossCountTitle == null) {
        break missingId;
      }

      id = R.id.profitCount;
      GoogleTextView profitCount = ViewBindings.findChildViewById(rootView, id);
      if (profitCount == null) {
        break missingId;
      }

      id = R.id.profitCountTitle;
      GoogleTextView profitCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitCountTitle == null) {
        break missingId;
      }

      id = R.id.profitLoss;
      GoogleTextView profitLoss = ViewBindings.findChildViewById(rootView, id);
      if (profitLoss == null) {
        break missingId;
      }

      id = R.id.profitLossTitle;
      GoogleTextView profitLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitLossTitle == null) {
        break missingId;
      }

      id = R.id.signalCount;
      GoogleTextView signalCount = ViewBindings.findChildViewById(rootView, id);
      if (signalCount == null) {
        break missingId;
      }

      id = R.id.signalCountTitle;
      GoogleTextView signalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalCountTitle == null) {
        break missingId;
      }

      id = R.id.symbol;
      GoogleTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView fills both the private rootView field
      // and the public root field.
      return new UilibChartViewMarkSignalSymbolBinding(rootView, llName, lossCount, lossCountTitle,
          profitCount, profitCountTitle, profitLoss, profitLossTitle, rootView, signalCount,
          signalCountTitle, symbol);
    }
    // Converts the numeric id into its resource name, of the form package:id/lossCount, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
