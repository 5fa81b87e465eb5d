/*
 * Renders the column home page rows. Each ColumnMainRecyclerBean's type picks one of three
 * holders: a banner carousel, a section title with a "more" link, or a nested list shown
 * horizontally or vertically. The holders read rows from the inherited datas list and send clicks
 * to the presenter passed in, which performs the page jumps. The nested list holder builds a new
 * ColumnRecyclerAdapter on each bind and feeds it the row's author or topic list.
 */
package com.evretra.bls.news.column.columnmain.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnmain.entity.ColumnMainRecyclerBean;
import com.evretra.bls.news.column.columnmain.interfaces.ColumnMainMVP;
import com.evretra.bls.uilib.widget.banner2.BannerView;
import com.evretra.bls.uilib.widget.listdataview.HRecycleView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.luck.picture.lib.decoration.GridItemDecoration;

public class ColumnMainAdapter
  extends ListDataAdapter<RecyclerView.ViewHolder, ColumnMainRecyclerBean> {

  private final ColumnMainMVP.IPresenter iPresenter;

  public ColumnMainAdapter(ColumnMainMVP.IPresenter iPresenter) {

    this.iPresenter = iPresenter;
  }

  @Override public int getItemViewType(int position) {
    return datas.get(position).type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;

    View view;
    // Any type other than banner or title, including unknown values, falls through to the nested
    // list holder.
    switch (viewType) {
      case ColumnMainRecyclerBean.TYPE_BANNER:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_holder_banner2, parent, false);
        holder = new BannerViewHolder(view, iPresenter);
        break;
      case ColumnMainRecyclerBean.TYPE_TITLE:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.column_main_holder_title, parent, false);
        holder = new TitleViewHolder(view);
        break;
      default:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.column_main_holder_recycler, parent, false);
        holder = new RecyclerViewHolder(view, iPresenter);
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof BannerViewHolder) {
      ((BannerViewHolder) holder).bindData(position);
    } else if (holder instanceof TitleViewHolder) {

      ((TitleViewHolder) holder).bindData(position);
    } else if (holder instanceof RecyclerViewHolder) {
      ((RecyclerViewHolder) holder).bindData(position);
    }
  }

  class BannerViewHolder extends RecyclerView.ViewHolder {

    BannerView banner;
    ColumnMainMVP.IPresenter iPresenter;

    public BannerViewHolder(View itemView, ColumnMainMVP.IPresenter iPresenter) {
      super(itemView);

      this.iPresenter = iPresenter;

      banner = itemView.findViewById(R.id.banner);
      banner.setIndicatorGravity(BannerView.Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Runs again when a holder is recycled, replacing the banner's data and its listener with the
     * current row's.
     */
    public void bindData(int position) {
      ColumnMainRecyclerBean bean = datas.get(position);
      banner.setData(bean.bannerList);

      banner.setOnPageChangeListener(new BannerView.OnPageChangeListener() {
        @Override
        public void onPageClick(View view, int clickPosition) {

          // clickPosition indexes the bannerList of the row captured when the holder was bound.
          iPresenter.m2pOnBannerClick(bean.bannerList.get(clickPosition));
        }

        @Override public void onPageSelect(int selectPosition) {
        }
      });
    }
  }

  class TitleViewHolder extends RecyclerView.ViewHolder {

    TextView tvTitle;
    TextView tvLookMore;

    public TitleViewHolder(View itemView) {
      super(itemView);
      tvTitle = itemView.findViewById(R.id.tvTitle);
      tvLookMore = itemView.findViewById(R.id.tvLookMore);
    }

    public void bindData(int position) {
      tvTitle.setText(datas.get(position).title);
      // The listener reads the row when clicked. Only the author and topic title types start a
      // jump; any other titleType ignores the click.
      tvLookMore.setOnClickListener(view -> {

        if (datas.get(position).titleType == ColumnBaseBean.TYPE_AUTHOR) {

          iPresenter.m2pJumpColumnList(ColumnBaseBean.TYPE_AUTHOR);
        } else if (datas.get(position).titleType == ColumnBaseBean.TYPE_TOPIC) {
          iPresenter.m2pJumpColumnList(ColumnBaseBean.TYPE_TOPIC);
        }
      });
    }
  }

  class RecyclerViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recycle;
    ColumnMainMVP.IPresenter iPresenter;

    public RecyclerViewHolder(View itemView, ColumnMainMVP.IPresenter iPresenter) {
      super(itemView);

      this.iPresenter = iPresenter;

      recycle = itemView.findViewById(R.id.recycle);

      // Starts in the grid setting; bindData switches it to match each row.
      if (recycle instanceof HRecycleView) {
        ((HRecycleView) recycle).adapterConflict(true);
      }
    }

    /**
     * One decoration instance per holder, so the same object can be removed before it is added
     * again.
     */
    GridItemDecoration itemDecoration =
        new GridItemDecoration(5, ScreenUtil.dp2px(20.0F), ScreenUtil.dp2px(15.0F));

    public void bindData(int position) {
      ColumnMainRecyclerBean bean = datas.get(position);
      if (bean == null) return;

      // A new layout manager and adapter on every bind means no state from the previous row
      // survives when a holder is recycled.
      LinearLayoutManager layoutManager = new LinearLayoutManager(recycle.getContext());
      ColumnRecyclerAdapter adapter = new ColumnRecyclerAdapter(bean.isGridRecycler, iPresenter);

      if (bean.isGridRecycler) {
        // Setting the same params back requests a new layout of the nested list.
        ViewGroup.LayoutParams layoutParams = recycle.getLayoutParams();
        recycle.setLayoutParams(layoutParams);

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        // Removing first keeps exactly one copy of this decoration across repeated binds of the
        // same holder.
        if (recycle.getItemDecorationCount() > 0) {

          recycle.removeItemDecoration(itemDecoration);
        }
        recycle.addItemDecoration(itemDecoration);
        adapter.setDatas(bean.authorList);

        if (recycle instanceof HRecycleView) {
          ((HRecycleView) recycle).adapterConflict(true);
        }
      } else {
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A holder last bound as a grid may be reused here, so its decoration is dropped before
        // topics are shown vertically.
        recycle.removeItemDecoration(itemDecoration);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        adapter.setDatas(bean.topicList);

        if (recycle instanceof HRecycleView) {
          ((HRecycleView) recycle).adapterConflict(false);
        }
      }
      adapter.notifyDataSetChanged();
    }
  }
}
