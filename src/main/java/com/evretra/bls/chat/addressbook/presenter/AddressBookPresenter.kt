/*
 * Builds the address-book list and hands it to the view. v2pGetData reads friend IDs from
 * SIMFriendHelper, while a login-status change to 2, heard only while attached, fetches IDs from
 * SIMFriendService instead. Both paths pass the IDs to getData, which loads user info, skips the
 * file assistant and names each friend by alias, then nickname, then "- -". It then groups rows
 * under A–Z or "#". Results and failures reach the view only through its callbacks, and attachView
 * and detachView pair up to add and remove the login listener.
 */
package com.evretra.bls.chat.addressbook.presenter

import com.evretra.bls.chat.addressbook.contract.AddressBookContract
import com.evretra.bls.chat.addressbook.model.AddressBookFriendBean
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.utils.ToPinYinUtils
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.sdk.SIMClient
import java.util.Locale

class AddressBookPresenter(view: AddressBookContract.IView) :
    ImpBasePresenter2<AddressBookContract.IView>(view), AddressBookContract.IPresenter {

    override fun attachView(view: IBaseView) {
        super.attachView(view)
        // The listener registered here is removed in detachView, so the helper stops calling this
        // presenter once the view is gone.
        FXUserHelper.addOnLoginStatusChangeListener(onFXUserLoginChange)
    }

    override fun detachView() {
        super.detachView()
        FXUserHelper.removeOnLoginStatusChangeListener(onFXUserLoginChange)
    }

    /**
     * A pinyin letter that appears in this string counts as alphabetic, whatever its case;
     * anything else is grouped under "#".
     */
    private val azLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

    /**
     * 获取数据
     */
    override fun v2pGetData() {
        val alist = SIMFriendHelper.getAllFriends()
        val accountIdList = alist.map { it.friendId }.toList()
        getData(accountIdList)
    }

    /**
     * 获平台好友列表
     */
    private fun getServiceData() {
        SIMClient.getService(SIMFriendService::class.java)
            .getFriends(object : SIMCallBack<List<SIMFriend>> {
                override fun onSuccess(data: List<SIMFriend>) {
                    val accountIdList = data.map { it.friendId }.toList()
                    this@AddressBookPresenter.getData(accountIdList)
                }

                // On failure the view gets the message first and then the empty signal, so it can
                // leave any loading state.
                override fun onFail(code: Int, msg: String?) {
                    view?.p2vShowMessage(msg)
                    view?.p2vGetDataEmpty()
                }
            })
    }

    /**
     * 此处获取详细信息，如需获取平台好友列表请调用，getServiceData()
     */
    private fun getData(data: List<String>) {
        SIMUserInfoHelper.getUserInfoList(data.toMutableList(), object : SIMCallBack<List<SIMUserInfo>> {
            override fun onSuccess(list: List<SIMUserInfo>) {
                // An empty lookup result gets the empty signal and no search header row.
                if (list.isEmpty()) {
                    view?.p2vGetDataEmpty()
                    return
                }
                val listAZ = arrayListOf<AddressBookFriendBean>()
                val list_ = arrayListOf<AddressBookFriendBean>()
                for (item in list) {
                    // File-assistant entries are skipped, so a result holding only that entry
                    // still succeeds and yields just the header row.
                    if (!SIMUserInfoHelper.isFileAssistant(item)) {
                        val alias =
                            SIMFriendHelper.getAlias(item.accountId) ?: item.nickname ?: "- -"
                        val pinYinLetter =
                            ToPinYinUtils.getPinYinLetter(alias)
                        val friend = AddressBookFriendBean(
                            accountId = item.accountId,
                            nickname = alias,
                            avatarUrl = item.avatarUrl ?: "",
                            extension = item.extension ?: "",
                            pinYin = pinYinLetter!!
                        )
                        // A letter such as "z" becomes "Z" and joins the sorted group; a result
                        // such as "3" becomes "#" and keeps its input order.
                        if (azLetters.contains(pinYinLetter)) {
                            friend.pinYin = pinYinLetter.uppercase(Locale.ROOT)
                            listAZ.add(friend)
                        } else {
                            friend.pinYin = "#"
                            list_.add(friend)
                        }
                    }
                }
                //对A-Z按首字母排序
                val sortedList =
                    listAZ.sortedWith(compareBy({ it.pinYin }))
                // The final order is the header at index 0, then the A–Z rows, then the "#" rows.
                // For example, input rows b, #, a become header, A, B, #.
                val resultList = sortedList.toMutableList().apply {
                    addAll(list_)
                    add(
                        element = AddressBookFriendBean(pinYin = "β", itemType = 0),
                        index = 0
                    )
                }
                view?.p2vGetDataSuccess(resultList)
            }

            override fun onFail(code: Int, msg: String?) {
                view?.p2vShowMessage(msg)
                view?.p2vGetDataEmpty()
            }
        })
    }

    private val onFXUserLoginChange =
        object : FXUserHelper.OnLoginStatusChangeListener {
            override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
                // Only status 2 triggers a refetch; every other status is ignored.
                when (loginStatus) {
                    2 -> {//登录成功
                        this@AddressBookPresenter.getServiceData()
                    }
                }
            }
        }
}
