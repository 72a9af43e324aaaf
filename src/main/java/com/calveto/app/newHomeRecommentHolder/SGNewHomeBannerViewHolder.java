/*
 * Heads the new home list with a cycling image banner and a search entry. The banner adapter is
 * built once from the list passed to the constructor; each slide loads its gamePic through Glide
 * and, when tapped, calls getOneGame with that slide's gameId. getOneGame posts the id to the
 * paged game endpoint and opens the game detail screen with the first record of the answer, using
 * the same JSON extra as the game list rows. The held context starts both screens and owns the
 * slide image loads.
 */
package com.calveto.app.newHomeRecommentHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.SGBannerModel;
import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.gameDetail.SGGameDetailActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.search.SGSearchGameActivity;
import com.calveto.app.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGNewHomeBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_new_home_banner)
    public Banner banner;

    /**
     * Context from the caller; it starts both screens and owns the Glide requests for the slides.
     */
    private Context context;

    public SGNewHomeBannerViewHolder(View itemView, Context context, List<SGBannerModel.SGBannerModelData> mData) {
        super(itemView);
        // Binding must come first, because the banner field is used just below.
        ButterKnife.bind(this, itemView);
        this.context = context;
        // The adapter is installed once with the list passed in, and start() begins the banner's
        // cycling. The list adapter hands newer banner data over on each bind.
        banner.setAdapter(new ImageAdapter(mData)).start();
    }

    @OnClick(R.id.item_new_home_search)
    public void searchllClick() {
        Intent intent = new Intent(context, SGSearchGameActivity.class);
        context.startActivity(intent);
    }

    /**
     * Looks the game up by id through the paged game endpoint (page 1, size 10). It opens the
     * detail screen with the first record, as JSON under "intent_json_model". A non-"200" code,
     * or an answer without records, does nothing.
     */
    public void getOneGame(int gameId) {
        // gameId goes into the request body as a string, while the paging, "1/10", is appended to
        // the endpoint URL.
        Map<String, String> map = new HashMap<>();
        map.put("gameId", String.valueOf(gameId));

        // No onError override is given, so a failed request opens nothing here.
        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.GAME_IFNO + "1/10", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if ("200".equals(jsonObject.getString("code"))) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        SGGameModel sgGameModel = gson.fromJson(data, SGGameModel.class);
                        if (sgGameModel == null || sgGameModel.records == null || sgGameModel.records.isEmpty()) {
                            return;
                        }
                        Intent intent = new Intent(context, SGGameDetailActivity.class);
                        String jsonStr = new Gson().toJson(sgGameModel.records.get(0));
                        intent.putExtra("intent_json_model", jsonStr);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the banner data list into full-size slides; the banner calls onCreateHolder for each
     * slide view and onBindView with the slide's item, position and list size.
     */
    public class ImageAdapter extends BannerAdapter<SGBannerModel.SGBannerModelData, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<SGBannerModel.SGBannerModelData> mDatas) {
            super(mDatas);
        }

        @Override
        public ImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each slide is a bare ImageView that fills the banner and is cropped to cover it; no
            // layout file is inflated.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, SGBannerModel.SGBannerModelData data, int position, int size) {
            // A horizontal placeholder covers loading, a null gamePic and a failed load.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_place_horizon)
                    .fallback(R.drawable.ic_place_horizon)
                    .error(R.drawable.ic_place_horizon);
            Glide.with(context).load(data.gamePic).apply(requestOptions).into(holder.imageView);
            // Set on each bind, so the listener always carries the gameId of the item now shown in
            // that slide.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOneGame(data.gameId);
                }
            });
        }

        /**
         * Keeps the slide's ImageView so onBindView can load into it without a lookup.
         */
        public class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
