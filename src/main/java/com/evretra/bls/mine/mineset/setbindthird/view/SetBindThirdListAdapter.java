/*
 * Binds each binding entry to a row that shows its name and a linked or unlinked status, and
 * passes row taps to the presenter. The adapter stores the list reference it is given, so changes
 * the owner makes to that list appear after a notify call. A null list counts as empty.
 */
package com.evretra.bls.mine.mineset.setbindthird.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.mineset.setbindthird.entity.SetBindListBean;
import com.evretra.bls.mine.mineset.setbindthird.interfaces.SetBindThirdMVP;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class SetBindThirdListAdapter extends RecyclerView.Adapter<SetBindThirdListAdapter.BindHolder> {

    private List<SetBindListBean> bindListBeans;
    private SetBindThirdMVP.IPresenter iPresenter;

    public SetBindThirdListAdapter(List<SetBindListBean> bindListBeans, SetBindThirdMVP.IPresenter iPresenter) {
        this.bindListBeans = bindListBeans;
        this.iPresenter = iPresenter;
    }

    @Override
    public SetBindThirdListAdapter.BindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_set_bind_third,parent,false);
        return new BindHolder(view);
    }

    @Override
    public void onBindViewHolder(SetBindThirdListAdapter.BindHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindData is never called and never reads from the null
        // list.
        return bindListBeans == null ? 0 : bindListBeans.size();
    }

    /**
     * This is a non-static inner class, so each holder can read the adapter's list and presenter
     * directly.
     */
    class BindHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView status;
        ConstraintLayout clContains;
        BindHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_name);
            status = itemView.findViewById(R.id.tv_bind_status);
            clContains = itemView.findViewById(R.id.cl_contains);
        }

        /**
         * The holder looks up its entry by the adapter position that onBindViewHolder passes in,
         * so position must be below getItemCount.
         */
        public void bindData(int position) {
            SetBindListBean bindListBean = bindListBeans.get(position);
            name.setText(bindListBean.getItemName());
            // A non-null type bean marks the entry as linked, and both the status text and its
            // colour switch on this one check.
            if (bindListBean.getTypeBean() != null)
            {
                status.setTextColor(BLResUtils.getColor(R.color.font_3));
                status.setText(name.getResources().getString(R.string.mine_set_Link_status_Link));
            }else {
                status.setTextColor(BLResUtils.getColor(R.color.font_5));
                status.setText(name.getResources().getString(R.string.mine_set_Link_status_un_Link));
            }

            // The listener is replaced on every bind, so a tap reports the position and item name
            // from the latest bind of this row.
            clContains.setOnClickListener(v->iPresenter.v2pOnclickStatus(position,bindListBean.getItemName()));
        }
    }
}
