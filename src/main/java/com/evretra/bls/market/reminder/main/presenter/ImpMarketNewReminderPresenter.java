/*
 * Runs the stock price reminder screen. It holds the chosen stock, the reminders last loaded or
 * saved (mMyNotices), and the quote subscription state. One of three entry points sets the stock:
 * a notice list, a market detail page, or a newly added stock. The detail and added-stock paths
 * load existing reminders through the model, while the notice path gets them directly. On save,
 * the four entered thresholds and the frequency are compared with mMyNotices and only the
 * differences are sent; the entered values become the new baseline only after the model reports
 * success. Quotes are subscribed while the screen is resumed and a stock is set, and incoming
 * MarketReceiveDataEvents for that stock re-render it.
 */
package com.evretra.bls.market.reminder.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketReceiveDataEvent;
import com.evretra.bls.market.reminder.entity.MyNoticeModel;
import com.evretra.bls.market.reminder.entity.NoticeItem;
import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.market.reminder.main.interfaces.MarketNewReminderMVP;
import com.evretra.bls.market.reminder.main.model.ImpMarketNewReminderModel;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 股价提醒中间层
 */

public class ImpMarketNewReminderPresenter extends ImpBaseEventBusPresenter implements MarketNewReminderMVP.IPresenter {

    private final MarketNewReminderMVP.IModel iModel;
    private final MarketNewReminderMVP.IView iView;

    /**
     * Starts empty, so its stock id is null until an entry point sets a stock; save and the chart
     * dialog check for that null.
     */
    private MarketStockBaseBean mStockData=new MarketStockBaseBean();

    /**
     * Baseline that every save is compared against; replaced on load success and on save success.
     */
    private MyNoticeModel mMyNotices=new MyNoticeModel();
    /**
     * Full set of entered values waiting to become the baseline once the current save succeeds.
     */
    private MyNoticeModel mNewNotices=new MyNoticeModel();

    /**
     * Sent as the value of a reminder type that was set before and is now blank.
     */
    private static final String VALUE_DELETE_REMIND="-1.0";

    public ImpMarketNewReminderPresenter(MarketNewReminderMVP.IView iView) {
        super(iView);
        this.iModel=new ImpMarketNewReminderModel(this);
        this.iView=iView;
    }

