/*
 * Renders the settings list from a list of SetListBean rows and picks a layout per row from the
 * bean's type. Type 0 gives a header row, type 1 gives a name/value row with an arrow, and any
 * other value gives a log-out row. Taps are not handled here: a value row forwards its name and
 * position to the presenter's v2pClickItem, and the log-out row calls v2pLogOut. The adapter reads
 * the list it was given at construction, so edits to those beans appear only when a row is bound
 * again.
 */
package com.evretra.bls.mine.mineset.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.mineset.entity.SetListBean;
import com.evretra.bls.mine.mineset.interfaces.MineSetMVP;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

/**
 * 设置列表Adapter
 */
public class MineSetListAdapter extends RecyclerView.Adapter {


    /**
     * Receives every tap from the rows and is set once in the constructor.
     */
    private MineSetMVP.IPresenter iPresenter;

    /**
     * Backing rows. getItemCount treats null as empty, while getItemViewType and bindData index it
     * directly.
     */
    private List<SetListBean> listBeans;

    public MineSetListAdapter(MineSetMVP.IPresenter iPresenter, List<SetListBean> listBeans) {
        this.iPresenter = iPresenter;
        this.listBeans = listBeans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the bean's own type from getItemViewType, so any type other than 0 or 1
        // falls through to the log-out layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_set_head, parent, false);
            return new HeadHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_context_with_arrow, parent, false);
            return new SetHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_set_logout, parent, false);
            return new LogoutHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch by holder class mirrors the choice in onCreateViewHolder. The head and log-out
        // holders bind nothing per position.
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bindData(position);
        } else if (holder instanceof SetHolder) {
            ((SetHolder) holder).bindData(position);
        } else {
            ((LogoutHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return listBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }


    /**
     * 设置Item
     */
    class SetHolder extends RecyclerView.ViewHolder {


        TextView name;
        TextView context;
        ConstraintLayout contains;
        ImageView ivArrow;
        /**
         * Max width read from the layout when the holder is created, and restored whenever the row
         * has a value.
         */
        int defaultNameMaxWidth;

        protected void bindView(View view) {
            name = view.findViewById(R.id.tv_item_name);
            context = view.findViewById(R.id.tv_item_context);
            contains = view.findViewById(R.id.cl_contains);
            ivArrow = view.findViewById(R.id.iv_arrow);
            defaultNameMaxWidth = name.getMaxWidth();
        }

        public SetHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        public void bindData(int position) {
            SetListBean bean = listBeans.get(position);
            context.setText(bean.getValues());
            // In Arabic, phone and email rows get the call with true when their value is
            // non-empty, and other rows get it with false. An empty phone or email value makes no
            // call at all.
            if (LanguageUtil.isAr()) {
                if (bean.getName().equals(BLStringUtils.getString(R.string.mine_set_phone_number)) ||
                        bean.getName().equals(BLStringUtils.getString(R.string.mine_set_email))) {
                    if (!TextUtils.isEmpty(bean.getValues())) {
                        ArabicUtils.setRtlButTextNotRtl(context, true);
                    }
                } else {
                    ArabicUtils.setRtlButTextNotRtl(context, false);
                }
            }

            // A row named exactly ID shows no arrow, and every other row shows one.
            if (bean.getName().equals("ID")) {
                ivArrow.setVisibility(View.GONE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }
            name.setText(bean.getName());
            // The listener captures this bean and position at bind time, so the presenter receives
            // the name and position from the latest bind.
            contains.setOnClickListener((view) -> {
                iPresenter.v2pClickItem(bean.getName(), position);
            });

            // With no value text the name may widen to 300dp. Otherwise it goes back to the width
            // read from the layout.
            if (TextUtils.isEmpty(context.getText().toString())) {
                name.setMaxWidth(ScreenUtil.dp2px(300));
            } else {
                name.setMaxWidth(defaultNameMaxWidth);
            }
        }


    }

    /**
     * 退出登录Item
     */
    class LogoutHolder extends RecyclerView.ViewHolder {


        private TextView tvLogOff;


        public LogoutHolder(View itemView) {
            super(itemView);
            // Label and click are set once here, since this row has no per-position data.
            tvLogOff = itemView.findViewById(R.id.tvLogOff);
            tvLogOff.setText(BLStringUtils.getString(R.string.mine_set_log_out));
            itemView.findViewById(R.id.logout).setOnClickListener(v -> iPresenter.v2pLogOut());

        }

        public void bindData(int position) {
        }


    }


    /**
     * Static because it reads no adapter state.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {


        public HeadHolder(View itemView) {
            super(itemView);
        }

        public void bindData(int position) {
        }

    }
}
