package com.evretra.bls.uilib.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.evretra.bls.uilib.R;

/**
 * 公共操作栏View
 */
public class ActionBar {

    private Builder builder;


    /**
     * The wrapper shares the builder's views, so builder calls made after create() still change
     * the same bar.
     */
    public ActionBar(final Builder builder) {
        this.builder = builder;
    }

    /**
     * Sets title.
     * 设置文本标题
     *
     * @param resid the resid
     */
    public void setTitle(@StringRes final int resid) {
        builder.setTitle(resid);
    }
    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(final String title) {
        builder.setTitle(title);
    }

    /**
     * Sets the second line under the title (the subtitle view of the bar layout).
     */
    public void setSubTitle(final String subTitle) {
        builder.setSubTitle(subTitle);
    }

    /**
     * @return 获取标题视图，修改颜色或其他属性等等
     */
    public TextView getTitle() {
        return builder.tvTitle;
    }

    /**
     * @return 获取右边TextView1视图，修改颜色或其他属性等等
     */
    public TextView getTvRight1() {
        return builder.tvRight1;
    }

    public ImageView getCbRight() {
        return builder.ivRightCheckBox;
    }

    /**
     * @return 获取右边ImageView1视图，修改颜色或其他属性等等
     */
    public ImageView getIvRight1() {
        return builder.ivRight1;
    }

    /**
     * @return 获取右边ImageView2视图，修改颜色或其他属性等等
     */
    public ImageView getIvRight2() {
        return builder.ivRight2;
    }

    public ImageView getIvLeft() {
        return builder.ivLeft;
    }

    /**
     * @return 获取左边TextView视图，修改颜色或其他属性等等
     */
    public TextView getTvLeft() {
        return builder.tvLeft;
    }

    public ImageView getIvTitleTypeRight() {
        return builder.ivTitleTypeRight;
    }

    public TextView getTvTitleTypeRight() {
        return builder.tvTitleTypeRight;
    }

    public ImageView getIvRight3() {
        return builder.ivRight3;
    }


    public View getLine() {
        return builder.vLine;
    }

    /**
     * 设置actionBar的隐藏显示
     *
     * @param visibility
     */
    public void setVisible(int visibility) {
        // This acts on the inflated bar only. Pass View.VISIBLE, View.INVISIBLE or View.GONE.
        builder.vRoot.setVisibility(visibility);
    }