    /**
     * Quotes are subscribed only when both flags are true and mStockId is non-empty.
     */
    private boolean isOnResume,hasInit;  // 从详情页进来的和从通知页
    private String mStockId;

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent eventBean) {
        if(!isAttach()){
            return;
        }
        LogUtil.debug("market ","onZeroEvent ");
        // A market connection that is re-established sends the subscription again, because the
        // earlier one does not carry over.
        if(eventBean.getType().equals("TYPE_MARKET") && eventBean.getConnType().equals("CONNECTION_SUCCESS")) {
            LogUtil.debug("market ui",ImpMarketNewReminderPresenter.class.getSimpleName()+"，needSub1");
            subMarket();
        }
    }

    private void subMarket(){
        LogUtil.debug("market ui",ImpMarketNewReminderPresenter.class.getSimpleName()+"，"+isOnResume+"," +
                ","+hasInit+","+mStockId+",");
        // Clearing hasInit and mStockId in v2pInitNewNotice keeps an empty screen from
        // subscribing.
        if(isOnResume&&hasInit&&!TextUtils.isEmpty(mStockId)){
            refreshValue();
            List<String> stocks=new ArrayList<>();
            stocks.add(mStockId);
            // true subscribes to the listed ids; unSubMarket posts false with null to drop the
            // subscription.
            EventBus.getDefault().post(new MarketZeroSubEvent(stocks,true));
        }
    }

    /**
     * 根据股票id刷新行情数据
     */
    private void refreshValue(){
        if(TextUtils.isEmpty(mStockId)){
            return;
        }
        // Only failures of this request come back to this presenter; fresh values come in through
        // MarketReceiveDataEvent.
        iModel.p2mGetMarketStock(mStockId);
    }

    @Override
    public void m2pGetFailure(String code, String message) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);

    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void v2pSetFrequencyOnce() {
        iView.p2vSetFrequencyOnce();
    }

    @Override
    public void v2pSetFrequenEveryDay() {
        iView.p2vSetFrequencyEveryDay();
    }

    @Override
    public void v2pInitDataFromMyNotice(StockNoticeModel data,MyNoticeModel myNoticeModel) {
        // Reminders arrive with the data, so no load request is made. Only the name and id fields
        // are copied into mStockData, and dealPointNum is not run here.
        hasInit=true;
        mMyNotices=myNoticeModel;
        mStockId=data.getStockId();
        mStockData.setStockName(data.getStockName());
        mStockData.setEnglishName(data.getEnglishName());
        mStockData.setSymbol(data.getSymbol());
        mStockData.setMarketType(data.getMarketType());
        mStockData.setStockId(data.getStockId());
        iView.p2vInitFromMyNotice(data, myNoticeModel);
    }

    @Override
    public void v2pInitDataFromMarketDetail(MarketStockBaseBean stockData) {
        hasInit=true;
        mStockId=stockData.getStockId();
        mStockData=stockData;
        // Run before rendering so the view receives a precision when the stock bean arrived
        // without one.
        dealPointNum();
        iView.p2vShowLoading();
        iModel.p2mGetMarketNotice(stockData.getStockId());
        iView.p2vInitStockData(stockData);
    }

    /**
     * 处理精度位数，没有传就从内存中查
     */
    private void dealPointNum() {
        // A precision greater than 0 is kept; otherwise it is filled from the quote cache when a
        // value is cached.
        if(mStockData.getPrecision()>0){
            return;
        }
        MarketStockValueBean valueBean=MarketHelper.getInstance().getValueBean(mStockData.getStockId());
        if(valueBean==null){
            return;
        }
        int point=valueBean.getPrecision();
        // Derived from the current price text: "12.35" gives 5 - 2 - 1 = 2. A price with no "." gives
        // 1.
        if(point==0){
            String valuePrice=String.valueOf(valueBean.getCurPrice());
            if (valuePrice.contains(".")){
                point=valuePrice.length()-valuePrice.indexOf(".")-1;
            }else {
                point=1;
            }
        }
        mStockData.setPrecision(point);
    }

    @Override
    public void v2pInitNewNotice() {
        // Clears the stock so subMarket does nothing until a stock is chosen.
        hasInit=false;
        mStockId="";
        iView.p2vShowNew();
    }


    @Override
    public void m2pGetMarketStockFail(String message) {
        if(!isAttach()){
            return;
        }
        iView.p2vGetMarketStockFail(message);
        iView.p2vHideLoading();
    }



    @Override
    public void m2pGetMyNoticesSuccess(MyNoticeModel data) {
        if(!isAttach()){
            return;
        }
        mMyNotices=data;
        iView.p2vHideLoading();
        iView.p2vGetMyNoticeSuccess(data);
        // Frequency 0 means once; any other value selects every day.
        if(data.getNoticeFreq()==0){
            iView.p2vSetFrequencyOnce();
        }else {
            iView.p2vSetFrequencyEveryDay();
        }
    }

    @Override
    public void m2pGetMyNoticesFail(String message) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vGetMyNoticieFail(message);
    }

    @Override
    public void v2pSaveMyNotice(String value1, String value2, String value3, String value4,int mNoticeFreq) {
        // mStockData still has a null id when no entry point has set a stock.
        if(mStockData.getStockId()==null){
            iView.p2vShowMessage(BLResUtils.getString(R.string.market_remind_select_stock_error));
            return;
        }
        MyNoticeModel myNoticeModel=new MyNoticeModel();
        myNoticeModel.setItems(new ArrayList<NoticeItem>());
        // checkNoticeChange fills myNoticeModel with the items and frequency to send. A model of
        // all entered values becomes the baseline only after the save succeeds.
        if(checkNoticeChange(myNoticeModel,value1,value2,value3,value4,mNoticeFreq)){
            iView.p2vShowLoading();
            iModel.p2mSaveMyNotice(myNoticeModel,mStockId,LoginUtil.getUserId());
            MyNoticeModel savedNotices=new MyNoticeModel();
            savedNotices.setItems(new ArrayList<NoticeItem>());
            savedNotices.setNoticeFreq(mNoticeFreq);
            // Blank fields are skipped and each item is numbered by its position, so value1 "10"
            // and value3 "12" give items (1,"10") and (3,"12").
            String[] values={value1,value2,value3,value4};
            for(int i=0;i<values.length;i++){
                if(!TextUtils.isEmpty(values[i])){
                    savedNotices.getItems().add(new NoticeItem(i+1,values[i]));
                }
            }
            mNewNotices=savedNotices;
        }else {
            // No change was found: an all-blank form asks for a condition, otherwise the message
            // says nothing changed.
            if(TextUtils.isEmpty(value1)&&TextUtils.isEmpty(value2)&&TextUtils.isEmpty(value3)&&TextUtils.isEmpty(value4)){
                iView.p2vShowMessage(BLResUtils.getString(R.string.market_remind_please_set_condition));
            }else {
                iView.p2vShowMessage(BLResUtils.getString(R.string.market_remind_condition_not_change));
            }

        }
    }

    @Override
    public void m2pSaveMyNoticeSuccess() {
        if(!isAttach()){
            return;
        }
        // mMyNotices is kept when the save fails, so a retry still sees the same changes.
        mMyNotices=mNewNotices;
        iView.p2vSaveNoticesSuccess();
    }

    @Override
    public void m2pSaveMyNoticesFail(String message) {
        if(!isAttach()){
            return;
        }
        iView.p2vSaveNoticesFail(message);
    }

    /**
     * 判断提醒条件是否变化
     * @param myNoticeModel  保存用的对象
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @return 是否有变化
     */
    private boolean checkNoticeChange(MyNoticeModel myNoticeModel,
                                      String value1, String value2, String value3, String value4,int mNoticeFreq) {
        // All four checks run before the OR, because each one adds its own item to myNoticeModel
        // and short-circuiting would drop later items.
        boolean result1=checkEveryType(1,value1,myNoticeModel,mNoticeFreq);
        boolean result2=checkEveryType(2,value2,myNoticeModel,mNoticeFreq);
        boolean result3=checkEveryType(3,value3,myNoticeModel,mNoticeFreq);
        boolean result4=checkEveryType(4,value4,myNoticeModel,mNoticeFreq);
        return result1||result2||result3||result4;
    }

    /**
     * @param i   提醒类型 1-4
     * @param value  编辑框内的值
     * @param myNoticeModel
     * @param mNoticeFreq
     * @return 是否有改动，有就是true
     */
    private boolean checkEveryType(int i,String value,MyNoticeModel myNoticeModel,int mNoticeFreq) {
        // Previous value for type i, or "" if it had none; when several items share the type, the
        // last one wins.
        String value2="";
        List<NoticeItem> myNotices=mMyNotices.getItems();
        if(myNotices!=null&&myNotices.size()>0){
            for (NoticeItem item:myNotices){
                if(item.getNoticeType()==i){
                    value2=String.valueOf(item.getNumberStr());
                }
            }
            // When the frequency changed, every type returns true. Example: a baseline of freq 0
            // with {1:"10"}, now freq 1 with only value1 "10" entered, sends (1,"10") plus the new
            // frequency.
            if(mNoticeFreq!=mMyNotices.getNoticeFreq()){
                myNoticeModel.setNoticeFreq(mNoticeFreq);
                if(!TextUtils.isEmpty(value2)){  // 之前设置了提醒
                    if(!TextUtils.isEmpty(value)){// 之前设置了提醒,这次设置了提醒,只是频率变了
                        myNoticeModel.getItems().add(new NoticeItem(i,value));
                        return true;
                    }else {  // 之前设置了提醒,这次没设置提醒,频率变了
                        myNoticeModel.getItems().add(new NoticeItem(i,VALUE_DELETE_REMIND));
                        return true;
                    }
                }else {   // 之前没有设置提醒,只是改了提醒频率
                    if(!TextUtils.isEmpty(value)){ // 之前没设置,这次设置了
                        myNoticeModel.getItems().add(new NoticeItem(i,value));
                    }
                    return true;   // 只改了频率,没设置提醒
                }
            }else {
                if(!TextUtils.isEmpty(value)){  // 这次设置了提醒
                    // Compared as text, so "10" against a stored "10.0" counts as a change.
                    if(!TextUtils.equals(value,value2)){    // 值和之前不一样,且也设置了提醒
                        myNoticeModel.getItems().add(new NoticeItem(i,value));
                        myNoticeModel.setNoticeFreq(mNoticeFreq);
                        return true;
                    }
                    // An unchanged value adds nothing and reports no change.
                    return false;
                }else {   // 这次没设置提醒
                    if(!TextUtils.isEmpty(value2)){  //之前设置了提醒
                        myNoticeModel.getItems().add(new NoticeItem(i,VALUE_DELETE_REMIND));
                        myNoticeModel.setNoticeFreq(mNoticeFreq);
                        return true;
                    }
                }
            }
        }else {    // 之前没设置提醒
            // With an empty baseline, only non-blank fields are sent, and a change of frequency
            // alone is not a change.
            if(!TextUtils.isEmpty(value)){   // 这次设置了提醒
                myNoticeModel.getItems().add(new NoticeItem(i,value));
                myNoticeModel.setNoticeFreq(mNoticeFreq);
                return true;
            }else {  // 之前没设置提醒,这次也没设置提醒
                return false;
            }
        }
        // Reached when the field is blank now and was blank before, with the same frequency.
        return false;
    }

    @Override
    public void m2pGetMyNoticesEmpty() {
        if(!isAttach()){
            return;
        }
        iView.p2vShowNoNotice();
    }

    @Override
    public void v2pShowAddedMarketStock(MarketStockBaseBean stockBean) {
        // Same setup as the detail path, except the stock is shown before the reminder load
        // starts.
        hasInit=true;
        mStockId=stockBean.getStockId();
        mStockData=stockBean;
        dealPointNum();
        iView.p2vShowAddedMarketStock(stockBean);
        iView.p2vShowLoading();
        iModel.p2mGetMarketNotice(mStockId);
    }

    @Override
    public void v2pOnResume() {
        isOnResume=true;
        subMarket();
    }

    @Override
    public void v2pOnPause() {
        // 先取消订阅，unSubMarket依赖isOnResume判断是否已订阅
        unSubMarket();
        isOnResume=false;
    }

    /**
     * 取消行情订阅
     */
    private void unSubMarket(){
        // Posts only while resumed, which is when a subscription may be active.
        if(isOnResume){
            EventBus.getDefault().post(new MarketZeroSubEvent(null,false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketReceiveDataEvent(MarketReceiveDataEvent event) {
        if(!isAttach()){
            return;
        }
        // Only the first bean of the event is checked against the current stock.
        MarketStockValueBean valueBean=event.getBeans().get(0);
        if(valueBean==null){
            return;
        }
        if(TextUtils.equals(mStockId,valueBean.getStockId())){
            // Precision is retried on every matching quote until the cache supplies one.
            dealPointNum();
            iView.p2vInitStockData(mStockData);
        }
    }

    @Override
    public void v2pOpenStockChartDialog(int type,String currentValue) {
        if(!isAttach()){
            return;
        }
        if(mStockData.getStockId()==null){
            iView.p2vShowMessage(BLResUtils.getString(R.string.market_remind_select_stock_error));
            return;
        }
        // A blank current value is replaced by the default value string before the dialog opens.
        iView.p2vOpenStockChartDialog(mStockData,type,TextUtils.isEmpty(currentValue)?BLResUtils.getString(R.string.market_value_default):currentValue);
    }

    @Override
    public void v2pSetValueFromChart(int type, String value) {
        iView.p2vSetValueFromChart(type,value);
    }
}
