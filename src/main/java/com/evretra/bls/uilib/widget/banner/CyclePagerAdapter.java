/*
 * Supplies banner pages to a ViewPager whose page count can be larger than its data list. getCount
 * reports the fixed maxcount. instantiateItem builds each page with a fresh holder from
 * HolderCreate and binds it to the item at position modulo list size. It also attaches a click
 * listener that forwards the wrapped index to mOnItemListener. The page object is the view itself,
 * so isViewFromObject compares by identity and destroyItem simply removes that view.
 */
package com.evretra.bls.uilib.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evretra.bls.uilib.widget.banner.holder.HolderCreate;
import com.evretra.bls.uilib.widget.banner.holder.ViewHolder;

import java.util.List;

public class CyclePagerAdapter<T> extends PagerAdapter {

    private Context mContext;
    List<T> mDatas;
    private HolderCreate mHolderCreate;
    private int mMaxCount;
    OnItemListener mOnItemListener;

    public CyclePagerAdapter(Context context, List<T> datas, int maxcount, HolderCreate holderCreate) {
        this.mContext = context;
        this.mDatas = datas;
        this.mMaxCount = maxcount;
        this.mHolderCreate = holderCreate;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. Otherwise maxcount is returned even when it is larger than
        // the list size, which is what lets the pages repeat.
        return mDatas == null ? 0 : mMaxCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A holder is created for every page, so holders are never reused between positions.
        ViewHolder viewHolder = mHolderCreate.createViewHolder();
        if (viewHolder == null) {
            throw new RuntimeException("can not return a null holder");
        }
        final View view = viewHolder.createView(mContext, position);

        // Items repeat around the list: with 3 items, position 3001 binds item 1.
        viewHolder.onBindView(mContext, mDatas.get(position % mDatas.size()), position);
        // 点击事件经过防重复点击切面处理
        view.setOnClickListener(new CyclePagerAdapter$1(this, position));
        container.addView(view);
        return view;
    }

    public interface OnItemListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }


}
