/*
 * ItemTouchHelper callback that reorders a grid by long-press drag in all four directions, with
 * swiping turned off. Each time the dragged item passes another, onMove gives both adapter
 * positions to the ItemTouchHelperAdapter and reports the move as done. The dragged view is
 * enlarged when the drag starts, and clearView puts its scale back to 1 when it ends.
 */
package com.evretra.bls.uilib.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表拖动排序: 长按拖动 (上下左右), 拖动中的项放大到 scaleX/scaleY, 移动时通知 adapter; 不支持侧滑
 */
public class RecycleViewGridSortTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 由 adapter 实现, 拖动时交换数据
     */
    public interface ItemTouchHelperAdapter {
        /**
         * The implementation has to move its data and notify the adapter itself, because onMove
         * returns true without doing either.
         */
        void onItemMove(int fromPosition, int toPosition);
    }

    private final float scaleX;
    private final float scaleY;
    private final ItemTouchHelperAdapter adapter;

    public RecycleViewGridSortTouchHelperCallback(float scaleX, float scaleY, ItemTouchHelperAdapter adapter) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so no direction can swipe an item away, which is why onSwiped is
        // empty.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Positions are read on every step. If the adapter reports each move, dragging item 2 past
        // 3 and then 4 gives onItemMove(2, 3) and then onItemMove(3, 4).
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is handled here; the idle state arrives with a null holder,
        // which this check skips.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setScaleX(scaleX);
            viewHolder.itemView.setScaleY(scaleY);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Sets the scale back to 1 after a drop or cancel, so the view does not stay enlarged when
        // it is reused.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
    }
}
