/*
 * Binds a list of strings to rows inflated from news_item_dialog_year and reports taps as row
 * positions to an IItemPresenter<Integer>. The row whose position equals selectPosition is drawn
 * in font_5 and every other row in font_1. Each row's text comes from the inherited datas list.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class ItemAdapter extends ListDataAdapter<RecyclerView.ViewHolder, String> {

    /**
     * -1 matches no position, so initially every row uses font_1.
     */
    private int selectPosition = -1 ;

    public ItemAdapter(IItemPresenter<Integer> listener){
        this.listener = listener ;
    }

    private IItemPresenter<Integer> listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_dialog_year, parent, false));
    }

    /**
     * Only stores the value; rows already bound keep their colour until they are bound again, so
     * the caller must trigger a rebind for the change to show.
     */
    public void setSelectPosition(int pos){
        this.selectPosition = pos ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv;
        /**
         * Position captured at the last bindData call; the click handler reports this value, so a
         * recycled holder reports the row it currently shows.
         */
        private int position ;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.v2pOnClickItem(position);
                }
            });
        }

        public void bindData(int position) {
            this.position = position ;
            tv.setText(datas.get(position));
            if(position == selectPosition){
                tv.setTextColor(ActivityCompat.getColor(tv.getContext(), R.color.font_5));
            } else {
                tv.setTextColor(ActivityCompat.getColor(tv.getContext(), R.color.font_1));
            }
        }
    }

}