    public void setUnReadDot(int count) {
        // A count of zero or below hides the dot. The number itself is never displayed, only
        // whether there is one.
        builder.tvNoticeRedDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public View getRootView() {
        return builder.vRoot;
    }


    /**
     * The type Builder.
     */
    public static class Builder {
        private Activity activity;
        private View vRoot;
        private FrameLayout vTitle;
        private TextView tvTitle;
        private ImageView ivLeft;
        private TextView tvLeft;
        private ImageView ivRight1;
        private TextView tvRight1;
        private ImageView ivRightCheckBox;
        private ImageView ivTitleTypeRight;
        private LinearLayout llRightCheckBox;
        private TextView tvRightCheckBox;
        private ImageView ivRight2;
        private ImageView ivRight3;
        private View vLine;
        private LinearLayout vTitleTypeRight;
        private TextView tvTitleTypeRight;
        private SuperTextView tvNoticeRedDot;
        private TextView tvSubTitle;

        /**
         * Instantiates a new Builder.
         *
         * @param activity the activity
         * @param vRoot    the v root
         */
        public Builder(Activity activity,FrameLayout vRoot) {
            this(activity,vRoot, false);
        }

        /**
         * Instantiates a new Builder.
         *  @param activity the activity
         * @param vRoot    the root
         * @param vLine    the v line
         */
        public Builder(Activity activity, FrameLayout vRoot, boolean vLine) {
            this.activity = activity;
            int actionBarLayout=R.layout.uilib_actionbar;
            // The flag only picks the second layout. The divider is still hidden below and appears
            // only after showLine().
            if (vLine) {
                actionBarLayout = R.layout.uilib_actionbar2;
            }
            // View.inflate attaches the bar layout to the FrameLayout passed in and returns that
            // container. The lookups below therefore search everything inside it, not only the
            // bar.
            View actionBarView=View.inflate(activity, actionBarLayout, vRoot);
            // The vRoot field is the inflated bar found by id, not the FrameLayout passed in.
            // Visibility, background and text colour calls act on the bar alone.
            this.vRoot = actionBarView.findViewById(R.id.commonactionbar);

            vTitle = actionBarView.findViewById(R.id.v_title);
            tvTitle = actionBarView.findViewById(R.id.tv_title);

            ivLeft = actionBarView.findViewById(R.id.iv_left);
            tvLeft = actionBarView.findViewById(R.id.tv_left);
            ivRight1 = actionBarView.findViewById(R.id.iv_right1);
            tvRight1 = actionBarView.findViewById(R.id.tv_right);
            llRightCheckBox = actionBarView.findViewById(R.id.ll_right_check_box);
            tvRightCheckBox = actionBarView.findViewById(R.id.tv_right_check_box);
            ivRightCheckBox = actionBarView.findViewById(R.id.iv_right_check_box);
            ivTitleTypeRight = actionBarView.findViewById(R.id.iv_title_type_right);
            ivRight2 = actionBarView.findViewById(R.id.iv_right2);
            ivRight3 = actionBarView.findViewById(R.id.iv_right_explain);

            this.vLine = actionBarView.findViewById(R.id.v_line_title);
            this.vTitleTypeRight = actionBarView.findViewById(R.id.v_title_type_right);
            this.tvTitleTypeRight = actionBarView.findViewById(R.id.tv_title_type_right);
            this.ivTitleTypeRight = actionBarView.findViewById(R.id.iv_title_type_right);
            tvNoticeRedDot = actionBarView.findViewById(R.id.tvNoticeRedDot);
            tvSubTitle = actionBarView.findViewById(R.id.tv_sub_title);


            // By default the title and back icon are shown and every other slot stays hidden until
            // its setter runs. ivRight3 and the red dot are not reset here, so they keep the
            // visibility set in the layout.
            vTitle.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
            this.vLine.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            ivRight1.setVisibility(View.GONE);
            ivRight2.setVisibility(View.GONE);
            tvRight1.setVisibility(View.GONE);
            llRightCheckBox.setVisibility(View.GONE);
            vTitleTypeRight.setVisibility(View.GONE);


            // The back icon calls onBackPressed until setLeftClick replaces this listener. The
            // left text gets no default click.
            ivLeft.setOnClickListener(v -> this.activity.onBackPressed());
        }


        /**
         * This is needed to show the divider with either layout, because the constructor always
         * hides it.
         */
        public Builder showLine() {
            vLine.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Sets background color.
         *
         * @param color the color
         * @return the background color
         */
        public Builder setBackgroundColor(@ColorInt final int color) {
            vRoot.setBackgroundColor(color);
            return this;
        }

        /**
         * Sets background click drawable.
         *
         * @param res the res
         * @return the background click drawable
         */
        public Builder setBackgroundClickDrawable(@DrawableRes int res){
            // This replaces any colour set by setBackgroundColor, so the last call wins.
            vRoot.setBackgroundResource(res);
            return this;
        }

        /**
         * Sets text color.
         *
         * @param color the color
         * @return the text color
         */
        public Builder setTextColor(@ColorInt final int color) {
            // vRoot must be a ViewGroup, or this cast throws ClassCastException. Only views
            // present at call time are coloured, and a later setRightTxt1 with a colour overrides
            // it.
            setTxtColor((ViewGroup)vRoot,color);
            return this;
        }

        /**
         * Set 设置文字颜色 递归
         *
         * @param viewGroup the view group  需要的视图id
         * @param color     the color  颜色
         */
        private void setTxtColor(ViewGroup viewGroup, int color) {
            // This is a depth-first walk. Any TextView, including subclasses, takes the colour and
            // is not entered. Other ViewGroups are entered, and plain views are skipped.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof TextView) {
                    ((TextView) viewGroup.getChildAt(i)).setTextColor(color);
                }else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    setTxtColor((ViewGroup) viewGroup.getChildAt(i),color);
                }
            }
        }

        /**
         * Sets center custom view.
         *
         * @param view the view
         * @return the title custom view
         */
        public Builder setCenterCustomView(View view){
            // Existing children of vTitle are removed first, so repeated calls leave only the last
            // view.
            vTitle.removeAllViews();
            vTitle.addView(view);
            return this;
        }

        /**
         * 隐藏返回按钮
         *
         * @return the builder
         */
        public Builder hideBack() {
            ivLeft.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            return this;
        }

