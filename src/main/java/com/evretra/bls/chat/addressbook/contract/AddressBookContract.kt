/*
 * Defines the address-book view/presenter contract: the view asks for data through v2pGetData, and
 * the presenter answers with either a friend list or an empty signal.
 */
package com.evretra.bls.chat.addressbook.contract

import com.evretra.bls.chat.addressbook.model.AddressBookFriendBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface AddressBookContract {
    interface IView : IBaseView {
        //获取数据成功
        fun p2vGetDataSuccess(beans: List<AddressBookFriendBean>)

        //数据是空的
        fun p2vGetDataEmpty()
    }

    interface IPresenter : IBasePresenter {
        //v层调用获取数据
        fun v2pGetData()
    }
}
