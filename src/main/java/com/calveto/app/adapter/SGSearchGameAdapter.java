/*
 * Backs a RecyclerView with a list of game records. Every row inflates the same item layout, wraps
 * it in SGNewGameListHolder, and passes that holder the record at its position along with the
 * stored Context. loadData swaps the whole list and redraws everything.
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
import com.calveto.app.newHomeRecommentHolder.SGNewGameListHolder;

import java.util.List;

public class SGSearchGameAdapter extends RecyclerView.Adapter{
    private List<SGGameModel.SGGameModelRecord> records;
    private Context context;

    public SGSearchGameAdapter(Context context, List<SGGameModel.SGGameModelRecord> records){
        this.context = context;
        this.records = records;
    }

    public void loadData(List<SGGameModel.SGGameModelRecord> records){
        this.records = records;
        // A full data-set change is signalled because the new list may differ in length and order
        // from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_home_game, parent, false);
        return new SGNewGameListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SGNewGameListHolder)holder).setUpHolder(records.get(position),context);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return records.size();
    }
}
