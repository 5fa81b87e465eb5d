/*
 * Recycler adapter for search results that uses two row types: analyst items are bound by
 * AnalystSearchItemHolder, all others by the inner ItemViewHolder. The data list, keyword and
 * split search terms come from BaseSearchAdapter; ItemViewHolder highlights matches in the title,
 * fills in image, member badge, authors and time, and opens the news detail on click.
 */
package com.evretra.bls.news.homenewssearch.view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.news.AppendTagTextView;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.google.android.gms.common.util.CollectionUtils;

public class HomeNewsSearchAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, MarketNewsBean> {

    private static final int NORMAL_NEWS = 0;
    private static final int ANALYST = 1;

    @Override
    public int getItemViewType(int position) {
        // The row type follows the item's analyst flag, and onCreateViewHolder builds the matching
        // holder.
        MarketNewsBean listBean = datas.get(position);
        if (listBean.isAnalyst()) {
            return ANALYST;
        }
        return NORMAL_NEWS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Analyst rows build their own view from the parent; other rows inflate the plain search
        // item layout without attaching it, as RecyclerView requires.
        if (viewType == ANALYST) {
            return new AnalystSearchItemHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_home_news_search, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; the analyst holder gets the item plus both the raw keyword
        // and the split terms.
        if (holder instanceof AnalystSearchItemHolder) {
            ((AnalystSearchItemHolder) holder).onBind(position, datas.get(position), searchContent, ikAnalyzeSearchTerms);
        } else {
            ((ItemViewHolder) holder).bindData(position);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // // ItemViewHolder
    // /////////////////////////////////////////////////////////////////////////
    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused across binds, so bindData sets every
         * optional view's visibility in both directions.
         */
        private final AppendTagTextView tvContent;
        private final TextView tvTime;
        private final TextView tvSource;
        private final TextView tvSource2;
        private final ConstraintLayout clContain;
        private final AppCompatImageView ivSurface;
        private final View line;
        private final ImageView ivVipStatus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvSource2 = itemView.findViewById(R.id.tv_source_2);
            clContain = itemView.findViewById(R.id.cl_contain);
            ivSurface = itemView.findViewById(R.id.iv_surface);
            line = itemView.findViewById(R.id.view_line);
            ivVipStatus = itemView.findViewById(R.id.iv_vip_status);

            // The brief text is hidden for every row of this layout.
            itemView.findViewById(R.id.tv_brief).setVisibility(View.GONE);
        }

        public void bindData(int position) {
            MarketNewsBean listBean = datas.get(position);
            listBean.setOptType("2");
            ImageLoadUtils.showNetRoundImage(itemView.getContext(), listBean.getImageUrl(), ivSurface, 6.0f);
            // The click listener is replaced on every bind so a recycled row opens the news id of
            // its current item.
            clContain.setOnClickListener(v -> {
                            if (listBean.isAnalyst()) {
                                PageJumpUtil.startMarketAnalystNews(listBean.getNewsId());
                            } else {
                                PageJumpUtil.startMarketNews(listBean.getNewsId());
                            }
                        });

            if (listBean.isMember()) {
                ivVipStatus.setVisibility(View.VISIBLE);
            } else {
                ivVipStatus.setVisibility(View.GONE);
            }
            SpannableStringBuilder contentBuilder;
            // Highlighting uses the server's split terms when present and falls back to the raw
            // keyword otherwise.
            if (ikAnalyzeSearchTerms == null)
                contentBuilder = TextHighLight.matcherSearchContent(listBean.getTitle(), searchContent);
            else
                contentBuilder = TextHighLight.matcherSearchContent(listBean.getTitle(), ikAnalyzeSearchTerms);

            tvContent.setText(contentBuilder);
            // Rows without an image URL drop the cover view.
            ivSurface.setVisibility(TextUtils.isEmpty(listBean.getImageUrl()) ? View.GONE : View.VISIBLE);

            // The first author goes in tvSource as is; the rest, skipping empty names, are joined
            // into tvSource2 with two trailing spaces each. Example: authors A, empty, C give
            // tvSource A and tvSource2 "C  "; a single author hides tvSource2.
            if (!CollectionUtils.isEmpty(listBean.getAuthorList())) {
                tvSource.setVisibility(View.VISIBLE);
                tvSource.setText(listBean.getAuthorList().get(0).getAuthorName());
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i < listBean.getAuthorList().size(); i++) {
                    if (!TextUtils.isEmpty(listBean.getAuthorList().get(i).getAuthorName())) {
                        builder.append(listBean.getAuthorList().get(i).getAuthorName()).append("  ");
                    }
                }
                if (builder.length() > 0) {
                    tvSource2.setVisibility(View.VISIBLE);
                    tvSource2.setText(builder.toString());
                } else {
                    tvSource2.setVisibility(View.GONE);
                }
            } else {
                tvSource.setVisibility(View.GONE);
                tvSource2.setVisibility(View.GONE);
            }

            tvTime.setText(DateUtils.getStr(listBean.getPubTime()));
            // The divider is hidden on the last row only: with 5 items, position 4 hides it.
            line.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
