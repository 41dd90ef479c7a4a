package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalderio.boss.R;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.List;

/**
 * Grid of the pictures attached to an account-book record. It shows the caller's own path list,
 * handed over in notifyDataSetChanged(List), so a later plain notifyDataSetChanged() shows that
 * list as the caller has changed it. A tap on a picture goes to the listener with its position.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ImageViewHolder> {

    private final LayoutInflater mInflater;
    private final OnItemClickListener mItemClickListener;
    private List<String> mImagePathList;

    public AlbumAdapter(Context context, OnItemClickListener itemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemClickListener = itemClickListener;
    }

    /**
     * The list is kept by reference, not copied; null shows an empty grid.
     */
    public void notifyDataSetChanged(List<String> imagePathList) {
        this.mImagePathList = imagePathList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set the count is 0, so onBindViewHolder is never reached before one is
        // given.
        return mImagePathList == null ? 0 : mImagePathList.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(mInflater.inflate(R.layout.item_album_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // fit() waits until the view has been measured, and centerCrop fills it; the placeholder
        // shows until the picture loads.
        Picasso.get()
                .load(mImagePathList.get(position))
                .placeholder(R.drawable.placeholder_image)
                .fit()
                .centerCrop()
                .into(holder.mIvImage);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mIvImage;

        ImageViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_album_content_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time and can be NO_POSITION (-1) if the item is being
            // removed; the listener gets it as it is.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
