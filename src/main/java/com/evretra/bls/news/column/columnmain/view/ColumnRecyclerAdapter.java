/*
 * Adapts one list of columns in one of two styles fixed at construction: author cards in a
 * horizontal strip, or topic rows in a vertical list. The flag sets every item's view type, which
 * picks the layout and holder, and it caps the strip at five items. Each holder binds texts and
 * images from the inherited datas list. On a click it sets the bean's column type and then calls
 * the presenter's m2pOnItemClick.
 */
package com.evretra.bls.news.column.columnmain.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnmain.interfaces.ColumnMainMVP;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

/**
 * @purpose: 可横着和竖着的
 */
public class ColumnRecyclerAdapter
    extends ListDataAdapter<RecyclerView.ViewHolder, ColumnBaseBean> {

  private final boolean isGridRecycler;
  private final ColumnMainMVP.IPresenter iPresenter;
  private final static int TYPE_HORIZONTAL = 1;//横向
  private final static int TYPE_VERTICAL = 2;//纵向
  private final int GRID_SHOW_COUNT = 5;

  public ColumnRecyclerAdapter(
    boolean isGridRecycler,
    ColumnMainMVP.IPresenter iPresenter) {
    this.isGridRecycler = isGridRecycler;
    this.iPresenter = iPresenter;
  }

  /**
   * Every item gets the same type, so one adapter never mixes the two holders.
   */
  @Override public int getItemViewType(int position) {
    return isGridRecycler ? TYPE_HORIZONTAL : TYPE_VERTICAL;
  }

  /**
   * Example: with eight authors the strip shows the first five, while a vertical list of eight
   * topics shows all eight; lists of five or fewer are shown in full.
   */
  @Override public int getItemCount() {
    if (getDatas().size() > GRID_SHOW_COUNT) {
      if (isGridRecycler) {
        return GRID_SHOW_COUNT;
      } else {
        return super.getItemCount();
      }
    } else {
      return super.getItemCount();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    View view;

    if (viewType == TYPE_HORIZONTAL) {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.column_main_holder_item_author, parent, false);
      holder = new GridViewHolder(view, iPresenter);
    } else {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.column_main_holder_item_topic, parent, false);
      holder = new ListViewHolder(view, iPresenter);
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(
          RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof GridViewHolder) {
      ((GridViewHolder) holder).bindData(position);
    } else if (holder instanceof ListViewHolder) {
      ((ListViewHolder) holder).bindData(position);
    }
  }

  class GridViewHolder extends RecyclerView.ViewHolder {

    ImageView ivAvatar;
    TextView tvName, tvPosition;
    View itemView;
    ColumnMainMVP.IPresenter iPresenter;

    public GridViewHolder(View itemView, ColumnMainMVP.IPresenter iPresenter) {
      super(itemView);

      this.iPresenter = iPresenter;
      this.itemView = itemView;

      ivAvatar = itemView.findViewById(R.id.ivAvatar);
      tvName = itemView.findViewById(R.id.tvName);
      tvPosition = itemView.findViewById(R.id.tvPosition);
    }

    public void bindData(int position) {
      ColumnBaseBean bean = datas.get(position);
      if (bean == null) return;

      // A missing head image passes an empty URL instead of dereferencing null.
      ImageLoadUtils.showNetRoundImage(
        ivAvatar.getContext(), bean.getHeadImage() == null ? "" : bean.getHeadImage().getUrl(), ivAvatar, 100.0F);

      // The cover is only preloaded; this holder does not display it.
      if (bean.getCoverImage() != null) {
        ImageLoadUtils.preLoadImg(
            ivAvatar.getContext(),
            bean.getCoverImage().getUrl());
      }

      tvName.setText(bean.getColumnName());

      // Outside English, the name keeps one line and the brief shows below it; in English, the
      // name gets two lines and the brief is hidden.
      if (!LanguageUtil.isEn()) {
        tvName.setMaxLines(1);
        tvPosition.setVisibility(View.VISIBLE);
        tvPosition.setText(bean.getColumnBrief());
      } else {
        tvName.setMaxLines(2);
        tvPosition.setVisibility(View.GONE);
      }

      // The bean itself is changed, so the column type stays set on the shared list item after the
      // click.
      itemView.setOnClickListener(view -> {
        bean.setColumnType("2");
        iPresenter.m2pOnItemClick(bean);
      });
    }
  }

  class ListViewHolder extends RecyclerView.ViewHolder {

    ImageView ivCoverImg;
    TextView tvTitle, tvIntro;
    View itemView;
    ColumnMainMVP.IPresenter iPresenter;

    public ListViewHolder(View itemView, ColumnMainMVP.IPresenter iPresenter) {
      super(itemView);
      this.iPresenter = iPresenter;
      this.itemView = itemView;

      ivCoverImg = itemView.findViewById(R.id.ivCoverImg);

      tvTitle = itemView.findViewById(R.id.tvTitle);
      tvIntro = itemView.findViewById(R.id.tvIntro);
    }

    public void bindData(int position) {
      ColumnBaseBean bean = datas.get(position);
      if (bean == null) return;

      ImageLoadUtils.showImageView(
          ivCoverImg.getContext(),
          bean.getHeadImage().getUrl(),
          ivCoverImg,
          R.drawable.common_img_def_h4w7);

      tvTitle.setText(bean.getColumnName());

      // Posted so the title has been laid out and getLineCount is meaningful. Example: a two-line
      // title leaves room for one intro line, a one-line title for two, and three or more lines
      // hide the intro.
      tvTitle.post(() -> {

        if (tvTitle.getLineCount() >= 3) {
          tvIntro.setVisibility(View.GONE);
        } else {

          if (tvTitle.getLineCount() == 2) {

            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setMaxLines(1);
          } else {

            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setMaxLines(2);
          }
        }
      });

      // This text is set before the posted check runs, so the line limit chosen there applies to
      // this brief.
      tvIntro.setText(bean.getColumnBrief());

      // Marks the topic with column type "1", the grid holder uses "2", before the presenter
      // routes it by getType.
      itemView.setOnClickListener(view -> {
        bean.setColumnType("1");
        iPresenter.m2pOnItemClick(bean);
      });
    }
  }
}
