/*
 * Loads the video list and the banner slides for the presenter, choosing between a local cache and
 * the network. When the device is offline, each loader reads its cache entry instead of calling
 * VideoApi. When online, a response whose sub code equals the expected literal is parsed and
 * handed to the presenter, and its raw body is then saved to the cache through
 * SimpleTask.runInBackground. Results and failures are reported through the presenter's m2p
 * callbacks.
 */
package com.evretra.bls.video.videomain.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videomain.entity.BannerReturnBean;
import com.evretra.bls.video.videomain.entity.VideoMainBean;
import com.evretra.bls.video.videomain.interfaces.VideoMainMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.NetWorkUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class ImpVideoMainModel implements VideoMainMVP.IModel {


    /**
     * Receiver for every reported outcome; the presenter creates this model and passes itself in.
     */
    private final VideoMainMVP.IPresenter iPresenter;

    public ImpVideoMainModel(VideoMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetVideoData() {
        // Offline: fall back to the last cached body, and report a missing entry with netError
        // false and the localized network-error text.
        if (!NetWorkUtil.isNetConnected(BLAndroidUtils.app().getApplicationContext())){
            String result = CacheDao.find(CacheBean.getVideo());
            if (result!=null){
                dealVideoData(result);
            } else {
                iPresenter.m2pGetVideoFail(false, BLResUtils.getString(R.string.commonlib_network_err));
            }
            return;
        }
        VideoApi.getMainVideo(new CallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // Only this sub code counts as success; any other code is reported with netError
                // true and the server's message.
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    dealVideoData(result.getBodyMessage());
                    // The body is delivered to the presenter first, and the cache write is then
                    // queued as a background task with the same raw body.
                    SimpleTask.runInBackground(() -> CacheDao.save(new CacheBean(CacheBean.getVideo(), result.getBodyMessage())));
                } else {
                    iPresenter.m2pGetVideoFail(true,result.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int netCode, String errorMsg) {
                iPresenter.m2pGetVideoFail(netError,errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * 处理视频的json数据
     * @param result
     */
    private void dealVideoData(String result) {
                    // Shared by the cached and the fresh path: the body is parsed as a list of
                    // VideoMainBean and delivered as is.
                    List<VideoMainBean> mainBeanList = BLJsonUtils.fromJsonToList(result, VideoMainBean.class);
                    iPresenter.m2pGetVideoSuccess(mainBeanList);
    }


    /**
     * Fixed id sent with every banner request.
     */
    private final int BANNERID = 3;
    @Override
    public void p2mGetBanner(boolean ifFromChache) {

        // Offline: use the cached banner body only if it is non-empty; with no cache, nothing is
        // reported to the presenter.
        if (!NetWorkUtil.isNetConnected(BLAndroidUtils.app().getApplicationContext())){
            String result = CacheDao.find(CacheBean.getVideoBanner());
            if (!TextUtils.isEmpty(result)) {
                dealBannerData(result);
            }
            return;
        }
        VideoApi.getBanner(BANNERID ,new CallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // Same success rule as the video request; other sub codes go to m2pGetBannerFail
                // with the server's message.
                if (result.getSubCode().equals("1000000")) {
                    dealBannerData(result.getBodyMessage());
                    SimpleTask.runInBackground(() -> CacheDao.save(new CacheBean(CacheBean.getVideoBanner(), result.getBodyMessage())));
                }else{
                    iPresenter.m2pGetBannerFail(result.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int netCode, String errorMsg) {
                iPresenter.m2pGetBannerFail(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /***
     * 处理banner json数据
     * @param result
     */
    private void dealBannerData(String result) {
        try {
            // Any exception thrown while parsing or reading the slide list is logged and turned
            // into the localized parse-error message. Only slideList is forwarded, and noSlideList
            // is dropped.
            BannerReturnBean bannerReturnBean = BLJsonUtils.fromJson(result, BannerReturnBean.class);
            iPresenter.m2pGetBannerSuccess(bannerReturnBean.getSlideList());
        } catch (Exception e) {
            LogUtil.debug(ImpVideoMainModel.class,e.getMessage());
            iPresenter.m2pGetBannerFail(BLResUtils.getString(R.string.video_parse_error));
        }
    }
}
