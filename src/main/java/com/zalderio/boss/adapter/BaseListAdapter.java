package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter with one row layout: a subclass names the layout and builds its ViewHolder, and
 * the holder fills a row in bind(position). Rows are recycled through the view tag, so bind must
 * set every view it uses. The adapter keeps its own copy of the items.
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ViewHolder> extends BaseAdapter {

    private final List<T> dataList = new ArrayList<>();

    /** Replaces the items with those of the given list. */
    public void reset(List<T> list) {
        dataList.clear();
        // The list must not be null; addAll throws on null, after the old items are already
        // cleared.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends the items of the given list after the current ones. */
    public void addAll(List<T> list) {
        // The list must not be null; addAll throws on null.
        dataList.addAll(list);
        notifyDataSetChanged();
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
        // The id is only the position, so ids do not follow items across reset or addAll.
        return position;
    }

    protected abstract int getItemViewLayout();

    protected abstract VH getItemViewHolder(View view);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A row is inflated only when no recycled one is offered; its holder is made once and kept
        // in the view's plain tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemViewLayout(), parent, false);
            holder = getItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The unchecked cast holds because every row made above carries a VH in its plain tag.
            holder = (VH) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    /**
     * Holder of one row; the views of a subclass are bound by its *_ViewBinding class.
     */
    public abstract static class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // Binding runs in this base constructor, so the @BindView fields are set before the
            // subclass constructor body runs.
            ButterKnife.bind(this, itemView);
        }

        /** Fills the row with the item at position. */
        protected abstract void bind(int position);

        protected Context getContext() {
            return itemView.getContext();
        }
    }
}
