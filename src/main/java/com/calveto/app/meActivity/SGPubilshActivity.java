/*
 * Lets the user write text, pick up to six images from the gallery or camera, and send both in one
 * upload call. The activity keeps two parallel lists. bitmaps feeds the four-column grid and
 * starts with an add icon at index 0, while iamgeFiles holds only the chosen files, so a picked
 * image sits at index i in iamgeFiles and i + 1 in bitmaps. Tapping cell 0 opens the picker, and
 * its result returns through onActivityResult into chooseImageCallback. The publish button sends
 * iamgeFiles with the user id and text, and closes the screen when the server answers code 200. An
 * intent extra of 1 switches the title to a feedback heading.
 */
package com.calveto.app.meActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.BaseModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGPubilshImageListAdapter;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.interfaceParams.SGCallbackRequestCode;
import com.calveto.app.utils.GlideEngine;
import com.calveto.app.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SGPubilshActivity extends SGBaseActivity {

    @BindView(R.id.me_pubilsh_add_content_et)
    public EditText contentEditTextView; //内容EditText

    @BindView(R.id.me_pubilsh_recyclerView)
    public RecyclerView recyclerView; //九宫格布局

    @BindView(R.id.me_pubilsh_title_tv)
    public TextView titleTextView;

    private SGPubilshImageListAdapter imageListAdapter;

    /**
     * Chosen image files in pick order; these are what the publish button uploads, and their count
     * limits how many more the picker allows.
     */
    private List<File> iamgeFiles = new ArrayList<>();

    /**
     * Grid contents given to the adapter; index 0 is the add icon from onCreate, so while the
     * lists move in step this list is one entry longer than iamgeFiles.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Intent extra key read in onCreate; 1 selects the feedback title, while any other value or a
     * missing extra (default 0) keeps the layout's title.
     */
    public static final String PUBILSH_TYPE = "PUBILSH_TYPE";

    private int publishType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_pubilsh);
        ButterKnife.bind(this);

        // The icon must be added before the adapter is built so it lands in cell 0, the cell
        // onItemClick treats as the add button.
        Bitmap addImageIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.update_image);
        bitmaps.add(addImageIcon);
        publishType = getIntent().getIntExtra(PUBILSH_TYPE,0);
        setUpActivity();
        setUpRecyclerView();
    }

    private void setUpActivity(){
        if(publishType == 1) {
            titleTextView.setText("我要反馈");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the picker's request code is handled; chooseImageCallback itself ignores null
            // data.
            case SGCallbackRequestCode.PUBILSH_CHOOSE_IMAGE_CODE:
                chooseImageCallback(data);
                break;
            default:
                break;
        }

    }

    private void setUpRecyclerView() {
        imageListAdapter = new SGPubilshImageListAdapter(bitmaps);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Cell 0 opens the picker through onItemClick; onItemViewClick removes the tapped image.
        imageListAdapter.setOnItemViewClickListener(onItemViewClickListener);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imageListAdapter);
    }

    private void chooseImage() {

        // maxSelectNum is the room left: with 2 files already chosen the picker allows 4 more,
        // keeping the total at 6.
        PictureSelector.create(SGPubilshActivity.this)
                .openGallery(PictureConfig.TYPE_IMAGE) // 加载图片
                .theme(R.style.picture_white_style)
                .maxSelectNum(6 - iamgeFiles.size()) // 最大选择数量
                .imageSpanCount(4)  //每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)  // 多选
                .previewImage(true)  // 是否可预览图片
                .isCamera(true)  // 显示拍照按钮
                .loadImageEngine(GlideEngine.createGlideEngine()) // 用戶定义的图片引擎
                .forResult(SGCallbackRequestCode.PUBILSH_CHOOSE_IMAGE_CODE);
    }

    private void chooseImageCallback(Intent data) {
        if (data != null) {
            // An empty list skips the loop and only refreshes the grid; only a null list shows the
            // no-data toast.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null){
                showToast("无数据");
                return;
            }
            // Each pick is appended to both lists in the same order, which keeps bitmap index i +
            // 1 matched to file index i.
            for (int i = 0; i < selectList.size(); i++) {
                String pathString = selectList.get(i).getPath();
                iamgeFiles.add(new File(pathString));
                bitmaps.add(BitmapFactory.decodeFile(pathString));
            }
            imageListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.me_pubilsh_back_button)
    public void goBack(){
        finish();
    }

    @OnClick(R.id.me_pubilsh_button)
    public void publishButtonClick(){
        // Sends whatever iamgeFiles holds at this moment, which may be no files at all.
        pubilsh(iamgeFiles);
    }

    /**
     * Positions are grid positions from the adapter and count the add icon as 0.
     */
    private SGPubilshImageListAdapter.OnItemViewClickListener onItemViewClickListener = new SGPubilshImageListAdapter.OnItemViewClickListener() {
        @Override
        public void onItemViewClick(int position) {
            bitmaps.remove(position);
            // bitmaps holds the add icon at index 0, so files are offset by one
            iamgeFiles.remove(position - 1);
            imageListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClick(int position) {
            // Only cell 0 reacts to a plain tap; once 6 files are held a toast replaces the
            // picker.
            if(position == 0){
                if(iamgeFiles.size() == 6){
                    showToast("最多可以选择6张");
                }else {
                    chooseImage();
                }
            }
        }
    };


    /**
     * Shows a progress HUD, sends the user id, the text and the files to
     * DomainNameInterface.FORUMINFO_ADD, and hides the HUD in both callbacks.
     */
    private void pubilsh(List<File> files) {
        showHUD("正在处理");
        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        params.put("content", contentEditTextView.getText().toString());
        params.put("files", "files");
        OkHttpUtils.getInstance().okUpdateFile(DomainNameInterface.FORUMINFO_ADD, params, files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseModel<?> model = new Gson().fromJson(response.body(), BaseModel.class);
                dissmissHUD();
                // A code other than the string "200" shows the server's msg and keeps the screen
                // open with the text and images still in place.
                if (!"200".equals(model.code)) {
                    showToast(model.msg);
                    return;
                }
                showToast("发布成功");
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure shows a network hint and leaves the typed content and images
                // for another try.
                super.onError(response);
                dissmissHUD();
                showToast("请检查你的网络连接");
            }
        });
    }

}
