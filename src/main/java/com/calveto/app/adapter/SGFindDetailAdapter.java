/*
 * Drives a RecyclerView showing one post followed by its replies: position 0 is a header built
 * from a FindModel.FindModelRecords, and each later position p shows records.get(p - 1).
 * onCreateViewHolder inflates a header or reply layout by the type from getItemViewType, and
 * onBindViewHolder sends each holder to setUpHeaderView or setUpContenView. Follow clicks post a
 * request through OkHttpUtils and toast the result; praise clicks call the
 * FindDetailHeaderViewClickLitener and update the shown state locally. setSgSharedPrefUtils and
 * setFindDetailHeaderViewClickLitener must be called before the user can click follow or praise,
 * since those handlers dereference the stored objects.
 */
package com.calveto.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.FindModel;
import com.calveto.app.Models.SGReplyModel;
import com.calveto.app.R;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.calveto.app.utils.SGSharedPrefUtils;
import com.calveto.app.utils.SGTextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so each setup step casts the holder to the class that
 * matches its view type.
 */
public class SGFindDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference and edited in place by refreshData and loadRefreshData, so the caller's
     * list changes too and must support removeAll and addAll.
     */
    private List<SGReplyModel.SGReplyModelRecords> records;
    /**
     * The post shown in the header; the praise handler changes its isPraise and praiseNum fields
     * directly.
     */
    private FindModel.FindModelRecords findRecord;
    /**
     * View type codes; getItemViewType returns TYPE_HEADER only for position 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONENT = 1;

    private SGSharedPrefUtils sgSharedPrefUtils;
    private FindDetailHeaderViewClickLitener findDetailHeaderViewClickLitener;

    /**
     * Neither argument may be null: getItemCount calls records.size() and the header bind reads
     * findRecord fields.
     */
    public SGFindDetailAdapter(Context context, List<SGReplyModel.SGReplyModelRecords> records, FindModel.FindModelRecords findRecord) {
        this.context = context;
        this.records = records;
        this.findRecord = findRecord;
    }

    /**
     * Supplies the user id that followUser sends, so it must be set before a follow click.
     */
    public void setSgSharedPrefUtils(SGSharedPrefUtils sgSharedPrefUtils) {
        this.sgSharedPrefUtils = sgSharedPrefUtils;
    }

    /**
     * Receives praise clicks from both the header and the reply rows.
     */
    public void setFindDetailHeaderViewClickLitener(FindDetailHeaderViewClickLitener findDetailHeaderViewClickLitener) {
        this.findDetailHeaderViewClickLitener = findDetailHeaderViewClickLitener;
    }

    /**
     * Replaces all replies: removeAll with the list itself empties it, then the new items are
     * copied in and every row is redrawn. If the argument is this adapter's own list, it ends
     * empty, since it is cleared before being copied.
     */
    public void refreshData(List<SGReplyModel.SGReplyModelRecords> records){
        this.records.removeAll(this.records);
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Appends another batch of replies after the current ones. Example: 5 existing replies and 3
     * new ones give start 5 and an insert of 3 rows from row 6.
     */
    public void loadRefreshData(List<SGReplyModel.SGReplyModelRecords> records){
        int start = this.records.size();
        this.records.addAll(start, records);
        // position 0 is the header, so the new items start one after the old count
        notifyItemRangeInserted(start + 1, records.size());
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_detail_header, parent, false);
            return new SGFindDetailAdapterHeaderView(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_detail_content, parent, false);
        return new SGFindDetailAdapterContentView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch uses the holder's own type, which getItemViewType chose for this position, so
        // the casts in the two setup methods hold.
        if (holder.getItemViewType() == TYPE_HEADER){
            setUpHeaderView(holder);
        }else {
            setUpContenView(holder, position);
        }
    }

    // MARK: - 设置HeaderView内容
    private void setUpHeaderView(RecyclerView.ViewHolder holder){

        // Every header view is set on each bind, so a recycled header shows the current findRecord
        // state, including praise changes from earlier clicks.
        SGFindDetailAdapterHeaderView headerView = (SGFindDetailAdapterHeaderView) holder;

        // The app icon is shown while the avatar loads and if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.application_ic);
        options.error(R.mipmap.application_ic);
        Glide.with(context).load(findRecord.picUrl).apply(options).into(headerView.iconImageView);

        headerView.userNameTextView.setText(findRecord.nickname);
        // createTime is turned into display text by SGTextUtils.getDateToString.
        headerView.timeTextView.setText(SGTextUtils.getDateToString(findRecord.createTime));
        headerView.contentTextView.setText(findRecord.content);
        headerView.pinglunNumTv.setText("回复 "+findRecord.commentNum);
        headerView.xinNumTextView.setText(String.valueOf(findRecord.praiseNum));

        // isFollow 1 hides the follow button and any other value shows it. A successful follow
        // does not change isFollow here, so the button stays until the header is bound with new
        // data.
        if (findRecord.isFollow == 1) {
            headerView.guanzhuTextView.setVisibility(View.GONE);
        } else {
            headerView.guanzhuTextView.setVisibility(View.VISIBLE);
        }
        headerView.guanzhuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow request targets the post author's userId.
                followUser(String.valueOf(findRecord.userId));
            }
        });

        // isPraise 0 picks shoucang and any other value shoucang_s; reply rows use the same rule.
        int xinImage;
        if (findRecord.isPraise == 0){
            xinImage = R.mipmap.shoucang;
        }else{
            xinImage = R.mipmap.shoucang_s;
        }
        headerView.xinImageView.setImageResource(xinImage);
        headerView.xinImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findDetailHeaderViewClickLitener.headerPraise(findRecord.isPraise);
                // Only the first praise changes the view. A later click only notifies the
                // listener. praiseNum counts the praise too, so a rebind keeps showing it.
                if (findRecord.isPraise == 0) {
                    findRecord.isPraise = 1;
                    findRecord.praiseNum += 1;
                    headerView.xinNumTextView.setText(String.valueOf(findRecord.praiseNum));
                    headerView.xinImageView.setImageResource(R.mipmap.shoucang_s);
                }
            }
        });

        //发布的图片处理
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<String> type, so Gson yields a list of
        // strings.
        Type type = new TypeToken<List<String>>() {}.getType();
        // A null or empty pics string gives a null list and hides the image row; text that is not
        // valid JSON makes fromJson throw.
        List<String> imageUrls = gson.fromJson(findRecord.pics, type);
        if (imageUrls == null){
            headerView.images_ll.setVisibility(View.GONE);
        }else{
            // Placeholder and error image for the post pictures.
            RequestOptions options3 = new RequestOptions();
            options3.placeholder(R.drawable.zhanweitu);
            options3.error(R.drawable.zhanweitu);

            // Each view opens the preview at its own index into the full imageUrls list, so a post
            // with five pictures shows three but can still be browsed to the fifth.
            setUpImageViewOnClickListener(headerView.imageView1, 0, imageUrls);
            setUpImageViewOnClickListener(headerView.imageView2, 1, imageUrls);
            setUpImageViewOnClickListener(headerView.imageView3, 2, imageUrls);

            headerView.images_ll.setVisibility(View.VISIBLE);
            // List size picks the shown views: 1 shows only imageView1, 2 the first two, 3 or more
            // all three with the first three URLs. Unused views are INVISIBLE, so they keep their
            // space in the row. An empty list matches no branch, leaving the three views as a
            // recycled holder had them.
            if (imageUrls.size() == 1){
                headerView.imageView1.setVisibility(View.VISIBLE);
                headerView.imageView2.setVisibility(View.INVISIBLE);
                headerView.imageView3.setVisibility(View.INVISIBLE);
                Glide.with(context).load(imageUrls.get(0)).apply(options3).into(headerView.imageView1);
            }else if(imageUrls.size() == 2){
                headerView.imageView1.setVisibility(View.VISIBLE);
                headerView.imageView2.setVisibility(View.VISIBLE);
                headerView.imageView3.setVisibility(View.INVISIBLE);
                Glide.with(context).load(imageUrls.get(0)).apply(options3).into(headerView.imageView1);
                Glide.with(context).load(imageUrls.get(1)).apply(options3).into(headerView.imageView2);
            }else if(imageUrls.size() >= 3){
                headerView.imageView1.setVisibility(View.VISIBLE);
                headerView.imageView2.setVisibility(View.VISIBLE);
                headerView.imageView3.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrls.get(0)).apply(options3).into(headerView.imageView1);
                Glide.with(context).load(imageUrls.get(1)).apply(options3).into(headerView.imageView2);
                Glide.with(context).load(imageUrls.get(2)).apply(options3).into(headerView.imageView3);
            }
        }

    }

    // MARK: - 关注用户
    private void followUser(String followUserId){
        // Sends the id from sgSharedPrefUtils as userId together with followUserId to
        // DomainNameInterface.USER_FOLLOW_RELA_ADD.
        Map<String, String> map = new HashMap<>();
        map.put("userId", sgSharedPrefUtils.getUserId());
        map.put("followUserId", followUserId);

        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.USER_FOLLOW_RELA_ADD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject;
                try {
                    // Success needs the body's code string to be "200"; any other code shows the
                    // msg from the body. A body that is not JSON or lacks these keys only logs the
                    // JSONException and shows nothing.
                    jsonObject = new JSONObject(response.body());
                    if ("200".equals(jsonObject.getString("code"))) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Requests that fail to complete reach onError and show a generic network error
                // toast.
                super.onError(response);
                Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();
            }
        });


    }

    // MARK: - ImageView 的点击事件
    private void setUpImageViewOnClickListener(ImageView imageView, int currentImage, List<String> images){

        // images and currentImage are captured when the header is bound, so each click previews
        // that list at that index.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImages(images, currentImage);
            }
        });
    }

    private void previewImages(List<String> images, int currentImage){
        // ImagePreview is one shared instance configured anew on each call; start opens it at
        // currentImage with drag-to-close on.
        ImagePreview
                .getInstance()
                .setContext(context)
                .setIndex(currentImage)
                .setImageList(images)
                .setEnableDragClose(true)
                .start(); //启动
    }

    // MARK: - 设置内容cell
    private void setUpContenView(RecyclerView.ViewHolder holder, int position){
        // Reply rows are offset by one for the header: position 1 shows records.get(0), position n
        // shows records.get(n - 1).
        SGFindDetailAdapterContentView findDetailAdapterContentView = (SGFindDetailAdapterContentView) holder;

        SGReplyModel.SGReplyModelRecords record = records.get(position - 1);

        //头像
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.application_ic);
        options.error(R.mipmap.application_ic);
        Glide.with(context).load(record.picUrl).apply(options).into(findDetailAdapterContentView.iconImageView);

        findDetailAdapterContentView.contentTV.setText(record.content);
        findDetailAdapterContentView.timeTV.setText(SGTextUtils.getDateToString(record.createTime));
        findDetailAdapterContentView.userNameTV.setText(record.nickname);

        // 收藏图标
        int shoucangImlageView;
        // Same icon rule as the header: isPraise 0 gives shoucang, anything else shoucang_s.
        if (record.isPraise == 0) {
            shoucangImlageView = R.mipmap.shoucang;
        } else {
            shoucangImlageView = R.mipmap.shoucang_s;
        }
        findDetailAdapterContentView.shouchangImageView.setImageResource(shoucangImlageView);
        // The handler captures this record and holder, so a click updates the record bound at the
        // time the listener was set.
        findDetailAdapterContentView.shouchangImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the reply's id and the state before the click. The toggle follows the same
                // rule as the header praise.
                findDetailHeaderViewClickLitener.commentPraise(record.isPraise, record.id);
                if (record.isPraise == 0) {
                    record.isPraise = 1;
                    record.praiseNum += 1;
                    findDetailAdapterContentView.xinNumTV.setText(String.valueOf(record.praiseNum));
                    findDetailAdapterContentView.shouchangImageView.setImageResource(R.mipmap.shoucang_s);
                }
            }
        });
        // praiseNum is written on every bind, so a recycled row shows this record's count,
        // including local increments from earlier clicks.
        findDetailAdapterContentView.xinNumTV.setText(String.valueOf(record.praiseNum));

    }


    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty reply list still shows the post.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_CONENT;
    }




    /**
     * Holds the header's views; the constructor fills these fields through ButterKnife, using the
     * lookups in SGFindDetailAdapter$SGFindDetailAdapterHeaderView_ViewBinding.
     */
    public class SGFindDetailAdapterHeaderView extends RecyclerView.ViewHolder{

        @BindView(R.id.item_find_detail_guanzhu_tv)
        public TextView guanzhuTextView;

        @BindView(R.id.item_find_detail_user_icon_im)
        public ImageView iconImageView;

        @BindView(R.id.item_find_detail_time_tv)
        public TextView timeTextView;

        @BindView(R.id.item_find_detail_content_tv)
        public TextView contentTextView;

        @BindView(R.id.item_find_detail_imageView1)
        public ImageView imageView1;

        @BindView(R.id.item_find_detail_imageView2)
        public ImageView imageView2;

        @BindView(R.id.item_find_detail_imageView3)
        public ImageView imageView3;

        @BindView(R.id.item_find_detail_user_name_tv)
        public TextView userNameTextView;

        @BindView(R.id.item_find_detail_xinNum_tv)
        public TextView xinNumTextView;

        @BindView(R.id.item_find_detail_pinglun_tv)
        public TextView pinglunNumTv;

        @BindView(R.id.item_find_detail_images_ll)
        public LinearLayout images_ll;

        @BindView(R.id.item_find_detail_xin_im)
        public ImageView xinImageView;

        public SGFindDetailAdapterHeaderView(@NonNull View itemView) {
            super(itemView);
            // Binding here means the fields are ready as soon as onCreateViewHolder returns,
            // before any bind call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one reply row's views, filled in the constructor by ButterKnife through
     * SGFindDetailAdapter$SGFindDetailAdapterContentView_ViewBinding.
     */
    public class SGFindDetailAdapterContentView extends RecyclerView.ViewHolder {

        @BindView(R.id.item_find_detail_content_user_icon_im)
        public ImageView iconImageView;

        @BindView(R.id.item_find_detail_content_time_tv)
        public TextView timeTV;

        @BindView(R.id.item_find_detail_content_content_tv)
        public TextView contentTV;

        @BindView(R.id.item_find_detail_content_xinNum_tv)
        public TextView xinNumTV;

        @BindView(R.id.item_find_detail_content_user_name_tv)
        public TextView userNameTV;

        @BindView(R.id.item_find_detail_content_shoucang)
        public ImageView shouchangImageView;

        public SGFindDetailAdapterContentView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Each flag is passed as it was before the click.
     */
    public interface FindDetailHeaderViewClickLitener {
        void headerFollow(int isFollow);
        void headerPraise(int isPraise);
        /**
         * id is the clicked reply's id from SGReplyModelRecords, and isPraise is its flag before
         * any local change.
         */
        void commentPraise(int isPraise, String id);
    }

}
