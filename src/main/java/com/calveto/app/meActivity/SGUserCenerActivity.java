/*
 * Shows a paged list of forum records for the signed-in user, fetched 20 at a time by a POST whose
 * URL ends in the page number and the page size. onCreate binds the views, installs the adapter,
 * sets up the pull handlers and then loads page 1. A pull-down resets to page 1, and once the list
 * arrives it fetches the user info so the records and the user model reach the adapter together. A
 * pull-up asks for the next page and hands only that page to the adapter. refresh_type and
 * currentPage are shared by both handlers and the response callbacks, and refreshStop reads them
 * to close the right indicator and take a failed page back.
 */
package com.calveto.app.meActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.FindModel;
import com.calveto.app.Models.SGLoginModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGUserCenterAdapter;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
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

public class SGUserCenerActivity extends SGBaseActivity {

    public static final int ACTIVITY_TYPE = 0;

    /**
     * Intent extra key for the title text read in onCreate.
     */
    public static final String ACTIVITY_NAME = "ACTIVITY_NAME";

    @BindView(R.id.activity_user_center_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_user_center_title_tv)
    public TextView titleTextView;

    @BindView(R.id.activity_user_center_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Sent as the last URL segment, so every page request asks for the same count.
     */
    private static final int pageSize = 20;

    /**
     * 0 marks a refresh from page 1 and 1 marks a load-more; the response callbacks and
     * refreshStop read it to choose their branch and which indicator to close.
     */
    private int refresh_type = 0;

    /**
     * 1-based page number sent in the URL. A refresh resets it to 1, a load-more adds 1 before its
     * request, and refreshStop subtracts that 1 again when the request fails.
     */
    private int currentPage = 1;

    private SGUserCenterAdapter userCenterAdapter;

    /**
     * Holds the last page received; each successful page answer replaces the reference instead of
     * adding to it, and that list is what goes to the adapter.
     */
    private List<FindModel.FindModelRecords> records = new ArrayList<>();

    /**
     * Starts as an empty model, so the adapter has a user object before getUserInfo replaces it.
     */
    private SGLoginModel sgLoginModel = new SGLoginModel();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Binding has to come first, because the title and list setup below use the bound views.
        ButterKnife.bind(this);
        String title_name = getIntent().getStringExtra(ACTIVITY_NAME);
        titleTextView.setText(title_name);
        setUpRecyclerView();
        setUpSmartRefreshLayout();
        // The first load runs with refresh_type 0 and currentPage 1, the same state as a
        // pull-down, so it also fetches the user info.
        createData();
    }

    private void setUpRecyclerView() {
        // The adapter gets the initial model and list here; later data is pushed to it by
        // refreshData and loadRefreshData from the callbacks.
        userCenterAdapter = new SGUserCenterAdapter(this,sgLoginModel,records);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userCenterAdapter);
    }

    private void setUpSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both fields must be set before createData, because its callbacks read them when
                // the answer comes back.
                refresh_type = 0;
                currentPage = 1;
                createData();
            }
        });
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh_type = 1;
                // The page advances before the request; if the request fails, refreshStop takes it
                // back, so a failed request for page 3 leaves currentPage at 2.
                currentPage+=1;
                createData();
            }
        });
    }

    private void createData() {
        // The HUD stays up until a callback closes it; on a refresh's success path getUserInfo
        // closes it instead.
        showHUD("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", sgSharedPrefUtils.getUserId());

        // With currentPage 2 the URL ends in "2/20".
        String url = DomainNameInterface.FORUM_INFO_FIND_PAGE+currentPage+"/"+pageSize;
        OkHttpUtils.getInstance().okPostJson(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The code is compared as text; getString coerces a JSON number, so a numeric
                    // 200 also matches "200".
                    if ("200".equals(jsonObject.getString("code"))) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        FindModel findModel = gson.fromJson(data, FindModel.class);
                        records = findModel.records;
                        // A refresh leaves closing the HUD, the adapter update and finishRefresh
                        // to getUserInfo; a load-more finishes everything here.
                        if (refresh_type==0){
                            getUserInfo();
                        }else {
                            smartRefreshLayout.finishLoadMore();
                            dissmissHUD();
                            // An empty page leaves the adapter untouched.
                            if (records.size()==0){
                                return;
                            }
                            // Only the new page's records are passed here.
                            userCenterAdapter.loadRefreshData(records);
                        }
                    } else {
                        // A non-"200" answer is handled like a failed request: the server message
                        // is shown, the HUD is closed, the indicator is stopped and, on a
                        // load-more, the page is taken back.
                        showToast(jsonObject.getString("msg"));
                        dissmissHUD();
                        refreshStop();
                    }
                } catch (JSONException e) {
                    // A body that isn't JSON, or that lacks code or data, takes the same path as a
                    // failed request.
                    e.printStackTrace();
                    dissmissHUD();
                    refreshStop();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissHUD();
                refreshStop();
            }
        });
    }

    /**
     * Closes the running indicator after a failed page request; a failed load-more gives its page
     * back so the next one asks for it again.
     */
    private void refreshStop() {
        if (refresh_type == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Only a load-more advanced the page, so only a load-more steps it back; a refresh is
            // already at page 1.
            currentPage -= 1;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Fetches the user by id, then gives the adapter the latest records and the user model in one
     * refresh. When the user can't be had, the records show under the last user model known.
     */
    private void getUserInfo(){
        // The user id is appended directly to the end of the URL path.
        String url = DomainNameInterface.GET_USER_INFO+sgSharedPrefUtils.getUserId();
        OkHttpUtils.getInstance().okgetRequest(url,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                // Closed before parsing, so the HUD opened by createData goes away on every answer
                // that arrives, whatever it contains.
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if ("200".equals(jsonObject.getString("code"))) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        // The model is replaced only on a "200" answer; otherwise the previous one
                        // stays.
                        sgLoginModel = gson.fromJson(data, SGLoginModel.class);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so it still runs when the answer can't be parsed.
                userCenterAdapter.refreshData(records,sgLoginModel);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissHUD();
                userCenterAdapter.refreshData(records,sgLoginModel);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.activity_user_center_back_im)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.activity_user_center_pubilsh_im)
    public void pubilshClick() {
        Intent intent = new Intent(this, SGPubilshActivity.class);
        startActivity(intent);
    }
}
