/*
 * Holds the top banner row: the constructor binds the ImageView, sizes it, and starts a Glide load
 * of imageUrl with one placeholder drawable for loading, failure and null.
 */
package com.calveto.app.gameDetail;

import android.content.Context;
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

public class SGGameDetailBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_game_detail_banner_imageView)
    public ImageView bannerImageView;

    public SGGameDetailBannerHolder(@NonNull View itemView, Context context, String imageUrl, ViewGroup parent) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // No URL gives a fixed 200-px strip; otherwise the height is half the parent width, e.g.
        // 1080 → 540 for a 2:1 banner.
        if (imageUrl == null){
            ViewGroup.LayoutParams layoutParams = this.bannerImageView.getLayoutParams();
            layoutParams.height = 200;
            this.bannerImageView.setLayoutParams(layoutParams);
        }else {
            int imageHeight = parent.getWidth() / 2;
            ViewGroup.LayoutParams layoutParams = this.bannerImageView.getLayoutParams();
            layoutParams.height = imageHeight;
            this.bannerImageView.setLayoutParams(layoutParams);
        }

        // Glide shows the fallback drawable when imageUrl is null.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_horizon)
                .fallback(R.drawable.ic_place_horizon).error(R.drawable.ic_place_horizon);
        Glide.with(context).load(imageUrl).apply(options).into(this.bannerImageView);
    }
}
