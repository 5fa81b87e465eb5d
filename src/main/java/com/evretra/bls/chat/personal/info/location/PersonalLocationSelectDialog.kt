/*
 * Shows a bottom-sheet picker that leads the user through country, then province, then city,
 * loading each level's list from the server and returning the finished choice through a callback.
 * getCurrentLocationData loads the country list and the user's current IP location. Clicking an
 * item fills selectBean, clears the levels below it, and then either loads the next level or, for
 * an item without children, builds the location string and dismisses. The three header labels work
 * as breadcrumbs that reset their level and reload its list. Each request bumps requestSeq so that
 * only the newest response reaches setListData.
 */
package com.evretra.bls.chat.personal.info.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.chat.databinding.ChatDialogPersonalLocationBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.CountrySelectDecoration
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.ToPinYinUtils
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.SideBar
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

import java.util.Locale

/**
 * selectBean is changed in place as the user clicks, and that same object is handed to
 * confirmCallback once a leaf item is chosen.
 */
class PersonalLocationSelectDialog(
    context: Context,
    private var selectBean: PersonalLocationIpBean,
    private val confirmCallback: (PersonalLocationIpBean) -> Unit,
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    /**
     * Inflated without a parent, so onCreate has to set the root's layout params itself before
     * calling setContentView.
     */
    private val binding =
        ChatDialogPersonalLocationBinding.inflate(LayoutInflater.from(context), null, false)

    private val adapter by lazy {
        PersonalLocationAdapter()
    }

    /**
     * Set in onCreate when the dialog opens with a preselected country. The first non-empty
     * setListData clears it and uses it to jump straight to the deepest preselected level.
     */
    private var isInitSelect = false
    /**
     * Both cases are accepted as a leading letter; setListData upper-cases the match, so "a" and
     * "A" fall into the same group.
     */
    private val azLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    /**
     * Records which level the list currently shows, so onClickItem knows which fields of
     * selectBean to fill. Each fetch sets it when the request is sent, not when the response
     * arrives.
     */
    private var selectType = 0
    /**
     * Each fetch captures ++requestSeq and its callbacks ignore the reply unless it still matches.
     * Example: a country request takes seq 1, then a province tap takes seq 2, so a late country
     * reply with 1 != 2 is dropped.
     */
    private var requestSeq = 0

    private val selectTypeCountry = 0
    private val selectTypeProvince = 1
    private val selectTypeCity = 2

    private lateinit var decoration: CountrySelectDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is 90% of the screen height, and peekHeight is set to the same value so it
        // opens fully. Because isHideable is false, it cannot be dragged away, and ivClose is the
        // way to close it.
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtil.getHeight() * 0.9f).toInt())
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        behavior.isHideable = false
        behavior.peekHeight = (ScreenUtil.getHeight() * 0.9f).toInt()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Retry always restarts at the country level, whichever level's request failed.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            getCurrentLocationData()
        }

        binding.recycler.adapter = adapter
        binding.recycler.itemAnimator = null
        decoration = CountrySelectDecoration(
            context,
            adapter.letters.firstOrNull() ?: "",
            object : CountrySelectDecoration.DecorationCallback {
                // Returns the group letter of the item at position for the header. It also
                // highlights that letter in the side bar when the first visible item is in the
                // same group, which keeps the index in step with scrolling.
                override fun getGroupLabel(position: Int): String {
                    val curItem = adapter.items.getOrNull(position)?.pinYin ?: ""
                    val myLayoutManager = binding.recycler.layoutManager as LinearLayoutManager
                    val curPosition = myLayoutManager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the
                    // range check guards the index.
                    if (curPosition in 0 until adapter.items.size &&
                        adapter.items[curPosition].pinYin == curItem
                    ) {
                        binding.sideBar.setSelectLetter(curItem)
                    }
                    return curItem
                }

                override fun isShowLocation(): Boolean = false
            })
        binding.recycler.addItemDecoration(decoration)

        adapter.setOnItemClickListener { _, item ->
            if (item == null) return@setOnItemClickListener
            onClickItem(item)
        }

        binding.tvCountry.singleOnClick {
            // Replaces the whole bean, so the country and everything below it are cleared before
            // the country list reloads.
            selectBean = PersonalLocationIpBean()
            setTextViewDefault(binding.tvCountry)
            binding.tvProvince.visibility = View.GONE
            binding.tvCity.visibility = View.GONE
            getCurrentLocationData()
        }

        binding.tvProvince.singleOnClick {
            // Keeps the country but clears province and city, then reloads the province list for
            // that country.
            selectBean.provinceCode = null
            selectBean.provinceName = null
            selectBean.cityCode = null
            selectBean.cityName = null
            setTextViewDefault(binding.tvProvince)
            binding.tvCity.visibility = View.GONE
            getProvinceListData(selectBean.countryCode.toString())
        }

        binding.tvCity.singleOnClick {
            selectBean.cityCode = null
            selectBean.cityName = null
            setTextViewDefault(binding.tvCity)
            getCityListData(selectBean.provinceCode.toString())
        }

        // Without a preselected country, the dialog starts blank. Otherwise each level that has a
        // name is shown, and isInitSelect lets the first list load jump ahead.
        if (selectBean.countryName.isNullOrEmpty()) {
            isInitSelect = false
            setTextViewDefault(binding.tvCountry)
        } else {
            isInitSelect = true
            binding.tvCountry.text = selectBean.countryName
            if (!selectBean.provinceName.isNullOrEmpty()) {
                binding.tvProvince.visibility=View.VISIBLE
                binding.tvProvince.text = selectBean.provinceName
            }
            if (!selectBean.cityName.isNullOrEmpty()) {
                binding.tvCity.visibility=View.VISIBLE
                binding.tvCity.text = selectBean.cityName
            }
        }
        getCurrentLocationData()
    }

    private fun setCurrentData(bean: PersonalLocationIpBean) {
        // Empty parts are skipped. Example: "Spain", null, "Madrid" becomes "Spain Madrid".
        val text = listOf(bean.countryName, bean.provinceName, bean.cityName)
            .filter { !it.isNullOrEmpty() }.joinToString(" ")
        binding.tvCurrent.text = text
    }

    /**
     * Shows the placeholder in the hint colour. setTextViewText below shows a chosen value in the
     * main text colour.
     */
    private fun setTextViewDefault(tv: GoogleTextView) {
        tv.visibility=View.VISIBLE
        tv.text = context.getString(R.string.fxchat_niu_trading_server_select)
        tv.setTextColor(ContextCompat.getColor(context, R.color.theme_c3))
    }

    private fun setTextViewText(tv: GoogleTextView, text: String?) {
        tv.text = text
        tv.setTextColor(ContextCompat.getColor(context, R.color.main_c1))

    }

    private fun onClickItem(bean: PersonalLocationBean) {

        // Whichever level was clicked, every level below it is cleared so that no stale province
        // or city stays attached to a new parent.
        if (selectType == selectTypeCountry) {
            selectBean.countryCode = bean.code
            selectBean.countryName = bean.name
            setTextViewText(binding.tvCountry, selectBean.countryName)

            selectBean.provinceCode = null
            selectBean.provinceName = null
            selectBean.cityCode = null
            selectBean.cityName = null
            setTextViewDefault(binding.tvProvince)
            binding.tvCity.visibility = View.GONE

            // A null or zero childCount marks a leaf, and no further list is requested.
            if (bean.childCount != null && bean.childCount != 0) {
                getProvinceListData(selectBean.countryCode.toString())
            }
        } else if (selectType == selectTypeProvince) {
            selectBean.provinceCode = bean.code
            selectBean.provinceName = bean.name
            setTextViewText(binding.tvProvince, selectBean.provinceName)

            selectBean.cityCode = null
            selectBean.cityName = null
            setTextViewDefault(binding.tvCity)

            if (bean.childCount != null && bean.childCount != 0) {
                getCityListData(selectBean.provinceCode.toString())
            }
        } else if (selectType == selectTypeCity) {
            selectBean.cityCode = bean.code
            selectBean.cityName = bean.name
            setTextViewText(binding.tvCity, selectBean.cityName)
        }
        // Only a leaf finishes the selection. The names are joined with "-". Example: country
        // "Spain" and province "Madrid" with no city give "Spain-Madrid".
        if (bean.childCount != null && bean.childCount != 0) {
            return
        } else {
            var text = selectBean.countryName.toString()
            if (!selectBean.provinceName.isNullOrEmpty()) {
                text += "-${selectBean.provinceName}"
            }
            if (!selectBean.cityName.isNullOrEmpty()) {
                text += "-${selectBean.cityName}"
            }

            selectBean.location = text

            confirmCallback.invoke(selectBean)
            dismiss()
        }


    }

    private fun setListData(list: List<PersonalLocationBean>) {
        // An empty list hides the letter column and returns before the isInitSelect check, so the
        // flag stays set for the next non-empty list.
        if (list.isEmpty()) {
            binding.stateLayout.showEmpty()
            binding.clLetterRoot.visibility = View.GONE
            return
        } else {
            binding.stateLayout.showContent()
            binding.clLetterRoot.visibility = View.VISIBLE
        }

        // On the first load, jump to the list level of the preselected location
        if (isInitSelect) {
            isInitSelect = false
            // A null or 0 province code keeps the country list. With only a province, it jumps to
            // the province list. With a city too, it jumps straight to the city list, and the
            // province list is never fetched. The early returns stop the country list from being
            // submitted over the jump.
            if (selectBean.provinceCode == null || selectBean.provinceCode == 0) {
                // stay on the country list
            } else if (selectBean.cityCode == null || selectBean.cityCode == 0) {
                getProvinceListData(selectBean.countryCode.toString())
                return
            } else {
                getCityListData(selectBean.provinceCode.toString())
                return
            }
        }

        // Items whose leading letter is A–Z or a–z are tagged with that letter in upper case. All
        // others are tagged "#" and kept apart.
        val newList = ArrayList<PersonalLocationBean>()
        val otherList = ArrayList<PersonalLocationBean>()
        list.forEach {
            val first = ToPinYinUtils.getLeadingLetter(it.name ?: "")
            if (azLetters.contains(first)) {
                it.pinYin = first.uppercase(Locale.ROOT)
                newList.add(it)
            } else {
                it.pinYin = "#"
                otherList.add(it)
            }
        }

        // Lettered items are sorted by group letter. sortedWith is stable, so the server's order
        // is kept within each letter. The "#" items follow at the end in their original order.
        val tempList = newList.sortedWith(compareBy { it.pinYin }).toMutableList()
        tempList.addAll(otherList)
        adapter.submitData(tempList)
        // Runs on every list load, so the side bar's letters and touch listener always match the
        // list now shown.
        showSideBar(decoration)
    }

    private fun showSideBar(decoration: CountrySelectDecoration) {
        binding.sideBar.setTextSize(ScreenUtil.sp2px(10f))
        binding.sideBar.setTextColor(ContextCompat.getColor(context, R.color.font_1))
        binding.sideBar.setChangeSelectLetterColor(true)
        binding.sideBar.setShowString(adapter.letters.toTypedArray())
        binding.sideBar.invalidate()
        binding.sideBar.setOnLetterTouchListener(object : SideBar.OnLetterTouchListener {
            // position indexes adapter.letters. The bubble is moved beside the touched letter, and
            // the list scrolls so that letter's first item sits at the top with offset 0.
            override fun onLetterTouch(letter: String, position: Int) {
                setLetterPosition(position)
                binding.tvLetter.visibility = View.VISIBLE
                binding.tvLetter.text = letter
                if (adapter.letters.isNotEmpty()) {
                    decoration.setSelectLetter(adapter.letters[position])
                }
                val myLayoutManager = binding.recycler.layoutManager as LinearLayoutManager
                myLayoutManager.scrollToPositionWithOffset(
                    adapter.getLetterToPosition(position),
                    0
                )
            }

            override fun onActionUp() {
                binding.tvLetter.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Moves the tvLetter bubble by setting its top margin to -12 + 15 × (position + 1) - 3 dp.
     * Example: position 0 gives 0 dp and position 2 gives 30 dp, so each step down the index adds
     * 15 dp.
     */
    private fun setLetterPosition(position: Int) {
        val root = binding.clLetterRoot
        val set = ConstraintSet()
        set.clone(root)
        set.setMargin(
            com.evretra.bls.chat.R.id.tvLetter,
            ConstraintSet.TOP,
            ScreenUtil.dp2px(-12f + 15 * (position + 1) - 3)
        )
        set.applyTo(root)
    }

    /**
     * Always resets to the country level. One response carries both the user's IP location for
     * tvCurrent and the country list.
     */
    private fun getCurrentLocationData() {
        selectType = selectTypeCountry
        val seq = ++requestSeq
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getIPLocationAreaList, 2)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (seq != requestSeq) return
                if (returnModel.isSubCodeSuccess()) {
                    val mainBean = BvGsonParse.GSON
                        .fromJson(returnModel?.bodyMessage, PersonalLocationIpMainBean::class.java)
                    // If either part is missing from the body, that part of the view is simply not
                    // updated.
                    mainBean.ipLocationDTO?.let {
                        setCurrentData(it)
                    }
                    mainBean.areaCountryDTOList?.let {
                        setListData(it)
                    }
                } else {
                    // A reply that is received but does not report sub-code success is shown as a
                    // server-side net error.
                    binding.stateLayout.showNetError(true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (seq != requestSeq) return
                binding.stateLayout.showNetError(isServerError)
            }
        })
    }

    /**
     * Loads the provinces of the given country into the same list. selectType is switched first,
     * so clicks on this list fill the province fields.
     */
    private fun getProvinceListData(countryCode: String) {
        selectType = selectTypeProvince
        val seq = ++requestSeq
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getProvinceByCode, 2)
        param.addQuery("countryCode", countryCode)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (seq != requestSeq) return
                if (returnModel.isSubCodeSuccess()) {
                    val mainBean = BLJsonUtils.fromJsonToList(
                        returnModel?.bodyMessage,
                        PersonalLocationBean::class.java
                    )
                    setListData(mainBean)
                } else {
                    binding.stateLayout.showNetError(true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (seq != requestSeq) return
                binding.stateLayout.showNetError(isServerError)
            }
        })
    }

    /**
     * Loads the cities of the given province, following the same stale-reply check and error
     * handling as the province fetch.
     */
    private fun getCityListData(provinceCode: String) {
        selectType = selectTypeCity
        val seq = ++requestSeq
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getCityByCode, 2)
        param.addQuery("provinceCode", provinceCode)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (seq != requestSeq) return
                if (returnModel.isSubCodeSuccess()) {
                    val mainBean = BLJsonUtils.fromJsonToList(
                        returnModel?.bodyMessage,
                        PersonalLocationBean::class.java
                    )
                    setListData(mainBean)
                } else {
                    binding.stateLayout.showNetError(true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (seq != requestSeq) return
                binding.stateLayout.showNetError(isServerError)
            }
        })
    }

}
