/*
 * Adapts a String array of image URLs to a RecyclerView: each position inflates
 * item_game_detail_pic into a SGGameDetailPicHolder, and Glide loads pics[position] into it with
 * one placeholder drawable for loading, failure and null.
 */
package com.calveto.app.gameDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.R;

public class SGGameDetailPicAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] pics;

    public SGGameDetailPicAdapter(Context context, String[] pics) {
        this.context = context;
        this.pics = pics;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view =  inflater.inflate(R.layout.item_game_detail_pic, parent, false);
        return new SGGameDetailPicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        SGGameDetailPicHolder vh = (SGGameDetailPicHolder)holder;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_horizon)
                .fallback(R.drawable.ic_place_horizon).error(R.drawable.ic_place_horizon);
        // Glide replaces any pending load on a recycled view, so a reused holder shows only the
        // new URL.
        Glide.with(this.context).load(this.pics[position]).apply(options).into(vh.picImageView);
    }

    @Override
    public int getItemCount() {
        return this.pics.length;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SGGameDetailPicHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_game_detail_pic_iamgeView)
        public ImageView picImageView;

        public SGGameDetailPicHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
