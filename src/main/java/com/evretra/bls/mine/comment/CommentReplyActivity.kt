/*
 * Shows three comment-reply lists (account, video, news) in a ViewPager2 under a MagicIndicator
 * tab strip. bindView reads the starting tab from the intent, builds the action bar, tab titles,
 * navigator and pager, then links them both ways: tab clicks move the pager, and pager callbacks
 * drive the indicator and record the page in curIndex. The starting page is applied only after
 * that callback is registered. When the screen is destroyed, the Flutter user channel's notify
 * list is cleared.
 */
package com.evretra.bls.mine.comment

import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityCommentReplyBinding
import com.evretra.bls.mine.minecollectlist.entity.CollectTypeBean
import com.evretra.bls.mine.minemessage.main.view.NavigationAdapter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Tabbed list of comment replies (account, video, news), kept in sync with the indicator.
 */
@SimpleRouterClassRegister(key = "comment_reply_activity", type = 0)
class CommentReplyActivity : BaseActivity() {
    private lateinit var binding: MineActivityCommentReplyBinding
    /**
     * Index of the visible tab, shared by the tab-click handler and the pager callback; it is the
     * same index into the title list and the fragments list, which must stay in matching order.
     */
    private var curIndex = 0

    override fun getLayoutId(): Int = R.layout.mine_activity_comment_reply
    override fun attachPresenter(): IBasePresenter = ImpBasePresenter(this)
    override fun bindView(o: Any, rootView: View) {
        intent.extras?.let {
            // Bundle.getInt returns 0 for a missing key, so without "tab_index" the screen opens
            // on the first tab.
            curIndex = it.getInt("tab_index")
        }
        binding = MineActivityCommentReplyBinding.bind(rootView)
        binding.run {
            ActionBar.Builder(this@CommentReplyActivity, findViewById<FrameLayout>(R.id.fl_actionbar))
                .setTitle(getString(R.string.mine_comment_reply))
                .create()
            // Titles are added in the same order as the fragments below, so title i labels
            // fragment i.
            val list: ArrayList<CollectTypeBean> = ArrayList()
            list.add(CollectTypeBean(getString(R.string.mine_account_title)))
            list.add(CollectTypeBean(getString(R.string.video_name)))
            list.add(CollectTypeBean(getString(R.string.news_news)))
            val navigator = CommonNavigator(this@CommentReplyActivity)
            navigator.isSkimOver = true
            navigator.adapter = NavigationAdapter({
                // Tapping the tab that is already shown does nothing; otherwise the pager moves,
                // and its later onPageSelected writes the same index again.
                if (curIndex != it) {
                    curIndex = it
                    vpList.currentItem = curIndex
                }
            }, list)
            vIndicator.navigator = navigator
            val fragments = arrayListOf(
                PageJumpUtil.getAccountCommentReplyFragment(),
                PageJumpUtil.getFragment("mine_comment_interact"),
                PageJumpUtil.getFragment("info_comment")
            )
            vpList.adapter = Viewpager2Adapter(this@CommentReplyActivity, fragments)

            // Forward pager events to the indicator
            vpList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    vIndicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    // Keeps curIndex right after swipes too, so a later tap on the current tab is
                    // still skipped by the click guard.
                    curIndex = position
                    vIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    vIndicator.onPageScrollStateChanged(state)
                }

            })
            // Called after the callback is registered so that the jump to the requested tab also
            // reaches the indicator through onPageSelected.
            vpList.setCurrentItem(curIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup of the Flutter user channel's notify list, done each time this screen is
        // destroyed.
        BlsFlutter.getFlutterBoostBinding().userChannel.cleanNotifyList()
    }
}
