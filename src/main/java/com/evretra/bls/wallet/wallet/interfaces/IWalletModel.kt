/*
 * Model contract that the presenter calls to load the user's wallet info by uid.
 */
package com.evretra.bls.wallet.wallet.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel

interface IWalletModel : IBaseModel {
    fun p2mGetAppUserInfoByUid()
}
