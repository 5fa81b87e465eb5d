/*
 * Lets the presenter hand the view the QR content string to show.
 */
package com.evretra.bls.mine.qr.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView

interface IMyQrCodeView : IBaseView {

    /**
     * p层返回二维码信息
     */
    fun p2vCreateQrCode(source: String)

}
