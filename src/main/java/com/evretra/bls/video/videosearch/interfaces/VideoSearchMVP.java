/*
 * Declares the contract of the video search screen as model, presenter and view interfaces, with
 * methods named by direction: p2m goes presenter to model, m2p model to presenter, v2p view to
 * presenter and p2v presenter to view. A search runs from view to presenter to model, and the
 * model's reply returns through m2pGetSuccess or m2pGetNetError before the presenter updates the
 * view.
 */
package com.evretra.bls.video.videosearch.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.video.videosearch.entity.VideoSearchBean;

import java.util.List;

public interface VideoSearchMVP {

    interface IModel extends IBaseModel {
        /**
         * pageIndex picks the page of results, and the model sends it together with the keyword.
         */
        void p2mSearch(int pageIndex, String keyWord);
    }


    interface IPresenter extends IBasePresenter, IItemPresenter<VideoSearchBean> {
        //01M->P-
        //获取网络数据失败,参数是不是网络错误及错误提示
        void m2pGetNetError(boolean isNetError, String message);

        //获取网络数据成功
        void m2pGetSuccess(PageByIndexReturnBean<VideoSearchBean> data);

        //02点击搜索->P-
        void v2pSearch();

        //03-V->P
        //当前列表更多数据
        void v2pGetNext();

        //初始化之前的数据
        void v2pSetInitData(String initKey);

        //刷新数据
        void v2pGetFirst();
    }

    interface IView extends IBaseView {
        //01P->V 设置搜索到的结果
        void p2vUpdateFirstList(List<VideoSearchBean> data);

        //获取了更多数据,重新设置列表
        void p2vUpdateMoreList(List<VideoSearchBean> data);

        //更新网络是否有错误
        void p2vUpdateNetFailure(boolean isFailure);

        //关键字搜索
        void p2vShowSeachContent(String showKey, String[] keys);

        //显示错误信息并关闭加载框
        void p2vShowMessageAndFinishLoad(String message);

        //跳转详情
        void p2vOnOpenDetail(VideoSearchBean bean);
    }
}
