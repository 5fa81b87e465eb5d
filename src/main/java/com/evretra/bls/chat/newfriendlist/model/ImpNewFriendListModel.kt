/*
 * Empty model that holds the presenter and declares no further members.
 */
package com.evretra.bls.chat.newfriendlist.model

import com.evretra.bls.chat.newfriendlist.contract.NewFriendListContract

class ImpNewFriendListModel(private val iPresenter: NewFriendListContract.Presenter):
    NewFriendListContract.Model {
}
