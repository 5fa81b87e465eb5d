/*
 * Lets the user rearrange three tab lists by dragging: the main tab bar (rvTab), the quotes
 * sub-tab grid and the news sub-tab grid. A long press on any item starts a system drag that
 * carries a DragTabData. While the drag runs, dragContainer draws a floating dragView that follows
 * the pointer and switches between a small and a big form as it crosses the vCom threshold. Each
 * list's TabDragListener sends the drop to endDrag, which moves the tab between adapters, and
 * ifNeedChange then records which lists now differ from the configuration loaded at start.
 * saveConfig writes the new order through TabConfigManager and posts change events; it runs from
 * the Complete button or from the save dialog shown on back.
 */
package com.evretra.bls.maincontainer.tab

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.MainActivityTabShortBinding
import com.evretra.bls.maincontainer.tab.adapter.MainTabRvAdapter
import com.evretra.bls.maincontainer.tab.adapter.OnItemLongClickListener
import com.evretra.bls.maincontainer.tab.adapter.SubTabRvAdapter
import com.evretra.bls.maincontainer.tab.bean.ClassType
import com.evretra.bls.maincontainer.tab.bean.DragTab
import com.evretra.bls.maincontainer.tab.bean.DragTabData
import com.evretra.bls.maincontainer.tab.bean.bgMainDragColor
import com.evretra.bls.maincontainer.tab.bean.bgSubDragColor
import com.evretra.bls.maincontainer.tab.bean.mainNormalColor
import com.evretra.bls.maincontainer.tab.bean.subNormalColor
import com.evretra.bls.maincontainer.tab.view.DragMainTabShadowBuilder
import com.evretra.bls.maincontainer.tab.view.DragMoveListener
import com.evretra.bls.maincontainer.tab.view.TabDragListener
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.TabConfigChangeEvent
import com.evretra.bls.uilib.helper.TabConfigBean
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.math.max
import kotlin.math.min

