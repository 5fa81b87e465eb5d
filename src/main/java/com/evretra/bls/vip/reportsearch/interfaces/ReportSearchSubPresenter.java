package com.evretra.bls.vip.reportsearch.interfaces;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.vip.db.ReportBean;

/**
 * Result, share and failure callbacks, kept apart from IPresenter, which extends this interface.
 */
public interface ReportSearchSubPresenter {
    /**
     网络请求成功
     @param resultBean 网络请求数据
     */
    void m2pGetSuccess(PageByIndexReturnBean<ReportBean> resultBean);

    /**
     对一条研报进行分享
     @param bean 研报数据
     */
    void v2pOnClickShare(ReportBean bean);

    /**
     网络请求失败的回调
     @param isNetException 是否是网络异常(true 网络异常，false 其他异常)
     @param msg 异常文字描述
     */
    void m2pGetNetError(boolean isNetException, String msg);

}
