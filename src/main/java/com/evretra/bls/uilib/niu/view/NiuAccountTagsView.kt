/*
 * Renders one account's row of tags from a NiuAccountTagsBean: the flag, serial number, broker
 * icon and name, account type icon, a status tag, a syncing tag and tvVipTag. setData reads the
 * bean from top to bottom and toggles views in the inflated layout. Later steps can override
 * earlier ones, so the order of the blocks matters. Showing the flag also depends on the shared
 * NiuUserSettingHelper setting.
 */
package com.evretra.bls.uilib.niu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.NiuAccountTagsBinding
import com.evretra.bls.uilib.niu.helper.NiuUserSettingHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils

class NiuAccountTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = NiuAccountTagsBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: NiuAccountTagsBean) {
        //国籍
        if (data.flagUrl != null && NiuUserSettingHelper.settingInfo?.showNationality == true) {
            // The flag and its divider line are always shown or hidden together, and a null
            // settingInfo hides both.
            binding.flagIcon.visibility = View.VISIBLE
            binding.flagIconLine.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(context, data.flagUrl, binding.flagIcon)
        } else {
            binding.flagIcon.visibility = View.GONE
            binding.flagIconLine.visibility = View.GONE
        }
        //编号
        if (data.isAccountDeleted) {
            // A deleted account shows a fixed placeholder and ignores serialNumber.
            binding.numText.text = "#?"
        } else {
            // A serial of "12" renders as "#12". When serialNumber is null, the text from any
            // earlier call stays.
            data.serialNumber?.let {
                binding.numText.text = "#$it"
            }
        }
        //券商logo
        data.brokerIconUrl?.let {
            ImageLoadUtils.showImageView(context, data.brokerIconUrl, binding.brokerIcon)
            binding.brokerIcon.visibility = View.VISIBLE
        } ?: run {
            binding.brokerIcon.visibility = View.GONE
        }
        //券商名称
        data.brokerName?.let {
            // When brokerName is null, only brokerTextLine is hidden, and brokerText keeps its
            // earlier text.
            binding.brokerText.text = data.brokerName
            binding.brokerTextLine.visibility = View.VISIBLE
        } ?: run {
            binding.brokerTextLine.visibility = View.GONE
        }
        //账号类型
        data.accountType?.let {
            // Values 1, 2 and 3 each pick a drawable. Any other value, or null, leaves the icon as
            // it was.
            when (it) {
                1 -> {
                    binding.typeIcon.setImageResource(R.drawable.ic_firm_offer)
                }

                2 -> {
                    binding.typeIcon.setImageResource(R.drawable.ic_non_firm_offer)
                }

                3 -> {
                    binding.typeIcon.setImageResource(R.drawable.ic_type_competition)
                }

                else -> {}
            }
        }
        //状态
        if (data.isAccountDeleted) {
            // Deletion overrides every other status, so no error tag shows even with
            // connectionStatus 2 or accountStatus 4, 6 or 8.
            binding.errorTag.visibility = View.GONE
        } else if (data.connectionStatus == 2) {
            // This check comes before accountStatus, so the accountStatus branch runs only for
            // other connection values.
            binding.errorTag.visibility = View.VISIBLE
            binding.errorTag.text =
                context.getString(R.string.fxchat_mine_trading_account_connection_status_error)
        } else {
            // accountStatus 4 and 6 share one message and 8 has its own. Any other value,
            // including null, hides the tag.
            when (data.accountStatus) {
                4, 6 -> {
                    binding.errorTag.visibility = View.VISIBLE
                    binding.errorTag.text = context.getString(R.string.niu_common_account_abnormal)
                }

                8 -> {
                    binding.errorTag.visibility = View.VISIBLE
                    binding.errorTag.text =
                        context.getString(R.string.niu_common_account_has_unbinding)
                }

                else -> {
                    binding.errorTag.visibility = View.GONE
                }
            }
        }
        //同步中
        if (data.dataSyncStatus == 1) {
            binding.syncIngTag.visibility = View.VISIBLE
            // This runs after the status block, so while dataSyncStatus is 1 the error tag stays
            // hidden whatever was chosen above.
            binding.errorTag.visibility = View.GONE
        } else {
            binding.syncIngTag.visibility = View.GONE
        }
        // Only the value 1 shows the tag, and a null value hides it.
        if (data.subPermissionUpdateSource == 1) {
            binding.tvVipTag.visibility = View.VISIBLE
        } else {
            binding.tvVipTag.visibility = View.GONE
        }
    }
}
