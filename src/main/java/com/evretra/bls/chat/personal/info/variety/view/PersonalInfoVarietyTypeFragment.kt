/*
 * Shows the varieties of one market category as a paged list of 60 per page, fetched directly by
 * the fragment because it has no presenter. Refresh and retry reset pageIndex to 1, and load-more
 * increments it first. Page 1 replaces both the adapter data and the items cache, and later pages
 * append to both. items mirrors what the adapter shows, so a click position resolves to the bean
 * handed to onClickItem. Selection is derived from varietyList by matching showName, and it is
 * recomputed on each page and on each setSelectVarietyList call.
 */
package com.evretra.bls.chat.personal.info.variety.view

import com.evretra.bls.chat.databinding.ChatFragmentPersonalInfoTradeTypeBinding
import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeTypeAdapter
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoVarietyBean
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class PersonalInfoVarietyTypeFragment: BaseLazyBindingFragment<ChatFragmentPersonalInfoTradeTypeBinding>() {

    /**
     * Call newInstance, or set categoryBean, before the lazy load runs, because getData filters by
     * categoryBean.id and a null id sends an empty marketId.
     */
    companion object {
        /**
         * 新建一个Fragment
         * @param categoryBean    品种类别
         * @param varietyList     选择的品种列表
         * @return PersonalInfoVarietyTypeFragment
         */
        fun newInstance(categoryBean: InterestBean, varietyList: List<String>): PersonalInfoVarietyTypeFragment {
            val fragment = PersonalInfoVarietyTypeFragment()

            // The values are stored as plain properties rather than fragment arguments.
            fragment.categoryBean = categoryBean
            fragment.varietyList = varietyList
            return fragment
        }
    }

    /**
     * 点击
     */
    var onClickItem: ((PersonalInfoVarietyBean) -> Unit)? = null

    /**
     * 品种类别
     */
    var categoryBean = InterestBean()

    /**
     * 选择的列表
     */
    var varietyList = listOf<String>()

    /**
     * 适配器
     */
    private val adapter = PersonalInfoTradeTypeAdapter()

    /**
     * 缓存
     */
    var items: MutableList<PersonalInfoVarietyBean> = mutableListOf()

    /**
     * 页码
     */
    var pageIndex = 1

    /**
     * 初始化View
     */
    override fun initView() {
        binding.slType.setRetryListener {
            // A retry puts the page back into its loading state and then asks again for the first
            // page.
            binding.slType.showLoading()
            pageIndex = 1
            getData()
        }

        binding.srlType.setRefreshHeader(BlsRefreshHeader(context))
        binding.srlType.setRefreshFooter(BlsRefreshFooter(context))

        binding.srlType.setOnRefreshListener {
            pageIndex = 1
            getData()
        }

        binding.srlType.setOnLoadMoreListener {
            // pageIndex is raised before the request, so getDataFail has to lower it again if the
            // request fails.
            pageIndex++
            getData()
        }

        binding.rvType.adapter = adapter

        // getOrNull ignores a position that has no entry in items.
        adapter.setOnItemClickListener { i, _ ->
            items.getOrNull(i)?.let { onClickItem?.invoke(it) }
        }
    }

    /**
     * 懒加载
     */
    override fun onLazyLoad() {
        getData()
    }

    /**
     * 设置需要选择的Item列表
     * @param list      选择的列表
     */
    fun setSelectVarietyList(list: List<String>) {
        this.varietyList = list
        items.forEach {
            // The match is exact string equality on showName, so a list of ["EURUSD"] selects only
            // the item whose showName is exactly "EURUSD".
            it.isSelect = varietyList.contains(it.showName)
        }
        // The same cached items are resubmitted so that the adapter redraws their new selection
        // state.
        adapter.submitData(items)
    }

    /**
     * 获取列表数据
     */
    private fun getData() {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.searchStocks, 2)
        param.addQuery("marketId", categoryBean.id ?: "")
        param.addQuery("pageIndex", pageIndex.toString())
        // This page size must stay in step with the 60 in the full-page check inside onSuccess.
        param.addQuery("pageSize", "60")

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                when {
                    returnModel.isSubCodeSuccess() -> {
                        val bean = BvGsonParse.GSON.fromJson<ApiPageBean<PersonalInfoVarietyBean>>(
                            returnModel?.bodyMessage,
                            object : TypeToken<ApiPageBean<PersonalInfoVarietyBean>>() {}.type
                        )
                        // A full page means more may follow: 60 items enables load-more, while 59
                        // disables it.
                        getDataSuccess(bean.pageDatas, bean.pageDatas.size >= 60)
                    }

                    else -> getDataFail(true, returnModel?.message.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, errMessage: String?) {
                getDataFail(isServerError, errMessage ?: errCode.toString())
            }
        })
    }

    /**
     * 获取数据成功
     * @param list          数据
     * @param enableMore    是否可加载更多数据
     */
    private fun getDataSuccess(list: List<PersonalInfoVarietyBean>, enableMore: Boolean) {
        list.forEach {
            // Each new page is marked against the current varietyList before it is displayed.
            it.isSelect = varietyList.contains(it.showName)
        }
        if (pageIndex == 1) {
            binding.srlType.finishRefresh()
            adapter.submitData(list)
            // The cache becomes a fresh mutable copy, so that later pages can be appended to it.
            items = list.toMutableList()
            if (list.isEmpty()) {
                binding.slType.showEmpty()
                // An empty first page shows the empty state and turns off load-more.
                binding.srlType.setEnableLoadMore(false)
            } else {
                binding.slType.showContent()
                // Page 1 enables load-more whenever it has any items, even fewer than 60. A later
                // short or empty page then disables it through enableMore.
                binding.srlType.setEnableLoadMore(true)
            }
        } else {
            binding.srlType.finishLoadMore()
            binding.srlType.setEnableLoadMore(enableMore)
            adapter.addAll(list)
            items.addAll(list)
        }
    }

    /**
     * 获取数据失败
     * @param isServerError 是否是服务器错误
     * @param message       错误原因
     */
    private fun getDataFail(isServerError: Boolean, message: String) {
        // Both finish calls are made because the failure may come from either a refresh or a
        // load-more.
        binding.srlType.finishRefresh(false)
        binding.srlType.finishLoadMore(false)
        // The full-screen error replaces the list only when the first page failed and nothing is
        // shown yet. Otherwise a toast is shown and the existing list stays on screen.
        if (pageIndex == 1 && adapter.items.isEmpty()) {
            binding.slType.showNetError(isServerError)
        } else {
            ToastUtil.show(message)
        }
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageIndex > 1) {
            pageIndex--
        }
    }

    /**
     * 绑定 View对应的 Presenter
     * @return IBasePresenter
     */
    override fun attachPresenter(): IBasePresenter? {
        // No presenter is bound, because this fragment runs its requests itself.
        return null
    }

}
