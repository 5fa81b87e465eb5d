/*
 * Presenter for subscription order details. It asks the model for data, keeps the returned month
 * groups in allData and tells the view whether to hide the selector. For a chosen year, month and
 * type, changeListData filters allData and sends the matching rows to the view. v2pBuildTime
 * formats month labels by app language.
 */
package com.evretra.bls.mine.orderdetails.presenter;

import com.evretra.bls.mine.orderdetails.entity.SubscribeOrderModel;
import com.evretra.bls.mine.orderdetails.interfaces.OrderDetailsMVP;
import com.evretra.bls.mine.orderdetails.model.ImpOrderDetailsModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImpOrderDetailsPresenter extends ImpBasePresenter implements OrderDetailsMVP.IPresenter {

    private final OrderDetailsMVP.IModel iModel;
    private final OrderDetailsMVP.IView iView;
    /**
     * Month groups from the last fetch; may be null after a failure or an empty body.
     */
    private List<SubscribeOrderModel> allData;
    private List<SubscribeOrderModel.Subscribe> currentListData;

    public ImpOrderDetailsPresenter(OrderDetailsMVP.IView iView) {
        super(iView);
        this.iView = iView;
        iModel = new ImpOrderDetailsModel(this);
    }

    public void getData() {
        iModel.p2mGetNotificationSet();
    }

    @Override
    public void getDataSuccess(HttpStatusBean statusBean, List<SubscribeOrderModel> allData) {
        this.allData = allData;
        // Uses the gms CollectionUtils, whose isEmpty is true for null, so a failed fetch also
        // hides the selector.
        iView.hideSelect(CollectionUtils.isEmpty(allData));
        if (BLCollectionUtils.isNotEmpty(this.allData)) {
            iView.p2vGetDateSuccess(this.allData);
        } else {
            // Passes the status on so a fail message reaches the view.
            iView.showData(statusBean, currentListData);
        }
    }

    @Override
    public String v2pBuildTime(int year, int month) {
        String[] enDate = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
        // English months 1..12 use the table, e.g. 2023, 9 gives "2023-Sept". Other months fall
        // through to Calendar.
        if (LanguageUtil.isEn() && (month <= 12 && month >= 1))
            return year + "-" + enDate[month - 1];
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the month. Otherwise a current day of 31 with month 2 would
        // roll over to March in the lenient Calendar.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // Calendar months are 0-based. A month of 13 leniently becomes January of the next year.
        cal.set(Calendar.MONTH, month - 1);
        String fmString = BlsDateFormat.getFORMAT_yyyy_MM();
        if (LanguageUtil.isZh()) {
            // Chinese gives e.g. "2023年9月" without zero padding.
            fmString = "yyyy年M月";
        }
        return DateUtils.newDateFormat(fmString).format(cal.getTime());
    }

    public void changeListData(int year, int month, int dateType) {
        List<SubscribeOrderModel.Subscribe> currentListData = new ArrayList<>();
        if (null != allData && !allData.isEmpty()) {
            for (int i = 0; i < allData.size(); i++) {
                // Only the first group matching year and month is used; a later duplicate is
                // ignored.
                if (allData.get(i).year == year && allData.get(i).month == month) {
                    currentListData.addAll(allData.get(i).detailList);
                    break;
                }
            }
            if (currentListData.isEmpty()) {
                iView.showData(HttpStatusBean.commonSuccess(), currentListData);
            } else {
                // Type 0 shows all rows of the month. Any other type keeps only rows whose getType
                // equals it, e.g. type 2 keeps only type-2 subscriptions.
                if (dateType == 0) {
                    iView.showData(HttpStatusBean.commonSuccess(), currentListData);
                } else {
                    List<SubscribeOrderModel.Subscribe> selectData = new ArrayList<>();
                    for (SubscribeOrderModel.Subscribe subscribe : currentListData) {
                        if (subscribe.getType() == dateType) {
                            selectData.add(subscribe);
                        }
                    }
                    iView.showData(HttpStatusBean.commonSuccess(), selectData);
                }
            }
        } else {
            // Missing or empty data still shows an empty list with a success status.
            iView.showData(HttpStatusBean.commonSuccess(), currentListData);
        }
    }
}
