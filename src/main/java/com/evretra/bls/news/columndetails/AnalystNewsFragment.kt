/*
 * Shows a column's news list, paged through ColumnDetailsPresenter and its
 * ColumnDetailsContract.View callbacks. The lazy load asks for the column detail, and load-more,
 * the retry listener and retry() also go to the presenter with columnId. Each result callback asks
 * presenter.v2pIsRefresh() whether to replace the list or append to it. The first page gets its
 * read flags from ReadStatusDao on a background thread before it is drawn on the main thread.
 * Collect toggles in the binder go to the presenter, and collection events update the matching row
 * in place.
 */
package com.evretra.bls.news.columndetails

import android.os.Bundle

import androidx.recyclerview.widget.SimpleItemAnimator

import com.evretra.bls.news.columndetails.binder.AnalystNewsBinder
import com.evretra.bls.news.databinding.AnalystFragmentNewsBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLCollectionUtils

/**
 * 分析师资讯
 */
@SimpleRouterClassRegister(type = 1, key = "NEWS_COLUMN_ANALYST_NEWS_LIST_ACTIVITY")
class AnalystNewsFragment : BaseLazyBindingFragment<AnalystFragmentNewsBinding>(), ColumnDetailsContract.View {

    val presenter = ColumnDetailsPresenter(this)
    /**
     * Stays empty unless the bundle carries "columnId"; every presenter request sends this value.
     */
    var columnId = ""

    private val analystNewsBinding = AnalystNewsBinder()

    override fun initView() {

        binding.rvAnalystNews.addItemBinder(PageData::class.java, analystNewsBinding)

        // The binder reports the collect state and news id, and the presenter sends the change.
        analystNewsBinding.onCollectionChangeListener = { isCollect, newsId ->
            presenter.v2pAddCollect(isCollect, newsId)
        }


    }

    override fun initListener() {
        // Pull-to-refresh is turned off even though a refresh listener is set below; the list only
        // grows by load-more.
        binding.rvAnalystNews.canRefresh = false
        binding.rvAnalystNews.canLoadMore = true
        binding.rvAnalystNews.binding.refreshLayout.setOnRefreshListener {
            binding.rvAnalystNews.cancelLoadMoreEnd()
            presenter.v2pRefresh(columnId)
        }
        binding.rvAnalystNews.binding.refreshLayout.setOnLoadMoreListener {
            presenter.v2pLoadMore(columnId)
        }
        binding.rvAnalystNews.onRetryListener = { presenter.v2pGetNewsColumnDetail(columnId) }


    }

    override fun initArguments(bundle: Bundle) {
        // A missing key keeps the current value instead of writing null.
        columnId = bundle.getString("columnId") ?: columnId
    }


    override fun onLazyLoad() {
        presenter.v2pGetNewsColumnDetail(columnId)
    }

    override fun attachPresenter(): ColumnDetailsPresenter = presenter

