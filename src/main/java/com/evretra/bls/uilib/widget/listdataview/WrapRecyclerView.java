/*
 * Wraps any adapter given to this RecyclerView in a WrapRecyclerAdapter so header and footer views
 * can be shown around its items, and relays the inner adapter's change notifications to that
 * wrapper. setAdapter sets the two adapter fields that both the observer and the header/footer
 * methods read. It also moves the observer registration from the previous adapter to the new one.
 * setAdapter must run before any header or footer call, since those calls do nothing while no
 * wrapper exists.
 */
package com.evretra.bls.uilib.widget.listdataview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * 可以添加HeaderView和FootView功能的RecyclerView,并适用于GridView(GridLayoutManager)
 */
 public class WrapRecyclerView extends  XRecycleView {
    /**
     * The adapter the caller passed in; this is the adapter the observer is registered on.
     */
    private RecyclerView.Adapter<?> mAdapter;
    /**
     * The adapter actually installed on the RecyclerView; it is the same object as mAdapter when
     * the caller passes a WrapRecyclerAdapter itself.
     */
    private   WrapRecyclerAdapter mWrapRecyclerAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, boolean isMoreStatus) {
        super(context);
        adapterConflicts(isMoreStatus);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // Turns off change animations and their duration so item-change notifications redraw rows
        // in place. The cast requires the current animator to be a SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            itemAnimator.setChangeDuration(0);
        }


        // Detaches the observer from the previous inner adapter so its later changes no longer
        // reach the new wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
            mAdapter = null;
        }

        mAdapter = adapter;

        // An adapter that is already a wrapper is used as is; otherwise a new wrapper is built
        // around it.
        if (mAdapter instanceof WrapRecyclerAdapter) {
            mWrapRecyclerAdapter = (WrapRecyclerAdapter) mAdapter;
        } else {
            mWrapRecyclerAdapter = new WrapRecyclerAdapter(mAdapter);
        }
        super.setAdapter(mWrapRecyclerAdapter);

        // Registration happens after the wrapper is installed, so notifications from the inner
        // adapter only arrive once there is a wrapper to forward them to.
        mAdapter.registerAdapterDataObserver(mDataObserver);
        mWrapRecyclerAdapter.adjustSpanSize(this);
    }

    /**
     * Relays changes in the inner adapter to the wrapper that the RecyclerView actually shows.
     * Positions and ranges are passed on unchanged.
     */
    private AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        // Each callback returns early when no adapter is set, and forwards nothing when the
        // wrapper is the inner adapter itself, because that adapter has already notified the
        // RecyclerView directly.
        @Override
        public void onChanged() {

            if (mAdapter == null) {
                return;
            }
            if (mWrapRecyclerAdapter != mAdapter) {
                mWrapRecyclerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {

            if (mAdapter == null) {
                return;
            }
            if (mWrapRecyclerAdapter != mAdapter) {
                mWrapRecyclerAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

            if (mAdapter == null) {
                return;
            }

            if (mWrapRecyclerAdapter != mAdapter) {
                mWrapRecyclerAdapter.notifyItemMoved(fromPosition, toPosition);
            }

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (mAdapter == null) {
                return;
            }
            if (mWrapRecyclerAdapter != mAdapter) {
                mWrapRecyclerAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (mAdapter == null) {
                return;
            }

            if (mWrapRecyclerAdapter != mAdapter) {
                mWrapRecyclerAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mAdapter == null) {
                return;
            }
            if (mWrapRecyclerAdapter != mAdapter) {
                mWrapRecyclerAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }
    };

    /**
     * This and the next three methods are silently ignored until setAdapter has created a wrapper.
     */
    public void addHeaderView(View view) {
        if (this.mWrapRecyclerAdapter != null) {
            this.mWrapRecyclerAdapter.addHeaderView(view);
        }
    }

    public void removeHeaderView(View view) {
        if (this.mWrapRecyclerAdapter != null) {
            this.mWrapRecyclerAdapter.removeHeaderView(view);
        }
    }

    public void addFootView(View view) {
        if (this.mWrapRecyclerAdapter != null) {
            this.mWrapRecyclerAdapter.addFooterView(view);
        }
    }

    public void removeFootView(View view) {
        if (this.mWrapRecyclerAdapter != null) {
            this.mWrapRecyclerAdapter.removeFooterView(view);
        }
    }

}
