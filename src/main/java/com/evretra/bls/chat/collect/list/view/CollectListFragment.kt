/*
 * Shows a paged list of saved collection items of one type, as the view side of a presenter
 * contract. The type is read from the "action_type" argument. The first page is requested on lazy
 * load, pull-to-refresh or retry, and load-more appends later pages. The presenter answers through
 * the p2v methods, which update the adapter, the state layout and the refresh control. Tapping an
 * item opens a detail screen, and a long press offers forward, multi-select and confirmed delete.
 * Deletions reported by the presenter or by an event remove items by id.
 */
package com.evretra.bls.chat.collect.list.view

import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.bean.ChatCollectChoiceBean
import com.evretra.bls.chat.collect.bean.ChatCollectDeleteEvent
import com.evretra.bls.chat.collect.choice.view.CollectChoiceActivity
import com.evretra.bls.chat.collect.detail.view.CollectDetailActivity
import com.evretra.bls.chat.collect.list.contract.CollectListContract
import com.evretra.bls.chat.collect.list.presenter.CollectListPresenter
import com.evretra.bls.chat.databinding.ChatFragmentCollectListBinding
import com.evretra.bls.chat.file.view.FileDetailActivity
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.chat.bean.FXCollectType
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "collect_list_chat", type = 1)
class CollectListFragment : BaseLazyFragment(), CollectListContract.View {
    private val iPresenter = CollectListPresenter(this)
    val adapter = CollectListAdapter(false)
    private lateinit var binding: ChatFragmentCollectListBinding
    /**
     * Default only; bindView overwrites it from the arguments. The listeners read it when they
     * fire, so they see the argument value.
     */
    var type = FXCollectType.FILE_IMAGE_VIDEO

    override fun attachPresenter() = iPresenter

    override fun getLayoutId() = R.layout.chat_fragment_collect_list

    override fun bindView(o: Any, rootView: View) {
        binding = ChatFragmentCollectListBinding.bind(rootView)
        // Retry goes back to the loading state and asks again for the first page, not the next
        // one.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            iPresenter.v2pGetCollectionList(type)
        }
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(mActivity))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(mActivity))
        binding.smartRefresh.setOnRefreshListener {
            iPresenter.v2pGetCollectionList(type)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.v2pGetCollectionListMore(type)
        }
        binding.recycler.adapter = adapter
        adapter.onClickItem = { onClickItem(it) }
        adapter.onLongClickItem = { onLongClickItem(it) }
        // When the "action_type" argument is absent, FILE_IMAGE_VIDEO is used.
        type = arguments?.getInt("action_type") ?: FXCollectType.FILE_IMAGE_VIDEO
    }

    /**
     * The first request waits until the fragment is lazily loaded, not until bindView.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        iPresenter.v2pGetCollectionList(type)
    }

    /**
     * A first-page result replaces the adapter contents, so a refresh drops any pages loaded
     * before it. An empty result shows the empty state and turns off load-more.
     */
    override fun p2vGetCollectionListSuccess(list: List<ChatCollectBean>) {
        binding.smartRefresh.finishRefresh()
        adapter.submitData(list)
        if (list.isEmpty()) {
            binding.stateLayout.showEmpty()
            binding.smartRefresh.setEnableLoadMore(false)
        } else {
            binding.stateLayout.showContent()
            binding.smartRefresh.setEnableLoadMore(true)
        }
    }

    /**
     * The presenter decides through enableMore whether another page may be requested, and the new
     * items are appended.
     */
    override fun p2vGetCollectionListMoreSuccess(list: List<ChatCollectBean>, enableMore: Boolean) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enableMore)
        adapter.addAll(list)
    }

    /**
     * Both indicators are stopped because the same failure callback serves refresh and load-more.
     * The full-screen error appears only when nothing is listed; otherwise the existing items stay
     * visible.
     */
    override fun p2vGetCollectionListFail(isServerError: Boolean) {
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
        if (adapter.items.isEmpty()) {
            binding.stateLayout.showNetError(isServerError)
        }
    }

    /**
     * Only the first item with this id is removed, and only after the presenter confirms the
     * delete.
     */
    override fun p2vDeleteCollectionSuccess(id: Long) {
        adapter.removeOfFirst(id)
    }

    private fun onClickItem(bean: ChatCollectBean) {
        // Collection type 1 opens the file detail page
        if (bean.collectionType != FXCollectType.FILE)
            CollectDetailActivity.openSelf(mActivity, bean)
        else
            FileDetailActivity.openSelf(mActivity, bean)
    }

    /**
     * The options are matched later by title string, so the three titles must stay distinct.
     * Forward is left out for AUDIO, which shifts the positions of the remaining options.
     */
    private fun onLongClickItem(bean: ChatCollectBean) {
        val list = arrayListOf<BottomSelectBean>()
        if (type != FXCollectType.AUDIO) {
            list.add(BottomSelectBean(getString(R.string.fxchat_char_group_file_forward)))
        }
        list.add(BottomSelectBean(getString(R.string.fxchat_chat_forward_choose_chat_multiple_choice)))
        list.add(BottomSelectBean(getString(R.string.uilib_del), 2))
        BottomSelectDialog(mActivity, list) { pos ->
            val title = list[pos].title
            when (title) {
                getString(R.string.fxchat_char_group_file_forward) -> {
                    BlsFlutter.flutterBoostBinding.chatMessageChannel.forwardCollection(bean.toJson())
                }

                getString(R.string.fxchat_chat_forward_choose_chat_multiple_choice) -> {
                    // The multi-select screen receives the current type and every item loaded so
                    // far.
                    CollectChoiceActivity.openSelf(mActivity, ChatCollectChoiceBean(type, adapter.items))
                }

                getString(R.string.uilib_del) -> {
                    BlsAlertDialog(mActivity, 0)
                        .builder()
                        .setMsg(R.string.fxchat_mine_collect_delete_title.getString())
                        .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
                        .setNegativeButton(R.string.common_cancel.getString()) {
                        }
                        .setPositiveButton(R.string.common_ok.getString()) {
                            // Nothing is sent when the bean has no id. The row stays in the list
                            // until p2vDeleteCollectionSuccess arrives.
                            bean.id?.let { iPresenter.v2pDeleteCollection(it) }
                        }.show()
                }
            }
        }.show()
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly. Each id in the event
     * removes its first matching row, and ids not in the list change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountSubscribeChange(event: ChatCollectDeleteEvent) {
        event.ids.forEach {
            adapter.removeOfFirst(it)
        }
    }
}
