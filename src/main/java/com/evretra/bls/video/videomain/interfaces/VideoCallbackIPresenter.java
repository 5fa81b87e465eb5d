/*
 * Click callbacks a view sends to its presenter; VideoMainMVP.IPresenter extends them with the
 * video page's data callbacks.
 */
package com.evretra.bls.video.videomain.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.video.videomain.entity.VideoBean;

public interface VideoCallbackIPresenter extends IBasePresenter {

    //视频点击事件的接口回调
    void v2pOnVideoClick(VideoBean videoId);

    void p2vOnclickDelete(int id);

}
