/*
 * Runs the news-detail screen. It reads the intent to choose between a recommended-news request by
 * string id and a research-report request by int id, asks the model, and pushes results to the
 * view. The loaded bean is shared by the share action and the VIP-status handler, and both do
 * nothing until a load succeeds. Model callbacks are ignored once the view is detached.
 */
package com.evretra.bls.market.choicenewsdetail.presenter;

import android.content.Intent;

import com.evretra.bls.market.choicenewsdetail.entity.ChoiceDetailBean;
import com.evretra.bls.market.choicenewsdetail.interfaces.NewsDetailMVP;
import com.evretra.bls.market.choicenewsdetail.model.ImpNewsDetailModel;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class ImpNewsDetailPresenter
        extends ImpBaseEventBusPresenter
        implements NewsDetailMVP.IPresenter {

    /**
     * 通过新闻id 来获取新闻详情
     */
    private String newsId;
    /**
     * 模型
     */
    private final NewsDetailMVP.IModel iModel;
    private final NewsDetailMVP.IView iView;
    /**
     * Null until a successful load; replaced on each refresh.
     */
    private ChoiceDetailBean bean;

    private int type;   //0：获取推荐列表新闻  1：获取投研详情
    private int id;   //投研新闻id


    public ImpNewsDetailPresenter(NewsDetailMVP.IView iView) {
        super(iView);
        this.iModel = new ImpNewsDetailModel(this);
        this.iView = iView;
    }


    @Override
    public void v2pInitData(Intent intent) {
        // action_data only selects the mode; any value other than -1 means report. The report id
        // itself comes from action_tag, e.g. action_data=5 and action_tag=42 requests report 42.
        int tempId = intent.getIntExtra("action_data", -1);
        if (tempId != -1) {
            type = 1;
            id = intent.getIntExtra("action_tag", -1);
        }else{
            type = 0;
            // Without action_data, the same action_tag key is read as a string news id.
            newsId = intent.getStringExtra("action_tag");
        }
        // The first load takes the same path as a later refresh.
        v2pRefreshData();
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickShare() {
        // Sharing is ignored until data has loaded.
        if(bean ==null)return;
        if(type == 0){
            iView.p2vShowShareDialog(ShareHelper.createChoiceNewsShare(bean.getTitle(),bean.getNewsId()));
        }else{
            // Uses the intent id, because adapted report beans carry no newsId.
            iView.p2vShowShareDialog(ShareHelper.createReportShare(bean.getTitle(),String.valueOf(id)));
        }
    }

    @Override
    public void m2pGetNewsSuccess(ChoiceDetailBean bean) {
        // Skips view calls when the response arrives after the view has detached.
        if (!isAttach()) {
            return;
        }
        this.bean = bean;
        this.iView.p2vShowData(this.bean);
        // For example, status 0 enables scrolling for anyone, while status 1, which every report
        // has, enables it only for VIP users.
        this.iView.p2vSetEnableScroll(this.bean.getSelectionStatus() != 1 || LoginUtil.isVip() );
    }

    @Override
    public void m2pGetNewsFailure(String status,String error) {
        if (!isAttach()) {
            return;
        }
        this.iView.p2vShowEmpty(error);
    }

    @Override
    public void m2pGetNewsNetError(boolean changeNetErr, String error) {
        if (!isAttach()) {
            return;
        }

        // The error message is dropped; the view gets only the flag.
        this.iView.p2vShowNetErr(changeNetErr);
    }

    /**
     * 初始化数据 或者刷新数据
     */
    @Override
    public void v2pRefreshData() {

        // type is 0 until v2pInitData sets it, so an earlier refresh would request newsId, which
        // is still null.
        if(type == 0){
            this.iModel.p2mGetNewsDetail(newsId);
        }else{
            this.iModel.p2mGetReportDetail(id);
        }

    }

    /**
     * EventBus delivers this on the main thread, so it can update the view directly once the VIP
     * status changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChange event) {
        // Before a bean is loaded there is no selection status to check.
        if (!isAttach() || this.bean == null) {
            return;
        }
        this.iView.p2vSetEnableScroll(this.bean.getSelectionStatus() != 1 || LoginUtil.isVip() );
    }
}
