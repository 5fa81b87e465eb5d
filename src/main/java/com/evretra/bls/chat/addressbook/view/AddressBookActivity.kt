/*
 * Shows the friend list page. The presenter's v2pGetData runs once the presenter exists, and its
 * answer comes back on p2vGetDataSuccess or p2vGetDataEmpty, each of which replaces the adapter's
 * whole list. Before any answer, and in the empty case, the first row is an itemType-0 row, and
 * every unread-count refresh targets position 0. The letter side bar is built from adapter.letters
 * after a successful load and hidden when the result is empty. EventBus registration happens in
 * initView and is undone in onDestroy.
 */
package com.evretra.bls.chat.addressbook.view

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.addressbook.contract.AddressBookContract
import com.evretra.bls.chat.addressbook.model.AddressBookFriendBean
import com.evretra.bls.chat.addressbook.presenter.AddressBookPresenter
import com.evretra.bls.chat.databinding.ChatActivityAddressBookBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.event.NewFriendUnreadCountChangeEvent
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.SideBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通讯录：顶部为搜索与功能入口，下面为按首字母分组的好友列表，右侧字母索引条快速定位
 */
@SimpleRouterClassRegister(key = "ADDRESS_BOOK_ACTIVITY", type = 0)
class AddressBookActivity : BaseBindingActivity<ChatActivityAddressBookBinding>(), AddressBookContract.IView {

    /**
     * Built with this view; it is handed to the base class through attachPresenter, and its load
     * starts in onPresenterCreate.
     */
    private val iPresenter = AddressBookPresenter(this)

    private val adapter = AddressBookAdapter()

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityAddressBookBinding =
        ChatActivityAddressBookBinding.inflate(inflater)

    override fun attachPresenter(): IBasePresenter = iPresenter

    /**
     * Starts the single load; the result arrives on p2vGetDataSuccess or p2vGetDataEmpty.
     */
    override fun onPresenterCreate() {
        iPresenter.v2pGetData()
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_caht_mail_list_fx_friend))
            .create()
        binding.rvFriends.layoutManager = LinearLayoutManager(this)
        binding.rvFriends.adapter = adapter
        // An accountId that is not a valid Long gives null in the open-home parameter instead of
        // throwing.
        adapter.itemClick = { bean ->
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(bean.accountId.toLongOrNull()))
        }
        // 数据到达前先显示顶部入口
        adapter.submitData(listOf(AddressBookFriendBean(pinYin = "β", itemType = 0)))
        // Paired with the unregister in onDestroy; without it onNewFriendUnreadCountChange is
        // never delivered.
        EventBusUtil.register(this)
    }

    /**
     * Rebinds position 0 with payload 0 each time the page comes back; the itemCount check avoids
     * notifying a position that does not exist.
     */
    override fun onResume() {
        super.onResume()
        // 回到页面时刷新好友申请未读数
        if (adapter.itemCount > 0) adapter.notifyItemChanged(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly; the event's count
     * goes to row 0 as the payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewFriendUnreadCountChange(event: NewFriendUnreadCountChangeEvent) {
        if (adapter.itemCount > 0) adapter.notifyItemChanged(0, event.count)
    }

    /**
     * The order matters: submitData must run before showSideBar, because the side bar reads
     * adapter.letters from the new list; row 0 is rebound last.
     */
    override fun p2vGetDataSuccess(beans: List<AddressBookFriendBean>) {
        adapter.submitData(beans)
        showSideBar()
        adapter.notifyItemChanged(0, 0)
    }

    override fun p2vGetDataEmpty() {
        // 没有好友：顶部入口 + 空状态行
        adapter.submitData(
            listOf(
                AddressBookFriendBean(pinYin = "β", itemType = 0),
                AddressBookFriendBean(pinYin = "#", itemType = 1)
            )
        )
        // With no letters to index, the bar is hidden; a later success makes it visible again in
        // showSideBar.
        binding.sideBarCountry.visibility = View.GONE
        adapter.notifyItemChanged(0, 0)
    }

    /**
     * Sets style, letter array and touch listener each time a load succeeds, then invalidates so
     * the new letters are drawn.
     */
    private fun showSideBar() {
        binding.sideBarCountry.visibility = View.VISIBLE
        binding.sideBarCountry.setTextSize(ScreenUtil.sp2px(10F))
        binding.sideBarCountry.setTextColor(ContextCompat.getColor(this, R.color.font_1))
        binding.sideBarCountry.setChangeSelectLetterColor(true)
        binding.sideBarCountry.setShowString(adapter.letters.toTypedArray())
        binding.sideBarCountry.invalidate()
        binding.sideBarCountry.setOnLetterTouchListener(object : SideBar.OnLetterTouchListener {
            override fun onLetterTouch(letter: String, position: Int) {
                setLetterPosition(position)
                binding.tvLetter.visibility = View.VISIBLE
                binding.tvLetter.text = letter
                val manager = binding.rvFriends.layoutManager as LinearLayoutManager
                // position is the side bar index; the adapter maps it to a list position, and an
                // offset of 0 puts that row at the top of the list.
                manager.scrollToPositionWithOffset(adapter.getLetterToPosition(position), 0)
            }

            override fun onActionUp() {
                // Hides the letter bubble when the finger lifts; the next touch shows it again.
                binding.tvLetter.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * 字母提示跟随所触字母的高度
     */
    private fun setLetterPosition(position: Int) {
        // Clones clLetterRoot's current constraints, changes only tvLetter's top margin and
        // applies them back. The margin is 15 dp per letter index, e.g. index 4 gives 60 dp,
        // converted to px.
        val root = binding.clLetterRoot
        val set = ConstraintSet()
        set.clone(root)
        set.setMargin(binding.tvLetter.id, ConstraintSet.TOP, ScreenUtil.dp2px(position * 15F))
        set.applyTo(root)
    }
}
