package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.mergeCalendarList.dialog.widget.EventImpactGroupView;
import com.evretra.bls.news.mergeCalendarList.dialog.widget.EventMarketGroupView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.MyRatingBar;

/**
 * A view binding class for the layout {@code news_activity_calendar_event_detail.xml}.
 * This class contains references to the views associated with the layout.
 */
public final class NewsActivityCalendarEventDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(). bind() casts the view it is given to
     * ConstraintLayout, so the layout root must stay a ConstraintLayout or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** A reference to the view with the ID {@code aiDivider} from the layout. */
    @NonNull
    public final View aiDivider;

    /** A reference to the view with the ID {@code aiEmptyLinear} from the layout. */
    @NonNull
    public final LinearLayoutCompat aiEmptyLinear;

    /** A reference to the view with the ID {@code aiNewsFrame} from the layout. */
    @NonNull
    public final ConstraintLayout aiNewsFrame;

    /** A reference to the view with the ID {@code aiNewsGroup} from the layout. */
    @NonNull
    public final Group aiNewsGroup;

    /** A reference to the view with the ID {@code aiNewsLoadMore} from the layout. */
    @NonNull
    public final GoogleTextView aiNewsLoadMore;

    /** A reference to the view with the ID {@code aiNewsRecycler} from the layout. */
    @NonNull
    public final RecyclerView aiNewsRecycler;

    /** A reference to the view with the ID {@code allAiNewsGroup} from the layout. */
    @NonNull
    public final Group allAiNewsGroup;

    /** A reference to the view with the ID {@code barrier} from the layout. */
    @NonNull
    public final Barrier barrier;

    /** A reference to the view with the ID {@code dateGridRecycler} from the layout. */
    @NonNull
    public final RecyclerView dateGridRecycler;

    /** A reference to the view with the ID {@code dateMore} from the layout. */
    @NonNull
    public final FrameLayout dateMore;

    /** A reference to the view with the ID {@code description} from the layout. */
    @NonNull
    public final GoogleTextView description;

    /** A reference to the view with the ID {@code divider1} from the layout. */
    @NonNull
    public final View divider1;

    /** A reference to the view with the ID {@code divider2} from the layout. */
    @NonNull
    public final View divider2;

    /** A reference to the view with the ID {@code eventImpactGroup} from the layout. */
    @NonNull
    public final EventImpactGroupView eventImpactGroup;

    /** A reference to the view with the ID {@code eventInterpretationContent} from the layout. */
    @NonNull
    public final GoogleTextView eventInterpretationContent;

    /** A reference to the view with the ID {@code eventMarketGroupView} from the layout. */
    @NonNull
    public final EventMarketGroupView eventMarketGroupView;

    /** A reference to the view with the ID {@code eventName} from the layout. */
    @NonNull
    public final GoogleTextView eventName;

    /** A reference to the view with the ID {@code fl_actionbar} from the layout. */
    @NonNull
    public final FrameLayout flActionbar;

    /** A reference to the view with the ID {@code frequencyTitle} from the layout. */
    @NonNull
    public final GoogleTextView frequencyTitle;

    /** A reference to the view with the ID {@code frequencyValue} from the layout. */
    @NonNull
    public final GoogleTextView frequencyValue;

    /** A reference to the view with the ID {@code importTitle} from the layout. */
    @NonNull
    public final GoogleTextView importTitle;

    /** A reference to the view with the ID {@code importantBar} from the layout. */
    @NonNull
    public final MyRatingBar importantBar;

    /** A reference to the view with the ID {@code interpretationTitle} from the layout. */
    @NonNull
    public final GoogleTextView interpretationTitle;

    /** A reference to the view with the ID {@code listTitle} from the layout. */
    @NonNull
    public final GoogleTextView listTitle;

    /** A reference to the view with the ID {@code scrollView} from the layout. */
    @NonNull
    public final NestedScrollView scrollView;

    /** A reference to the view with the ID {@code sourceTitle} from the layout. */
    @NonNull
    public final GoogleTextView sourceTitle;

    /** A reference to the view with the ID {@code sourceValue} from the layout. */
    @NonNull
    public final GoogleTextView sourceValue;

    /** A reference to the view with the ID {@code timeTitle} from the layout. */
    @NonNull
    public final GoogleTextView timeTitle;

    /** A reference to the view with the ID {@code timeValue} from the layout. */
    @NonNull
    public final GoogleTextView timeValue;

    /** A reference to the view with the ID {@code timeZone} from the layout. */
    @NonNull
    public final GoogleTextView timeZone;

    /** A reference to the view with the ID {@code tv_abnormal} from the layout. */
    @NonNull
    public final GoogleTextView tvAbnormal;

    private NewsActivityCalendarEventDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull View aiDivider, @NonNull LinearLayoutCompat aiEmptyLinear,
            @NonNull ConstraintLayout aiNewsFrame, @NonNull Group aiNewsGroup,
            @NonNull GoogleTextView aiNewsLoadMore, @NonNull RecyclerView aiNewsRecycler,
            @NonNull Group allAiNewsGroup, @NonNull Barrier barrier,
            @NonNull RecyclerView dateGridRecycler, @NonNull FrameLayout dateMore,
            @NonNull GoogleTextView description, @NonNull View divider1, @NonNull View divider2,
            @NonNull EventImpactGroupView eventImpactGroup,
            @NonNull GoogleTextView eventInterpretationContent,
            @NonNull EventMarketGroupView eventMarketGroupView, @NonNull GoogleTextView eventName,
            @NonNull FrameLayout flActionbar, @NonNull GoogleTextView frequencyTitle,
            @NonNull GoogleTextView frequencyValue, @NonNull GoogleTextView importTitle,
            @NonNull MyRatingBar importantBar, @NonNull GoogleTextView interpretationTitle,
            @NonNull GoogleTextView listTitle, @NonNull NestedScrollView scrollView,
            @NonNull GoogleTextView sourceTitle, @NonNull GoogleTextView sourceValue,
            @NonNull GoogleTextView timeTitle, @NonNull GoogleTextView timeValue,
            @NonNull GoogleTextView timeZone, @NonNull GoogleTextView tvAbnormal) {
        this.rootView = rootView;
        this.aiDivider = aiDivider;
        this.aiEmptyLinear = aiEmptyLinear;
        this.aiNewsFrame = aiNewsFrame;
        this.aiNewsGroup = aiNewsGroup;
        this.aiNewsLoadMore = aiNewsLoadMore;
        this.aiNewsRecycler = aiNewsRecycler;
        this.allAiNewsGroup = allAiNewsGroup;
        this.barrier = barrier;
        this.dateGridRecycler = dateGridRecycler;
        this.dateMore = dateMore;
        this.description = description;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.eventImpactGroup = eventImpactGroup;
        this.eventInterpretationContent = eventInterpretationContent;
        this.eventMarketGroupView = eventMarketGroupView;
        this.eventName = eventName;
        this.flActionbar = flActionbar;
        this.frequencyTitle = frequencyTitle;
        this.frequencyValue = frequencyValue;
        this.importTitle = importTitle;
        this.importantBar = importantBar;
        this.interpretationTitle = interpretationTitle;
        this.listTitle = listTitle;
        this.scrollView = scrollView;
        this.sourceTitle = sourceTitle;
        this.sourceValue = sourceValue;
        this.timeTitle = timeTitle;
        this.timeValue = timeValue;
        this.timeZone = timeZone;
        this.tvAbnormal = tvAbnormal;
    }

    /**
     * Returns the same root instance on every call. The binding keeps references to the views but
     * does not attach or detach them.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout_* attributes have no parent to generate LayoutParams
     * from, so they are dropped. Use the three-argument overload when the root's size or margins
     * matter.
     */
    @NonNull
    public static NewsActivityCalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent. If it is true and parent is null, addView throws
     * a NullPointerException.
     */
    @NonNull
    public static NewsActivityCalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching. With true, inflate() would return the
        // parent, and bind() would then search the parent's children instead of this layout's.
        // Passing the parent still lets the root get matching LayoutParams.
        View root = inflater.inflate(R.layout.news_activity_calendar_event_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view inflated from news_activity_calendar_event_detail. It throws a
     * NullPointerException naming the first required id that has no match, in the order checked
     * below. Only one id is reported even if several are missing.
     */
    @NonNull
    public static NewsActivityCalendarEventDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // Each successful step falls through to the next one, and the last step returns from
        // inside the block. Breaking out of the block always leads to the throw below, with id
        // still holding the view that was not found.
        missingId: {
            id = R.id.aiDivider;
            // The generic return type means a view with this id but a different class fails with a
            // ClassCastException at the assignment, not with the missing-view error.
            // findChildViewById searches only beneath rootView, so an id on the root itself is
            // never matched.
            View aiDivider = ViewBindings.findChildViewById(rootView, id);
            if (aiDivider == null) {
                break missingId;
            }

            id = R.id.aiEmptyLinear;
            LinearLayoutCompat aiEmptyLinear = ViewBindings.findChildViewById(rootView, id);
            if (aiEmptyLinear == null) {
                break missingId;
            }

            id = R.id.aiNewsFrame;
            ConstraintLayout aiNewsFrame = ViewBindings.findChildViewById(rootView, id);
            if (aiNewsFrame == null) {
                break missingId;
            }

            id = R.id.aiNewsGroup;
            Group aiNewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (aiNewsGroup == null) {
                break missingId;
            }

            id = R.id.aiNewsLoadMore;
            GoogleTextView aiNewsLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (aiNewsLoadMore == null) {
                break missingId;
            }

            id = R.id.aiNewsRecycler;
            RecyclerView aiNewsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (aiNewsRecycler == null) {
                break missingId;
            }

            id = R.id.allAiNewsGroup;
            Group allAiNewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (allAiNewsGroup == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.dateGridRecycler;
            RecyclerView dateGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dateGridRecycler == null) {
                break missingId;
            }

            id = R.id.dateMore;
            FrameLayout dateMore = ViewBindings.findChildViewById(rootView, id);
            if (dateMore == null) {
                break missingId;
            }

            id = R.id.description;
            GoogleTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.eventImpactGroup;
            EventImpactGroupView eventImpactGroup = ViewBindings.findChildViewById(rootView, id);
            if (eventImpactGroup == null) {
                break missingId;
            }

            id = R.id.eventInterpretationContent;
            GoogleTextView eventInterpretationContent = ViewBindings.findChildViewById(rootView, id);
            if (eventInterpretationContent == null) {
                break missingId;
            }

            id = R.id.eventMarketGroupView;
            EventMarketGroupView eventMarketGroupView = ViewBindings.findChildViewById(rootView, id);
            if (eventMarketGroupView == null) {
                break missingId;
            }

            id = R.id.eventName;
            GoogleTextView eventName = ViewBindings.findChildViewById(rootView, id);
            if (eventName == null) {
                break missingId;
            }

            // The layout id is fl_actionbar, with an underscore; the Java name flActionbar comes
            // from that id. Renaming the id in the XML also changes this constant.
            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.frequencyTitle;
            GoogleTextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (frequencyTitle == null) {
                break missingId;
            }

            id = R.id.frequencyValue;
            GoogleTextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
            if (frequencyValue == null) {
                break missingId;
            }

            id = R.id.importTitle;
            GoogleTextView importTitle = ViewBindings.findChildViewById(rootView, id);
            if (importTitle == null) {
                break missingId;
            }

            id = R.id.importantBar;
            MyRatingBar importantBar = ViewBindings.findChildViewById(rootView, id);
            if (importantBar == null) {
                break missingId;
            }

            id = R.id.interpretationTitle;
            GoogleTextView interpretationTitle = ViewBindings.findChildViewById(rootView, id);
            if (interpretationTitle == null) {
                break missingId;
            }

            id = R.id.listTitle;
            GoogleTextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sourceTitle;
            GoogleTextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
            if (sourceTitle == null) {
                break missingId;
            }

            id = R.id.sourceValue;
            GoogleTextView sourceValue = ViewBindings.findChildViewById(rootView, id);
            if (sourceValue == null) {
                break missingId;
            }

            id = R.id.timeTitle;
            GoogleTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeTitle == null) {
                break missingId;
            }

            id = R.id.timeValue;
            GoogleTextView timeValue = ViewBindings.findChildViewById(rootView, id);
            if (timeValue == null) {
                break missingId;
            }

            id = R.id.timeZone;
            GoogleTextView timeZone = ViewBindings.findChildViewById(rootView, id);
            if (timeZone == null) {
                break missingId;
            }

            // This is the last required view. Adding a view to the layout without an id, or making
            // one optional, changes this chain.
            id = R.id.tv_abnormal;
            GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormal == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed. A layout missing a view therefore
            // reports the missing id, even when its root type is also wrong.
            return new NewsActivityCalendarEventDetailBinding((ConstraintLayout) rootView, aiDivider,
                    aiEmptyLinear, aiNewsFrame, aiNewsGroup, aiNewsLoadMore, aiNewsRecycler,
                    allAiNewsGroup, barrier, dateGridRecycler, dateMore, description, divider1,
                    divider2, eventImpactGroup, eventInterpretationContent, eventMarketGroupView,
                    eventName, flActionbar, frequencyTitle, frequencyValue, importTitle,
                    importantBar, interpretationTitle, listTitle, scrollView, sourceTitle,
                    sourceValue, timeTitle, timeValue, timeZone, tvAbnormal);
        }
        // getResourceName gives the full name in the form "package:id/entry", which makes the
        // error message identify both the module and the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
