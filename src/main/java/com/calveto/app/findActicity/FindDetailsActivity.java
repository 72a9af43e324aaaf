/*
 * Shows one post's replies in a pull-to-refresh list and lets the user praise the post or a reply
 * and publish a new reply. The post arrives as JSON in the intent extra KEY_Records and is parsed
 * once in onCreate, and its id keys every request. createData fetches one page of replies using
 * currentPage and pageSize. refresh_type, set by whichever trigger started the request, decides
 * whether the adapter's data is replaced or appended and which indicator is closed. A successful
 * publish resets to page 1 and reloads, and the keyboard listener shows the publish button only
 * while the keyboard is open.
 */
package com.calveto.app.findActicity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.FindModel;
import com.calveto.app.Models.SGReplyModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGFindDetailAdapter;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.calveto.app.utils.SoftKeyBroadManager;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindDetailsActivity extends SGBaseActivity {

    /**
     * Intent extra key whose value must be the post serialized as JSON of
     * FindModel.FindModelRecords; the string value differs from the constant's name.
     */
    public static final String KEY_Records = "KEY_Record";

    @BindView(R.id.activity_find_details_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.activity_find_details_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_find_details_publish_bt)
    public Button publishButton;

    @BindView(R.id.activity_find_details_et)
    public EditText publishEditText;

    @BindView(R.id.activity_find_details_bottom_ll)
    public LinearLayout bottomLL;


    /**
     * 0 means the current request is a pull refresh that replaces the list, 1 a load more that
     * appends; each trigger sets it right before createData so the shared callback knows which
     * indicator to close.
     */
    private int refresh_type = 0;
    /**
     * One-based page number sent in the request URL; refresh and publish reset it to 1, load more
     * increments it, and a failed load more decrements it again.
     */
    private int currentPage = 1;
    /**
     * Page size appended to the URL after the page number, so page 3 requests REPLY_INFO_FIND_PAGE
     * + "3/20".
     */
    private static final int pageSize = 20;

    /**
     * List handed to the adapter at construction; each successful fetch reassigns this field to
     * the newly parsed page.
     */
    private List<SGReplyModel.SGReplyModelRecords> records = new ArrayList<>();


    private SGFindDetailAdapter findDetailAdapter;

    /**
     * The post being viewed; its id is sent as forumId or praiseForumId in every request.
     */
    private FindModel.FindModelRecords findRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_details);
        ButterKnife.bind(this);
        String findRecordJson = getIntent().getStringExtra(KEY_Records);
        // Parsing must happen before setUpRecyclerView and createData, both of which read
        // findRecord.
        findRecord = new Gson().fromJson(findRecordJson, FindModel.FindModelRecords.class);
        setUpRecyclerView();
        setUpSmartRefreshLayout();
        // The first load runs with refresh_type 0 and currentPage 1, so it replaces the adapter's
        // data.
        createData();


        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View activityRootView = findViewById(R.id.activity_find_details_root);
        // The manager watches the root view and reports keyboard open and close events to
        // softKeyboardStateListener.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(activityRootView);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
    }

    private void setUpRecyclerView() {
        findDetailAdapter = new SGFindDetailAdapter(this, records, findRecord);
        // Gives the adapter the same preference helper the activity uses to read the user id.
        findDetailAdapter.setSgSharedPrefUtils(sgSharedPrefUtils);
        findDetailAdapter.setFindDetailHeaderViewClickLitener(new SGFindDetailAdapter.FindDetailHeaderViewClickLitener() {
            @Override
            public void headerFollow(int isFollow) {

            }

            @Override
            public void headerPraise(int isPraise) {
                // Only a post not yet praised (isPraise 0) sends a praise request; otherwise
                // nothing is sent.
                if (isPraise == 0) {
                    praiseReaAdd();
                }
            }

            @Override
            public void commentPraise(int isPraise, String replyId) {
                // Only a reply not yet praised (isPraise 0) sends a comment praise.
                if (isPraise == 0) {
                    commentPraiseAdd(replyId);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(findDetailAdapter);
    }


    /**
     * 增加发现点赞
     */
    private void praiseReaAdd() {
        Map<String, String> params = new HashMap<>();
        params.put("praiseForumId", findRecord.id);
        params.put("userId", sgSharedPrefUtils.getUserId());
        // Only the response body is logged; no header or list state is updated after the praise.
        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.USER_PRAISE_RELA_ADD, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("111111", "onSuccess: " + response.body());
            }
        });
    }

    /**
     * 评论点赞
     */
    private void commentPraiseAdd(String replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("replyId", replyId);
        params.put("userId", sgSharedPrefUtils.getUserId());
        // As with the post praise, only the response body is logged and the list is not reloaded.
        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.USER_REPLY_RALA_ADD, params,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("222222", "onSuccess: " + response.body());
                    }
                });
    }

    private void setUpSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh restarts from page 1 in replace mode.
                refresh_type = 0;
                currentPage = 1;
                createData();
            }
        });

        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances the page before fetching; refreshStop undoes the increment if
                // the request fails.
                refresh_type = 1;
                currentPage++;
                createData();
            }
        });
    }


    /**
     * 获取评论
     */
    private void createData() {
        // The HUD is dismissed in both onSuccess and onError, so every outcome closes it.
        showHUD("正在加载");
        Map<String, String> params = new HashMap<>();
        params.put("forumId", findRecord.id);
        params.put("currentUserId", sgSharedPrefUtils.getUserId());


        // Page and size travel as path segments, while forumId and currentUserId go in the JSON
        // body.
        String url = DomainNameInterface.REPLY_INFO_FIND_PAGE + currentPage + "/" + pageSize;

        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    // Only the string code "200" counts as success; any other code shows the
                    // server's msg and closes the running indicator.
                    if ("200".equals(code)) {
                        String data = jsonObject.getString("data");
                        SGReplyModel replyModel = new Gson().fromJson(data, SGReplyModel.class);
                        records = replyModel.records;
                        // A refresh replaces the adapter's contents, while a load more appends to
                        // them.
                        if (refresh_type == 0) {
                            findDetailAdapter.refreshData(records);
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            // An empty page only closes the footer and leaves the list unchanged.
                            if (replyModel.records.size() == 0) {
                                return;
                            }
                            findDetailAdapter.loadRefreshData(records);
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                        refreshStop();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshStop();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissHUD();
                showToast("请求出错");
                refreshStop();
            }
        });
    }

    /**
     * Closes the running indicator after a failed request; a failed load more gives its page back
     * so the next one asks for it again.
     */
    private void refreshStop() {
        if (refresh_type == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            currentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Registered in onCreate, it shows the publish button while the keyboard is open and hides it
     * when the keyboard closes.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            //键盘打开 调整页面布局
            bottomLL.requestLayout();
            publishButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSoftKeyboardClosed() {
            //键盘关闭 调整页面布局
            bottomLL.requestLayout();
            publishButton.setVisibility(View.GONE);
        }
    };


    /**
     * 添加评论
     */
    private void replyInfoAdd() {
        showHUD("正在发布");
        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        // The text is read at call time, before publishClick clears the field.
        params.put("content", publishEditText.getText().toString());
        params.put("forumId", findRecord.id);

        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.REPLY_INFO_ADD, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        showToast("发布成功");
                        // After a successful post the list reloads from page 1 in replace mode so
                        // the new reply appears.
                        refresh_type = 0;
                        currentPage = 1;
                        createData();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络连接出错");
                dissmissHUD();
            }
        });


    }

    /**
     * 发布点击事件
     */
    @OnClick(R.id.activity_find_details_publish_bt)
    public void publishClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard before the reply is sent.
        imm.hideSoftInputFromWindow(publishEditText.getWindowToken(), 0);
        replyInfoAdd();
        // The content was already copied into the request parameters, so clearing the field here
        // does not change what is sent.
        publishEditText.setText("");
    }

    @OnClick(R.id.activity_find_details_back_button)
    public void goBack() {
        finish();
    }
}
