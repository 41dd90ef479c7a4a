package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ListView adapter over the caller's own list: the caller changes that list and then calls
 * notifyDataSetChanged. Subclasses write getView with the context and inflater kept here.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ArrayList<T> dataList;
    protected LayoutInflater inflater;

    public MyBaseAdapter(Context context, ArrayList<T> dataList) {
        this.context = context;
        // Kept by reference, not copied, so the caller's later changes show once it calls
        // notifyDataSetChanged.
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows change.
        return position;
    }
}
