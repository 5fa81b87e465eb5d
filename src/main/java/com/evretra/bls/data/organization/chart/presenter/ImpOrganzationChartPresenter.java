/*
 * Turns the history returned by the model into chart lines and a grid of selectable legend
 * entries. It also keeps the number of checked entries within limits when the user taps one.
 * v2pSetInitData must come before v2pInitData, because the fetch reads the stored tempBean. On
 * success every value of every type becomes one LineDataBean, and the first three values of the
 * first type start checked. Legend paddings are set for a three-column layout, and the view
 * receives the types and then the lines.
 */
package com.evretra.bls.data.organization.chart.presenter;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.OrganzationChartReturnBean;
import com.evretra.bls.data.entity.OrganzationChartTypeBean;
import com.evretra.bls.data.entity.OrganzationChartValueBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.event.OrganzationChartTimeEvent;
import com.evretra.bls.data.organization.chart.interfaces.OrganzationChartMVP;
import com.evretra.bls.data.organization.chart.model.ImpOrganzationChartModel;
import com.evretra.bls.data.organization.chart.view.OrganizationChartAdapter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpOrganzationChartPresenter extends ImpBasePresenter implements OrganzationChartMVP.IPresenter {
    private final OrganzationChartMVP.IModel iModel = new ImpOrganzationChartModel(this);
    private List<OrganzationChartTypeBean> typeBeans = new ArrayList<>();
    private List<LineDataBean> lineDataBeans = new ArrayList<>();
    private OrganzationDataBean tempBean;
    private final OrganzationChartMVP.IView iView;

    public ImpOrganzationChartPresenter(OrganzationChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnClickItem(OrganzationChartValueBean o) {
        // Taps are ignored until a successful load has built the lines.
        if (BLCollectionUtils.isEmpty(lineDataBeans)) {
            return;
        }

        int count = 0;
        for (int i = 0; i < typeBeans.size(); i++) {
            for (int j = 0; j < typeBeans.get(i).getValues().size(); j++) {
                if (typeBeans.get(i).getValues().get(j).isChecked()) {
                    count++;
                }
            }
        }

        // The count covers every type, not just the tapped one. Checking is refused once six
        // entries are checked, and unchecking is refused when only one is left, so between one and
        // six stay on. For example, with a count of 6, tapping an unchecked value only shows the
        // toast.
        if (!o.isChecked()) {
            if (count == 6) {
                ToastUtil.show(BLResUtils.getString(R.string.macrodata_data_pair_relative_limit));
                return;
            }
        } else {
            if (count == 1) {
                ToastUtil.show(R.string.macrodata_data_pair_data_limit);
                return;
            }
        }

        o.setChecked(!o.isChecked());
        iView.p2vShowOrHideLine(o, typeBeans.indexOf(o));
    }

    @Override
    public void v2pSetInitData(OrganzationDataBean tempBean) {
        this.tempBean = tempBean;
        typeBeans = new ArrayList<>();
    }

    @Override
    public void v2pInitData() {
        iModel.p2mGetHistory(tempBean);
    }

    @Override
    public void m2pGetSuccess(OrganzationChartReturnBean bean) {
        if (!isAttach()) {
            return;
        }

        // Both lists are cleared before the date check, so an empty reply leaves no old lines or
        // types behind.
        lineDataBeans.clear();
        typeBeans.clear();

        List<Long> dateList = bean.getDateList();
        if (BLCollectionUtils.isEmpty(dateList)) {
            iView.p2vShowNoData();
            return;
        }

        // Between the type and the value name the separator is a space, except in Chinese, where
        // the two are joined directly.
        String br = LanguageUtil.isZh() ? "" : " ";

        int maxKeyWidth = 0;
        int maxKeyWidth2 = 0;
        for (int i = 0; i < bean.getHistoryModels().size(); i++) {
            OrganzationChartTypeBean typeBean = bean.getHistoryModels().get(i);
            typeBeans.add(typeBean);

            for (int j = 0; j < typeBean.getValues().size(); j++) {
                OrganzationChartValueBean valueBean = typeBean.getValues().get(j);
                LineDataBean lineDataBean = new LineDataBean();
                // Color and id both come from the number of lines built so far, so ids keep
                // counting across types: a first type with four values gets ids 0 to 3, and the
                // next type starts at 4.
                lineDataBean.setColor(OrganizationChartAdapter.getColorBtPosition(lineDataBeans.size()));

                valueBean.setId(lineDataBeans.size());

                String des;
                if (typeBean.getType() == null || typeBean.getType().isEmpty()) {
                    des = String.valueOf(valueBean.getName());
                } else {
                    des = typeBean.getType() + br + valueBean.getName();
                }

                lineDataBean.setDes(des);
                lineDataBean.setId(valueBean.getId());
                lineDataBean.setDash(false);

                List<LineBean> list = new ArrayList<>();
                lineDataBean.setBeans(list);
                for (int k = 0; k < valueBean.getData().size(); k++) {
                    float y;
                    // A value that fails to parse is logged and plotted as 0, but its raw text is
                    // still kept on the point.
                    try {
                        y = Float.parseFloat(valueBean.getData().get(k));
                    } catch (Exception ex) {
                        LogUtil.e("数据格式化错误", ex.getMessage());
                        y = 0;
                    }
                    // Values past the end of the date list are dropped, and each date is
                    // multiplied by 1000 before it becomes the point's x value.
                    if (k < dateList.size()) {
                        list.add(new LineBean(dateList.get(k) * 1000, y, valueBean.getData().get(k), des));
                    }
                }
                // The line and its legend entry get the same flag; a first type with only two
                // values starts with two checked.
                lineDataBean.setChecked(i == 0 && j < 3);

                valueBean.setChecked(i == 0 && j < 3);
                lineDataBeans.add(lineDataBean);

                // Entries are placed in three columns by j % 3, and the widest name in columns 1
                // and 2 is measured at size 16.
                int num = j % 3;
                if (num == 1) {
                    maxKeyWidth = Math.max(maxKeyWidth, ViewUtils.getTextWidthAndHeight(valueBean.getName(), 16, false)[0]);
                } else if (num == 2) {
                    maxKeyWidth2 = Math.max(maxKeyWidth2, ViewUtils.getTextWidthAndHeight(valueBean.getName(), 16, false)[0]);
                }
            }
        }

        int lineWidth = ScreenUtil.getWidth() / 3;
        int paddingHorizontal = ScreenUtil.dp2px(20.0F);

        // Column 1 is centered in a third of the screen, with 22 dp added to the name width.
        // Column 2 gets the third minus the name and 42 dp, and column 0 a fixed 20 dp. Both
        // computed values are clamped at 0. With 360 px thirds, a 100 px name and 66 px for 22 dp,
        // column 1 gets (360 - 166) / 2 = 97.
        int paddingLeft = Math.max(0, (lineWidth - (maxKeyWidth + ScreenUtil.dp2px(22.0F))) / 2);
        int paddingRight = Math.max(0, (lineWidth - (maxKeyWidth2 + ScreenUtil.dp2px(42.0F))));

        for (int i = 0; i < typeBeans.size(); i++) {
            for (int j = 0; j < typeBeans.get(i).getValues().size(); j++) {
                int num = j % 3;
                if (num == 1) {
                    typeBeans.get(i).getValues().get(j).setLeft(paddingLeft);
                } else if (num == 2) {
                    typeBeans.get(i).getValues().get(j).setLeft(paddingRight);
                } else {
                    typeBeans.get(i).getValues().get(j).setLeft(paddingHorizontal);
                }
            }
        }

        iView.p2vShowType(typeBeans);
        iView.p2vShowChart(lineDataBeans);

        //重新初始化时间线
        if (tempBean.getTypes().get(0).getChartStartTime() == -1) {
            // This runs only when the start time was -1. The range is then set to the last and
            // first returned dates, and the updated tempBean is posted on the default EventBus.
            tempBean.getTypes().get(0).setChartEndTime(dateList.get(dateList.size() - 1));
            tempBean.getTypes().get(0).setChartStartTime(dateList.get(0));
            EventBus.getDefault().post(new OrganzationChartTimeEvent(tempBean));
        }
    }

    @Override
    public void m2pGetNetError(boolean yes, String subMsg) {
        if (!isAttach()) {
            return;
        }
        // Only the error flag reaches the view; the message is dropped here.
        iView.p2vShowNetErr(yes);
    }
}
