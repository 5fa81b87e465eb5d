/*
 * Shows chat image and video messages in a full-screen horizontal pager and hands all message
 * logic to the presenter. The presenter reads the intent bundle and sends the list back through
 * getMessageListSuccess. Reaching either end of the pager asks it for earlier or later messages.
 * The p2v methods let it read the adapter's list and grow or shrink it. Action callbacks such as
 * forward, collect and edit go straight to the presenter. The adapter is lateinit, so initView
 * must run before onPresenterCreate or any callback that touches it.
 */
package com.evretra.bls.chat.picturevideopreview.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.databinding.ChatActivityPictureVideoPreviewBinding
import com.evretra.bls.chat.picturevideopreview.contract.PictureVideoPreviewContract
import com.evretra.bls.chat.picturevideopreview.presenter.ImpPictureVideoPreviewPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.sim.base.bean.SIMMessage

@SimpleRouterClassRegister(key = "PICTURE_VIDEO_PREVIEW_ACTIVITY", type = 0)
class PictureVideoPreviewActivity :
    BaseBindingActivity<ChatActivityPictureVideoPreviewBinding>(),
    PictureVideoPreviewContract.View {

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPictureVideoPreviewBinding =
        ChatActivityPictureVideoPreviewBinding.inflate(LayoutInflater.from(this@PictureVideoPreviewActivity))

    /**
     * Built when the activity is constructed, with this activity as its view, and handed to the
     * base class through attachPresenter.
     */
    private val iPresenter = ImpPictureVideoPreviewPresenter(this)
    private lateinit var adapter: PictureVideoPreviewAdapter

    override fun initView() {
        setSwipeBackEnable(false)
        initViewPager()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentNavigationBar().init()
    }

    private fun initViewPager() {
        adapter = PictureVideoPreviewAdapter(this)
        binding.vpData.adapter = adapter
        // ViewPager2 keeps up to 20 pages on each side of the current one, so nearby fragments are
        // not recreated while the user swipes.
        binding.vpData.offscreenPageLimit = 20
        binding.vpData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reaching the first page loads earlier messages and reaching the last loads later
                // ones; with one item, position 0 matches only the first branch, so only earlier
                // messages are requested.
                if (position == 0) {
                    iPresenter.v2pLoadFrontMessages()
                } else if (position == adapter.itemCount - 1) {
                    iPresenter.v2pLoadNextMessages()
                }
            }
        })
    }

    override fun onPresenterCreate() {
        // Without extras nothing is parsed, and the pager stays empty until the presenter supplies
        // data.
        intent.extras?.let { bundle ->
            iPresenter.v2pParseBundle(bundle)
        }
        // createFragment reads this flag for each new fragment, so it applies only to video
        // fragments created after this line.
        adapter.mutePlay = iPresenter.getMutePlay()
    }

    override fun getMessageListSuccess(data: List<SIMMessage>, initIndex: Int) {
        adapter.setData(data)
        // Jumps without animation after the list is replaced; if initIndex is the first or last
        // position, the page callback may at once request more messages.
        binding.vpData.setCurrentItem(initIndex, false)
    }

    override fun p2vGetMessageList(): List<SIMMessage> = adapter.data

    override fun p2vAddMessageList(newData: List<SIMMessage>) = adapter.addData(newData)

    override fun p2vAddFirstMessageList(newData: List<SIMMessage>) = adapter.addFirstData(newData)

    override fun p2vGetCurMessage(): SIMMessage? {
        // Bounds-checked because the current position can fall outside the list, for example after
        // deletions or before any data arrives; an empty list gives null.
        return if (adapter.data.size > binding.vpData.currentItem && binding.vpData.currentItem >= 0) {
            adapter.data[binding.vpData.currentItem]
        } else {
            null
        }
    }

    override fun p2vDeleteMessages(messages: List<SIMMessage>) {
        adapter.deleteMessages(messages)
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun forwardMessage() {
        iPresenter.v2pForwardMessage()
    }

    override fun collect() {
        iPresenter.v2pCollectMessage()
    }

    override fun positionToChat() {
        // Does nothing when there is no valid current message.
        p2vGetCurMessage()?.let {
            PageJumpUtil.openChatActivity(it.sessionId, it.sessionType, null, it.messageId)
        }
    }

    override fun editPicture() {
        iPresenter.v2pEditPicture()
    }

    override fun getCurMessage(): SIMMessage? = p2vGetCurMessage()

    override fun onBackPressed() {
        // In landscape, the first back press only switches to portrait; a second press in portrait
        // leaves the activity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // ViewPager2's first child is its internal RecyclerView, and the cast relies on that.
        val recyclerView = binding.vpData.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // After rotation the page width changes, so the current page is pinned at offset 0
            // again and is not left partly scrolled.
            layoutManager.scrollToPositionWithOffset(binding.vpData.currentItem, 0)
        }
    }
}
