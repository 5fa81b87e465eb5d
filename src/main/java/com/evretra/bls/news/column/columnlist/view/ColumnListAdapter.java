/*
 * Binds column beans to two row layouts, chosen per position by the bean's type. Author rows show
 * an avatar, name, brief, author type and a follow button; topic rows show a cover, title and
 * brief. Rows read the datas list and searchContent inherited from BaseSearchAdapter, and a
 * non-empty search term highlights its matches in the name or title. Taps on a row and on the
 * follow button go to the presenter, which opens detail pages or sends the follow request. The
 * row's follow look changes only when the activity later updates the bean and redraws that
 * position.
 */
package com.evretra.bls.news.column.columnlist.view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class ColumnListAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, ColumnBaseBean> {


    /**
     * Set only by the constructor and read when each author holder is created; it defaults to
     * shown.
     */
    private boolean showFocus = true;
    private final ColumnListMVP.IPresenter iPresenter;

    public ColumnListAdapter(ColumnListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public ColumnListAdapter(ColumnListMVP.IPresenter iPresenter, boolean showFocus) {
        this.iPresenter = iPresenter;
        this.showFocus = showFocus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_AUTHOR gets the author layout; every other type, including unknown ones, gets
        // the topic layout.
        if (viewType == ColumnBaseBean.TYPE_AUTHOR) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_list_item_author, parent, false);
            return new AuthorViewHolder(inflate);

        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_list_item_topic, parent, false);
        return new TopicViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AuthorViewHolder) {
            AuthorViewHolder viewHolder = (AuthorViewHolder) holder;
            // Holders bind by position and read datas themselves, so datas must already hold the
            // row at this position.
            viewHolder.bindData(position);
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            viewHolder.bindData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own type, which onCreateViewHolder compares with
        // TYPE_AUTHOR.
        return datas.get(position).getType();
    }


    class TopicViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView ivCoverImg;
        TextView tvTitle;
        TextView tvIntro;
        View divider;

        public TopicViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.ivCoverImg = itemView.findViewById(R.id.ivCoverImg);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.tvIntro = itemView.findViewById(R.id.tvIntro);
            this.divider = itemView.findViewById(R.id.divider);
        }


        public void bindData(int position) {
            ColumnBaseBean columnBean = datas.get(position);
            // Topic rows show the head image as their cover; without one, an empty URL is handed
            // to the loader.
            String imgUrl = "";
            if (columnBean.getHeadImage() != null) {
                imgUrl = columnBean.getHeadImage().getUrl();
            }
            ImageLoadUtils.showImageView(ivCoverImg.getContext(), imgUrl, ivCoverImg);
            if (TextUtils.isEmpty(searchContent)) {
                tvTitle.setText(columnBean.getColumnName());
            } else {
                SpannableStringBuilder result = TextHighLight.matcherSearchContent(columnBean.getColumnName(), searchContent);
                tvTitle.setText(result);
            }
            // Line count is known only after layout, so it is read in a posted task. Three or more
            // title lines hide the brief, two leave one brief line, and one leaves two.
            tvTitle.post(() -> {
                if (tvTitle.getLineCount() >= 3) {
                    tvIntro.setVisibility(View.GONE);
                } else if (tvTitle.getLineCount() == 2) {
                    tvIntro.setVisibility(View.VISIBLE);
                    tvIntro.setMaxLines(1);
                } else {
                    tvIntro.setVisibility(View.VISIBLE);
                    tvIntro.setMaxLines(2);
                }
            });
            // The brief text is set right away; only its visibility and line limit wait for the
            // posted task.
            tvIntro.setText(columnBean.getColumnBrief());
            itemView.setOnClickListener(v -> {

                iPresenter.m2pOnItemClick(columnBean);
            });
        }
    }


    class AuthorViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView ivAvatar;
        TextView tvName;
        GoogleRTextView tvFollow;
        TextView tvPosition;
        View divider;
        TextView tvAuthorType;

        public AuthorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.ivAvatar = itemView.findViewById(R.id.ivAvatar);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvFollow = itemView.findViewById(R.id.tvFollow);
            this.tvPosition = itemView.findViewById(R.id.tvPosition);
            this.divider = itemView.findViewById(R.id.divider);
            this.tvAuthorType = itemView.findViewById(R.id.tv_author_type);
            // Visibility is fixed here per holder, not per bind, since showFocus does not vary
            // between rows.
            if (showFocus) {
                tvFollow.setVisibility(View.VISIBLE);
            } else {
                tvFollow.setVisibility(View.GONE);
            }
        }


        public void bindData(int position) {
            ColumnBaseBean columnBean = datas.get(position);
            String imgUrl = "";
            if (columnBean.getHeadImage() != null) {
                imgUrl = columnBean.getHeadImage().getUrl();
            }
            ImageLoadUtils.showNetRoundImage(ivAvatar.getContext(), imgUrl, ivAvatar, 100.0F);
            // The cover is preloaded because tapping the row opens a detail page that is given
            // this same cover image.
            if (columnBean.getCoverImage() != null) {
                ImageLoadUtils.preLoadImg(ivAvatar.getContext(), columnBean.getCoverImage().getUrl());
            }
            if (TextUtils.isEmpty(searchContent)) {
                tvName.setText(columnBean.getColumnName());
            } else {
                SpannableStringBuilder result = TextHighLight.matcherSearchContent(columnBean.getColumnName(), searchContent);
                tvName.setText(result);
            }
            tvPosition.setText(columnBean.getColumnBrief());
            tvAuthorType.setText(columnBean.getAuthorTypeName());
            // Analyst rows color their author type with font_31, and other rows with font_3.
            tvAuthorType.setTextColor(BLResUtils.getColor(columnBean.isAnalyst() ? R.color.font_31 : R.color.font_3));
            // The button reflects the bean's current state on each bind, so recycled holders do
            // not keep another row's follow look.
            changeSubscribeStatus(columnBean.isSubScribe());

            tvFollow.setOnClickListener(v -> {
                SubscriptionNewsColumnModel model = new SubscriptionNewsColumnModel();
                // columnType is the bean's view type, the same value that chose the author layout.
                model.columnType = columnBean.getType();
                model.newsColumnId = columnBean.getId();
                // The request asks for the opposite state: a subscribed row sends 0 and an
                // unsubscribed one sends 1.
                model.status = columnBean.isSubScribe() ? 0 : 1;
                // The row flips once the server has taken the request (p2vUnfollowSuccess). A
                // logged-out tap goes to login and leaves the row unchanged.
                model.position = position;

                iPresenter.m2pFollowAuthor(model);
            });
            itemView.setOnClickListener(v -> {
                iPresenter.m2pOnItemClick(columnBean);
            });

        }

        /**
         * Styles the button as followed (1dp border, white fill, main_c1 text) or not followed (no
         * border, theme_c0 fill, fixed_main_c1 text).
         */
        private void changeSubscribeStatus(boolean isSubscribe) {
            if (isSubscribe) {

                tvFollow.setText(BLStringUtils.getString(R.string.column_followed));
                tvFollow.getHelper()
                        .setBorderWidthNormal(ScreenUtil.dp2px(1.0F))
                        .setBackgroundColorNormal(BLResUtils.getColor(R.color.white));
                tvFollow.setTextResColor(R.color.main_c1);

            } else {

                tvFollow.setText(BLStringUtils.getString(R.string.column_un_followed));
                tvFollow.getHelper()
                        .setBorderWidthNormal(0)
                        .setBackgroundColorNormal(BLResUtils.getColor(R.color.theme_c0));
                tvFollow.setTextResColor(R.color.fixed_main_c1);
            }
        }
    }
}
