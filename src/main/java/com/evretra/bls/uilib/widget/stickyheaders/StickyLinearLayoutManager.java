/*
 * A vertical LinearLayoutManager that pins the group header of the first visible item at the top
 * of the list. The provider's data lines up with adapter positions, and items implementing
 * StickyHeaderModel mark headers. An item decoration, added on attach and removed on detach, does
 * the drawing in onDrawOver. It walks back from the first visible position to the nearest header
 * and binds a separate holder for that header through the adapter. It measures the holder to the
 * list's inner width, then draws it, pushed up when the next header reaches it. onLayoutChildren
 * clears the bound position so the pinned copy is rebound after data changes.
 */
package com.evretra.bls.uilib.widget.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 组头悬停的 LinearLayoutManager (竖向): 数据中实现 {@link StickyHeaderModel} 的项为组头,
 * 第一个可见项所属组的组头画在列表顶部, 下一个组头顶上来时把它推上去.
 * 悬停的组头是用 Adapter 另建的一份, 只负责显示.
 */
public class StickyLinearLayoutManager extends LinearLayoutManager {
    private final AdapterDataProvider provider;
    private final StickyDecoration decoration = new StickyDecoration();

    public StickyLinearLayoutManager(Context context, AdapterDataProvider provider) {
        super(context);
        this.provider = provider;
    }

    private float headerElevation;

    /** Elevation (dp) given to the sticky header view; 0 for none. */
    public void elevateHeaders(int dp) {
        // Uses the system display density, so 4 dp on a density-3 screen gives 12 px of elevation.
        headerElevation = dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing the decoration first keeps it from being added twice when the manager is
        // attached again.
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(decoration);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // 数据变化后会重新布局, 悬停组头需重新绑定
        decoration.holderPosition = -1;
    }

    /**
     * Positions outside the data count as non-headers, so neither the backward search nor the
     * push-up loop reads past the list.
     */
    private boolean isHeader(List<?> data, int position) {
        return position >= 0 && position < data.size() && data.get(position) instanceof StickyHeaderModel;
    }

    private class StickyDecoration extends RecyclerView.ItemDecoration {
        /**
         * The holder is a detached copy reused across frames. holderPosition is the adapter
         * position it was last bound to, or -1 when it needs a fresh bind.
         */
        private RecyclerView.ViewHolder holder;
        private int holderPosition = -1;

        @Override
        @SuppressWarnings("unchecked")
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            List<?> data = provider.getAdapterData();
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (data == null || adapter == null || getOrientation() != VERTICAL || parent.getChildCount() == 0) {
                return;
            }
            int first = findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) return;
            int headerPosition = first;
            // Walks back to the nearest header: with the first visible item at 7 and headers at 0
            // and 5, this gives 5. With no header before it, the walk ends at -1 and nothing is
            // drawn.
            while (headerPosition >= 0 && !isHeader(data, headerPosition)) {
                headerPosition--;
            }
            if (headerPosition < 0 || headerPosition >= adapter.getItemCount()) return;
            View firstView = findViewByPosition(first);
            // 组头本身在顶部完整可见时不用再画
            if (headerPosition == first && firstView != null && firstView.getTop() >= parent.getPaddingTop()) {
                return;
            }

            int viewType = adapter.getItemViewType(headerPosition);
            // A new holder is created only when the header's view type differs from the held one,
            // and it is always rebound.
            if (holder == null || holder.getItemViewType() != viewType) {
                holder = adapter.createViewHolder(parent, viewType);
                holderPosition = -1;
            }
            // Binding only when the position changes keeps onDrawOver from rebinding on every
            // frame.
            if (holderPosition != headerPosition) {
                adapter.bindViewHolder(holder, headerPosition);
                holderPosition = headerPosition;
            }
            View header = holder.itemView;
            header.setElevation(headerElevation);
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A positive fixed height in the header's layout params is used exactly. Wrap, match
            // or missing params leave the height unbounded, so the view picks its own.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, width, header.getMeasuredHeight());

            int top = parent.getPaddingTop();
            // 下一个组头把悬停的推上去
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && isHeader(data, position)) {
                    // The first on-screen header after the pinned one lifts it so that its bottom
                    // meets that header's top. For example, with a 100 px header and the next
                    // header's top at 60, top becomes -40.
                    int limit = child.getTop() - header.getMeasuredHeight();
                    if (limit < top) top = limit;
                    // Children are in adapter order, so only the first later header matters.
                    break;
                }
            }
            c.save();
            // The header was laid out at the origin, so the canvas is moved to the left padding
            // and the computed top.
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
