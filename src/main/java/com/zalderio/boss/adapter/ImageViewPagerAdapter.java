package com.zalderio.boss.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over ready-made picture views. addData replaces the pages with the given views, and
 * getItemPosition answers POSITION_NONE so the pager drops pages that were removed. A tap on any
 * page goes to the click listener.
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private final List<View> mViews = new ArrayList<>();
    private OnClickListener mOnClickListener;

    /**
     * This does not notify the pager; notifyDataSetChanged must be called afterwards.
     */
    public void addData(List<View> views) {
        mViews.clear();
        // The views are the caller's; one that still has a parent cannot be added in
        // instantiateItem.
        mViews.addAll(views);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The listener reads mOnClickListener at tap time, so one set after the page exists still
        // applies.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be destroyed and rebuilt on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    public interface OnClickListener {
        void onClickListener();
    }
}
