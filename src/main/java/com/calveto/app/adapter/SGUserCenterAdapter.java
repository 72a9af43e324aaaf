/*
 * Shows a user's profile page as one scrolling list. Position 0 is a header built from the user
 * model (avatar, name and three counts), and each later position is a post taken from the record
 * list, offset by one. Content rows load images with Glide and parse the post's picture list from
 * a JSON string with Gson. Tapping a thumbnail opens a swipeable full-screen preview; tapping the
 * row opens a detail screen with the record passed as JSON. The header's views are wired by the
 * generated ViewBinding class.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.FindModel;
import com.calveto.app.Models.SGLoginModel;
import com.calveto.app.R;
import com.calveto.app.findActicity.FindDetailsActivity;
import com.calveto.app.utils.SGTextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SGUserCenterAdapter extends RecyclerView.Adapter{

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_CONENT = 1;
    private Context context;

    /**
     * Read only by the header row; refreshData can replace it.
     */
    private SGLoginModel userInfoModel;
    /**
     * The caller's list object is stored and then edited in place by refreshData and
     * loadRefreshData, so it must be mutable.
     */
    private List<FindModel.FindModelRecords> records;

    public SGUserCenterAdapter(Context context, SGLoginModel useModel ,List<FindModel.FindModelRecords> records){
        this.userInfoModel = useModel;
        this.context = context;
        this.records = records;
    }

    public void refreshData(List<FindModel.FindModelRecords> recordsP, SGLoginModel useModel){
        // Removing the list's own elements empties it, so the same list object is cleared and
        // refilled rather than replaced.
        this.records.removeAll(records);
        this.records.addAll(recordsP);
        this.userInfoModel = useModel;
        this.notifyDataSetChanged();
    }

    public void loadRefreshData(List<FindModel.FindModelRecords> recordsP){
        // Example: with 10 records, the new items take list indices from 10 onward, which are
        // adapter positions 11 onward.
        int thisIndex = records.size();
        records.addAll(thisIndex,recordsP);
        // 第0项是头视图，所以列表位置要加1
        this.notifyItemRangeInserted(thisIndex + 1, recordsP.size());
    }

    //创建ViewHolder，返回每一项的布局
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only position 0 yields TYPE_HEADER, so exactly one header holder type sits above every
        // content row.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_header, parent, false);
            return new SGUserCenterHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_activity, parent, false);
            return new SGUserCenterContentViewHolder(view);
        }
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is used, so each holder is cast to the class that
        // onCreateViewHolder made for it.
        if(holder.getItemViewType()==TYPE_HEADER){
            setUpHeaderView(holder,position);
        }else{
            setUpitemView(holder, position);
        }
    }

    //头视图渲染
    private void setUpHeaderView(RecyclerView.ViewHolder holder,int position){
        SGUserCenterHeaderViewHolder headerViewHolder = (SGUserCenterHeaderViewHolder)holder;
        // 创建请求选项对象
        RequestOptions options = new RequestOptions();
        // 设置占位和错误
        options.placeholder(R.mipmap.application_ic);
        options.error(R.mipmap.application_ic);
        // 加载图像
        Glide.with(context)
                .load(userInfoModel.picUrl)
                .apply(options)
                .into(headerViewHolder.userIconImageView);

        headerViewHolder.userNameTextView.setText(userInfoModel.nickname);
        // The counts are turned into strings first; passing an int straight to setText would make
        // Android look it up as a string resource id.
        headerViewHolder.guanzhuTextView.setText(String.valueOf(userInfoModel.followNum));
        headerViewHolder.beizanTextView.setText(String.valueOf(userInfoModel.praiseNum));
        headerViewHolder.tieziTextView.setText(String.valueOf(userInfoModel.publishNum));
    }

    //每个item渲染
    private void setUpitemView(RecyclerView.ViewHolder holder,int position){
        SGUserCenterContentViewHolder viewHolder = (SGUserCenterContentViewHolder)holder;

        // The header takes position 0, so adapter position 1 maps to records index 0.
        FindModel.FindModelRecords record = records.get(position-1);

        // 创建请求选项对象
        RequestOptions options = new RequestOptions();
        // 设置占位和错误
        options.placeholder(R.mipmap.application_ic);
        options.error(R.mipmap.application_ic);
        // 加载图像
        Glide.with(context)
                .load(record.picUrl)
                .apply(options)
                .into(viewHolder.userIconImageView);

        viewHolder.userNikeNameTextView.setText(record.nickname);
        viewHolder.timeTextView.setText(SGTextUtils.getDateToString(record.createTime));
        viewHolder.contentTextView.setText(record.content);

        int isPraise = record.isPraise;//点赞
        int iconInt = 0;
        // A praise flag of 0 shows the plain icon, and any other value shows the selected one.
        if(isPraise==0){
            iconInt = R.mipmap.shoucang;
        }else{
            iconInt = R.mipmap.shoucang_s;
        }
        viewHolder.shouCangImageView.setImageResource(iconInt);

        int isFollow =record.isFollow;//是否已有关注
        String followTextStr = "关注";
        // Likewise, a follow flag of 0 shows the follow label, and any other value shows the
        // already-followed label.
        if(isFollow==0){
            followTextStr = "关注";
        }else{
            followTextStr = "已关注";
        }
        viewHolder.followTextView.setText(followTextStr);

        viewHolder.followNumberTextView.setText(String.valueOf(record.praiseNum));
        viewHolder.pinglunNumberTextView.setText(String.valueOf(record.commentNum));

        // Holders are recycled, so the listener is reset on every bind; this way it captures the
        // record now shown, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetailActivity(record);
            }
        });

        Gson gson = new Gson();
        // Gson returns null for a null pics value; that and an empty array hide the whole image row.
        List<String> imageUrls = gson.fromJson(record.pics,new TypeToken<List<String>>(){}.getType());
        if(imageUrls==null || imageUrls.isEmpty()){
            viewHolder.imageViewLL.setVisibility(View.GONE);
        }else{
            // 创建请求选项对象
            RequestOptions options2 = new RequestOptions();
            options2.placeholder(R.drawable.zhanweitu);
            options2.error(R.drawable.zhanweitu);

            // Each thumbnail opens the preview at its own index in the full list. For example,
            // tapping the second image starts at index 1.
            setUpImageViewOnClickListener(viewHolder.imageView1,0,imageUrls);
            setUpImageViewOnClickListener(viewHolder.imageView2,1,imageUrls);
            setUpImageViewOnClickListener(viewHolder.imageView3,2,imageUrls);

            viewHolder.imageViewLL.setVisibility(View.VISIBLE);
            // Only the first three URLs get thumbnails, but the preview receives the whole list.
            // With 5 URLs, three images show and the preview can swipe through all 5.
            if(imageUrls.size()==1){
                viewHolder.imageView1.setVisibility(View.VISIBLE);
                viewHolder.imageView2.setVisibility(View.GONE);
                viewHolder.imageView3.setVisibility(View.GONE);
                Glide.with(context).load(imageUrls.get(0)).apply(options2).into(viewHolder.imageView1);
            }else if(imageUrls.size()==2){
                viewHolder.imageView1.setVisibility(View.VISIBLE);
                viewHolder.imageView2.setVisibility(View.VISIBLE);
                viewHolder.imageView3.setVisibility(View.GONE);
                Glide.with(context).load(imageUrls.get(0)).apply(options2).into(viewHolder.imageView1);
                Glide.with(context).load(imageUrls.get(1)).apply(options2).into(viewHolder.imageView2);
            }else if(imageUrls.size()>=3){
                viewHolder.imageView1.setVisibility(View.VISIBLE);
                viewHolder.imageView2.setVisibility(View.VISIBLE);
                viewHolder.imageView3.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrls.get(0)).apply(options2).into(viewHolder.imageView1);
                Glide.with(context).load(imageUrls.get(1)).apply(options2).into(viewHolder.imageView2);
                Glide.with(context).load(imageUrls.get(2)).apply(options2).into(viewHolder.imageView3);
            }
        }
    }

    /**
     * row is the index at which the preview opens for this image view.
     */
    private void setUpImageViewOnClickListener(ImageView imageView,int row,List<String> imageUrls){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewImages(imageUrls,row);
            }
        });
    }

    private void previewImages(List<String> imageUrls, int seletIndex) {
        ImagePreview
                .getInstance()
                .setContext(context)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(seletIndex)
                // 图片url列表
                .setImageList(imageUrls)
                // 是否显示上拉下拉关闭预览的功能
                .setEnableDragClose(true)
                // 开启预览图片
                .start();
    }

    /**
     * The whole record goes to the detail screen as a JSON string under "KEY_Record", so the
     * receiver must read that key and parse the same model.
     */
    private void toDetailActivity(FindModel.FindModelRecords record){
        Intent intent = new Intent(context, FindDetailsActivity.class);
        Gson gson = new Gson();
        intent.putExtra("KEY_Record",gson.toJson(record));
        context.startActivity(intent);
    }

    //返回item的个数
    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty record list still shows one row.
        return records.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_CONENT;
    }

    /**
     * Its public fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    public class SGUserCenterHeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_user_center_user_icon_im)
        public ImageView userIconImageView;
        @BindView(R.id.item_user_center_user_name)
        public TextView userNameTextView;
        @BindView(R.id.item_user_center_user_beizanNum)
        public TextView beizanTextView;
        @BindView(R.id.item_user_center_user_tieziNum)
        public TextView tieziTextView;
        @BindView(R.id.item_user_center_user_guanzhuNum)
        public TextView guanzhuTextView;

        SGUserCenterHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Content rows reuse the view fields declared on the find-list holder type, and binding runs
     * for this subclass.
     */
    public class SGUserCenterContentViewHolder extends SGFindItemAdapter.SGFindAdaterViewHolder{

        SGUserCenterContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
