/*
 * Shows a user's trading preferences as three rows (market, variety and technique) and lets each
 * row be edited in its own picker screen. openSelf passes a UserInfoDetailModel under the
 * "action_data" extra. initView reads it, keeps it and hands it to the presenter, which answers
 * through p2vGetDataSuccess with the three lists that fill both the fields and the row texts.
 * Tapping a row launches its picker with the current list and the matching list from the user
 * info. An OK result carrying an "action_data" string list replaces that list and its row text,
 * and the picked lists stay in this activity.
 */
package com.evretra.bls.chat.personal.info.preference.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoPreferenceBinding
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.info.market.view.PersonalInfoMarketActivity
import com.evretra.bls.chat.personal.info.preference.contract.PersonalInfoPreferenceContract
import com.evretra.bls.chat.personal.info.preference.presenter.PersonalInfoPreferencePresenter
import com.evretra.bls.chat.personal.info.technique.view.PersonalInfoTechniqueActivity
import com.evretra.bls.chat.personal.info.variety.view.PersonalInfoVarietyActivity
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar

/**
 * @Description 个人信息-交易偏好
 */
class PersonalInfoPreferenceActivity : BaseBindingActivity<ChatActivityPersonalInfoPreferenceBinding>(),
    PersonalInfoPreferenceContract.View {

    /**
     * Created at construction with this activity as its view; the presenter casts it to IBaseView.
     */
    private val iPresenter = PersonalInfoPreferencePresenter(this)

    /**
     * Stays null until initView finds the extra. Until then, the row click handlers pass empty
     * lists in place of the user's own values.
     */
    private var userInfo: UserInfoDetailModel? = null
    private var marketList: List<String> = emptyList()
    private var varietyList: List<String> = emptyList()
    private var techniqueList: List<String> = emptyList()

    /**
     * The launchers are registered as property initializers so that registration happens before
     * the activity starts, which AndroidX requires.
     */
    private val marketLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled picker, or one that returns no list, leaves the current list and its
            // text unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                val marketStringList = it.data?.getStringArrayListExtra("action_data")
                if (marketStringList != null) {
                    marketList = marketStringList
                    // The row text is the list joined by commas, so [X, Y] shows as "X,Y".
                    binding.vMarket.setRightText(marketList.joinToString(","))
                }

            }
        }

    /**
     * Uses the same result handling as the market launcher, applied to the variety row.
     */
    private val varietyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val varietyStringList = it.data?.getStringArrayListExtra("action_data")
                if (varietyStringList != null) {
                    varietyList = varietyStringList
                    binding.vVariety.setRightText(varietyList.joinToString(","))
                }

            }
        }

    private val techniqueLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val techniqueStringList = it.data?.getStringArrayListExtra("action_data")
                if (techniqueStringList != null) {
                    techniqueList = techniqueStringList
                    binding.vTechnique.setRightText(techniqueList.joinToString(","))
                }

            }
        }

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ChatActivityPersonalInfoPreferenceBinding.inflate(LayoutInflater.from(this))

    override fun initView() {

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_my_personal_home_page_interest_info))
            .create()

        binding.vMarket.apply {
            // Row text starts empty and is filled once the presenter reports data.
            setTextAndClickListener(
                getString(R.string.fxchat_mine_trade_market),
                ""
            ) {

                // The picker receives what the row currently shows plus the user's stored market
                // list.
                marketLauncher.launch(
                    PersonalInfoMarketActivity.getIntent(
                        this@PersonalInfoPreferenceActivity,
                        marketList,
                        userInfo?.userTradingMarketList ?: emptyList()
                    )
                )
            }
        }
        binding.vVariety.apply {
            setTextAndClickListener(
                getString(R.string.fxchat_mine_my_personal_home_page_interest_info_trade_category),
                ""
            ) {

                varietyLauncher.launch(
                    PersonalInfoVarietyActivity.getIntent(
                        this@PersonalInfoPreferenceActivity,
                        varietyList,
                        userInfo?.userTradingVarietyList ?: emptyList()
                    )
                )
            }
        }
        binding.vTechnique.apply {
            setTextAndClickListener(
                getString(R.string.fxchat_mine_my_personal_home_page_interest_info_trade_style),
                ""
            ) {
                techniqueLauncher.launch(
                    PersonalInfoTechniqueActivity.getIntent(
                        this@PersonalInfoPreferenceActivity,
                        techniqueList,
                        userInfo?.userTradingTechniqueList ?: emptyList()
                    )
                )
            }
        }

        // Without this extra the presenter is never called, and all rows stay empty.
        intent.getParcelableExtra<UserInfoDetailModel>("action_data")?.let {
            userInfo = it
            iPresenter.v2pInitData(it)

        }
    }

    override fun p2vGetDataSuccess(
        marketList: List<String>,
        varietyList: List<String>,
        techniqueList: List<String>
    ) {
        // Replaces all three lists at once, including any list a picker returned before this call.
        this.marketList = marketList
        this.varietyList = varietyList
        this.techniqueList = techniqueList

        binding.vMarket.setRightText(marketList.joinToString(","))
        binding.vVariety.setRightText(varietyList.joinToString(","))
        binding.vTechnique.setRightText(techniqueList.joinToString(","))

    }

    companion object {
        fun openSelf(context: Context, userInfo: UserInfoDetailModel) {
            val intent = Intent(context, PersonalInfoPreferenceActivity::class.java)
            val bundle = Bundle()
            // Uses the same key that initView reads back.
            bundle.putParcelable("action_data", userInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
