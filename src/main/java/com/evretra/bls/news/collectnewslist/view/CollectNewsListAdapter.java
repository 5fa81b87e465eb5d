/*
 * Shows a user's collected news in a RecyclerView, with one row type for analyst items and one for
 * all other news. getItemViewType reads each item's news bean, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder passes the row to that holder by its class. The news row
 * fills in the cover image, time, title, translated title and author line, and on tap opens a
 * detail page chosen by item kind and market. Rows read from the inherited datas list, so
 * removeItem only sends change notices and expects datas to be updated by its caller.
 */
package com.evretra.bls.news.collectnewslist.view;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.collectnewslist.entity.NewsCollectBean;
import com.evretra.bls.news.collectnewslist.interfaces.CollectNewsListMVP;
import com.evretra.bls.news.databinding.NewsItemCollectNewsListBinding;
import com.evretra.bls.uilib.constants.MarketConstants;
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLResUtils;

public class CollectNewsListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, NewsCollectBean> {
    /**
     * 资讯
     */
    private final static int NORMAL_NEWS = 0;
    /**
     * 分析师
     */
    private final static int ANALYST = 1;

    private final CollectNewsListMVP.IPresenter iPresenter;

    CollectNewsListAdapter(CollectNewsListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Analyst items get their own row type, and onCreateViewHolder uses this value to pick the
        // holder.
        if (datas.get(position).getNewsBean().isAnalyst()) {
            return ANALYST;
        } else {
            return NORMAL_NEWS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The news layout is inflated with attachToRoot false because RecyclerView attaches the
        // row itself.
        if (viewType == ANALYST) {
            return new AnalystViewHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_collect_news_list, parent, false);
        return new CollectNewsListAdapter.NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are sent by holder class. The analyst holder is given its bean, while
        // NewsViewHolder reads datas itself by index.
        if (holder instanceof AnalystViewHolder) {
            ((AnalystViewHolder) holder).onBind(position, datas.get(position).getNewsBean());
        } else {
            ((CollectNewsListAdapter.NewsViewHolder) holder).bindData(position);
        }
    }

    /**
     * Nothing is removed from datas here. If position equals the current size (for example size 5
     * and position 5), the removal notice goes to index 4 instead.
     */
    void removeItem(int position) {
        if (position == datas.size()) {
            notifyItemRemoved(position - 1);
        } else {
            notifyItemRemoved(position);
        }
        // The full refresh after the removal notice rebinds every row, so the index each holder
        // read from datas is current again.
        notifyDataSetChanged();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        private final NewsItemCollectNewsListBinding binding;

        NewsViewHolder(View view) {
            super(view);
            binding = NewsItemCollectNewsListBinding.bind(view);
        }

        void bindData(int index) {
            final MarketNewsBean newsBean = datas.get(index).getNewsBean();
            // With a null bean the method returns early, so a recycled row keeps the content from
            // its last bind.
            if (newsBean == null) {
                return;
            }
            if (newsBean.isAnnounce() || newsBean.isRating()) {
                binding.ivSurface.setVisibility(View.GONE);
            }
            // Both branches set the VIP badge so a recycled row never keeps a badge from an
            // earlier item.
            if (newsBean.isMember()) {
                binding.ivVipStatus.setVisibility(View.VISIBLE);
            } else {
                binding.ivVipStatus.setVisibility(View.GONE);
            }
            // A tap first checks that the item's language matches the current one. If it doesn't,
            // a toast is shown and nothing opens. After that the order is analyst, then
            // announcement, then rating, then plain news. Each of the last three opens an F10 page
            // for VN stocks and a single-detail page otherwise.
            binding.clContain.setOnClickListener(v -> {
                if (!LanguageUtil.isSameLanguage(newsBean.getLangId())) {
                    ToastUtil.show(BLResUtils.getString(R.string.news_language_not_support));
                    return;
                }
                if (newsBean.isAnalyst()) {
                    PageJumpUtil.startMarketAnalystNews(newsBean.getNewsId());
                } else if (newsBean.isAnnounce()) {
                    if (MarketConstants.isVNStock(newsBean.getMainType())) {
                        //跳转F10详情
                        final MarketF10NewsDetailParamsBean paramsBean = new MarketF10NewsDetailParamsBean();
                        // The method path is the detail-page URL with the master host removed, so
                        // a host followed by a path leaves only the path.
                        paramsBean.setMethodPath(CurLocales.instance().API.News.getF10AnnouncementDetailPage.replace(CurLocales.instance().API.curHost.MasterHost, ""));
                        paramsBean.setId(newsBean.getNewsId());
                        paramsBean.setOneDetail(true);
                        PageJumpUtil.startF10AnnounceDetail(paramsBean);
                    } else {
                        PageJumpUtil.startAnnounceOneDetail(newsBean.getNewsId());
                    }
                } else if (newsBean.isRating()) {
                    if (MarketConstants.isVNStock(newsBean.getMainType())) {
                        //跳转F10详情
                        final MarketF10NewsDetailParamsBean paramsBean = new MarketF10NewsDetailParamsBean();
                        paramsBean.setMethodPath(CurLocales.instance().API.News.getF10RatingDetailPage.replace(CurLocales.instance().API.curHost.MasterHost, ""));
                        paramsBean.setId(newsBean.getNewsId());
                        paramsBean.setOneDetail(true);
                        // Ratings use the same F10 page as announcements and differ only by this
                        // flag and their method path.
                        paramsBean.setRating(true);
                        PageJumpUtil.startF10AnnounceDetail(paramsBean);
                    } else {
                        PageJumpUtil.startRatingOneDetail(newsBean.getNewsId());
                    }
                } else {
                    if (MarketConstants.isVNStock(newsBean.getMainType())) {
                        //跳转F10新闻详情
                        final MarketF10NewsDetailParamsBean paramsBean = new MarketF10NewsDetailParamsBean();
                        paramsBean.setMethodPath(CurLocales.instance().API.News.getF10NewsDetailPage.replace(CurLocales.instance().API.curHost.MasterHost, ""));
                        paramsBean.setId(newsBean.getNewsId());
                        paramsBean.setOneDetail(true);
                        // Plain news opens through startF10MarketNews, not the announcement entry
                        // used above.
                        PageJumpUtil.startF10MarketNews(paramsBean);
                    } else {
                        PageJumpUtil.startMarketNewsOneDetail(newsBean.getNewsId());
                    }
                }
            });
            // This runs after the announce and rating check above and sets the visibility again
            // from the item type and the image URL.
            binding.ivSurface.setVisibility(newsBean.isAnnounce() || newsBean.isRating() || TextUtils.isEmpty(newsBean.getImageUrl()) ? View.GONE : View.VISIBLE);
            // The image is requested even when the view was just set to GONE, for example when the
            // URL is empty.
            ImageLoadUtils.showNetRoundImage(binding.getRoot().getContext(), newsBean.getImageUrl(), binding.ivSurface, 6);
            //时间
            binding.tvTime.setText(DateUtils.getStr(newsBean.getPubTime()));
            //标题
            binding.tvTitle.setText(newsBean.getTitle());
            // The translation line is shown only for a non-null, non-empty translated title.
            if (newsBean.getTranslateTitle() != null && !newsBean.getTranslateTitle().isEmpty()) {
                Drawable drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.market_ic_translate_small);
                // If the icon can't be loaded, the translation view keeps its earlier visibility
                // and text.
                if (drawable != null) {
                    binding.tvTitleTranslate.setVisibility(View.VISIBLE);
                    // The icon is bounded to its intrinsic size because an ImageSpan draws the
                    // drawable within its bounds.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The leading space is a placeholder. The span over index 0 to 1 replaces it
                    // with the translate icon.
                    SpannableString spannableString = new SpannableString(" " + newsBean.getTranslateTitle());
                    ImageSpan imageSpan = new ImageSpan(drawable, 33);
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvTitleTranslate.setText(spannableString);
                }
            } else {
                binding.tvTitleTranslate.setVisibility(View.GONE);
            }
            //作者
            if (!CollectionUtils.isEmpty(newsBean.getAuthorList())) {
                final StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < newsBean.getAuthorList().size(); i++) {
                    if (!TextUtils.isEmpty(newsBean.getAuthorList().get(i).getAuthorName())) {
                        stringBuilder.append(newsBean.getAuthorList().get(i).getAuthorName()).append("  ");
                    }
                }
                binding.tvAuthor.setText(stringBuilder.toString());
            } else {
                binding.tvAuthor.setText(newsBean.getSource());
            }
            // The author view is hidden when the final text is empty, for example when every name
            // is blank or the source is empty.
            binding.tvAuthor.setVisibility(TextUtils.isEmpty(binding.tvAuthor.getText().toString()) ? View.GONE : View.VISIBLE);
        }
    }
}
