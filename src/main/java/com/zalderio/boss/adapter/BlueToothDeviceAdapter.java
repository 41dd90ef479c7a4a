/*
 * Shows Bluetooth devices in a RecyclerView, one row per entity with the device name, a tag for
 * chosen entries and a progress bar on the row picked by setTouch_position. The adapter keeps its
 * own list, filled by the constructor or setData, and passes row taps to the listener from
 * setOnItemClickListener, which has to be set before a row is tapped.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BlueToothDevicesEntity;

import java.util.ArrayList;
import java.util.List;

public class BlueToothDeviceAdapter extends RecyclerView.Adapter<BlueToothDeviceAdapter.RecyclerHolder>{
    /**
     * The constructor and setData copy entries into this list instead of keeping the caller's
     * list.
     */
    private List<BlueToothDevicesEntity> contents = new ArrayList<BlueToothDevicesEntity>();
    private LayoutInflater layoutInflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the row that shows the progress bar; -1 matches no position, so no bar is shown.
     */
    private int touch_position = -1;
    public interface OnItemClickListener{
        void onItemClick(int Position);
    }
    public BlueToothDeviceAdapter(Context context, List<BlueToothDevicesEntity> mContents){
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.contents.clear();
        this.contents.addAll(mContents);
    }
    /**
     * Only stores the index; rows redraw with the new bar once the caller notifies the adapter.
     */
    public void setTouch_position(int touch_position) {
        this.touch_position = touch_position;
    }
    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_deviceslayout, null);
        RecyclerHolder recyclerHolder = new RecyclerHolder(view);
        return recyclerHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        holder.textView.setText(contents.get(position).bluetoothDevice.getName());
        if (contents.get(position).choose) {
            holder.imageView.setVisibility(View.VISIBLE);
        }else {
            holder.imageView.setVisibility(View.GONE);
        }
        // The touched row hides its tag even when chosen: with touch_position 2 and entry 2
        // chosen, row 2 shows the bar and no tag.
        if (touch_position == position){
            holder.progressBar.setVisibility(View.VISIBLE);
            if (contents.get(touch_position).choose) {
                holder.imageView.setVisibility(View.GONE);
            }
        }else {
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.rl_parent_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound, not the holder's current
                // position.
                onItemClickListener.onItemClick(position);
            }
        });
        // Rows before the last show the first divider and the last row the second; with three
        // devices, rows 0 and 1 get divider 1 and row 2 gets divider 2.
        if (position<contents.size()-1){
            holder.rl_DevicesDivider1.setVisibility(View.VISIBLE);
            holder.rl_DevicesDivider2.setVisibility(View.GONE);
        }else {
            holder.rl_DevicesDivider1.setVisibility(View.GONE);
            holder.rl_DevicesDivider2.setVisibility(View.VISIBLE);
        }
    }
    public void setData(List<BlueToothDevicesEntity> dataList) {
        // A null list is ignored and leaves the current entries and display unchanged.
        if (dataList != null){
            contents.clear();
            contents.addAll(dataList);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return contents.size();
    }
    /**
     * Returns the adapter's live list, so changes made through it appear only after the adapter is
     * notified.
     */
    public List<BlueToothDevicesEntity> getDataList() {
        return contents;
    }
    class RecyclerHolder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView imageView;
        ProgressBar progressBar;
        RelativeLayout rl_DevicesDivider1,rl_DevicesDivider2,rl_parent_blue;
        private RecyclerHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.tv_DevicesName);
            imageView = (ImageView)itemView.findViewById(R.id.iv_ChooseTag);
            progressBar = (ProgressBar)itemView.findViewById(R.id.pb_dialog);
            rl_DevicesDivider1 = (RelativeLayout) itemView.findViewById(R.id.rl_DevicesDivider1);
            rl_DevicesDivider2 = (RelativeLayout) itemView.findViewById(R.id.rl_DevicesDivider2);
            rl_parent_blue = (RelativeLayout) itemView.findViewById(R.id.rl_parent_blue);
        }
    }
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
