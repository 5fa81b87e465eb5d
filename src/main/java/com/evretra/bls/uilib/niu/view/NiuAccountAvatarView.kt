/*
 * Shows an avatar image with an optional flag badge inside this ConstraintLayout. setData always
 * loads the avatar through ImageLoadUtils, and shows the flag only when a flag URL is given and
 * the shared NiuUserSettingHelper setting has showNationality set to true.
 */
package com.evretra.bls.uilib.niu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.databinding.NiuAccountAvatarBinding
import com.evretra.bls.uilib.niu.helper.NiuUserSettingHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils

class NiuAccountAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = NiuAccountAvatarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * avatarUrl 头像、flagUrl 国旗
     */
    fun setData(avatarUrl: String? = null, flagUrl : String? = null) {
        ImageLoadUtils.showImageView(context, avatarUrl, binding.ivAvatar)
        //显示国籍
        if (flagUrl != null && NiuUserSettingHelper.settingInfo?.showNationality == true) {
            binding.ivFlag.visibility = VISIBLE
            ImageLoadUtils.showImageView(context, flagUrl, binding.ivFlag)
        } else {
            binding.ivFlag.visibility = GONE
        }
    }
}
