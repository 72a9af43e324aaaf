/*
 * Holds one home-screen row that shows recommended game records in a horizontal list. The
 * constructor binds the nested RecyclerView through ButterKnife and then gives it a horizontal
 * LinearLayoutManager and a SGNewHomeRecommentAdapter over the list it was given. setUpView
 * repeats the same setup with a new list, replacing both the layout manager and the adapter each
 * time it is called.
 */
package com.calveto.app.newHomeRecommentHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGNewHomeRecommentAdapter;

import java.util.List;

public class SGNewHomeRecommentGameHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_new_home_recommend_recyclerView)
    RecyclerView recyclerView;

    private List<SGGameModel.SGGameModelRecord> recommendRecords;

    public SGNewHomeRecommentGameHolder(View itemView, Context context, List<SGGameModel.SGGameModelRecord> data) {
        super(itemView);
        // Binding must come before setUpRecyclerView, because that method dereferences the bound
        // recyclerView field.
        ButterKnife.bind(this, itemView);
        this.recommendRecords = data;
        setUpRecyclerView(context);
    }

    private void setUpRecyclerView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SGNewHomeRecommentAdapter sgNewHomeRecommentAdapter = new SGNewHomeRecommentAdapter(recommendRecords, context);
        recyclerView.setAdapter(sgNewHomeRecommentAdapter);
    }

    /**
     * Rebinding entry point: it builds a fresh adapter and layout manager instead of handing the
     * new list to the existing adapter.
     */
    public void setUpView(Context context, List<SGGameModel.SGGameModelRecord> model) {
        this.recommendRecords = model;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SGNewHomeRecommentAdapter sgNewHomeRecommentAdapter = new SGNewHomeRecommentAdapter(recommendRecords, context);
        recyclerView.setAdapter(sgNewHomeRecommentAdapter);
    }
}
