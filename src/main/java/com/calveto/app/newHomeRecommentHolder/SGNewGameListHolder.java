/*
 * Fills one game row in a list with an icon, name, type, description and up to three perk labels
 * from an SGGameModel record. setUpHolder runs per bind; it loads the icon through Glide and sets
 * fresh click listeners each time, so they always refer to the current record. Tapping the
 * download label hands the record's andriodUrl to the system as a VIEW intent, and tapping
 * elsewhere on the row opens the game detail screen with the record as JSON.
 */
package com.calveto.app.newHomeRecommentHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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

public class SGNewGameListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_new_home_game_imageView)
    public ImageView iconImageView;

    @BindView(R.id.item_new_home_game_name_textView)
    public TextView titleTextView;

    @BindView(R.id.item_new_home_game_subName_textView)
    public TextView subtitleTextView;

    @BindView(R.id.item_new_home_game_download_textView)
    public TextView downloadBtn;

    @BindView(R.id.item_new_home_game_introduce)
    public TextView introduceTextView;

    @BindView(R.id.item_new_home_game_welfare1)
    public TextView welfare1;

    @BindView(R.id.item_new_home_game_welfare2)
    public TextView welfare2;

    @BindView(R.id.item_new_home_game_welfare3)
    public TextView welfare3;

    /**
     * Kept for the row-wide click listener; it is the same view that is passed to super.
     */
    private View itemView;

    public SGNewGameListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    public void setUpHolder(SGGameModel.SGGameModelRecord recordsModel, Context context) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.zhanweitu)
                .fallback(R.drawable.zhanweitu)
                .error(R.drawable.zhanweitu);
        // One drawable covers all three cases: it shows while loading, when gameIcon is null, and
        // when the load fails.
        Glide.with(context).load(recordsModel.gameIcon).apply(requestOptions).into(iconImageView);
        titleTextView.setText(recordsModel.gameName);
        subtitleTextView.setText(recordsModel.gameType);
        introduceTextView.setText(recordsModel.gameRemark);
        // Replaced on every bind, so a recycled row never opens an earlier record's link.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSystemWeb(context, recordsModel.andriodUrl);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGameDetailActivity(context, recordsModel);
            }
        });

        setWelfareTip(recordsModel);
    }


    private void toGameDetailActivity(Context context, SGGameModel.SGGameModelRecord modelRecord) {
        Intent intent = new Intent(context, SGGameDetailActivity.class);
        // The whole record travels as one Gson JSON string under "intent_json_model", the same key
        // the banner holder uses.
        String jsonStr = new Gson().toJson(modelRecord);
        intent.putExtra("intent_json_model", jsonStr);
        context.startActivity(intent);
    }

    private void toSystemWeb(Context context, String url) {
        // The try guards startActivity: when no app can open the URI, the exception is logged and
        // the tap does nothing.
        try {
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            action.setData(content_url);
            context.startActivity(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWelfareTip(SGGameModel.SGGameModelRecord recordsModel) {
        // With no perk text, all three labels become INVISIBLE, which still keeps their space in
        // the layout.
        if (recordsModel.gameWelfare == null) {
            welfare1.setVisibility(View.INVISIBLE);
            welfare2.setVisibility(View.INVISIBLE);
            welfare3.setVisibility(View.INVISIBLE);
        } else {
            welfare1.setVisibility(View.VISIBLE);
            welfare2.setVisibility(View.VISIBLE);
            welfare3.setVisibility(View.VISIBLE);
            // The pattern [*] matches a literal asterisk. "A*B" gives two parts, so welfare3 is
            // hidden; "A*B*" also gives two, because split drops trailing empty strings; parts
            // past the third are ignored.
            String[] welfareArr = recordsModel.gameWelfare.split("[*]");
            // Each label shows its part when the split produced one and is hidden otherwise,
            // overriding the VISIBLE calls above where needed.
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    if (welfareArr.length > i) {
                        welfare1.setVisibility(View.VISIBLE);
                        welfare1.setText(welfareArr[i]);
                    } else {
                        welfare1.setVisibility(View.INVISIBLE);
                    }
                } else if (i == 1) {
                    if (welfareArr.length > i) {
                        welfare2.setVisibility(View.VISIBLE);
                        welfare2.setText(welfareArr[i]);
                    } else {
                        welfare2.setVisibility(View.INVISIBLE);
                    }
                } else if (i == 2) {
                    if (welfareArr.length > i) {
                        welfare3.setVisibility(View.VISIBLE);
                        welfare3.setText(welfareArr[i]);
                    } else {
                        welfare3.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
