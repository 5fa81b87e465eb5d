/*
 * Binds each followed user into a list row: avatar, name, and an introduction placed either beside
 * a flag or on its own line. Taps on the unfollow button are forwarded through onClickFollowed
 * with the row's user id.
 */
package com.evretra.bls.mine.follow.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineItemFollowUserBinding
import com.evretra.bls.mine.follow.model.MineFollowUserBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.niu.helper.NiuUserSettingHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.galvenia.common.utils.BLResUtils

class MineFollowUserAdapter : BindingAdapter<MineFollowUserBean,MineItemFollowUserBinding>() {
    override fun binding(parent: ViewGroup): MineItemFollowUserBinding {
        return MineItemFollowUserBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }
    /**
     * Set by the host screen and given the user id of the row whose unfollow button was tapped.
     * While it is null, taps do nothing.
     */
    var onClickFollowed : ((Long)->Unit)? = null

    override fun onBind(
        holder: BindingViewHolder<MineItemFollowUserBinding>, position: Int, item: MineFollowUserBean,
        payloads: List<Any>
    ) {
// 设置头像
        ImageLoadUtils.showAvatar(holder.binding.ivAvatar, item.avatar)
        // 用户名，为空则显示'- -'
        holder.binding.tvName.text = item.username ?: "- -"
        //简介
        if (item.flagUrl!=null && NiuUserSettingHelper.settingInfo?.showNationality == true) {
            //展示国旗时，简介显示在国旗旁
            holder.binding.ivFlag.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(
                holder.context,
                item.flagUrl,
                holder.binding.ivFlag
            )

            // Each branch sets the visibility of both introduction views, because a row can be
            // rebound to a user who takes the other branch.
            holder.binding.tvIntroduceFlag.visibility = View.VISIBLE
            holder.binding.tvIntroduce.visibility = View.GONE
            // A null or empty introduction falls back to the default motto text.
            if (item.introduce.isNullOrEmpty()) {
                holder.binding.tvIntroduceFlag.text = BLResUtils.getString(R.string.fxchat_mine_into_no_motto_other)
            } else {
                holder.binding.tvIntroduceFlag.text = item.introduce
            }
        }
        else {
            //不展示国旗时，隐藏国旗，简介单独显示
            holder.binding.ivFlag.visibility = View.GONE
            holder.binding.tvIntroduceFlag.visibility = View.GONE
            holder.binding.tvIntroduce.visibility = View.VISIBLE
            if (item.introduce.isNullOrEmpty()) {
                holder.binding.tvIntroduce.text = BLResUtils.getString(R.string.fxchat_mine_into_no_motto_other)
            } else {
                holder.binding.tvIntroduce.text = item.introduce
            }
        }
        // 取关按钮
        holder.binding.tvFollowed.setOnClickListener {
            // The id is read when the button is clicked. Rows without a user id are ignored, so
            // the callback never receives null.
            val userId = item.userId
            if (onClickFollowed!=null && userId!=null){
                onClickFollowed?.invoke(userId)
            }
        }
    }
}
