/*
 * Lists recommended games as cells with an icon and a name, one per record in the list handed to
 * the constructor. Binding loads the icon with Glide and sets a click listener that serializes the
 * whole record to JSON with Gson and opens SGGameDetailActivity with it as the intent_json_model
 * extra.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.gameDetail.SGGameDetailActivity;
import com.google.gson.Gson;

import java.util.List;

public class SGNewHomeRecommentAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    private List<SGGameModel.SGGameModelRecord> recommedRecords;
    private Context context;

    public SGNewHomeRecommentAdapter(List<SGGameModel.SGGameModelRecord> data, Context context){
        this.recommedRecords = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_home_recommend_game_item,parent,false);

        return new RecommendItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendItemViewHolder recommendItemViewHolder = (RecommendItemViewHolder) holder;

        final SGGameModel.SGGameModelRecord record = recommedRecords.get(position);
        // One drawable covers all three cases: while loading, when gameIcon is null (fallback),
        // and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.zhanweitu)
                .fallback(R.drawable.zhanweitu)
                .error(R.drawable.zhanweitu);
        Glide.with(context).load(record.gameIcon).apply(options).into(recommendItemViewHolder.gameImageView);
        recommendItemViewHolder.gameNameTextView.setText(record.gameName);

        // record is final, so the listener keeps the record bound at this time; a recycled holder
        // gets a new listener on its next bind.
        recommendItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, SGGameDetailActivity.class);
                // The detail screen receives a JSON copy of the record rather than the object, so
                // any field it needs must survive Gson serialization.
                String itemJson = new Gson().toJson(record);
                intent.putExtra("intent_json_model",itemJson);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommedRecords.size();
    }

    public class RecommendItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_new_home_recommend_game_item_ImageView)
        public ImageView gameImageView;

        @BindView(R.id.item_new_home_recommend_game_item_textView)
        public TextView gameNameTextView;


        public RecommendItemViewHolder(View view){
            super(view);

            ButterKnife.bind(this,view);
        }

    }
}
