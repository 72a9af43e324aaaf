/*
 * Fills the game summary row from a SGGameModel.SGGameModelRecord. The constructor binds the
 * views; setUpHolder then loads the icon through Glide and sets the name, the type, the download
 * count with a fixed text suffix, and the description. Last, setWelfareTip spreads up to three
 * '*'-separated welfare tags over welfare1 to welfare3.
 */
package com.calveto.app.gameDetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;

public class SGGameDetailContentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_game_detail_detail_ImageView)
    public ImageView iconImageView;
    @BindView(R.id.item_game_detail_detail_game_name)
    public TextView gameNameTV;
    @BindView(R.id.item_game_detail_detail_sub_game_name)
    public TextView subGameNameTV;
    @BindView(R.id.item_game_detail_detail_download_TV)
    public TextView downloadTV;
    @BindView(R.id.item_game_detail_detail_textView)
    public TextView detailTV;
    @BindView(R.id.item_new_home_game_welfare1)
    public TextView welfare1;
    @BindView(R.id.item_new_home_game_welfare2)
    public TextView welfare2;
    @BindView(R.id.item_new_home_game_welfare3)
    public TextView welfare3;

    public SGGameDetailContentHolder(@NonNull View itemView, Context context, SGGameModel.SGGameModelRecord record) {
        super(itemView);
        // Binding must come before setUpHolder, which writes to the bound views.
        ButterKnife.bind(this, itemView);
        setUpHolder(context, record);
    }

    private void setUpHolder(Context context, SGGameModel.SGGameModelRecord record){
        Glide.with(context).load(record.gameIcon).into(this.iconImageView);
        this.gameNameTV.setText(record.gameName);
        this.subGameNameTV.setText(record.gameType);
        this.downloadTV.setText(record.downloadNum +"次下载");
        this.detailTV.setText(record.gameDesc);

        this.setWelfareTip(record);
    }

    private void setWelfareTip(SGGameModel.SGGameModelRecord record){
        // A null gameWelfare hides all three tags; INVISIBLE keeps their space in the layout.
        if (record.gameWelfare == null){
            this.welfare1.setVisibility(View.INVISIBLE);
            this.welfare2.setVisibility(View.INVISIBLE);
            this.welfare3.setVisibility(View.INVISIBLE);
        }else {
            this.welfare1.setVisibility(View.VISIBLE);
            this.welfare2.setVisibility(View.VISIBLE);
            this.welfare3.setVisibility(View.VISIBLE);

            // The character class matches a literal '*' rather than the regex quantifier. Example:
            // "A*B" gives ["A", "B"], so welfare1 = A, welfare2 = B and welfare3 is hidden;
            // trailing separators are dropped ("A*B*" gives the same), while "" yields one empty
            // tag shown on welfare1.
            String[] welfareArr = record.gameWelfare.split("[*]");
            // Each index maps to one fixed view; entries past the third are ignored.
            for (int i = 0; i < 3; i++) {
                if (i == 0){
                    if (welfareArr.length > i){
                        this.welfare1.setVisibility(View.VISIBLE);
                        this.welfare1.setText(welfareArr[i]);
                    }else {
                        this.welfare1.setVisibility(View.INVISIBLE);
                    }
                }else if(i == 1){
                    if (welfareArr.length > i){
                        this.welfare2.setVisibility(View.VISIBLE);
                        this.welfare2.setText(welfareArr[i]);
                    }else {
                        this.welfare2.setVisibility(View.INVISIBLE);
                    }
                }else if (i == 2){
                    if (welfareArr.length > i){
                        this.welfare3.setVisibility(View.VISIBLE);
                        this.welfare3.setText(welfareArr[i]);
                    }else {
                        this.welfare3.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
