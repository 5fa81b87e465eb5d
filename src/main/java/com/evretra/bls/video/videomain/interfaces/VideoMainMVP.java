/*
 * Contract for the video main page, split into view, presenter and model roles. The prefixes show
 * the direction of each call, as the implementations use them: v2p goes from view to presenter,
 * p2m from presenter to model, m2p from model back to presenter, and p2v from presenter to view.
 */
package com.evretra.bls.video.videomain.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.evretra.bls.video.videomain.entity.VideoMainBean;

import java.util.List;

/**
 * 畅享视频的MVP接口
 */
public interface VideoMainMVP {

    interface IView extends IBaseView {
        /**
         * 显示Banner数据
         *
         * @param bindPicsBeans
         */
        void p2vShowBanner(List<BannerBean> bindPicsBeans);


        /**
         * 显示视频数据
         *
         * @param videoMainBeans
         */
        void p2vShowVideoData(List<VideoMainBean> videoMainBeans);


        /**
         * Used while no video load has succeeded yet; it receives only the network-error flag, not
         * a message.
         */
        void p2vInitDataFail(boolean netError);

        /**
         * Used for failures after a load has succeeded; it receives the error text.
         */
        void p2vLoadingFail(String errorMsg);

    }


    interface IPresenter extends VideoCallbackIPresenter {
        //获取视频数据
        void v2pGetData();

        //获取视频数据失败
        void m2pGetVideoFail(boolean netError,String errorMsg);

        //获取视频数据成功
        void m2pGetVideoSuccess(List<VideoMainBean> videoMainBeans);

        //获取Banner数据失败
        void m2pGetBannerFail(String errorMsg);

        //获取Banner数据成功
        void m2pGetBannerSuccess(List<BannerBean> bindPicsBeans);

        //Banner点击事件接口回调
        void v2pOnCycleClick(BannerBean bindPics);

        /**
         * 获取更多的点击事件的接口回调
         */
        void v2pOnClickGetMore(VideoMainBean configBean);

    }


    interface IModel extends IBaseModel {

        //获取视频数据
        void p2mGetVideoData();

        //获取banner数据
        void p2mGetBanner(boolean ifFromCache);

    }


}
