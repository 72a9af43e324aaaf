/*
 * Shows one game's details: onCreate rebuilds a SGGameModel.SGGameModelRecord from JSON in the
 * launching Intent and gives it to SGGameDetailAdapter for a vertical RecyclerView. When the
 * record has a gamePic, each scroll delta goes to showNav, which swaps a floating back image for a
 * full navigation bar. Both back controls finish the activity, and the download button opens
 * andriodUrl in whatever app handles it.
 */
package com.calveto.app.gameDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGGameDetailAdapter;
import com.calveto.app.base.SGBaseActivity;
import com.google.gson.Gson;

public class SGGameDetailActivity extends SGBaseActivity {

    /**
     * Extra key whose value must be the record serialized as JSON; onCreate reads it before
     * building the list.
     */
    public static final String INTENT_JSON_MODEL = "intent_json_model";

    @BindView(R.id.activity_game_detail_navigation_ll)
    public LinearLayout navigationll;
    @BindView(R.id.activity_game_detail_backImageView)
    public ImageView whiteBackImg;
    @BindView(R.id.activity_game_detail_recyclerView)
    public RecyclerView recyclerView;

    private SGGameModel.SGGameModelRecord record;

    /**
     * Running total of vertical scroll deltas; showNav adds to it and upward scrolls subtract from
     * it.
     */
    public int scrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        // Binding must come before setUpRecyclerView, which reads the bound views.
        ButterKnife.bind(this);
        String jsonContent = getIntent().getStringExtra(INTENT_JSON_MODEL);
        record = new Gson().fromJson(jsonContent, SGGameModel.SGGameModelRecord.class);
        setUpRecyclerView();
    }

    private void setUpRecyclerView(){
        SGGameDetailAdapter adapter = new SGGameDetailAdapter(this, record);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(adapter);

        // Without a gamePic the navigation bar stays visible for good and no scroll listener is
        // added, so showNav never runs.
        if (record.gamePic == null){
            this.navigationll.setVisibility(View.VISIBLE);
            this.whiteBackImg.setVisibility(View.INVISIBLE);
            return;
        }

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.v("scroll at", String.valueOf(dy));
                SGGameDetailActivity.this.showNav(dy);
            }
        });
    }

    @OnClick(R.id.activity_game_detail_downloadBtn)
    public void downloadButtonClick(){
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // Any failure in this block, such as no app being able to handle the URI, is caught
            // and printed, so the tap leaves the screen as it was.
            Uri content_url = Uri.parse(this.record.andriodUrl);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.activity_game_detail_backImageView)
    public void backClick(){
        this.finish();
    }

    @OnClick(R.id.activity_game_detail_nav_backImageView)
    public void navBack(){
        this.finish();
    }

    /**
     * Example on a 1080-px-wide display: the threshold is 540, so the bar appears once scrollY
     * passes 490 (540 − 491 = 49 < 50) and hides again when scrolling back below that.
     */
    public void showNav(int dy){
        this.scrollY += dy;

        int imageViewHeight = this.getResources().getDisplayMetrics().widthPixels / 2;

        if (imageViewHeight - this.scrollY < 50){
            this.navigationll.setVisibility(View.VISIBLE);
            this.whiteBackImg.setVisibility(View.INVISIBLE);
        }else {
            this.navigationll.setVisibility(View.INVISIBLE);
            this.whiteBackImg.setVisibility(View.VISIBLE);
        }
    }
}