    /**
     * An empty first page goes straight to the empty view, or ends load-more when the presenter is
     * not refreshing. A non-empty page is checked against the read-status store first.
     */
    override fun p2vGetNewsColumnDetailSuccess(topicNewsColumnDetailBean: TopicNewsColumnDetailBean) {
        val datas = topicNewsColumnDetailBean.refNewsModelPageModel.pageDatas
        if (datas.isNotEmpty()) {
            SimpleTask.runInBackground(Runnable {
                // The store is queried with all news ids of the page at once, off the main thread.
                val readStatusList = ReadStatusDao.findData(datas.map { it.newsId })
                //用HashMap，提高nId定位的效率
                val hashMap = LinkedHashMap<String, PageData>()
                // Maps news id to row so each read-status record finds its row without scanning;
                // if ids repeat, the later row wins.
                datas.forEach { hashMap[it.newsId] = it }
                if (!readStatusList.isNullOrEmpty()) {
                    readStatusList.forEach {
                        val pageData = hashMap[it.id] ?: return@forEach
                        // Sets the flag on the same PageData object that is in datas, so the list
                        // drawn below carries it.
                        pageData.isRead = it.isRead
                    }
                }

                // Adapter changes must happen on the main thread, so the result is posted back
                // there.
                SimpleTask.post2MainUIThread(Runnable {
                    if (presenter.v2pIsRefresh()) {
                        // 刷新
                        if (BLCollectionUtils.isNotEmpty(datas)) {
                            binding.rvAnalystNews.setList(datas);
                            binding.rvAnalystNews.showContentView();

                        } else {
                            binding.rvAnalystNews.clear();
                            binding.rvAnalystNews.showEmptyView();
                        }
                    } else {
                        //加载更多
                        //设置加载数据
                        binding.rvAnalystNews.showContentView();
                        if (BLCollectionUtils.isNotEmpty(datas)) {
                            binding.rvAnalystNews.addData(datas);
                        } else {
                            binding.rvAnalystNews.loadMoreEnd();
                        }
                    }
                })

            })
        } else {
            if (presenter.v2pIsRefresh()) {
                binding.rvAnalystNews.clear()
                binding.rvAnalystNews.showEmptyView()
            } else {
                binding.rvAnalystNews.showContentView()
                binding.rvAnalystNews.loadMoreEnd()
            }
        }
    }

    /**
     * Handles pages after the first. While refreshing, the page replaces the list; otherwise it is
     * appended after duplicates are removed.
     */
    override fun p2vGetNewsColumnListMoreSuccess(pageDatas: MutableList<PageData>) {
        if (presenter.v2pIsRefresh()) {
            // 刷新
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvAnalystNews.setList(pageDatas);
                binding.rvAnalystNews.showContentView();
            } else {
                binding.rvAnalystNews.clear();
                binding.rvAnalystNews.showEmptyView();
            }
        } else {
            //加载更多
            //设置加载数据
            binding.rvAnalystNews.showContentView();
            // Compares by newsId against rows already shown. For example, with A and B shown and B
            // and C arriving, only C is added. If every incoming row is a duplicate, load-more is
            // ended instead.
            var list = binding.rvAnalystNews.adapter.data as MutableList<PageData>
            //判断是否和已有数据重复
            val removeList = ArrayList<PageData>()
            list.forEach {
                pageDatas.forEach { newsItem ->
                    if (it.newsId == newsItem.newsId) {
                        removeList.add(newsItem)
                    }
                }
            }
            // Removed after the loops end, because removing from pageDatas while iterating over it
            // would fail.
            removeList.forEach { pageDatas.remove(it) }
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvAnalystNews.addData(pageDatas);
            } else {
                binding.rvAnalystNews.loadMoreEnd();
            }

        }
    }

    override fun p2vGetNewsColumnDetailError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(failMsg)
    }

    override fun p2vGetNewsColumnDetailNoSupport(failMsg: String?) {
        ToastUtil.show(failMsg)
    }

    /**
     * Updates the first row whose newsId matches the event, setting favourStatus to 1 when
     * collected and 0 otherwise. Events without a newsId, or arriving while the list is empty,
     * change nothing.
     */
    override fun p2vCancelCollection(event: CollectionOptionEvent?) {
        if (event == null) return
        if (binding.rvAnalystNews.adapter.data.isNullOrEmpty()) return
        if (event.newsId != null) {
            for (i in 0 until binding.rvAnalystNews.adapter.data.size) {
                val data = (binding.rvAnalystNews.adapter.data[i] as PageData)
                if (event.newsId == data.newsId) {
                    if (event.isCollect) {
                        data.favourStatus = 1
                    } else {
                        data.favourStatus = 0
                    }

                    val itemAnimator = binding.rvAnalystNews.recyclerView.itemAnimator
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    binding.rvAnalystNews.adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }


    /**
     * Asks the presenter to reload the column from its refresh path.
     */
    fun retry(){
        presenter.v2pRefresh(columnId)
    }


}
