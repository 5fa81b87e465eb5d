/*
 * Builds a text share for one quote and can also compose a tall snapshot bitmap of the detail
 * screen. share formats the change rate and the absolute change, joins them with the stock name
 * and current price, and passes the result to ShareHelper and AndroidShareUtils, anchored on
 * vTitleScroll. createBitmap stacks several images on a white canvas: the header view, the
 * scrolling title, the floating title, then either up to five freshly bound news rows or one state
 * placeholder. The canvas height is the sum of all these image heights plus a 10dp margin.
 */
package com.evretra.bls.market.detail.panel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketSharePanel {

    private View titleView;
    private View vTitleScroll;
    private View vTitleFloat;
    private RecyclerView vNews;
    /**
     * Picks the placeholder layout in createBitmap when the news list has nothing to show. A value
     * other than 2, 3 or 4 adds no placeholder, so the snapshot ends after the floating title.
     */
    private int stateType;

    public MarketSharePanel(View titleView, View vTitleScroll, View vTitleFloat) {
        this.titleView = titleView;
        this.vTitleScroll = vTitleScroll;
        this.vTitleFloat = vTitleFloat;
    }


    /**
     * Each figure falls back to the market_value_default string when its source is null. Otherwise
     * the value goes through Double.parseDouble, which throws NumberFormatException on text that
     * is not a number.
     */
    public void share(MarketStockBaseBean stockBaseBean, MarketStockValueBean valueBean){
        String sThird = "";
        if (valueBean.getChangeRate() == null)
            sThird = BLResUtils.getString(R.string.market_value_default);
        else {
            // The rate arrives as a fraction and is scaled to a percentage. For example, "0.0123"
            // becomes 1.23 and then "+1.23%". A negative value keeps its own minus sign, and zero
            // gives "0.00%" with no plus sign.
            double aThird = Double.parseDouble(valueBean.getChangeRate()) * 100;
            if (aThird > 0)
                sThird = String.format("+%.2f%%", aThird);
            else
                sThird = String.format("%.2f%%", aThird);
        }

        //涨跌
        String sFour = "";
        if (valueBean.getChange() == null)
            sFour = BLResUtils.getString(R.string.market_value_default);
        else {
            double aFour = Double.parseDouble(valueBean.getChange());
            // The stock's precision is spliced into the pattern. With precision 3 and a change of
            // "0.15", the pattern is "%.3f" and the result is "+0.150".
            if (aFour > 0)
                sFour = String.format("+%." + stockBaseBean.getPrecision() + "f", aFour);
            else
                sFour = String.format("%." + stockBaseBean.getPrecision() + "f", aFour);
        }


        String title = String.format("%s(%s)", stockBaseBean.getStockName(), stockBaseBean.getSymbol());
        // For example: "Name 12.34(+1.23% +0.150)" followed by a newline.
        String content = String.format("%s %s(%s %s)",
                stockBaseBean.getStockName(),
                valueBean.getCurPrice(),
                sThird, sFour)
                + "\n";
        ShareBean shareBean = ShareHelper.createMarketShare(stockBaseBean.getStockId(),title,content);
        AndroidShareUtils.Share(shareBean.getType(), true, vTitleScroll,shareBean);
    }

    /**
     * Renders the first five adapter items at most. It creates and binds new holders off screen
     * instead of capturing the visible children, so rows scrolled out of view still appear. The
     * rows are sized to the RecyclerView's width, and an adapter must be set.
     */
    private  List<Bitmap> getItemBitmaps(RecyclerView viewGroup) {
        List<Bitmap> list = new ArrayList<>();
        for (int position = 0; position < 5; ++position) {
            if (position >= viewGroup.getAdapter().getItemCount())
                break;

            RecyclerView.ViewHolder holder = viewGroup.getAdapter().createViewHolder(viewGroup, viewGroup.getAdapter().getItemViewType(position));
            viewGroup.getAdapter().onBindViewHolder(holder, position);
            Bitmap bitmap = ViewUtils.getBitmapByView(holder.itemView,  viewGroup.getWidth(), 0);
            list.add(bitmap);
        }
        return list;
    }

    /**
     * Inflates a state layout off screen at vTitleScroll's width so the placeholder lines up with
     * the title images.
     */
    private Bitmap getStateBitmap(int layout) {
        return ViewUtils.getBitmapByLayout(vTitleScroll.getContext(), layout, vTitleScroll.getWidth(), 0);
    }

    private Bitmap createBitmap() {
        Bitmap bitmap1 = ViewUtils.getBitmap(vTitleScroll);
        Bitmap bitmap2 = ViewUtils.getBitmap(vTitleFloat);
        Bitmap bitmap3 = ViewUtils.getBitmap(titleView);
        int w = bitmap1.getWidth();

        // The height counts titleView's own height and not bitmap3's, and the same value is used
        // again later as the y offset. For example, a header 100 high, titles 200 and 50 high, and
        // 10dp as 30px give 380 before the list rows are added.
        int h = titleView.getHeight() + bitmap1.getHeight() + bitmap2.getHeight() + ScreenUtil.dp2px(10);
        List<Bitmap> list = null;

        // An empty or missing adapter falls back to a single placeholder chosen by stateType.
        if (vNews.getAdapter() == null || vNews.getAdapter().getItemCount() == 0) {
            list = new ArrayList<>();
            // state codes: 2 no network, 3 empty, 4 loading
            switch (stateType) {
                case 2:
                    list.add(getStateBitmap(R.layout.uilib_layout_state_no_network));
                    break;
                case 3:
                    list.add(getStateBitmap(R.layout.uilib_layout_state_empty));

                    break;
                case 4:
                    list.add(getStateBitmap(R.layout.uilib_layout_state_loading));
                    break;
            }
        } else {
            list = getItemBitmaps( vNews);
        }
        for (int index = 0; index < list.size(); ++index)
            h += list.get(index).getHeight();

        // RGB_565 has no alpha channel, and the rect is filled white first, so transparent areas
        // of the source images come out white.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setColor(0xffffffff);
        canvas.drawRect(0, 0, w, h, paint);
        // The header is centred horizontally because the canvas width comes from bitmap1, not from
        // the header.
        canvas.drawBitmap(bitmap3, (w - bitmap3.getWidth()) / 2f, 0, paint);
        // From here h is reused as the running y offset: each image is drawn at h, and then h
        // grows by that image's height.
        h = 0 + titleView.getHeight();
        canvas.drawBitmap(bitmap1, 0, h, paint);
        h += bitmap1.getHeight();
        canvas.drawBitmap(bitmap2, 0, h, paint);
        h += bitmap2.getHeight();
        for (int index = 0; index < list.size(); ++index) {
            canvas.drawBitmap(list.get(index), 0, h, paint);
            h += list.get(index).getHeight();
        }
        canvas.save();
        canvas.restore();
        return output;
    }


}
