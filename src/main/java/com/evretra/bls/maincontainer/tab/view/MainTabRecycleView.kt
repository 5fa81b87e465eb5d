/*
 * Turns a grid RecyclerView into the main tab bar, which accepts tabs dragged from elsewhere up to
 * six items. initOnDragListener must run after a MainTabRvAdapter and a GridLayoutManager are set,
 * because the handler casts both. Every event reads the shared DragTabData through getDragTabData.
 * Location events insert the tab once and then swap it toward the pointer, exit removes it, and
 * the end event reports back through tabDragListener. After each insert or removal the span count
 * is set to the item count, so all tabs share one row.
 */
package com.evretra.bls.maincontainer.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.tab.adapter.MainTabRvAdapter
import com.evretra.bls.maincontainer.tab.bean.DragTab
import com.evretra.bls.maincontainer.tab.getDragTabData
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.common.utils.BLResUtils

class MainTabRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Receives every drag location event before this view processes it.
     */
    var dragMoveListener: DragMoveListener? = null
        get
        set(value) {
            field = value
        }

    /**
     * Its dragEnd is called only when the ending drag began in this view.
     */
    var tabDragListener: TabDragListener? = null
        get
        set(value) {
            field = value
        }

    /**
     * Called after an insertion that leaves the trade tab in the bar.
     */
    var ifNeedRemoveTradeAction:(()->Unit)? = null
        get
        set(value) {
            field= value
        }

    /**
     * True when a drag from another view entered while the bar already held six or more tabs. The
     * toast is shown once on drag end, and the flag is cleared on exit.
     */
    private var toastMaxTips: Boolean = false

    /**
     * Throws if the adapter is missing or is not a MainTabRvAdapter.
     */
    private val mainTabAdapter: MainTabRvAdapter
        get() = adapter as MainTabRvAdapter

    fun initOnDragListener() {
        setOnDragListener { _, event ->
            val view = this@MainTabRecycleView
            when (event.action) {
                // Animation pauses for the whole drag and resumes on ACTION_DRAG_ENDED.
                DragEvent.ACTION_DRAG_STARTED -> {
                    view.mainTabAdapter.stopAnim()
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    // Only drags coming from another view can trigger the full-bar tip.
                    if (getDragTabData(event).fromId != view.id){
                        if (view.mainTabAdapter.items.size >= 6){
                            toastMaxTips = true
                        }
                    }

                }
                // Resetting tmpId to -1 lets the tab be inserted again if the pointer comes back
                // in.
                DragEvent.ACTION_DRAG_EXITED->{
                    toastMaxTips = false
                    with(getDragTabData(event)){
                        tmpId = -1
                        toId = -1
                        if (dragTab.allowDrag){
                            view.mainTabAdapter.remove(dragTab)
                            //删除完毕之后，需要添加一个交易按钮回去
                            if (
                                ((dragTab.tab == 15
                                        || dragTab.tab == 22
                                        || dragTab.tab == 11
                                        )
                                        && !view.mainTabAdapter.items.contains(view.tradeDragTab))
                            ) {
                                // Only the QUOTE ids 11, 15 and 22 restore the trade tab. For
                                // example, dragging tab 15 out brings trade back if it is absent.
                                view.mainTabAdapter.add(view.tradeDragTab)
                            }
                        }
                    }
                    // Five items give five columns, which keeps the bar on one row.
                    with(view.layoutManager as GridLayoutManager){
                        spanCount = view.mainTabAdapter.items.size
                    }
                }
                // This event reaches every listening view. Only the source view clears isDrag and
                // reports, but each view restarts its animation.
                DragEvent.ACTION_DRAG_ENDED -> {
                    with(getDragTabData(event)){
                        if (fromId == view.id) {
                            dragTab.isDrag = false
                            tabDragListener?.dragEnd(this)
                        }
                    }
                    view.mainTabAdapter.startAnim()
                    if (toastMaxTips){
                        ToastUtil.show(BLResUtils.getString(R.string.mine_set_nav_max_tip));
                        toastMaxTips = false
                    }
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                    view.dragMoveListener?.onMove(event)
                    // If the pointer is over no child, the handler returns true and does nothing
                    // further.
                    view.findChildViewUnder(event.x, event.y)?.apply {
                        val position = view.getChildLayoutPosition(this)
                        with(getDragTabData(event)){
                            // Insert the dragged tab once when it first enters this bar and there is room
                            if (dragTab.allowDrag&&tmpId == -1
                                && view.mainTabAdapter.items.size<6
                                && !view.mainTabAdapter.items.contains(dragTab)){
                                // Marking tmpId with this view's id blocks a second insert until
                                // an exit resets it. fromPos starts at the insert position, so the
                                // swap below waits for the pointer to move.
                                getDragTabData(event).toId = view.id
                                tmpId = view.id
                                fromPos = position
                                toPos = position
                                view.mainTabAdapter.add(position,dragTab)
                                if (view.mainTabAdapter.items.contains(tradeDragTab)){
                                    ifNeedRemoveTradeAction?.invoke()
                                }
                                with(view.layoutManager as GridLayoutManager){
                                    spanCount = view.mainTabAdapter.items.size
                                }
                            }
                            // Say the tab was inserted at position 2 and the pointer reaches
                            // position 4 after the interval: positions 2 and 4 are swapped and 4
                            // becomes the tracked position.
                            if (fromPos!= position && view.mainTabAdapter.items.contains(dragTab) && canMove()) {
                                view.mainTabAdapter.swap(fromPos,position)
                                toPos = position
                                fromPos = position
                            }

                        }

                    }?: return@setOnDragListener true
                }
            }
            // Returning true keeps this view receiving the rest of the drag's events.
            true
        }

    }

    private var lastDragTime: Long = 0

    /**
     * Allows at most one swap per DRAG_INTERVAL. With lastDragTime at 1000, a call at 1200 returns
     * false because 200 is not above 200. A call at 1201 returns true and stores 1201.
     */
    private fun canMove(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastDragTime > DRAG_INTERVAL) {
            lastDragTime = currentTimeMillis
            return true
        }
        return false
    }

    /**
     * This is the shared companion instance, so contains, add and remove all act on the same
     * object.
     */
    private val tradeDragTab : DragTab = DragTab.tradeDragTab

}
