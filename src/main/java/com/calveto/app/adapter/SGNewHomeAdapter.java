/*
 * Drives a home screen list whose first two positions are fixed rows, a banner at 0 and a
 * recommended-games strip at 1, followed by one game row per record. getItemViewType maps
 * positions to the three layouts, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder feeds it the banner data, the recommend list or the record at position minus 2.
 * The game list is the caller's list, mutated in place, while the banner and recommend lists are
 * swapped by reference through their refresh methods.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calveto.app.Models.SGBannerModel;
import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.newHomeRecommentHolder.SGNewGameListHolder;
import com.calveto.app.newHomeRecommentHolder.SGNewHomeBannerViewHolder;
import com.calveto.app.newHomeRecommentHolder.SGNewHomeRecommentGameHolder;

import java.util.ArrayList;
import java.util.List;

public class SGNewHomeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SGGameModel.SGGameModelRecord> records;
    private List<SGGameModel.SGGameModelRecord> recommendRecords = new ArrayList<>();

    private List<SGBannerModel.SGBannerModelData> data = new ArrayList<>();

    private static final int  TYPE_BANNER  = 0;
    private static final int  TYPE_RECOMMENT  = 1;
    private static final int  TYPE_GAME_LIST  = 2;



    public SGNewHomeAdapter(Context context, List<SGGameModel.SGGameModelRecord> records){
        this.context = context;
        this.records = records;
    }

    /***
     * 刷新
     * @param newRecords
     */
    public void refreshData(List<SGGameModel.SGGameModelRecord> newRecords){

        // Empties the shared list in place before refilling it.
        records.removeAll(records);
        records.addAll(newRecords);
        notifyDataSetChanged();
    }

    /***
     * 上拉加载更多
     * @param newRecords
     */
    public void loadRefreshData(List<SGGameModel.SGGameModelRecord> newRecords){

        int last_count = records.size();
        records.addAll(last_count,newRecords);
        // Unlike a range insert, this rebinds every row, including the two fixed rows.
        notifyDataSetChanged();
    }

    /**
     * 刷新推荐的单条数据
     * @param recommedRecords
     */
    public void refreshRecommendItem(List<SGGameModel.SGGameModelRecord> recommedRecords){
        this.recommendRecords = recommedRecords;

        // TYPE_RECOMMENT is 1, which is also the fixed position of the recommend row, so only that
        // row is redrawn.
        notifyItemChanged(TYPE_RECOMMENT);
    }

    /**
     * 轮播图数据更新
     * @param bannerData
     */
    public void refreshBanner(List<SGBannerModel.SGBannerModelData> bannerData){
        this.data = bannerData;
        // TYPE_BANNER is 0, the banner's position, so only the banner row is redrawn.
        notifyItemChanged(TYPE_BANNER);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_BANNER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_home_banner, parent, false);
            // The holder gets the list that is current at creation; later replacements reach it
            // through onBindViewHolder.
            return new SGNewHomeBannerViewHolder(view, context, data);
        }else if (viewType == TYPE_RECOMMENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_home_recommend, parent ,false);
            return new SGNewHomeRecommentGameHolder(view, context, recommendRecords);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_home_game,parent,false);
        return new SGNewGameListHolder (view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holder types match getItemViewType. For game rows the record index is position minus 2,
        // so position 2 shows record 0 and position 5 shows record 3.
        if (holder.getItemViewType() == TYPE_BANNER){
            ((SGNewHomeBannerViewHolder)holder).banner.setDatas(data);
        }else {
            if (holder.getItemViewType() == TYPE_RECOMMENT){

                ((SGNewHomeRecommentGameHolder)holder).setUpView(context,recommendRecords);
            }else {
                ((SGNewGameListHolder)holder).setUpHolder(records.get(position-2),context);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus the records: 3 records give 5 items, and an empty list still shows
        // the banner and recommend rows.
        return records.size()+2;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0)
            return TYPE_BANNER;
        else if (position == 1)
            return TYPE_RECOMMENT;
        return TYPE_GAME_LIST;
    }
}