@SimpleRouterClassRegister(key = "MAIN_TAB_SORT_ACTIVITY", type = 0)
class MainTabSortActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.main_activity_tab_short
    }

    private lateinit var actionBar: ActionBar

    private lateinit var binding: MainActivityTabShortBinding

    private val mainTabAdapter = MainTabRvAdapter()
    /**
     * Quotes and news use two separate SubTabRvAdapter instances, so each has its own items and
     * allow-tips state.
     */
    private val quotesAdapter = SubTabRvAdapter()
    private val newsAdapter = SubTabRvAdapter()

    /**
     * Holds one of the change codes declared below; it starts equal to changeNone and is reset
     * only by saveConfig.
     */
    private var change = -1

    /**
     * toMutableList copies the lists, so these stay as the order at opening and serve as the
     * baseline that ifNeedChange compares against.
     */
    private val config = TabConfigManager.tabConfig.toMutableList()
    private val quoteConfig = TabConfigManager.quotesConfig.subList.toMutableList()
    private val newsConfig = TabConfigManager.newsConfig.subList.toMutableList()

    private val changeNone = -1
    /**
     * A main-bar change outranks sub-list changes: ifNeedChange sets changMain without checking
     * quotes or news, and saveConfig then posts one event for all tabs.
     */
    private val changMain = 1
    private val changQuote = 2
    private val changNews = 3
    private val changQuoteNews = 4

    private val isAr = LanguageUtil.isAr()
    private val mainOffset = ScreenUtil.dp2px(4f)
    /**
     * Width of the big drag view, one third of the screen minus 56dp; for example a 1080 px screen
     * at 3x density gives (1080 - 168) / 3 = 304 px.
     */
    private var bW = (ScreenUtil.getWidth() - ScreenUtil.dp2px(56f)) / 3
    private var bH = ScreenUtil.dp2px(74f)
    /**
     * Side of the square small drag view, used for tabs dragged in the main bar.
     */
    private val sW = ScreenUtil.dp2px(46f)

    /**
     * Half width and half height of dragView, used to centre it on the pointer; resetDragView
     * updates them when the size changes.
     */
    private var hx: Int = 0
    private var hy: Int = 0

    /**
     * Top of vCom in container coordinates; above it a draggable tab shows in its big form, below
     * it in its small form.
     */
    private var threshold = 0

    /**
     * Last y passed to moveDragView after clamping; the root listener reuses it so that only x
     * follows the pointer there.
     */
    private var lastY = 0f
    private var offset = 0

    /**
     * True while dragView is in its big form; it lets the location handler resize only when the
     * threshold is crossed, not on every move.
     */
    private var curBig = false;

    override fun bindView(bean: Any?, rootView: View) {
        binding = MainActivityTabShortBinding.bind(rootView)

        // Both sub grids use three columns, matching the one-third width of the big drag view.
        binding.rvQuotes.layoutManager = GridLayoutManager(this, 3)
        binding.rvQuotes.adapter = quotesAdapter

        binding.rvNews.layoutManager = GridLayoutManager(this, 3)
        binding.rvNews.adapter = newsAdapter

        val mainTabs = config.map { createMainTab(it.id) }
        // The span count equals the number of main tabs so they fill one row; endDrag updates it
        // whenever a tab is added back.
        binding.rvTab.layoutManager = GridLayoutManager(this, mainTabs.size)
        binding.rvTab.adapter = mainTabAdapter
        mainTabAdapter.submitData(mainTabs)

        val quotes = quoteConfig.map { createSubTab(it.id) }
        quotesAdapter.submitData(quotes)
        // An empty quotes list shows the allow tips from the start, so it still offers a drop
        // target.
        if (quotes.isEmpty()) {
            quotesAdapter.addAllowTips()
        }

        val news = newsConfig.map { createSubTab(it.id) }
        newsAdapter.submitData(news)

        // the target id keeps its default until the tab is dropped
        mainTabAdapter.longClickListener = OnItemLongClickListener { i, vh ->
            val shadowBuilder = DragMainTabShadowBuilder(vh.itemView)
            // Marks the item as being dragged and rebinds it so the cell can show that state; the
            // payload names rvTab as the source and keeps the start position.
            val itemData = mainTabAdapter.items[i]
            itemData.isDrag = true
            mainTabAdapter.notifyItemChanged(i)
            vh.itemView.startDrag(
                null, shadowBuilder, DragTabData(
                    mainTabAdapter.items[i],
                    binding.rvTab.id,
                    fromPosition = i
                ), View.DRAG_FLAG_OPAQUE
            )
        }
        quotesAdapter.longClickListener = OnItemLongClickListener { i, vh ->
            val shadowBuilder = DragMainTabShadowBuilder(vh.itemView)
            // Same as the main bar, with rvQuotes as the source id, which endDrag uses to remove
            // the tab from this adapter.
            val itemData = quotesAdapter.items[i]
            itemData.isDrag = true
            quotesAdapter.notifyItemChanged(i)
            vh.itemView.startDrag(
                null, shadowBuilder, DragTabData(
                    quotesAdapter.items[i],
                    binding.rvQuotes.id,
                    fromPosition = i
                ), View.DRAG_FLAG_OPAQUE
            )
        }
        newsAdapter.longClickListener = OnItemLongClickListener { i, vh ->
            val shadowBuilder = DragMainTabShadowBuilder(vh.itemView)
            // Same as the main bar, with rvNews as the source id.
            val itemData = newsAdapter.items[i]
            itemData.isDrag = true
            newsAdapter.notifyItemChanged(i)
            vh.itemView.startDrag(
                null, shadowBuilder, DragTabData(
                    newsAdapter.items[i],
                    binding.rvNews.id,
                    fromPosition = i
                ), View.DRAG_FLAG_OPAQUE
            )
        }

        // Only the sub grids get a ClassType, which goes with the class check on drag start that
        // shows tips in the grid matching the tab's class.
        binding.rvTab.initOnDragListener()
        binding.rvQuotes.initOnDragListener(ClassType.QUOTE)
        binding.rvNews.initOnDragListener(ClassType.NEWS)
        // This listener only handles location events and keeps lastY as y, so the drag view tracks
        // x but stays at its last height; returning true keeps it receiving events for the whole
        // drag.
        binding.root.setOnDragListener { v, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_LOCATION -> {
                    moveDragView(event.getDragTabData(), event.x, lastY)
                }
            }
            true
        }
        binding.dragContainer.setOnDragListener { v, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    val dragTabData = event.getDragTabData()
                    binding.ivDrag.setImageResource(dragTabData.dragTab.icon)
                    binding.ivDrag.imageTintList =
                        ColorStateList.valueOf(dragTabData.dragTab.normalColor)

                    // Tabs dragged from a sub grid start big and show their title; tabs from the
                    // main bar start small with the icon only.
                    curBig = dragTabData.fromId != R.id.rv_tab

                    binding.tvDrag.text = dragTabData.dragTab.title
                    binding.tvDrag.visibility = if (curBig) View.VISIBLE else View.GONE

                    resetDragView(curBig, event.x, event.y)

                    binding.dragView.visibility = View.VISIBLE

                    // Dragging a NEWS or QUOTE class tab out of the main bar shows allow tips in
                    // the matching sub grid as a drop hint.
                    if (dragTabData.fromId == R.id.rv_tab) {
                        if (dragTabData.dragTab.classType == ClassType.NEWS) {
                            newsAdapter.addAllowTips()
                        } else if (dragTabData.dragTab.classType == ClassType.QUOTE) {
                            quotesAdapter.addAllowTips()
                        }
                    }
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                    // A draggable tab swaps form only on the move that crosses threshold; for
                    // example, with threshold 600 a small view at y 590 turns big and is
                    // re-centred. Tabs that are not draggable never resize and are clamped in
                    // moveDragView.
                    if (event.getDragTabData().dragTab.allowDrag) {
                        if (event.y <= threshold && !curBig) {
                            curBig = true
                            resetDragView(true, event.x, event.y)
                        } else if (event.y > threshold && curBig) {
                            curBig = false
                            resetDragView(false, event.x, event.y)
                        } else {
                            moveDragView(event.getDragTabData(), event.x, event.y)
                        }
                    } else {
                        moveDragView(event.getDragTabData(), event.x, event.y)
                    }
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    // Tips are removed from both sub grids whatever the drag's source, so no hint
                    // outlives the drag.
                    binding.dragView.visibility = View.GONE

                    newsAdapter.removeAllowTips()
                    quotesAdapter.removeAllowTips()
                }
            }
            true
        }

        // All three lists send their drop result to the same endDrag, which tells them apart by
        // source and target id.
        binding.rvTab.tabDragListener = TabDragListener { endDrag(it) }
        binding.rvQuotes.tabDragListener = TabDragListener { endDrag(it) }
        binding.rvNews.tabDragListener = TabDragListener { endDrag(it) }

        // When the quotes list has no draggable tabs, the shared trade tab is taken out of the
        // main bar.
        binding.rvTab.ifNeedRemoveTradeAction = {
            if (quotesAdapter.getDragTab().isEmpty()) {
                mainTabAdapter.remove(DragTab.tradeDragTab)
            }
        }

        // These move events arrive in each list's own coordinates; the two-argument moveDragView
        // moves them into container coordinates.
        binding.rvTab.dragMoveListener = DragMoveListener {
            moveDragView(binding.rvTab, it)
        }
        binding.rvQuotes.setDragMoveListener {
            moveDragView(binding.rvQuotes, it)
        }
        binding.rvNews.setDragMoveListener {
            moveDragView(binding.rvNews, it)
        }

        // Sizes are known only after layout, so these run in post; until then hx, hy and threshold
        // stay 0.
        binding.dragView.post {
            hx = binding.dragView.width / 2
            hy = binding.dragView.height / 2
        }
        binding.vCom.post {
            threshold = binding.vCom.top
        }
    }

    /**
     * The screen has no presenter; all state lives in the adapters and the fields above.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Complete saves and closes at once, while the left button works like back and asks first
        // when change is set.
        actionBar = ActionBar.Builder(
            this,
            findViewById<FrameLayout>(com.evretra.bls.news.R.id.fl_actionbar),
            LanguageUtil.isEs()
        )
            .showLine()
            .setTitle(R.string.mine_set_nav_set)
            .setRightTxt1(R.string.common_complete) {
                saveConfig()
                finish()
            }
            .setLeftClick {
                if (change != changeNone) {
                    ifNeedSaveConfig()
                } else {
                    super.onBackPressed()
                }
            }
            .create()

        // The tips text is measured at full screen width to count its lines, and the result
        // decides whether the layout must be tightened.
        val screenHeight = ScreenUtil.getHeight()
        val textLen = getString(R.string.mine_set_nav_set_tips)
        val textLayout =
            StaticLayout(
                textLen,
                0,
                textLen.length,
                binding.tips.paint,
                ScreenUtil.getWidth(),
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
        // On screens up to 700dp tall, or up to 800dp when the tips take more than two lines,
        // smaller top margins let the grids fit. binding is used here, so it must already be set
        // by this point or the lateinit access throws.
        if (screenHeight <= ScreenUtil.dp2px(700f) || (screenHeight <= ScreenUtil.dp2px(800f) && textLayout.lineCount > 2)) {
            binding.tips.layoutParams = (binding.tips.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = ScreenUtil.dp2px(20f) }
            binding.tvQuoteTitle.layoutParams =
                (binding.tvQuoteTitle.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply { topMargin = ScreenUtil.dp2px(12f) }
            binding.tvNewsTitle.layoutParams =
                (binding.tvNewsTitle.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply { topMargin = ScreenUtil.dp2px(12f) }
        }

        // In right-to-left Arabic layouts, dragView is pinned to the container's end and top, so
        // moveDragView and resetDragView place it with marginEnd instead of marginStart.
        if (isAr) {
            val set = ConstraintSet()
            set.clone(binding.dragContainer)
            set.clear(binding.dragView.id)
            set.connect(binding.dragView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(binding.dragView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.applyTo(binding.dragContainer)
        }
    }

    /**
     * Main bar coordinates are shifted by its 4dp offset and by the top of bottomLayout; sub grid
     * coordinates are shifted by the grid's own top.
     */
    private fun moveDragView(v: View, event: DragEvent) {
        if (v.id == R.id.rv_tab) {
            moveDragView(event.getDragTabData(), event.x + mainOffset, event.y + binding.bottomLayout.top)
        } else {
            moveDragView(
                event.getDragTabData(),
                event.x + offset,
                event.y + v.top
            )
        }
    }

    private fun moveDragView(data: DragTabData, x: Float, inputY: Float) {
        var y = inputY
        // A tab that is not draggable cannot leave its source list: y is kept at least hy inside
        // that list's top and bottom, so the whole view stays within it.
        if (!data.dragTab.allowDrag) {
            when (data.fromId) {
                R.id.rv_tab -> y =
                    max(binding.bottomLayout.top.toFloat() + hy, min(y, binding.bottomLayout.bottom.toFloat() - hy))
                R.id.rv_quotes -> y =
                    max(binding.rvQuotes.top.toFloat() + hy, min(y, binding.rvQuotes.bottom.toFloat() - hy))
                R.id.rv_news -> y =
                    max(binding.rvNews.top.toFloat() + hy, min(y, binding.rvNews.bottom.toFloat() - hy))
            }
        }

        val lp = binding.dragView.layoutParams as ViewGroup.MarginLayoutParams
        // Converts the centre point to a top-left margin and keeps the view inside the container;
        // for example hx 23, container width 1080 and x 1075 give 1052, which is clamped to 1080 -
        // 46 = 1034.
        var newX = x.toInt() - hx
        var newY = y.toInt() - hy

        if (isAr) {
            if (newX < 0) newX = 0
            else if (newX > binding.dragContainer.width - hx * 2) {
                newX = binding.dragContainer.width - hx * 2
            }
            // Same clamp as the left-to-right case, but applied as the end margin to match the
            // constraint set in onCreate.
            lp.marginEnd = newX
        } else {
            if (newX < 0) newX = 0
            else if (newX > binding.dragContainer.width - hx * 2) {
                newX = binding.dragContainer.width - hx * 2
            }
            lp.marginStart = newX
        }


        // Same clamp vertically, so the view's top edge stays between 0 and the container height
        // minus the view height.
        if (newY < 0) newY = 0
        else if (newY > binding.dragContainer.height - hy * 2) {
            newY = binding.dragContainer.height - hy * 2
        }
        lp.topMargin = newY

        // Stores y after the list clamp but before the container clamp, so the root listener
        // continues from the same vertical position.
        lastY = y
        binding.dragView.layoutParams = lp
    }

    /**
     * Switches dragView between the big sub-grid form (bW by bH, sub colours) and the small square
     * form (sW, main colours), then centres it on x and y. hx and hy change here, so later moves
     * use the new size; this position is not clamped to the container.
     */
    private fun resetDragView(big: Boolean, x: Float, y: Float) {
        if (big) {
            binding.ivDrag.imageTintList =
                ColorStateList.valueOf(subNormalColor)
            binding.dragView.helper.setBackgroundColorNormal(bgSubDragColor)
            val lp = binding.dragView.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = bW
            lp.height = bH
            hx = lp.width / 2
            hy = lp.height / 2
            if (isAr) {
                lp.marginEnd = x.toInt() - hx
            } else {
                lp.marginStart = x.toInt() - hx
            }
            lp.topMargin = y.toInt() - hy
            binding.dragView.layoutParams = lp
        } else {
            binding.ivDrag.imageTintList =
                ColorStateList.valueOf(mainNormalColor)
            binding.dragView.helper.setBackgroundColorNormal(bgMainDragColor)
            val lp = binding.dragView.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = sW
            lp.height = sW
            hx = lp.width / 2
            hy = lp.height / 2
            if (isAr) {
                lp.marginEnd = x.toInt() - hx
            } else {
                lp.marginStart = x.toInt() - hx
            }
            lp.topMargin = y.toInt() - hy
            binding.dragView.layoutParams = lp
        }
        binding.tvDrag.visibility = if (big) View.VISIBLE else View.GONE
    }

    private fun endDrag(dragTabData: DragTabData) {
        // A toId of NO_POSITION means no list accepted the drop, so the tab is only put back into
        // its source list if it is no longer there.
        if (dragTabData.toId == RecyclerView.NO_POSITION) {
            when (dragTabData.fromId) {
                binding.rvTab.id -> {
                    if (!mainTabAdapter.items.contains(dragTabData.dragTab)) {
                        // Putting a tab back in the main bar also widens the grid by one span so
                        // all tabs stay on one row.
                        mainTabAdapter.add(dragTabData.dragTab)
                        (binding.rvTab.layoutManager as GridLayoutManager).spanCount =
                            mainTabAdapter.items.size
                    }
                }
                binding.rvQuotes.id -> {
                    if (!quotesAdapter.items.contains(dragTabData.dragTab)) {
                        quotesAdapter.add(dragTabData.dragTab)
                    }
                }

                binding.rvNews.id -> {
                    if (!newsAdapter.items.contains(dragTabData.dragTab)) {
                        newsAdapter.add(dragTabData.dragTab)
                    }
                }
            }
        } else {

            // On a valid drop the tab is removed from its source first and then added to the
            // target only if the target lacks it, so no list holds it twice.
            when (dragTabData.fromId) {
                binding.rvTab.id -> {
                    mainTabAdapter.remove(dragTabData.dragTab)
                }

                binding.rvQuotes.id -> {
                    quotesAdapter.remove(dragTabData.dragTab)
                }

                binding.rvNews.id -> {
                    newsAdapter.remove(dragTabData.dragTab)
                }
            }

            when (dragTabData.toId) {
                binding.rvTab.id -> {
                    if (!mainTabAdapter.items.contains(dragTabData.dragTab)) {
                        mainTabAdapter.add(dragTabData.dragTab)
                        (binding.rvTab.layoutManager as GridLayoutManager).spanCount =
                            mainTabAdapter.items.size
                    }
                }
                binding.rvQuotes.id -> {
                    if (!quotesAdapter.items.contains(dragTabData.dragTab)) {
                        quotesAdapter.add(dragTabData.dragTab)
                    }
                }

                binding.rvNews.id -> {
                    if (!newsAdapter.items.contains(dragTabData.dragTab)) {
                        newsAdapter.add(dragTabData.dragTab)
                    }
                }
            }
        }
        // Runs after every drop, including failed ones, so change and the Complete button colour
        // follow the current adapter contents.
        ifNeedChange()
    }

    private fun createMainTab(tab: Int): DragTab {
        // Ids 1 and 21 are built with false, id 5 reuses the shared trade tab that the
        // trade-removal callback can remove again, and every other id uses the default.
        return when (tab) {
            1 -> DragTab.createMain(tab, false)
            5 -> DragTab.tradeDragTab
            21 -> DragTab.createMain(tab, false)
            else -> DragTab.createMain(tab)
        }
    }

    private fun createSubTab(tab: Int): DragTab {
        // Only sub tab id 15 is built with the extra true argument.
        if (tab == 15) return DragTab.createSub(tab, true)
        return DragTab.createSub(tab)
    }

    override fun onBackPressed() {
        // Leaving with unsaved changes shows the save dialog instead of closing.
        if (change != changeNone) {
            ifNeedSaveConfig()
        } else {
            super.onBackPressed()
        }
    }

    private fun ifNeedSaveConfig() {
        // The dialog cannot be dismissed, so the user must choose; both buttons close the screen,
        // but only the save button stores the changes.
        BlsAlertDialog(this, 1).builder()
            .setMsg(
                getString(R.string.mine_set_nav_save_tips)
            )
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setPositiveButton(
                BLResUtils.getString(R.string.common_save)
            ) {
                saveConfig()
                super.onBackPressed()
            }
            .setNegativeButton(
                BLResUtils.getString(R.string.common_cancel)
            ) {
                super.onBackPressed()
            }
            .show()
    }

    /**
     * Returns at once when nothing changed, so a second call after a save writes nothing.
     */
    private fun saveConfig() {
        if (change == changeNone) return
        val main = mainTabAdapter.items.map { TabConfigBean(it.tab) }
        val quote = quotesAdapter.getDragTab().map { TabConfigBean(it.tab) }
        val news = newsAdapter.getDragTab().map { TabConfigBean(it.tab) }

        // Quote tabs become the sub list of main entry 5 and news tabs of entry 1; if either entry
        // is missing from the main bar, that sub list is not saved.
        val tabBean = main.firstOrNull { it.id == 5 }
        tabBean?.subList = quote.toMutableList()

        val tabBean2 = main.firstOrNull { it.id == 1 }
        tabBean2?.subList = news.toMutableList()

        TabConfigManager.saveTabConfig(main)
        // A main change posts one event with -1; otherwise quotes changes post id 5 and news
        // changes post id 1, and both post when both changed.
        if (change == changMain) {
            EventBusUtil.post(TabConfigChangeEvent(-1))
        } else {
            if (change == changQuoteNews || change == changQuote) {
                EventBusUtil.post(TabConfigChangeEvent(5))
            }
            if (change == changQuoteNews || change == changNews) {
                EventBusUtil.post(TabConfigChangeEvent(1))
            }
        }
        // Resetting change means a later back press closes without asking again.
        change = changeNone
    }

    /**
     * Each list is compared id by id, so only a change in order or
     * membership is detected. Once change is set, this method never puts it back to changeNone,
     * even if the original order is restored.
     */
    private fun ifNeedChange() {
        // Quotes and news are compared only when the main bar matches its baseline; for example,
        // only reordering quotes gives changQuote, while moving a main tab gives changMain
        // whatever else changed.
        val mainChange = config.map { it.id } !=
                mainTabAdapter.items.map { it.tab }
        if (mainChange) {
            change = changMain
        } else {
            val quoteChange = quoteConfig.map { it.id } !=
                    quotesAdapter.items.map { it.tab }
            val newsChange = newsConfig.map { it.id } !=
                    newsAdapter.items.map { it.tab }
            if (quoteChange && newsChange) {
                change = changQuoteNews
            } else if (quoteChange) {
                change = changQuote
            } else if (newsChange) {
                change = changNews
            }
        }
        // Highlights the Complete button once any change exists.
        if (change != changeNone) {
            actionBar.tvRight1.setTextColor(BLResUtils.getColor(R.color.color_00C89C))
        }
    }
}
