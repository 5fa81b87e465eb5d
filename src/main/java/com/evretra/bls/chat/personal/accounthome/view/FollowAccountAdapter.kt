/*
 * Lists subscribed-to accounts. Each row shows an avatar, name, account tags, remaining days and
 * the accounts that follow it, and a tap opens that account's personal home. updateData replaces
 * the whole list and redraws every row. ViewHolder.bind reads the shared itemList to hide the
 * divider on the last row. Follow entries are added as TwoTextDividerView children of
 * flexboxLayout after its first child, the label, so each bind has to clear the previous entries
 * first.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemFollowAccountBinding
import com.evretra.bls.chat.personal.accounthome.bean.SubscribingAccountInfoBean
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.TwoTextDividerView

class FollowAccountAdapter(
    val context: Context,
) : RecyclerView.Adapter<FollowAccountAdapter.ViewHolder>() {

    // 数据列表
    private var itemList: List<SubscribingAccountInfoBean> =
        emptyList()

    /**
     * 创建 ViewHolder，使用 ViewBinding 进行绑定
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 使用 ViewBinding 绑定布局
        val binding =
            ChatItemFollowAccountBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        // Each holder keeps its own binding, so bind touches only views from its own row.
        return ViewHolder(binding)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position must be valid for the current itemList, which holds as long as every list
        // change goes through updateData and its notify.
        val item = itemList[position]
        holder.bind(item) // 绑定数据到视图
    }

    /**
     * 获取条目数量
     */
    override fun getItemCount(): Int = itemList.size

    /**
     * ViewHolder，使用 ViewBinding
     */
    inner class ViewHolder(private val binding: ChatItemFollowAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定数据到视图
         */
        fun bind(item: SubscribingAccountInfoBean) {
            // The listener is reset on every bind so it captures the current item; a recycled row
            // therefore never opens the previous account.
            binding.layoutRoot.setOnClickListener {
                PageJumpUtil.openPersonalHomeActivity(
                    OpenPersonalHomeParamBean(
                        userId = item.toUserId,
                        account = item.toAccountId.toString()
                    )
                )
            }
            // 设置头像
            ImageLoadUtils.showImageView(
                context,
                item.toAvatarUrl,
                binding.ivHead,
                R.drawable.uilib_user_icon_def
            )

            // 设置用户名
            binding.tvName.text = item.toUsername

            // 设置账户标签
            binding.tagsView.setData(
                NiuAccountTagsBean(
                    flagUrl = item.flagUrl,
                    serialNumber = item.serialNumber.toString(),
                    brokerIconUrl = item.toBrokerIconUrl,
                    accountType = item.toAccountType,
                    accountRating = item.accountRating?.toIntOrNull(),
                    subPermissionUpdateSource = item.subPermissionUpdateSource
                )
            )

            // 设置剩余时间
            val endDays = item.endDays ?: 0L

            // The follow section is hidden when the list is null or empty.
            if (item.fbSubscribingAccountInfoVOS.isNullOrEmpty()) {
                binding.flexboxLayout.visibility = View.GONE
            } else {
                binding.flexboxLayout.visibility = View.VISIBLE
                binding.tvFollowAccount.text = getString(R.string.follow_account) + "："
                //  移除除跟单文字外的其他view，再去添加子view
                if (binding.flexboxLayout.childCount > 1) {
                    // Keeps child 0, the label, and drops the entries added by an earlier bind of
                    // this recycled holder; without this, entries would pile up. For example, 4
                    // children means indexes 1 to 3 are removed.
                    binding.flexboxLayout.removeViews(1, binding.flexboxLayout.childCount - 1)
                }
                val fbSubscribingAccountInfoVOS = item.fbSubscribingAccountInfoVOS
                if (fbSubscribingAccountInfoVOS != null) {
                    // Each entry becomes a "#serial" view plus the account number; every entry
                    // except the last gets a trailing "、". For 3 entries this gives "A、", "B、",
                    // "C".
                    fbSubscribingAccountInfoVOS.forEachIndexed { index, bean ->
                        val divider =
                            if (index == item.fbSubscribingAccountInfoVOS!!.size - 1
                            ) "${bean.fromAccountNum}"
                            else "${bean.fromAccountNum}、"
                        val view = TwoTextDividerView(context)
                        view.setText("#${bean.fromSerialNumber}", divider)
                        binding.flexboxLayout.addView(view)
                    }
                }
            }

            // A null endDays counts as 0, so 0, 1 or less shows the ending-soon text; 2 or more
            // shows the formatted day count.
            binding.tvEndTime.text = if (endDays <= 1) {
                getString(R.string.fxchat_order_ending_soon)
            } else {
                getString(R.string.fxchat_mine_profile_due_days, endDays)
            }


            // 设置分割线显隐
            binding.viewLine.visibility =
                if (absoluteAdapterPosition == itemList.size - 1) View.GONE else View.VISIBLE



        }
    }

    /**
     * 更新数据列表并刷新适配器
     */
    fun updateData(newItemList: List<SubscribingAccountInfoBean>) {
        // Swaps in the new list and rebinds every row, which also updates the divider on the row
        // that used to be last.
        itemList = newItemList
        notifyDataSetChanged() // 刷新 RecyclerView
    }
}
