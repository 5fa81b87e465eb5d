/*
 * Holds the views of one selected economic indicator row and fills them from an EconomicDataBean.
 * A tap on the whole row sends the bound bean to the presenter's v2pOnClickItem. A tap on the
 * status container casts the presenter to ImpOptionalPresenter and calls m2pCollect. Both
 * listeners read the dataBean field, so bindData must run before either tap does anything useful.
 */
package com.evretra.bls.data.economics.add.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.add.main.presenter.ImpOptionalPresenter;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.galvenia.common.utils.BLStringUtils;

public class ContentHolder extends RecyclerView.ViewHolder {

    private final View vLine;
    private final TextView textView;
    private final TextView tvTitle;
    /**
     * The last bean given to bindData; null until the first bind, and replaced on every rebind as
     * the holder is recycled.
     */
    private EconomicDataBean dataBean;
    private final TextView economics_tv_latestVaue;
    private final LinearLayout ll_status_contain;

    public ContentHolder(IItemPresenter<EconomicDataBean> iPresenter, final View itemView) {
        super(itemView);
        vLine = itemView.findViewById(R.id.v_line);
        textView = itemView.findViewById(R.id.tv_item_economics_detail_content);
        tvTitle = itemView.findViewById(R.id.tv_title);
        economics_tv_latestVaue = itemView.findViewById(R.id.economics_tv_latestVaue);
        ll_status_contain = itemView.findViewById(R.id.ll_status_contain);
        // The lambda reads dataBean when the tap happens, so it always uses the currently bound
        // bean rather than the one present at construction.
        itemView.setOnClickListener(view -> iPresenter.v2pOnClickItem(dataBean));

        //收藏或取消收藏
        ll_status_contain.setOnClickListener(view -> ((ImpOptionalPresenter) iPresenter).m2pCollect(dataBean));

    }

    public void bindData(EconomicDataBean bean, boolean isLine) {
        vLine.setVisibility(isLine ? View.VISIBLE : View.GONE);
        dataBean = bean;
        tvTitle.setText(bean.getMetricsName());
        textView.setText(bean.getDescription());

        String localStr = BLStringUtils.getString(R.string.macrodata_economic_latest_value);
        // Joins the label, a colon, the formatted value, the formatted unit and the raw unit, with
        // an empty unit added as nothing; for example, current "3.2", format unit "%" and an empty
        // unit give label + ":3.2%".
        economics_tv_latestVaue.setText(new StringBuilder()
                .append(localStr)
                .append(":")
                .append(bean.getFormatCurrent())
                .append(bean.getFormatUnit())
                .append(StringUtil.isEmpty(bean.getUnit()) ? "" : bean.getUnit())
                .toString());
        // The collect container is hidden for selected beans, so the collect tap only reaches
        // unselected items.
        ll_status_contain.setVisibility(bean.isSelected() ? View.GONE : View.VISIBLE);
    }
}
