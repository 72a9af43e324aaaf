/*
 * Shows a game's detail screen as a fixed list of three rows: a banner at position 0, a content
 * section at 1 and a welfare section at 2. getItemViewType maps each position to its type, and
 * onCreateViewHolder builds the matching holder. Each holder gets the context and the game record,
 * except the banner, which gets only the record's gamePic.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.gameDetail.SGGameDetailBannerHolder;
import com.calveto.app.gameDetail.SGGameDetailContentHolder;
import com.calveto.app.gameDetail.SGGameDetailWelfareHolder;

/**
 * 游戏详情页面配置adapter
 */
public class SGGameDetailAdapter extends RecyclerView.Adapter {
    // 素材图设为轮播图
    private static final int TYPE_BANNER = 0;
    // 内容介绍
    private static final int TYPE_CONTENT = 1;
    // 福利
    private static final int TYPE_GAME_DETAIL = 2;

    private SGGameModel.SGGameModelRecord record;
    private Context context;

    public SGGameDetailAdapter(Context context, SGGameModel.SGGameModelRecord record) {
        this.context = context;
        this.record = record;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_detail_banner, parent, false);
            return new SGGameDetailBannerHolder(itemView, context, record.gamePic, parent);
        } else if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_detail_detail, parent, false);
            return new SGGameDetailContentHolder(itemView, context, record);
        }else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_detail_welfare, parent, false);
            return new SGGameDetailWelfareHolder(itemView, context, record);
        }
    }

    /**
     * Nothing is set per bind; each row's data is handed to its holder when the holder is created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at three whatever the record holds, which matches the three positions
        // mapped in getItemViewType.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BANNER;
        }else if(position == 1) {
            return TYPE_CONTENT;
        }else {
            // Every position from 2 up maps to the welfare row; with three items, that is only
            // position 2.
            return TYPE_GAME_DETAIL;
        }
    }

}
