/*
 * Shows the current chart pattern as an icon. Tapping it opens a list dialog, anchored to the
 * tapped view, that offers every pattern. The pattern index is held by the host through
 * IPatternPanel2Activity. Picking an item stores the index there, redraws the icon and saves it
 * with MarketSpUtil. The same index selects both the label in the string array and the drawable in
 * chart_img.
 */
package com.evretra.bls.market.detail.panel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketPatternPanel {
    private Activity context;
    private boolean isLand = false;

    /**
     * Labels are loaded from resources, and label i pairs with icon chart_img[i].
     */
    private final String[] chart_str;
    /**
     * There are four icons, indexed by pattern value. Both showPattern and clickPriceIv index this
     * array directly, so a pattern outside 0 to 3, or a label array longer than four entries,
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] chart_img = new int[]{
            R.drawable.market_ic_quote_kline,
            R.drawable.market_ic_quote_hollow_kline,
            R.drawable.market_ic_quote_turn_line,
            R.drawable.market_ic_quote_aline
    };
    private ImageView ivPrice;
    private ImageView ivPriceArrow;
    private IPatternPanel2Activity iPatternPanel2Activity;


    public MarketPatternPanel(Activity context, View view, boolean isLand, IPatternPanel2Activity iPatternPanel2Activity) {
        this.chart_str = BLResUtils.getStringArray(R.array.market_k_lin_type);
        this.iPatternPanel2Activity = iPatternPanel2Activity;
        this.context = context;
        this.isLand = isLand;
        initView(view);


    }

    public void initView(View view) {
        View priceView = view.findViewById(R.id.price_v);
        ivPrice = (ImageView) view.findViewById(R.id.iv_price);
        ivPriceArrow = (ImageView) view.findViewById(R.id.iv_price_arrow);
        priceView.setOnClickListener(onChartSelectClickListener);
    }

    public void showPattern(int sciPattern) {
        ivPrice.setImageResource(chart_img[sciPattern]);
    }

    private View.OnClickListener onChartSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickPriceIv(v);

        }
    };

    private void clickPriceIv(View view) {
        List<ListDialogBean> datas = new ArrayList<>();
        for (int i = 0; i < chart_str.length; i++) {
            // The row for the current pattern is tinted theme_c3 and every other row main_c1, so
            // the selected entry stands out.
            datas.add(new ListDialogBean(chart_img[i], BLResUtils.getColor(i == iPatternPanel2Activity.getSciKPattern() ? R.color.theme_c3 : R.color.main_c1), chart_str[i]));
        }
        // The arrow is flipped while the dialog is open, and dismiss turns it back to 0.
        ivPriceArrow.setRotation(180);
        new ListWithArrowDialog(context).builder().setIsLand(isLand).setStatusBarVisible(iPatternPanel2Activity.isStatusBarVisible())
                .setDependView(view)
                .setData(datas, iPatternPanel2Activity.getSciKPattern(), new ListDialogListener() {

                    @Override
                    public void dismiss() {
                        ivPriceArrow.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        // The host is updated first, then the icon is redrawn, then the choice is
                        // persisted as the main pattern.
                        iPatternPanel2Activity.setSciKPattern(position);
                        showPattern(position);
                        MarketSpUtil.updateMainPattern(position);
                    }
                }).show();

    }

    /**
     * The host owns the pattern index and the status bar state, which the dialog needs for its
     * placement.
     */
    public interface IPatternPanel2Activity {
        boolean isStatusBarVisible();

        int getSciKPattern();

        void setSciKPattern(int sciKPattern);

    }
}
