/*
 * Shows a list of posts with author avatar, name, time, text, counts, a favourite toggle, a follow
 * toggle, a delete button and up to three images. onBindViewHolder fills a row from one record and
 * wires its clicks. The favourite and follow clicks report the old flag to the registered
 * listener, then flip it on the record in place and update the row at once. Favourite, follow and
 * row clicks first check the stored user id and send a signed-out user to the login screen. The
 * list passed to the constructor is the one refreshed, appended to and trimmed here.
 */
package com.calveto.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calveto.app.Models.FindModel;
import com.calveto.app.R;
import com.calveto.app.findActicity.FindDetailsActivity;
import com.calveto.app.loginActivity.SGInputPhoneNumberLoginActivity;
import com.calveto.app.utils.SGSharedPrefUtils;
import com.calveto.app.utils.SGTextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SGFindItemAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy; refreshData, loadRefreshData and delete change
     * it in place, so the caller sees those changes too.
     */
    private List<FindModel.FindModelRecords> records;
    private Context context;
    /**
     * Must be set through setSgSharedPrefUtils before a favourite, follow or row click, since
     * those handlers read the user id from it.
     */
    private SGSharedPrefUtils sgSharedPrefUtils;
    /**
     * Must be registered before a favourite, follow or delete button is tapped, since those
     * handlers call it directly.
     */
    private OnFindItemAdapterClickListener onFindItemAdapterClickListener;
    /**
     * onPraise and onfollowClick receive the flag value from before the toggle, so 0 means the
     * user is adding a favourite or a follow.
     */
    public interface OnFindItemAdapterClickListener {
        void onPraise(int ispraise, String id);  //点击收藏
        void onfollowClick(int isFollow, String id); //点击关注
        void onDeleteClick(int position, FindModel.FindModelRecords record);
    }

    public void setSgSharedPrefUtils(SGSharedPrefUtils sharedPrefUtils) {
        this.sgSharedPrefUtils = sharedPrefUtils;
    }
    public void setOnFindItemAdapterClickListener(OnFindItemAdapterClickListener clickListener) {
        this.onFindItemAdapterClickListener = clickListener;
    }

    public SGFindItemAdapter(Context context, List<FindModel.FindModelRecords> records) {
        this.context = context;
        this.records = records;
    }
    /**
     * Replaces the whole content: removeAll with the list itself empties it, the new records are
     * copied in, and every row is redrawn.
     */
    public void refreshData(List<FindModel.FindModelRecords> records) {
        this.records.removeAll(this.records);
        this.records.addAll(records);
        notifyDataSetChanged();
    }
    /**
     * Appends a page at the end and announces only the new range; with 10 rows and 5 new records,
     * rows 10 to 14 are inserted and older rows are not rebound.
     */
    public void loadRefreshData(List<FindModel.FindModelRecords> records) {
        int index = this.records.size();
        this.records.addAll(index, records);
        notifyItemRangeInserted(index, records.size());
    }

    /**
     * Removes one row with its animation; position must lie in 0 to size minus one, or List.remove
     * throws.
     */
    public void delete(int position) {
        records.remove(position);
        //删除动画
        notifyItemRemoved(position);
        // Rows after the removed one have moved up, and this notice rebinds them so their delete
        // handlers capture the new positions. With 5 rows, removing row 2 leaves 4 and rebinds
        // rows 2 and 3; removing row 4 leaves 4 and skips the notice.
        if (position != (records.size())) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, this.records.size() - position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_activity, parent, false);
        return new SGFindAdaterViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        SGFindAdaterViewHolder adapterViewHolder = (SGFindAdaterViewHolder) holder;
        final FindModel.FindModelRecords record = this.records.get(position);
        RequestOptions overrideOptions = new RequestOptions();
        overrideOptions.placeholder(R.mipmap.application_ic);
        overrideOptions.error(R.mipmap.application_ic);
        Glide.with(context).load(record.picUrl).apply(overrideOptions).into(adapterViewHolder.userIconImageView);
        adapterViewHolder.userNikeNameTextView.setText(record.nickname);
        adapterViewHolder.timeTextView.setText(SGTextUtils.getDateToString(record.createTime));
        adapterViewHolder.contentTextView.setText(record.content);
        // isPraise 0 shows the empty favourite icon; any other value shows the filled one.
        int shoucangReourceId = (record.isPraise == 0) ? R.mipmap.shoucang : R.mipmap.shoucang_s;
        adapterViewHolder.shouCangImageView.setImageResource(shoucangReourceId);
        adapterViewHolder.shouCangImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user id equal to the text "null" counts as signed out: the login screen
                // opens and nothing is reported or toggled.
                if("null".equals(sgSharedPrefUtils.getUserId())) {
                    toLoginActivity();
                    return;
                }
                // The listener is called before the flip, so it receives the old state; the icon
                // then changes at once without waiting for any reply.
                onFindItemAdapterClickListener.onPraise(record.isPraise, record.id);
                if (record.isPraise == 0) {  //没有执行过
                    record.isPraise = 1;
                    adapterViewHolder.shouCangImageView.setImageResource(R.mipmap.shoucang_s);
                } else {
                    record.isPraise = 0;
                    adapterViewHolder.shouCangImageView.setImageResource(R.mipmap.shoucang);
                }

            }
        });
        // isFollow 0 shows the follow prompt and any other value shows the followed label; the
        // click below keeps the label in step with the flag.
        String string = (record.isFollow == 0) ? "+ 关注" : "已关注";
        adapterViewHolder.followTextView.setText(string);
        adapterViewHolder.followTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("null".equals(sgSharedPrefUtils.getUserId())) {
                    toLoginActivity();
                    return;
                }
                // Reports the author's userId, not the post id, together with the old follow flag.
                onFindItemAdapterClickListener.onfollowClick(record.isFollow, String.valueOf(record.userId));
                if (record.isFollow == 0) {
                    record.isFollow = 1;
                    adapterViewHolder.followTextView.setText("已关注");
                }else {
                    record.isFollow = 0;
                    adapterViewHolder.followTextView.setText("+ 关注");
                }
            }
        });

        // praiseNum goes into the follow-number view and commentNum into the pinglun view; neither
        // count changes when the toggles above are clicked.
        adapterViewHolder.followNumberTextView.setText(String.valueOf(record.praiseNum));
        adapterViewHolder.pinglunNumberTextView.setText(String.valueOf(record.commentNum));

        // pics holds a JSON array of image URLs. If it is null or empty it parses to null, and an
        // empty array "[]" gives an empty list; either way the image strip is hidden.
        List<String> pics = new Gson().fromJson(record.pics,  new TypeToken<List<String>>(){}.getType());
        if (pics == null || pics.isEmpty()) {
            adapterViewHolder.imageViewLL.setVisibility(View.GONE);
        } else {
            // All three image views get a preview listener whatever the count; each one opens the
            // preview at its own index into the full pics list.
            setUpImageViewOnClickListener(adapterViewHolder.imageView1, 0, pics);
            setUpImageViewOnClickListener(adapterViewHolder.imageView2, 1, pics);
            setUpImageViewOnClickListener(adapterViewHolder.imageView3, 2, pics);

            RequestOptions overrideOptions2 = new RequestOptions();
            overrideOptions2.placeholder(R.drawable.zhanweitu);
            overrideOptions2.error(R.drawable.zhanweitu);
            // A recycled row may still be GONE from an earlier record without images, so the strip
            // is made visible again here.
            adapterViewHolder.imageViewLL.setVisibility(View.VISIBLE);
            // Unused slots become INVISIBLE rather than GONE, so they keep their place in the row;
            // with 2 pictures the first two load and the third slot stays blank. Pictures past the
            // third are not shown in the row but stay in the list handed to the preview.
            if (pics.size() == 1) {
                adapterViewHolder.imageView1.setVisibility(View.VISIBLE);
                adapterViewHolder.imageView2.setVisibility(View.INVISIBLE);
                adapterViewHolder.imageView3.setVisibility(View.INVISIBLE);
                Glide.with(context).load(pics.get(0)).apply(overrideOptions2).into(adapterViewHolder.imageView1);
            } else if (pics.size() == 2) {
                adapterViewHolder.imageView1.setVisibility(View.VISIBLE);
                adapterViewHolder.imageView2.setVisibility(View.VISIBLE);
                adapterViewHolder.imageView3.setVisibility(View.INVISIBLE);
                Glide.with(context).load(pics.get(0)).apply(overrideOptions2).into(adapterViewHolder.imageView1);
                Glide.with(context).load(pics.get(1)).apply(overrideOptions2).into(adapterViewHolder.imageView2);
            } else if (pics.size() >= 3) {
                adapterViewHolder.imageView1.setVisibility(View.VISIBLE);
                adapterViewHolder.imageView2.setVisibility(View.VISIBLE);
                adapterViewHolder.imageView3.setVisibility(View.VISIBLE);
                Glide.with(context).load(pics.get(0)).apply(overrideOptions2).into(adapterViewHolder.imageView1);
                Glide.with(context).load(pics.get(1)).apply(overrideOptions2).into(adapterViewHolder.imageView2);
                Glide.with(context).load(pics.get(2)).apply(overrideOptions2).into(adapterViewHolder.imageView3);
            }
        }

        adapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("null".equals(sgSharedPrefUtils.getUserId())) {
                    toLoginActivity();
                    return;
                }
                toDetailActivity(record);
            }
        });

        adapterViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was last bound; delete rebinds the
                // rows that follow, so this value stays current after a removal.
                onFindItemAdapterClickListener.onDeleteClick(position, record);
            }
        });
    }

    private void setUpImageViewOnClickListener(ImageView imageView, final int index, final List<String> pics) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImages(pics, index);
            }
        });
    }

    private void toLoginActivity() {
        Intent intent = new Intent(context, SGInputPhoneNumberLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the full-screen viewer on the given list, starting at index, with drag-to-close
     * enabled; a tap on the second image of a row passes index 1.
     */
    private void previewImages(List<String> strings, int index) {
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
                .setImageList(strings)
                .setEnableDragClose(true)
                .start();
    }

    /**
     * Passes the record to the detail screen as a Gson JSON string under KEY_Record, so the
     * receiving screen must read that key and parse it back into the same model.
     */
    private void toDetailActivity(FindModel.FindModelRecords record) {
        Intent intent = new Intent(context, FindDetailsActivity.class);
        intent.putExtra("KEY_Record", new Gson().toJson(record));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills its fields in the constructor through the
     * matching binding class, and they stay null until then.
     */
    static class SGFindAdaterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_find_icon)
        public ImageView userIconImageView;
        @BindView(R.id.item_find_user_nikeName)
        public TextView userNikeNameTextView;
        @BindView(R.id.iten_find_time_tv)
        public TextView timeTextView;
        @BindView(R.id.item_find_follow_number_tv)
        public TextView followNumberTextView;
        @BindView(R.id.item_find_pinglun_number_tv)
        public TextView pinglunNumberTextView;
        @BindView(R.id.item_find_xin_imageView)
        public ImageView shouCangImageView;
        @BindView(R.id.item_find_content_tv)
        public TextView contentTextView;
        @BindView(R.id.item_find_follow)
        public TextView followTextView;
        @BindView(R.id.item_find_delete)
        public ImageView deleteButton;

        @BindView(R.id.item_find_imageView_ll)
        public LinearLayout imageViewLL;
        @BindView(R.id.item_find_image1)
        public ImageView imageView1;
        @BindView(R.id.item_find_image2)
        public ImageView imageView2;
        @BindView(R.id.item_find_image3)
        public ImageView imageView3;


        SGFindAdaterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
