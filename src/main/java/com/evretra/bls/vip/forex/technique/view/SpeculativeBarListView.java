/*
 * Shows a non-scrolling list of currency-pair rows, each with a bar whose left rate comes from the
 * pair's long value and a label with the pair name. setData stores the list. The first call
 * installs the layout manager and the adapter, and later calls notify the adapter. Item count and
 * binding read the stored list directly.
 */
package com.evretra.bls.vip.forex.technique.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.SpeculativeBarView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;

import java.util.List;

public class SpeculativeBarListView extends ForbidVerticalRecycleView {

  private List<ForexTechMainBean.PairValueModelsBean> pairValueModels;
  private BarAdapter adapter;

  public SpeculativeBarListView(@NonNull Context context) {
    this(context, null);
  }

  public SpeculativeBarListView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpeculativeBarListView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }


  private void initView() {

  }


  public void setData(List<ForexTechMainBean.PairValueModelsBean> pairValueModels) {
    this.pairValueModels = pairValueModels;
    if (null == adapter) {
      // Vertical scrolling is disabled in the layout manager, so this list never scrolls
      // vertically by itself.
      setLayoutManager(new LinearLayoutManager(getContext()) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      });
      // No notify is needed on the first call: setAdapter makes the list read pairValueModels,
      // which is already assigned.
      this.adapter = new BarAdapter();
      setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Holds the three views of one row, found once at creation so binding avoids repeated lookups.
   */
  class BarHolder extends RecyclerView.ViewHolder {

    private SpeculativeBarView barView;
    private TextView tvItem;
    private ConstraintLayout clContain;

    public BarHolder(@NonNull View itemView) {
      super(itemView);
      barView = itemView.findViewById(R.id.barView);
      tvItem = itemView.findViewById(R.id.tv_item);
      clContain = itemView.findViewById(R.id.cl_contain);
    }

    public void bindData(int position) {
      // Reads the field, so a row always binds from the last list given to setData.
      ForexTechMainBean.PairValueModelsBean pairValueModel = pairValueModels.get(position);
      // An empty long value resets the bar to its initial 50, so a recycled holder does not show
      // its previous rate.
      // Non-numeric text makes Float.parseFloat throw NumberFormatException; "62.5" gives 62.5f.
      if(!StringUtil.isEmpty(pairValueModel.getLongValue())){
        barView.setLeftRate(Float.parseFloat(pairValueModel.getLongValue()));
      } else {
        barView.setLeftRate(50);
      }
      tvItem.setText(pairValueModel.getPairName());
      clContain.setOnClickListener(v -> {

      });
    }
  }

  class BarAdapter extends RecyclerView.Adapter<BarHolder> {

    @NonNull
    @Override
    public BarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.vip_item_view_speculative_bar_list, parent, false);
      return new BarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BarHolder holder, int position) {
      holder.bindData(position);
    }

    @Override
    public int getItemCount() {
      // A null list, as before the first setData, gives zero rows.
      return pairValueModels == null ? 0 : pairValueModels.size();
    }
  }
}
