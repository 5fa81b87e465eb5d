/*
 * Binds the views of the layout_ai_signal_stockinfo_high_mode_axis layout to typed final fields,
 * so callers reach them without their own findViewById calls. Both inflate overloads end in bind,
 * and bind can also be called directly on an already inflated root. bind looks up the sixteen
 * required children by id in a fixed order and builds an instance only when all of them are
 * present; otherwise it throws, naming the first absent id. Apart from these references the
 * instance holds no state, and every field points into the tree returned by getRoot.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class LayoutAiSignalStockinfoHighModeAxisBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and reached only through getRoot, which narrows the
     * ViewBinding return type to RConstraintLayout.
     */
    @NonNull
    private final RConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind accepts any view class under this id and callers get no
     * widget-specific methods from it.
     */
    @NonNull
    public final View axis;

    @NonNull
    public final RTextView axisEndPoint;

    @NonNull
    public final RTextView axisStartPoint;

    @NonNull
    public final RView closeDot;

    /**
     * A ConstraintLayout Group is not drawn itself; setting its visibility applies to every view
     * it references.
     */
    @NonNull
    public final Group closeFormGroup;

    @NonNull
    public final GoogleTextView closePrice;

    @NonNull
    public final GoogleTextView closeTime;

    @NonNull
    public final GoogleTextView closeTitle;

    @NonNull
    public final GoogleTextView enterPrice;

    @NonNull
    public final RView openDot;

    @NonNull
    public final GoogleTextView openTime;

    @NonNull
    public final GoogleTextView openTitle;

    @NonNull
    public final GoogleTextView stopLossPrice;

    @NonNull
    public final GoogleTextView stopLossPriceTitle;

    @NonNull
    public final GoogleTextView targetPrice;

    @NonNull
    public final GoogleTextView targetPriceTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutAiSignalStockinfoHighModeAxisBinding(@NonNull RConstraintLayout rootView,
            @NonNull View axis, @NonNull RTextView axisEndPoint, @NonNull RTextView axisStartPoint,
            @NonNull RView closeDot, @NonNull Group closeFormGroup,
            @NonNull GoogleTextView closePrice, @NonNull GoogleTextView closeTime,
            @NonNull GoogleTextView closeTitle, @NonNull GoogleTextView enterPrice,
            @NonNull RView openDot, @NonNull GoogleTextView openTime,
            @NonNull GoogleTextView openTitle, @NonNull GoogleTextView stopLossPrice,
            @NonNull GoogleTextView stopLossPriceTitle, @NonNull GoogleTextView targetPrice,
            @NonNull GoogleTextView targetPriceTitle) {
        this.rootView = rootView;
        this.axis = axis;
        this.axisEndPoint = axisEndPoint;
        this.axisStartPoint = axisStartPoint;
        this.closeDot = closeDot;
        this.closeFormGroup = closeFormGroup;
        this.closePrice = closePrice;
        this.closeTime = closeTime;
        this.closeTitle = closeTitle;
        this.enterPrice = enterPrice;
        this.openDot = openDot;
        this.openTime = openTime;
        this.openTitle = openTitle;
        this.stopLossPrice = stopLossPrice;
        this.stopLossPriceTitle = stopLossPriceTitle;
        this.targetPrice = targetPrice;
        this.targetPriceTitle = targetPriceTitle;
    }

    /**
     * Returns the layout's own root, not the parent that was passed to inflate.
     */
    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout params and stays unattached; the
     * caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static LayoutAiSignalStockinfoHighModeAxisBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAiSignalStockinfoHighModeAxisBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, because with attach true the inflater would return parent
        // instead of the layout root. Parent is still passed so the root's layout params are
        // generated for that container.
        View root = inflater.inflate(R.layout.layout_ai_signal_stockinfo_high_mode_axis, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAiSignalStockinfoHighModeAxisBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set before each lookup, so a null result breaks out with id still naming that
        // view. Example: if axis and axisEndPoint resolve but axisStartPoint does not, id equals
        // R.id.axisStartPoint and the remaining thirteen lookups are skipped.
        missingId: {
            id = R.id.axis;
            View axis = ViewBindings.findChildViewById(rootView, id);
            if (axis == null) {
                break missingId;
            }

            id = R.id.axisEndPoint;
            RTextView axisEndPoint = ViewBindings.findChildViewById(rootView, id);
            if (axisEndPoint == null) {
                break missingId;
            }

            id = R.id.axisStartPoint;
            RTextView axisStartPoint = ViewBindings.findChildViewById(rootView, id);
            if (axisStartPoint == null) {
                break missingId;
            }

            id = R.id.closeDot;
            RView closeDot = ViewBindings.findChildViewById(rootView, id);
            if (closeDot == null) {
                break missingId;
            }

            id = R.id.closeFormGroup;
            Group closeFormGroup = ViewBindings.findChildViewById(rootView, id);
            if (closeFormGroup == null) {
                break missingId;
            }

            id = R.id.closePrice;
            GoogleTextView closePrice = ViewBindings.findChildViewById(rootView, id);
            if (closePrice == null) {
                break missingId;
            }

            id = R.id.closeTime;
            GoogleTextView closeTime = ViewBindings.findChildViewById(rootView, id);
            if (closeTime == null) {
                break missingId;
            }

            id = R.id.closeTitle;
            GoogleTextView closeTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeTitle == null) {
                break missingId;
            }

            id = R.id.enterPrice;
            GoogleTextView enterPrice = ViewBindings.findChildViewById(rootView, id);
            if (enterPrice == null) {
                break missingId;
            }

            id = R.id.openDot;
            RView openDot = ViewBindings.findChildViewById(rootView, id);
            if (openDot == null) {
                break missingId;
            }

            id = R.id.openTime;
            GoogleTextView openTime = ViewBindings.findChildViewById(rootView, id);
            if (openTime == null) {
                break missingId;
            }

            id = R.id.openTitle;
            GoogleTextView openTitle = ViewBindings.findChildViewById(rootView, id);
            if (openTitle == null) {
                break missingId;
            }

            id = R.id.stopLossPrice;
            GoogleTextView stopLossPrice = ViewBindings.findChildViewById(rootView, id);
            if (stopLossPrice == null) {
                break missingId;
            }

            id = R.id.stopLossPriceTitle;
            GoogleTextView stopLossPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (stopLossPriceTitle == null) {
                break missingId;
            }

            id = R.id.targetPrice;
            GoogleTextView targetPrice = ViewBindings.findChildViewById(rootView, id);
            if (targetPrice == null) {
                break missingId;
            }

            id = R.id.targetPriceTitle;
            GoogleTextView targetPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (targetPriceTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException
            // if the layout root is not an RConstraintLayout.
            return new LayoutAiSignalStockinfoHighModeAxisBinding((RConstraintLayout) rootView, axis,
                    axisEndPoint, axisStartPoint, closeDot, closeFormGroup, closePrice, closeTime,
                    closeTitle, enterPrice, openDot, openTime, openTitle, stopLossPrice,
                    stopLossPriceTitle, targetPrice, targetPriceTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
