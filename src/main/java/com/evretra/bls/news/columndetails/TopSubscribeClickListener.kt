/*
 * Handles a click on the top follow button: it fills the shared params from baseInfo and sends the
 * flipped status through the presenter ahead of the isLogin check, but changes baseInfo, the
 * button and the follower count only for a logged-in user.
 */
package com.evretra.bls.news.columndetails

import android.view.View
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel

//顶部关注按钮点击
internal class TopSubscribeClickListener(
    private val params: SubscriptionNewsColumnModel,
    private val activity: ColumnTopicDetailsActivity
) :
    View.OnClickListener {

    // @CheckLogin 注解为 onClick 方法添加登陆判断
    @CheckLogin
    override fun onClick(view: View?) {
        params.columnType = activity.baseInfo.columnType
        params.newsColumnId = activity.baseInfo.id
        // Example: subscriptionStatus 1 gives 0 (unfollow); 0 gives 1 (follow).
        params.status = if (activity.baseInfo.subscriptionStatus == 1) {
            //已订阅了
            0
        } else {
            //未订阅
            1
        }
        activity.presenter.v2pFollowAuthor(params)
        if (LoginUtil.isLogin()) {
            // The new status is taken from params, so baseInfo matches what was just sent.
            this.activity.baseInfo.subscriptionStatus = params.status
            activity.changeSubscribeStatus(this.activity.baseInfo.subscriptionStatus == 1)
            if (this.activity.baseInfo.subscriptionStatus == 1) {
                // The count moves one step in the direction of the new status, e.g. 5 to 6 on
                // follow.
                this.activity.baseInfo.followsNum = this.activity.baseInfo.followsNum + 1
                activity.setFollowAndArticles(this.activity.baseInfo)
            } else {
                this.activity.baseInfo.followsNum = this.activity.baseInfo.followsNum - 1
                activity.setFollowAndArticles(this.activity.baseInfo)
            }
        }
    }


}
