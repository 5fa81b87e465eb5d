/*
 * Loads speculative sentiment data through the model and rebuilds it into a product list plus one
 * value row per product, grouped either by broker (variety) or by pair (plate), then pushes it to
 * the view. The loaded response is kept in speculativeBean, so switching the grouping rebuilds
 * from memory without a new request. The type, chart and share actions return early until a
 * response has arrived. v2pSetInitData sets the starting type and product id before v2pInitData
 * loads, and v2pSaveCache writes the current selection back to SpeculateHelper.
 */
package com.evretra.bls.data.market.speculative.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.entity.BrokerBean;
import com.evretra.bls.data.entity.BrokerPairValueBean;
import com.evretra.bls.data.entity.BrokerValueBean;
import com.evretra.bls.data.entity.PairBean;
import com.evretra.bls.data.entity.PairBrokerValueBean;
import com.evretra.bls.data.entity.PairValueBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeReturnBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.main.interfaces.SpeculativeMVP;
import com.evretra.bls.data.market.speculative.main.model.ImpSpeculativeModel;
import com.evretra.bls.data.utils.SpeculateHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpSpeculativePresenter extends ImpBasePresenter implements SpeculativeMVP.IPresenter {
    private final SpeculativeMVP.IModel iModel;
    private final SpeculativeMVP.IView iView;

    private SpeculativeReturnBean speculativeBean;
    private List<SpeculativeDataBean> productBeans;
    // 1: by variety (broker list), 2: by plate (pair list)
    private int type = SpeculativeTempBean.TYPE_BROKER;
    /**
     * Id of the product to select first; -1 means none. showType resets it to -1 once it matches,
     * so later rebuilds start at index 0 unless it is set again.
     */
    private long firstId = -1L;
    private boolean showLine =false;

    /**
     * Set after the first full p2vShowData; until then v2pSaveCache does nothing and showType
     * always does a full display.
     */
    private boolean hasLoadFirst;

    public ImpSpeculativePresenter(SpeculativeMVP.IView iView) {
        super(iView);
        this.iModel = new ImpSpeculativeModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pSaveCache() {
        if (hasLoadFirst) {
            SpeculateHelper.getInstance().setSpeculateType(type);
            // Stores the id of the product at the view's current index, not the index itself, so
            // showType can find the same broker or pair by id when the selection is restored.
            SpeculateHelper.getInstance().setSpeculateType2(productBeans.get(iView.p2vGetCurrentIndex()).getId());
        }
    }

    @Override
    public void v2pSetInitData(int type, long id) {
        // -1 restores the cached selection
        if (type == -1){
            // Restores both the grouping and the product id last saved by v2pSaveCache.
            this.type = SpeculateHelper.getInstance().getSpeculateType();
            firstId = SpeculateHelper.getInstance().getSpeculateType2();
        }else {
            this.firstId = id;
            this.type = type;
        }
    }

    @Override
    public void v2pInitData() {
        iModel.p2mGetData();
    }

    @Override
    public void v2pOnClickType() {
        if (checkValue()) return;
        List<ListDialogBean> list = new ArrayList<>();
        list.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_varieties)));
        list.add(new ListDialogBean(BLResUtils.getString(R.string.macrodata_speculative_plate)));
        // type-1 turns the two type values into dialog row 0 (varieties) or row 1 (plate),
        // matching the order in which the rows were added.
        iView.p2vShowSelectDialog(list,type-1);

    }

    @Override
    public void v2pOnSelectType(String string) {
        // The choice is matched by its display text: the varieties string maps to the broker type,
        // and any other text maps to the pair type.
        int type1 = TextUtils.equals(BLResUtils.getString(R.string.vip_table_varieties),
                string) ? SpeculativeTempBean.TYPE_BROKER : SpeculativeTempBean.TYPE_PAIR;
        // Reselecting the current type does nothing; otherwise the rows are rebuilt with canChange
        // true, which forces a full p2vShowData.
        if (type == type1) return;
        type = type1;
        showType(string,true);

    }

    private boolean checkValue(){
        return speculativeBean==null;
    }

    @Override
    public void v2pOnClickChart() {
        if (checkValue()) return;
        // Only the flag flips and the view is told which mode to show; the data is not rebuilt,
        // and the flag is passed to the view again on each full display.
        showLine = !showLine;
        if (showLine){
            iView.p2vShowSelectLine();
        }else{
            iView.p2vShowSelectBar();
        }
    }

    @Override
    public void v2pOnClickShare(int index) {
        if (checkValue()) return;
        if (productBeans==null||index>=productBeans.size()){
            return;
        }
        // The share carries the current type, the chosen product's id and the averages last
        // computed by shareData.
        iView.p2vShowShareDialog(ShareHelper.createSpeculativeSentimentShare(type, productBeans.get(index).getId(), averageLeft, averageRight));
    }

    @Override
    public void m2pGetSuccess(SpeculativeReturnBean data) {
        if (!isAttach()) return;
        // A response missing either the broker/pair lists or the value models is shown as empty,
        // and any earlier speculativeBean is kept.
        if (data == null || data.getBrokerPairModel() == null
                || data.getResponse() == null) {
            iView.p2vShowEmpty();
        }else{
            this.speculativeBean = data;
            // The label follows the current type; canChange false means that a reload after the
            // first display only refreshes the bars.
            showType(BLResUtils.getString(
                    type == SpeculativeTempBean.TYPE_BROKER ? R.string.vip_table_varieties : R.string.macrodata_speculative_plate),false);

        }
    }

    @Override
    public void m2pGetFailure(String subCode, String msg) {
        if (!isAttach()) return;
        iView.p2vShowErr(true);
    }

    @Override
    public void m2pGetNetError(boolean showLoading,String msg) {
        if (!isAttach()) return;
        iView.p2vShowErr(showLoading);
    }



    /**
     * In broker mode each row lists the pairs with that broker's values; in pair mode each row
     * lists the brokers with that pair's values. index is the position of firstId in the product
     * list and defaults to 0.
     */
    private void showType(String string, boolean canChange){
        this.productBeans = new ArrayList<>();
        List<List<SpeculativeDataBean>> data = new ArrayList<>();
        List<BrokerBean> brokerBeans = speculativeBean.getBrokerPairModel().getBroker();
        List<PairBean> pairBeans = speculativeBean.getBrokerPairModel().getPair();
        int index = 0;
        if (type == SpeculativeTempBean.TYPE_BROKER) {
            List<BrokerPairValueBean> brokerPairModels = speculativeBean.getResponse().getBrokerPairValueModels();
            for (int i = 0; i < brokerBeans.size(); i++) {
                BrokerBean brokerBean = brokerBeans.get(i);
                productBeans.add(new SpeculativeDataBean(brokerBean.getBrokerId(), brokerBean.getBrokerName()));
                if (firstId!=-1L&&firstId==brokerBean.getBrokerId()) {
                    index=i;
                    firstId = -1;
                }
                List<SpeculativeDataBean> list = new ArrayList<>();
                // Only the first value model with this broker's id is used. A broker with no model
                // gets an empty row, so data stays the same length as productBeans.
                for (BrokerPairValueBean brokerPairValueBean : brokerPairModels) {
                    if (brokerPairValueBean.getBrokerId() != brokerBean.getBrokerId()) continue;
                    for (PairValueBean pairValueBean : brokerPairValueBean.getPairValueModels()) {
                        // Values are matched to pairs by name, and each value takes the id of the
                        // first pair with that name; a value whose name matches no pair is left
                        // out.
                        for (PairBean pairBean : pairBeans) {
                            if (TextUtils.equals(pairBean.getPairName(), pairValueBean.getPairName())) {
                                list.add(new SpeculativeDataBean(pairBean.getPairId(),
                                        pairBean.getPairName(), pairValueBean.getValue()));
                                break;
                            }
                        }
                    }
                    break;
                }
                data.add(list);
            }
        } else {
            List<PairBrokerValueBean> pairBrokerModels = speculativeBean.getResponse().getPairBrokerValueModels();
            for (int i = 0; i < pairBeans.size(); i++) {
                PairBean pairBean = pairBeans.get(i);
                productBeans.add(new SpeculativeDataBean(pairBean.getPairId(), pairBean.getPairName()));
                if (firstId!=-1L&&firstId==pairBean.getPairId()) {
                    index=i;
                    firstId = -1;
                }
                List<SpeculativeDataBean> list = new ArrayList<>();
                for (PairBrokerValueBean pairBrokerValueBean : pairBrokerModels) {
                    if (pairBrokerValueBean.getPairId() != pairBean.getPairId()) continue;
                    for (BrokerValueBean brokerValueBean : pairBrokerValueBean.getBrokerValueModels()) {
                        // Mirrors the broker branch: values map to brokers by broker name, taking
                        // the first match.
                        for (BrokerBean brokerBean : brokerBeans) {
                            if (TextUtils.equals(brokerBean.getBrokerName(), brokerValueBean.getBrokerName())) {
                                list.add(new SpeculativeDataBean(brokerBean.getBrokerId(),
                                        brokerBean.getBrokerName(), brokerValueBean.getValue()));
                                break;
                            }
                        }
                    }
                    break;
                }
                data.add(list);
            }
        }
        // The averages for sharing come from the first row's first value and keep their previous
        // state if that row is empty.
        shareData(data);
        // "- -" is shown for both the time and the safe text when updateTime is 0.
        String time = "- -";
        String safe = time;
        if(speculativeBean.getUpdateTime() != 0){
            long date = speculativeBean.getUpdateTime();
            // 10 digits means seconds, convert to milliseconds
            if(String.valueOf(date).length()==10){
                date= date*1000L;
            }
            // Example: 1700000000 has 10 digits and becomes 1700000000000 ms; a 13-digit value is
            // used as it is.
            time = BLDateFormat.INSTANCE.formatTime(date,BLDateFormat.getFormatYMDHm());
            // The safe text is the sentiment description, then a blank line, then the
            // update-frequency string filled with the response's frequency.
            safe = BLStringUtils.getString(R.string.macrodata_speculative)+"\n\n"
                    +BLStringUtils.getString(R.string.macrodata_updateFrequency,speculativeBean.getFrequency());

        }
        // After the first display, a reload (canChange false) only refreshes the bar data; a type
        // switch or the first load does a full display with the label, chart mode and start index.
        if (hasLoadFirst&&!canChange){
            iView.p2vChangeBarData(type,productBeans, data,time,safe);
        }else{
            iView.p2vShowData(showLine,type, string, productBeans, data, index,time, safe);
            hasLoadFirst=true;
        }

    }

    /**
     * Formatted averages used by v2pOnClickShare; they stay null until shareData finds a value.
     */
    private String averageLeft;

    private String averageRight;

    private float averageLeftValue;

    private float averageRightValue;


    private void shareData(List<List<SpeculativeDataBean>> list) {
        if (!BLCollectionUtils.isEmpty(list)
                &&!BLCollectionUtils.isEmpty(list.get(0))&&list.get(0).get(0)!=null){

            // Values are treated as percentages: the left share is the first value and the right
            // share is its complement to 100. Example: 62.5 gives left 62.5 and right 37.5, passed
            // to formatPercent as 0.625 and 0.375.
            averageLeftValue = list.get(0).get(0).getValue();
            averageRightValue = 100 - averageLeftValue;

            averageLeft = NumberUtils.formatPercent(averageLeftValue /100f, 2,true);
            averageRight = NumberUtils.formatPercent(averageRightValue /100f, 2,true);

        }
    }
}
