/*
 * A RecyclerView that takes part in tab drag and drop, using the DragTabData carried by each
 * DragEvent as state shared across lists. While the pointer moves over the list, it inserts a
 * dragged tab of the matching classType at the hovered position, then swaps it along with the
 * pointer, no more than once every 200 ms. When the drag leaves the list, it removes the tab
 * again. When the drag ends, the source list tells tabDragListener. initOnDragListener must be
 * called after a SubTabRvAdapter is attached, because every drag action reads that adapter.
 */
package com.evretra.bls.maincontainer.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.tab.adapter.SubTabRvAdapter
import com.evretra.bls.maincontainer.tab.getDragTabData

class SubTabRecycleView : RecyclerView {
    var tabDragListener: TabDragListener? = null
    private var dragMoveListener: DragMoveListener? = null
    /**
     * Time of the last swap that canMove allowed. It starts at 0, so the first check passes.
     */
    private var lastDragTime = 0L

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getDragMoveListener(): DragMoveListener? {
        return dragMoveListener
    }

    fun setDragMoveListener(dragMoveListener: DragMoveListener?) {
        this.dragMoveListener = dragMoveListener
    }

    /**
     * Only tabs whose classType equals this value are inserted when they arrive; a tab that is
     * already in the list can still be swapped.
     */
    fun initOnDragListener(classType: Int) {
        this.setOnDragListener(OnDragListener { view, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_LOCATION -> {
                    //拖拽移动时，插入或交换当前位置的标签
                    dragMoveListener?.onMove(event)

                    // When the pointer is over no child, such as a gap or below the last item, the
                    // event is taken with no change.
                    val child = this.findChildViewUnder(event.x, event.y) ?: return@OnDragListener true
                    val position = this.getChildLayoutPosition(child)
                    val dragTabData = event.getDragTabData()

                    // The tab is inserted only while no list has claimed it (tmpId -1) and only if
                    // it is not already here, so the same tab is never added twice.
                    if (dragTabData.tmpId == -1 && dragTabData.dragTab.classType == classType && !subTabAdapter.items.contains(dragTabData.dragTab)) {
                        //设置源位置
                        dragTabData.tmpId = id
                        event.getDragTabData().toId = id
                        dragTabData.fromPos = position
                        dragTabData.toPos = position
                        subTabAdapter.add(position, dragTabData.dragTab)
                    }

                    // Example: fromPos 2 with the pointer over position 4 gives swap(2, 4) and
                    // sets fromPos and toPos to 4, so later events at 4 do nothing.
                    if (dragTabData.fromPos != position) {
                        if (subTabAdapter.items.contains(dragTabData.dragTab)) {
                            // A move skipped by the throttle is tried again on the next location
                            // event, because fromPos stays unchanged.
                            if (canMove()) {
                                subTabAdapter.swap(dragTabData.fromPos, position)
                                dragTabData.toPos = position
                                dragTabData.fromPos = position
                            }
                        }
                    }
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    val dragTabData = event.getDragTabData()
                    // Clearing the claim lets the tab be inserted again when it enters this list
                    // or another one.
                    dragTabData.tmpId = -1
                    dragTabData.toId = -1
                    // Only tabs with allowDrag are removed. If that empties the list, addAllowTips
                    // fills it.
                    if (dragTabData.dragTab.allowDrag) {
                        subTabAdapter.remove(dragTabData.dragTab)

                        if (subTabAdapter.items.isEmpty()) {
                            subTabAdapter.addAllowTips()
                        }

                    }
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    val dragTabData = event.getDragTabData()
                    // ENDED reaches every list that took part in the drag. Only the one whose id
                    // matches fromId clears isDrag and reports dragEnd.
                    if (dragTabData.fromId == id) {
                        dragTabData.dragTab.isDrag = false
                        tabDragListener?.dragEnd(dragTabData)
                    }
                    subTabAdapter.startAnim()
                }
                DragEvent.ACTION_DRAG_STARTED -> {
                    subTabAdapter.stopAnim()
                }
            }
            // Returning true for every action, DRAG_STARTED included, keeps this view receiving
            // the rest of the drag's events.
            true
        })
    }

    /**
     * Example: after an allowed call at 1000 ms, a call at 1150 returns false and keeps 1000; a
     * call at 1201 returns true and stores 1201.
     */
    private fun canMove(): Boolean {
        val dragTime = System.currentTimeMillis()

        val can = dragTime - lastDragTime > 200
        if (can) {
            lastDragTime = dragTime
        }
        return can
    }

    /**
     * The cast fails if no adapter is set or if the adapter is of another type.
     */
    private val subTabAdapter: SubTabRvAdapter
        get() = adapter as SubTabRvAdapter
}
