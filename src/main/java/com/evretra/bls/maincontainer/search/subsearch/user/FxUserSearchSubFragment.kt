/*
 * Shows the same user list as a tab on BaseSubSearchFragment and inherits its list view rv. Its
 * overrides supply the adapter, the JSON parser, the tab key and the title. Following goes
 * straight to the presenter, while unfollowing first asks for confirmation in a dialog. Success
 * callbacks update the row, redraw it and post a UserFollowStatusChangeEvent, and the subscriber
 * applies such events to rows with a matching id. showSearchResult and showError have empty bodies
 * here.
 */
package com.evretra.bls.maincontainer.search.subsearch.user

import android.view.View
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean
import com.evretra.bls.maincontainer.search.subsearch.user.mvp.UserContract
import com.evretra.bls.maincontainer.search.subsearch.user.mvp.UserSearchPresenter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.event.UserFollowStatusChangeEvent
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY", type = 1)
class FxUserSearchSubFragment : BaseSubSearchFragment(), UserContract.IView {
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    private val presenter = UserSearchPresenter(this)
    private val mAdapter = UserRvAdapter()

    override fun bindView(bundle: Any, rootView: View) {
        super.bindView(bundle, rootView)

        //关注/取消关注回调
        mAdapter.followChangeListener = { bean, position ->
            if (bean.isAttention) {
                // Unfollowing must be confirmed in a dialog, but following needs no confirmation.
                unAttention(bean.userId, position)
            } else {
                presenter.addAttention(bean.userId, position)
            }
        }

        // Turning off the animator lets a follow toggle redraw the row in place without a
        // cross-fade.
        rv.itemAnimator = null

        mAdapter.onItemClickListener = {
            try {
                // A null or blank accountNum becomes 0. A non-numeric value makes toLong throw,
                // and the fallback opens the page with the user id only.
                BlsFlutterRouter.openPersonalHome(it.userId, accountNum = (if (it.accountNum.isNullOrBlank()) 0L else it.accountNum!!.toLong()))
            } catch (e: Exception) {
                e.printStackTrace()
                BlsFlutterRouter.openPersonalHome(it.userId)
            }
        }
    }

    private fun unAttention(userId: Long, position: Int) {
        // The presenter is called only on OK, and Cancel just closes the dialog. userId and
        // position are captured, so the row must still be at position when the success callback
        // arrives.
        BlsAlertDialog(context, 0)
                .builder()
                .setMsg(getString(R.string.fx_common_cancel_attentions_tips))
                .setNegativeButton(getString(R.string.common_cancel)) {}
                .setPositiveButton(getString(R.string.common_ok)) { presenter.unAttention(userId, position) }
                .show()
    }

    /**
     * This string matches the router key on the class annotation.
     */
    override fun getTab(): String {
        return "HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY"
    }

    override fun getAdapter(): BaseSearchAdapter<*, TradingAccountBean> {
        return mAdapter
    }

    /**
     * The list element type must match the bean type of the adapter returned by getAdapter.
     */
    override fun getBeans(json: String): MutableList<TradingAccountBean> {
        return BLJsonUtils.fromJsonToList(json, TradingAccountBean::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.fb_search_niu_user)
    }

    override fun showSearchResult(users: List<TradingAccountBean>) {

    }

    override fun showError(isServerErr: Boolean) {
    }

    /**
     * The row at position is marked as followed, and other listeners get status "1" with the id as
     * a string. unAttentionSuccess does the reverse and sends "2".
     */
    override fun addAttentionSuccess(position: Int) {
        mAdapter.datas[position].isAttention = true
        mAdapter.notifyItemChanged(position)
        EventBusUtil.post(UserFollowStatusChangeEvent(mAdapter.datas[position].userId.toString(), if (mAdapter.datas[position].isAttention) "1" else "2"))
    }

    override fun unAttentionSuccess(position: Int) {
        mAdapter.datas[position].isAttention = false
        mAdapter.notifyItemChanged(position)
        EventBusUtil.post(UserFollowStatusChangeEvent(mAdapter.datas[position].userId.toString(), if (mAdapter.datas[position].isAttention) "1" else "2"))
    }

    /**
     * Any status except "1" marks the row as not followed. If no listed id matches, the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollowChangeEvent(event: UserFollowStatusChangeEvent) {
        val index = mAdapter.datas.indexOfFirst {
            it.userId.toString() == event.userId
        }
        if (index != -1) {
            mAdapter.datas[index].isAttention = event.status == "1"
            mAdapter.notifyItemChanged(index)
        }
    }

}
