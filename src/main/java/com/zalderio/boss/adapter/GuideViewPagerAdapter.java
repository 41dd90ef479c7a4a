/*
 * Creates a fresh ImageView for each page the pager asks for and removes it when the pager
 * releases that page. The view itself is the page key that isViewFromObject compares against.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of the guide: one full-screen image per drawable id.
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<Integer> drawableList;

    public GuideViewPagerAdapter(Context context, ArrayList<Integer> drawableList) {
        this.context = context;
        this.drawableList = drawableList;
    }

    @Override
    public int getCount() {
        // The page count follows the given list, which is kept by reference.
        return drawableList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to the page on both axes without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(drawableList.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
