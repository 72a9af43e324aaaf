/*
 * Shows a list of followed users: each row gets a nickname, a post-count line, an avatar loaded
 * with Glide and a follow button. The adapter works on the list passed to its constructor and
 * changes that same list in place, with refresh replacing its contents and loadRefresh appending a
 * page. Tapping the button of a row whose isFollow is 1 hands the position and record to the
 * OnItemClickListener, which must be set before such a tap.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.SGMyFollowModel;
import com.calveto.app.R;

import java.util.List;

public class SGMyFollowAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Same instance as the constructor argument, so the caller's list sees every refresh and
     * append.
     */
    private List<SGMyFollowModel.FollowModelRecords> records;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
         void deleteFollow(int position, SGMyFollowModel.FollowModelRecords record);
    }



    public SGMyFollowAdapter(Context context, List<SGMyFollowModel.FollowModelRecords> data){
        this.context = context;
        this.records = data;
    }

    /**
     * 刷新
     * @param newRecords
     */
    public void refresh(List<SGMyFollowModel.FollowModelRecords> newRecords){

        // Removing all of the list's own elements empties it in place, keeping the shared
        // instance.
        records.removeAll(records);
        records.addAll(newRecords);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     * @param newRecords
     */
    public void loadRefresh(List<SGMyFollowModel.FollowModelRecords> newRecords){

        // Example: with 10 rows and 5 new records, the new records go to indexes 10 to 14 and only
        // that range is announced, so existing rows are not rebound.
        int last = records.size();
        records.addAll(last,newRecords);
        notifyItemRangeInserted(last, newRecords.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_follow,parent,false);
        return new SGMyFollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SGMyFollowViewHolder viewHolder = (SGMyFollowViewHolder) holder;
        final SGMyFollowModel.FollowModelRecords record = this.records.get(position);

        // With publishNum 3, the text is the prefix, then 3, then the suffix, with no spaces.
        String content = "发布了"+record.publishNum+"帖子";

        viewHolder.contentTV.setText(content);
        viewHolder.nickNameTV.setText(record.nickname);

        RequestOptions requestOptions = new RequestOptions();
        // The app icon shows while the avatar loads and also if the load fails.
        requestOptions.placeholder(R.mipmap.application_ic);
        requestOptions.error(R.mipmap.application_ic);
        Glide.with(context).load(record.picUrl).apply(requestOptions).into(viewHolder.iconImageView);

        viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with any other isFollow value ignore the tap.
                if (record.isFollow == 1){

                    SGMyFollowAdapter.this.onItemClickListener.deleteFollow(position, record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class SGMyFollowViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_my_follow_icon_im)
        public ImageView iconImageView;

        @BindView(R.id.item_my_follow_name_tv)
        public TextView nickNameTV;

        @BindView(R.id.item_my_follow_content_tv)
        public TextView contentTV;

        @BindView(R.id.item_my_follow_button)
        public Button followButton;

        public SGMyFollowViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
