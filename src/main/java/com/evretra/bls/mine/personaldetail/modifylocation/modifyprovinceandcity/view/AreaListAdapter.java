/*
 * Shows a list of CountryModel entries in a RecyclerView, one row per entry. Each row shows the
 * entry's name, sends its position to the presenter when tapped, and shows an arrow only when the
 * entry has children. The adapter keeps the list reference it was given rather than a copy, so the
 * row count follows any change the owner makes to that list.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.interfaces.ModifyProvinceAndCityMVP;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.AreaHolder> {

    /**
     * Held by reference; the presenter's row positions index into this same list.
     */
    private final List<CountryModel> list;

    private final ModifyProvinceAndCityMVP.IPresenter iPresenter;

    public AreaListAdapter(List<CountryModel> list, ModifyProvinceAndCityMVP.IPresenter iPresenter) {
        this.list = list;
        this.iPresenter = iPresenter;
    }


    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent lets the row's layout params apply, and false leaves attaching the
        // row to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_context_with_arrow, parent, false);
        return new AreaHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    class AreaHolder extends RecyclerView.ViewHolder {

        TextView name;

        TextView context;

        ConstraintLayout contains;

        ImageView ivArrow;

        /**
         * Looks the child views up once per holder, so each rebind only sets values.
         */
        protected void bindView(View view) {
            name = view.findViewById(R.id.tv_item_name);
            context = view.findViewById(R.id.tv_item_context);
            contains = view.findViewById(R.id.cl_contains);
            ivArrow = view.findViewById(R.id.iv_arrow);

        }

        AreaHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
        }

        void bindData(int position) {
            name.setText(list.get(position).getName());
            // Only the position reaches the presenter, so the presenter must resolve it against
            // the same list order.
            contains.setOnClickListener(view-> iPresenter.v2pClickItem(position));
            // Any positive child count shows the arrow; INVISIBLE keeps the arrow's space, so row
            // text does not shift between rows with and without children.
            if (list.get(position).getChildCount() > 0)
                ivArrow.setVisibility(View.VISIBLE);
            else ivArrow.setVisibility(View.INVISIBLE);

        }


    }
}
