/*
 * Shows a row of bitmaps, one cell per element of the list given to the constructor, each with a
 * delete icon. Taps go to the single OnItemViewClickListener: the delete icon reports
 * onItemViewClick and the cell reports onItemClick, both with the bound position. That listener
 * starts as null and must be set before any tap.
 */
package com.calveto.app.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calveto.app.R;

import java.util.List;

public class SGPubilshImageListAdapter extends RecyclerView.Adapter {

    /**
     * Not copied, so getItemCount and binding follow the caller's list.
     */
    private List<Bitmap> bitmaps;

    public SGPubilshImageListAdapter(List<Bitmap> datas){
        this.bitmaps = datas;
    }

    private  OnItemViewClickListener onItemViewClickListener = null;

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.onItemViewClickListener = listener;
    }

    public interface OnItemViewClickListener{

        void onItemViewClick(int position);

        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_pubilsh_images,parent,false);
        return new SGPubilshImageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SGPubilshImageListViewHolder viewHolder = (SGPubilshImageListViewHolder)holder;
        viewHolder.pubilshImageView.setImageBitmap(bitmaps.get(position));

        viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so the callback receives the index
                // the cell had when it was last bound.
                onItemViewClickListener.onItemViewClick(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickListener.onItemClick(position);
            }
        });

        // The first cell never shows a delete icon. Visibility is set both ways on every bind
        // because a recycled cell may carry the other state.
        if (position == 0){
            viewHolder.deleteImageView.setVisibility(View.GONE);
        }else {
            viewHolder.deleteImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }


    public class SGPubilshImageListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_me_pubilsh_im)
        public ImageView pubilshImageView;

        @BindView(R.id.item_me_delete_im)
        public ImageView deleteImageView;

        SGPubilshImageListViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
