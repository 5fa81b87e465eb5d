/*
 * Renders one comparison column for the membership purchase page: a title over eight rows, each a
 * text and an icon, styled either as the VIP column or the normal-user column. The layout is
 * inflated and attached when the view is built, but nothing is styled until setType is called.
 * Each call rewrites the title and the colour and icon of every row, so the same view can be
 * switched back and forth. Rows 1 to 3 keep the text from the layout and are only recoloured. Rows
 * 4 to 8 get numeric limits formatted into string resources, and those limits differ between the
 * two modes.
 */
package com.evretra.bls.vip.buy.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipViewMemberDifferentBinding
import com.galvenia.common.utils.BLResUtils

/**
 * 开通页显示不同开通、非开通内容
 */
class VipMemberDifferentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Passing this as parent with attachToRoot true adds the inflated children straight into this
     * ConstraintLayout, so the binding's views exist before setType runs.
     */
    private val binding : VipViewMemberDifferentBinding = VipViewMemberDifferentBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * The colour and icon resources for each mode are resolved once, when the view is constructed,
     * and reused on every setType call.
     */
    private val vipTextColor = BLResUtils.getColor(R.color.fixed_font_30)
    private val vipImage = R.drawable.vip_ic_tip_yes_gold

    /**
     * The normal-mode text colour is a fixed hex literal rather than a colour resource, so it does
     * not follow resource overrides.
     */
    private val normalTextColor = Color.parseColor("#c2c5cc")
    private val normalImage = R.drawable.vip_ic_tip_yes_gray

    /**
     * Both branches touch the same set of views, so a later call with the other flag fully
     * replaces the earlier styling. The texts of tvDif1 to tvDif3 are never set here and always
     * come from the layout.
     */
    fun setType(isVip : Boolean){
        if (isVip){
            binding.tvDifTitle.text = BLResUtils.getString(R.string.mine_main_vip)
            binding.tvDifTitle.setTextColor(vipTextColor)

            binding.tvDif1.setTextColor(vipTextColor)
            binding.ivDif1.setImageResource(vipImage)

            binding.tvDif2.setTextColor(vipTextColor)
            binding.ivDif2.setImageResource(vipImage)

            binding.tvDif3.setTextColor(vipTextColor)
            binding.ivDif3.setImageResource(vipImage)

            // Each limit is passed as a format argument to a shared string resource, so one string
            // serves both modes. Group creation, for example, shows 100 here and 10 in the normal
            // branch.
            binding.tvDif4.text = BLResUtils.getString(R.string.vip_permission_group_create_max,100) //最多创建100个群
            binding.tvDif4.setTextColor(vipTextColor)
            binding.ivDif4.setImageResource(vipImage)

            binding.tvDif5.text = BLResUtils.getString(R.string.vip_permission_group_member_max,500) //单个群最多容纳500人
            binding.tvDif5.setTextColor(vipTextColor)
            binding.ivDif5.setImageResource(vipImage)

            binding.tvDif6.text = BLResUtils.getString(R.string.vip_permission_group_join_max,100) //最多加入100个群
            binding.tvDif6.setTextColor(vipTextColor)
            binding.ivDif6.setImageResource(vipImage)

            binding.tvDif7.text = BLResUtils.getString(R.string.vip_permission_friend_max,1000) //最多拥有1000好友
            binding.tvDif7.setTextColor(vipTextColor)
            binding.ivDif7.setImageResource(vipImage)

            binding.tvDif8.text = BLResUtils.getString(R.string.vip_permission_friend_add_max,100) //最多添加100个好友
            binding.tvDif8.setTextColor(vipTextColor)
            binding.ivDif8.setImageResource(vipImage)

        }else{
            // The normal branch mirrors the VIP branch row by row, with the grey check icon and
            // lower limits.
            binding.tvDifTitle.text = BLResUtils.getString(R.string.vip_normal_user)
            binding.tvDifTitle.setTextColor(normalTextColor)

            binding.tvDif1.setTextColor(normalTextColor)
            binding.ivDif1.setImageResource(normalImage)

            binding.tvDif2.setTextColor(normalTextColor)
            binding.ivDif2.setImageResource(normalImage)

            // Row 3 is the only row marked as not included for normal users. It uses its own
            // darker fixed colour and the "no" icon instead of the grey check.
            binding.tvDif3.setTextColor(Color.parseColor("#5b616e"))
            binding.ivDif3.setImageResource(R.drawable.vip_ic_tip_no_gray)

            binding.tvDif4.text = BLResUtils.getString(R.string.vip_permission_group_create_max,10) //最多创建10个群
            binding.tvDif4.setTextColor(normalTextColor)
            binding.ivDif4.setImageResource(normalImage)

            binding.tvDif5.text = BLResUtils.getString(R.string.vip_permission_group_member_max,200) //单个群最多容纳200人
            binding.tvDif5.setTextColor(normalTextColor)
            binding.ivDif5.setImageResource(normalImage)

            binding.tvDif6.text = BLResUtils.getString(R.string.vip_permission_group_join_max,20) //最多加入20个群
            binding.tvDif6.setTextColor(normalTextColor)
            binding.ivDif6.setImageResource(normalImage)

            binding.tvDif7.text = BLResUtils.getString(R.string.vip_permission_friend_max,200) //最多拥有200好友
            binding.tvDif7.setTextColor(normalTextColor)
            binding.ivDif7.setImageResource(normalImage)

            binding.tvDif8.text = BLResUtils.getString(R.string.vip_permission_friend_add_max,10) //最多添加10个好友
            binding.tvDif8.setTextColor(normalTextColor)
            binding.ivDif8.setImageResource(normalImage)
        }
    }
}
