/*
 * Feeds a RecyclerView with a fixed two-row message list: position 0 is a header with three
 * tappable rows, and every other position uses the plain content layout, which binds no data.
 * getItemViewType picks the layout, onCreateViewHolder inflates it and onBindViewHolder sets up
 * only the header. Tapping a header row opens SGMessageDetailActivity with a title extra, using
 * the Context given through setContext, so that setter must be called before any tap.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.R;
import com.calveto.app.messageActivity.SGMessageDetailActivity;

public class SGMessageAdapter extends RecyclerView.Adapter {


    private Context context;

    public void setContext(Context context){
        this.context = context;
    }

    private static final int  TYPE_HEADER  = 0;
    private static final int  TYPE_CONENT  = 1;



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType; any value other than TYPE_HEADER falls through to
        // the content layout.
        if (viewType == TYPE_HEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_hander_activity,parent,false);
            return new SGMessageAdapterHeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_activity,parent,false);
        return new SGMessageAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Content rows have nothing to bind, so only the header is handled.
        if (holder.getItemViewType() == TYPE_HEADER){
            setUpHeaderView(holder, position);
        }
    }

    private void setUpHeaderView(RecyclerView.ViewHolder holder, int position){

        SGMessageAdapterHeaderViewHolder viewHolder = (SGMessageAdapterHeaderViewHolder) holder;
        // A View holds a single click listener, so these setOnClickListener calls replace the
        // debounced listeners that the header holder's binding attached in its constructor. Taps
        // therefore open the detail screen rather than call the holder's click methods.
        viewHolder.sys_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMessageDetailActivity("系统消息");
            }
        });
        viewHolder.act_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMessageDetailActivity("互动消息");
            }
        });
        viewHolder.service_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMessageDetailActivity("客服消息");
            }
        });
    }
    /**
     * Puts the title under the TITLE_NAME key. context must be non-null here, since it builds the
     * Intent and starts the activity.
     */
    private void toMessageDetailActivity(String title){
        Intent intent = new Intent(context, SGMessageDetailActivity.class);
        intent.putExtra("TITLE_NAME",title);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    /**
     * Fixed at 2: one header at position 0 and one content row at position 1, matching
     * getItemViewType.
     */
    private int getDataSize(){

        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; with the count fixed at 2, position 1 is the single content
        // row.
        if (position == 0)
            return TYPE_HEADER;

        return TYPE_CONENT;
    }


    public class SGMessageAdapterHeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_message_header_sys_rl)
        public RelativeLayout sys_rl;

        @BindView(R.id.item_message_header_act_rl)
        public RelativeLayout act_rl;

        @BindView(R.id.item_message_header_service_rl)
        public RelativeLayout service_rl;

        SGMessageAdapterHeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_message_header_sys_rl)
        public void systemMessageClick(){

        }

        @OnClick(R.id.item_message_header_act_rl)
        public void actMessageClick(){

        }

        @OnClick(R.id.item_message_header_service_rl)
        public void serviceMessageClick(){

        }

    }


    public class SGMessageAdapterViewHolder extends RecyclerView.ViewHolder{


        SGMessageAdapterViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