        /**
         * Sets key left res.
         *
         * @param res the res
         * @return the key left res
         */
        public Builder setLeftImg(@DrawableRes int res) {
            // A value of 0 means no image, so the icon is hidden instead of being given an invalid
            // resource.
            if (res == 0) {
                ivLeft.setVisibility(View.GONE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivLeft.setImageResource(res);
            }
            return this;
        }


        /**
         * Sets key left txt.
         *
         * @param resId the res id
         * @return the key left txt
         */
        public Builder setLeftTxt(@StringRes int resId) {
            // The back icon keeps its visibility. Call setLeftImg(0) first to show the text alone.
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(resId);
            return this;
        }

        /**
         * Sets key left txt.
         *
         * @param txt the txt
         * @return the key left txt
         */
        public Builder setLeftTxt(String txt) {
            // Unlike the resource-id overload, this one also hides the back icon, so only the text
            // remains.
            ivLeft.setVisibility(View.GONE);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(txt);
            return this;
        }

        /**
         * Sets key left onClick.
         *
         * @param listener the listener
         * @return the key left onClick
         */
        public Builder setLeftClick(View.OnClickListener listener) {
            // One listener serves both left views and replaces the default back action set in the
            // constructor.
            tvLeft.setOnClickListener(listener);
            ivLeft.setOnClickListener(listener);
            return this;
        }

        /**
         * Sets title.
         * 设置文本标题
         *
         * @param resid the resid
         * @return the title
         */
        public Builder setTitle(@StringRes final int resid) {
            tvTitle.setText(resid);
            return this;
        }

        /**
         * Sets title.
         *
         * @param title the title
         * @return the title
         */
        public Builder setTitle(final String title) {
            tvTitle.setText(title);
            return this;
        }

        /**
         * Shows subTitle in the subtitle line of the bar; bar layouts without that line show
         * only the title.
         */
        public Builder setSubTitle(final String subTitle) {
            if (tvSubTitle != null) {
                tvSubTitle.setText(subTitle);
                tvSubTitle.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * maxWidth is in pixels, as TextView.setMaxWidth expects.
         */
        public Builder updateTitleMaxWidth(final int maxWidth) {
            tvTitle.setMaxWidth(maxWidth);
            return this;
        }

        /**
         * Sets title click.
         *
         * @param listener the listener
         * @return the title click
         */
        public Builder setTitleClick(View.OnClickListener listener) {
            tvTitle.setOnClickListener(listener);
            return this;
        }

        /**
         * Sets right res.
         *
         * @param right      the right
         * @param onClickListener the listener
         * @return the right res
         */
        public Builder setRightImg1(@DrawableRes final int right , final View.OnClickListener onClickListener) {
            ivRight1.setVisibility(View.VISIBLE);
            ivRight1.setImageResource(right);
            ivRight1.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right res 2.
         * {@link R.layout#uilib_actionbar2}
         * @param right      the right
         * @param onClickListener the listener
         * @return the right res
         */
        public Builder setRightImg2(@DrawableRes final int right , final View.OnClickListener onClickListener) {
            ivRight2.setVisibility(View.VISIBLE);
            ivRight2.setImageResource(right);
            ivRight2.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right check box.
         *
         * @param txtRes the txt res
         * @param onClickListener the listener
         * @return the right check box
         */
        public Builder setRightCheckBox(final String txtRes , final View.OnClickListener onClickListener) {
            // Clicks are handled on the llRightCheckBox container, not on the icon or the text
            // views inside it.
            llRightCheckBox.setVisibility(View.VISIBLE);
            tvRightCheckBox.setText(txtRes);
            llRightCheckBox.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right txt 1.
         *
         * @param textId          the text id
         * @param onClickListener the listener
         * @return the right txt 1
         */
        public Builder setRightTxt1(@StringRes final int textId , final View.OnClickListener onClickListener) {
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(textId);
            tvRight1.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right txt 1.
         *
         * @param textId          the text id
         * @param colorId          the color id
         * @param onClickListener the listener
         * @return the right txt 1
         */
        public Builder setRightTxt1(@StringRes final int textId, @ColorRes final int colorId, final View.OnClickListener onClickListener) {
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(textId);
            // colorId is a colour resource id resolved against the view's context, not an ARGB
            // value. A raw @ColorInt will not resolve as a resource here.
            tvRight1.setTextColor(ActivityCompat.getColor(tvRight1.getContext(),colorId));
            tvRight1.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right txt 1.
         * {@link R.layout#uilib_actionbar2}
         * @param txt             the txt
         * @param onClickListener the listener
         * @return the right txt 1
         */
        public Builder setRightTxt1(final String txt , final View.OnClickListener onClickListener) {
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(txt);
            tvRight1.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right txt 1.
         *
         * @param txt             the txt
         * @param color           the color
         * @param onClickListener the listener
         * @return the right txt 1
         */
        public Builder setRightTxt1(final String txt, @ColorRes final int color, final View.OnClickListener onClickListener) {
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(txt);
            // As above, color must be a colour resource id, not an ARGB value.
            tvRight1.setTextColor(ActivityCompat.getColor(tvRight1.getContext(),color));
            tvRight1.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right layout.
         *
         * @param txt             the txt
         * @param onClickListener the listener
         * @return the right layout
         */
		public Builder setRightLayout(final String txt , final View.OnClickListener onClickListener) {
            vTitleTypeRight.setVisibility(View.VISIBLE);
            tvTitleTypeRight.setText(txt);
            // Rotation is reset to 0 on every call, so the icon starts upright whatever rotation
            // was applied before.
            ivTitleTypeRight.setRotation(0f);
            vTitleTypeRight.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Sets right img 3.
         *
         * @param resid           the resid
         * @param onClickListener the listener
         * @return the right img 3
         */
        public Builder setRightImg3(@DrawableRes final int resid , final View.OnClickListener onClickListener) {
            ivRight3.setVisibility(View.VISIBLE);
            ivRight3.setImageResource(resid);
            ivRight3.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Create action bar.
         *
         * @return the action bar
         */
        public ActionBar create() {
            // Each call returns a new wrapper over the same views. Nothing is inflated again.
            return new ActionBar(this);
        }
    }
}
