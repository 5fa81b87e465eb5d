package com.evretra.bls.data.market.relative.chart.interfaces;

import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.PairRelativeReturnBean;
import com.evretra.bls.data.entity.PairRelativeTempBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

/**
 * 股指对应的MVP
 *
 */
public interface PairRelativeChartMVP {

    /**
     * View of the pair correlation chart. Results coming back from the model reach it only while
     * the presenter is attached.
     */
    interface IView extends IBaseView {
        /**
         * 显示或者隐藏线
         *
         * @param item 数据
         */
        void p2vShowOrHideLine(SpeculativeDataBean item, int position);

        /**
         * 刷新
         *
         * @param item 数据
         */
        void p2vRefresh(List<SpeculativeDataBean> item);

        /**
         * 显示所有交易所交易类型
         *
         * @param beans 数据
         */
        void p2vShowType(List<SpeculativeDataBean> beans);

        /**
         * 显示图形
         *
         * @param data 数据
         */
        void p2vShowChart(List<LineDataBean> data);

        /**
         * 显示网络错误
         *
         * @param isNetError true:是 false:否
         */
        void p2vShowNetErr(boolean isNetError);

        /**
         * 显示没有数据
         */
        void p2vShowNoData();
    }

    /**
     * v2pSetInitData must run before v2pInitData, because v2pInitData reads the stored search
     * parameters. Item clicks arrive through IItemPresenter.
     */
    interface IPresenter extends IBasePresenter, IItemPresenter<SpeculativeDataBean> {

        /**
         * 数据初始化
         */
        void v2pInitData();

        /**
         * 处理查询成功的数据
         *
         * @param data 数据
         */
        void m2pGetSuccess(PairRelativeReturnBean data);

        /**
         * 网络错误
         *
         * @param isNetError true:是否网络原因错误
         * @param msg        错误信息
         */
        void m2pGetNetError(boolean isNetError, String msg);

        /**
         * 设置初始值
         *
         * @param pairRelativeTempBean 搜索条件参数
         */
        void v2pSetInitData(PairRelativeTempBean pairRelativeTempBean);

        /**
         * 界面显示
         */
        void v2pOnResume();
    }

    /**
     * Answers asynchronously. Each request ends in one call back to the presenter, either
     * m2pGetSuccess or m2pGetNetError.
     */
    interface IModel extends IBaseModel {

        /**
         * 获取历史数据
         *
         * @param symbolId 交易所id
         * @param day      天数
         */
        void p2mGetHistory(String symbolId, int day);
    }

}
