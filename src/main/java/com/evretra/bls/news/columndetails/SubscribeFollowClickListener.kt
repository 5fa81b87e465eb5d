/*
 * Handles a click on the column's follow button: when logged in, it fills the shared params from
 * the activity's baseInfo, flips the status, sends it through the presenter, then mirrors the
 * change in baseInfo and on screen.
 */
package com.evretra.bls.news.columndetails

import android.view.View
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel

//关注按钮点击
internal class SubscribeFollowClickListener(
    private val params: SubscriptionNewsColumnModel,
    private val activity: ColumnTopicDetailsActivity
) :
    View.OnClickListener {

    // @CheckLogin 注解为 onClick 方法添加登陆判断
    @CheckLogin
    override fun onClick(view: View?) {
        params.columnType = activity.baseInfo.columnType
        params.newsColumnId = activity.baseInfo.id
        if (LoginUtil.isLogin()) {
            // 1 means subscribed, so 1 becomes 0 and any other value becomes 1.
            params.status = if (activity.baseInfo.subscriptionStatus == 1) {
                //已订阅了
                0
            } else {
                //未订阅
                1
            }
            activity.presenter.v2pFollowAuthor(params)
            // baseInfo is changed without waiting for the request's result.
            this.activity.baseInfo.subscriptionStatus = params.status
            activity.changeSubscribeStatus(this.activity.baseInfo.subscriptionStatus == 1)
            if (this.activity.baseInfo.subscriptionStatus == 1) {
                // Example: followsNum 10 becomes 11 on follow; an unfollow from 10 gives 9.
                this.activity.baseInfo.followsNum = this.activity.baseInfo.followsNum + 1
                activity.setFollowAndArticles(this.activity.baseInfo)
            } else {
                this.activity.baseInfo.followsNum = this.activity.baseInfo.followsNum - 1
                activity.setFollowAndArticles(this.activity.baseInfo)
            }
        }
    }


}
