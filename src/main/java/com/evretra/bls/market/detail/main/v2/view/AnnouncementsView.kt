/*
 * A collapsible card that lists announcements. setAnnouncements runs init once, which attaches the
 * adapter, a spacing decoration and the toggle listener. It then shows the toggle only when there
 * is more than one item, submits the list, and estimates rvHeight from the item count. After
 * layout, that estimate is replaced with the list's measured height. The toggle flips isExpand,
 * rotates the arrow, shows the count only while collapsed, and animates this view's height between
 * one item height and rvHeight. The view starts expanded, and the click and remind listeners are
 * passed straight to the adapter.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDetailAnnpuncementViewBinding
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean

class AnnouncementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketDetailAnnpuncementViewBinding.inflate(LayoutInflater.from(context), this)

    private val announcementsRvAdapter = AnnouncementsRvAdapter()

    /**
     * Makes sure the adapter, decoration and toggle listener are added only once, even though
     * setAnnouncements calls init on every update.
     */
    @Volatile
    private var isInit = false
    /**
     * The expanded or collapsed state carries over between setAnnouncements calls; it changes only
     * when the toggle is tapped.
     */
    private var isExpand = true
    /**
     * getDimension returns pixels as a float, which is the type the height animation works with.
     */
    private val itemHeight = context.resources.getDimension(R.dimen.dp_market_ann_item_height)
    private val dp6 = context.resources.getDimensionPixelSize(R.dimen.ui_space_5)
    /**
     * The collapsed height is exactly one item tall, so only the first row stays visible.
     */
    private val collHeight = itemHeight
    /**
     * Holds the target height when expanded: first an estimate from the item count, then the
     * measured list height once layout is done.
     */
    private var rvHeight = collHeight
    private fun getExpHeight() = rvHeight

    fun init() {
        if (isInit) return
        isInit = true
        binding.rvAnnounce.adapter = announcementsRvAdapter
        binding.rvAnnounce.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row gets dp6 of space above it and all but the last also get dp6 below, so
                // neighbouring rows sit two dp6 apart. With no adapter, no offsets are set.
                val adapter = parent.adapter ?: return
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                if (childAdapterPosition == adapter.itemCount - 1) {
                    outRect.set(0, dp6, 0, 0)
                } else {
                    outRect.set(0, dp6, 0, dp6)
                }
            }
        })
        binding.ivAnnExpColl.setOnClickListener {
            isExpand = !isExpand
            // The arrow sits at 0 degrees when expanded and 180 when collapsed; the count label
            // shows only while collapsed.
            binding.ivAnnExpColl.rotation = if (isExpand) 0f else 180f
            binding.tvAnnounceCount.visibility = if (isExpand) GONE else VISIBLE
            expandOrCollapse(isExpand)
        }
    }

    /**
     * Animates this view's own layout height, not the list's, between one item height and rvHeight
     * over 200 ms. Once unfolded, the view wraps its list again, so later updates show all rows.
     */
    private fun expandOrCollapse(isExpand: Boolean) {
        // Expanding animates from collHeight up to rvHeight, and collapsing runs the same range in
        // reverse.
        val valueAnimator =
            ValueAnimator.ofFloat(if (isExpand) collHeight else getExpHeight(), if (isExpand) getExpHeight() else collHeight)
        valueAnimator.duration = 200L
        valueAnimator.addUpdateListener {
            val layoutParams = this.layoutParams
            layoutParams.height = if (isExpand && it.animatedFraction == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (it.animatedValue as Float).toInt()
            this.layoutParams = layoutParams
        }
        valueAnimator.start()
    }

    fun setAnnouncements(beans: List<AnnouncementF10Bean>) {
        init()
        // With one item or none there is nothing to fold away, so the toggle is hidden.
        binding.ivAnnExpColl.visibility = if (beans.size > 1) VISIBLE else GONE
        binding.ivAnnExpColl.rotation = if (isExpand) 0f else 180f
        binding.tvAnnounceCount.text = "(${beans.size})"
        announcementsRvAdapter.submitData(beans)
        // Gives a provisional height in case a toggle comes before layout; for example, 3 beans
        // with a 60 px item height give 180 px.
        rvHeight = beans.size * itemHeight
        // An empty list hides the whole card.
        visibility = if (beans.isEmpty()) View.GONE else View.VISIBLE
        // post runs after layout, so measuredHeight includes the row spacing. The height is only
        // taken while expanded, when the view wraps its list.
        binding.rvAnnounce.post {
            if (isExpand) {
                rvHeight = binding.rvAnnounce.measuredHeight.toFloat()
            }
        }
    }

    fun setOnAnnouncementClickListener(listener: (AnnouncementF10Bean) -> Unit) {
        // Null items are ignored, so the listener only ever receives a real bean.
        announcementsRvAdapter.setOnItemClickListener { _, item ->
            item ?: return@setOnItemClickListener
            listener.invoke(item)
        }
    }
    fun setOnAddRemindClickListener(listener: (AnnouncementF10Bean) -> Unit) {
        announcementsRvAdapter.onAddRemindAction = listener
    }
    fun setOnDelRemindClickListener(listener: (AnnouncementF10Bean) -> Unit) {
        announcementsRvAdapter.onDelRemindAction = listener
    }
}
