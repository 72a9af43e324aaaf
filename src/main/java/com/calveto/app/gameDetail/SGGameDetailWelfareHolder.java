/*
 * Fills the welfare row: gameBenefits and gameRebate are shown with each '*' turned into a line
 * break, and the '*'-separated pics string becomes a horizontal list backed by
 * SGGameDetailPicAdapter.
 */
package com.calveto.app.gameDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;

public class SGGameDetailWelfareHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_game_detail_welfare_content_tv)
    public TextView walfareTv;
    @BindView(R.id.item_game_detail_welfare_iamgeview_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.item_game_detail_welfare_rebate_tv)
    public TextView rebateTv;

    public SGGameDetailWelfareHolder(@NonNull View itemView, Context context, SGGameModel.SGGameModelRecord record) {
        super(itemView);
        // Binding must come before setUpHolder, which uses the bound views.
        ButterKnife.bind(this, itemView);

        setUpHolder(context, record);
    }

    private void setUpHolder(Context context, SGGameModel.SGGameModelRecord record){
        if (record.gameBenefits != null){
            // Example: "a*b" becomes "a\nb"; a null field leaves the layout's own text in place.
            String text = record.gameBenefits.replaceAll("[*]", "\n");
            this.walfareTv.setText(text);
        }

        if (record.gameRebate != null){
            String text = record.gameRebate.replaceAll("[*]", "\n");
            this.rebateTv.setText(text);
        }

        // Each '*'-delimited piece is one image URL, e.g. "u1*u2" gives two items; split drops
        // trailing empty pieces.
        String[] pics = record.pics.split("[*]");
        SGGameDetailPicAdapter adapter = new SGGameDetailPicAdapter(context, pics);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(adapter);
    }
}
