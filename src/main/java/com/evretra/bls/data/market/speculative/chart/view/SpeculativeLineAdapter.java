/*
 * Shows each entry as a grid cell with its name and a colour swatch, and sends taps to the
 * presenter's v2pOnClickItem. The static getColor picks the colours both for the presenter's lines
 * and for these swatches. A checked entry's swatch therefore matches its line, because both
 * callers pass the same index and the same id test.
 */
package com.evretra.bls.data.market.speculative.chart.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * 折线图选择适配器
 */

public class SpeculativeLineAdapter extends ListDataAdapter<RecyclerView.ViewHolder,
		SpeculativeDataBean> {

	private static final int NORMAL_COLOR = R.color.font_3_50;
	/**
	 * 26 palette colours, used in order and repeated by index modulo the length; for example,
	 * index 30 gives 30 % 26 = 4, the fifth colour.
	 */
	private static final int[] LINE_COLORS = {
			R.color.chart_line_1,
			R.color.chart_line_2,
			R.color.chart_line_3,
			R.color.chart_line_4,
			R.color.chart_line_5,
			R.color.chart_line_6,
			R.color.chart_line_7,
			R.color.chart_line_8,
			R.color.chart_line_9,
			R.color.chart_line_10,
			R.color.chart_line_11,
			R.color.chart_line_12,
			R.color.chart_line_13,
			R.color.chart_line_14,
			R.color.chart_line_15,
			R.color.chart_line_16,
			R.color.chart_line_17,
			R.color.chart_line_18,
			R.color.chart_line_19,
			R.color.chart_line_21,
			R.color.chart_line_22,
			R.color.chart_line_23,
			R.color.chart_line_24,
			R.color.chart_line_25,
			R.color.chart_line_26,
			R.color.chart_line_27,
	};

	private final IItemPresenter<SpeculativeDataBean> iPresenter;

	public SpeculativeLineAdapter(IItemPresenter<SpeculativeDataBean> iPresenter) {
		this.iPresenter = iPresenter;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_speculation_line, parent, false);
		return new ContentHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((ContentHolder) holder).bindData(position);
	}

	/**
	 * Callers pass isLast as id == -1; such entries get the fixed font_2 colour whatever their
	 * index.
	 */
	public static int getColor(int i, boolean isLast) {
		if (isLast) {
			return BLResUtils.getColor(R.color.font_2);
		} else {
			return BLResUtils.getColor(LINE_COLORS[i % LINE_COLORS.length]);
		}
	}

	class ContentHolder extends RecyclerView.ViewHolder {
		TextView tvItem;
		ImageView ivCb;
		View vSpace;

		private SpeculativeDataBean bean;
		private int position;

		ContentHolder(View view) {
			super(view);
			// The listener reads bean at tap time, so it reports the entry most recently bound to
			// this holder.
			view.setOnClickListener(vv -> iPresenter.v2pOnClickItem(bean));
			tvItem = view.findViewById(R.id.tv_item);
			// Single line, selected and focusable, so a long name scrolls as a marquee instead of
			// being cut off.
			tvItem.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			tvItem.setSingleLine();
			tvItem.setSelected(true);
			tvItem.setFocusable(true);
			tvItem.setFocusableInTouchMode(true);
			ivCb = view.findViewById(R.id.cb);
			vSpace = view.findViewById(R.id.v_space);
		}

		void bindData(int position) {
			this.position = position;
			bean = datas.get(position);

			vSpace.setPadding(ScreenUtil.dp2px(20), 0, 0, 0);
			tvItem.setText(bean.getName());
			showCb();
		}


		/**
		 * A checked entry gets its line colour and font_1 text; an unchecked one gets NORMAL_COLOR
		 * and font_3 text.
		 */
		private void showCb() {
			if (bean.isChecked()) {
				ivCb.setBackgroundColor(SpeculativeLineAdapter.getColor(position, datas.get(position).getId() == -1));
				tvItem.setTextColor(BLResUtils.getColor(R.color.font_1));
			} else {
				ivCb.setBackgroundColor(BLResUtils.getColor(SpeculativeLineAdapter.NORMAL_COLOR));
				tvItem.setTextColor(BLResUtils.getColor(R.color.font_3));
			}
		}

	}

}
