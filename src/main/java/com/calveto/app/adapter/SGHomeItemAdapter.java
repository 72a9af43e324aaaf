/*
 * Shows recommended articles, each with a title, author name and avatar, a number in the hot-count
 * view and a cover image. onBindViewHolder fills a row from its record and sets a click handler
 * that opens a web screen at a URL built from the record id. The handler also passes the record's
 * detail text and the show-button flag from the alert info model. The list given to the
 * constructor is the one refreshed and appended to here.
 */
package com.calveto.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.RecommendModel;
import com.calveto.app.Models.SGAlertInfoModel;
import com.calveto.app.R;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.webActivity.SGWebActivity;

import java.util.List;

public class SGHomeItemAdapter extends RecyclerView.Adapter {
    private List<RecommendModel.RecommendModelRecords> records;
    private Context context;

    /**
     * Must be set through setInfoModel before any row is tapped, since the click handler reads its
     * showBtn.
     */
    private SGAlertInfoModel infoModel;
    public void setInfoModel(SGAlertInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    public SGHomeItemAdapter(Context context, List<RecommendModel.RecommendModelRecords> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Replaces all rows: removeAll with the list itself empties it, then the new records are
     * copied in and every row is redrawn.
     */
    public void refresg(List<RecommendModel.RecommendModelRecords> records) {
        this.records.removeAll(this.records);
        this.records.addAll(records);
        notifyDataSetChanged();
    }
    /**
     * Appends a page and notifies only the new range; with 20 rows and 10 new records, rows 20 to
     * 29 are inserted.
     */
    public void loadRefresh(List<RecommendModel.RecommendModelRecords> records) {
        int index = this.records.size();
        this.records.addAll(index, records);
        notifyItemRangeInserted(index, records.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend_activity, parent, false);
        return new SGHomeItemAdapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        SGHomeItemAdapterViewHolder adapterViewHolder = (SGHomeItemAdapterViewHolder) holder;
        RecommendModel.RecommendModelRecords record = this.records.get(position);
        //绑定数据
        bindSetItemAdapterViewHolder(adapterViewHolder, record);

        // Each bind sets a fresh listener, so a recycled row opens the record it now shows.
        setOnItemClickLinstener(record, holder);
    }

    @SuppressLint("SetTextI18n")
    private void bindSetItemAdapterViewHolder(SGHomeItemAdapterViewHolder holder, RecommendModel.RecommendModelRecords record) {
        holder.userNameTextView.setText(record.author);

        holder.titleTextView.setText(record.title);

        holder.hotNumberTextView.setText(String.valueOf(record.number));

        // The same placeholder and error image serve both the cover and the avatar.
        RequestOptions overrideOptions = new RequestOptions();
        overrideOptions.placeholder(R.drawable.zhanweitu);
        overrideOptions.error(R.drawable.zhanweitu);
        // Only logs the image view's maximum width as a float; it does not change the row.
        Log.i("11111111", "bindSetItemAdapterViewHolder: "+(float) holder.imageView.getMaxWidth());
        Glide.with(context).load(record.showUrl).apply(overrideOptions).into(holder.imageView);
        Glide.with(context).load(record.authorUrl).apply(overrideOptions).into(holder.userIconImageView);
    }

    private void setOnItemClickLinstener(final RecommendModel.RecommendModelRecords record, RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SGWebActivity.class);
                // The detail URL is the fixed prefix followed by the record id.
                String url = DomainNameInterface.TUIJIAN_INDEX_INFO+record.id;
                intent.putExtra("urlString", url);
                intent.putExtra("WEB_SHOW_BTN", infoModel.showBtn);
                intent.putExtra("WEB_DETAIL_STRING", record.detail);
                // The web screen receives a fixed title along with the URL, the show-button flag
                // and the detail text, under the keys urlString, WEB_SHOW_BTN, WEB_DETAIL_STRING
                // and WEB_TITLE, which the receiving screen must use.
                intent.putExtra("WEB_TITLE", "详情");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds the row's five views; ButterKnife.bind fills them in the constructor.
     */
    static class SGHomeItemAdapterViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_recommend_imageView)
        public ImageView imageView;
        @BindView(R.id.item_home_recommend_user_icon_im)
        public ImageView userIconImageView;
        @BindView(R.id.item_home_recommend_title_tv)
        public TextView titleTextView;
        @BindView(R.id.item_home_recommend_hot_number_tv)
        public TextView hotNumberTextView;
        @BindView(R.id.item_home_recommend_user_name_tv)
        public TextView userNameTextView;

        SGHomeItemAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
