/*
 * Shows the saved user's follow records as a paged list with pull-to-refresh and load-more. Page
 * fetches go through createData, which posts the user id to a URL built from currentPage. It reads
 * refresh_type to decide whether the page replaces the adapter's rows or is appended, then stops
 * the matching indicator. The refresh and load-more listeners set those two fields before calling
 * it. A delete from any row posts the removal and, on success, reloads from page 1, while
 * refreshStop steps the page back when a load-more fails.
 */
package com.calveto.app.meActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.SGMyFollowModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGMyFollowAdapter;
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

/**
 * @Description 我的关注
 */
public class SGMyFollowActvity extends SGBaseActivity {

    private SGMyFollowAdapter followAdapter;

    /**
     * The page number starts at 1 and is appended to the fetch URL; load-more increments it before
     * fetching.
     */
    private int currentPage = 1;

    @BindView(R.id.activity_me_my_follow_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_me_my_follow_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Starts empty and is handed to the adapter at setup; createData later reassigns this field to
     * each fetched page.
     */
    private List<SGMyFollowModel.FollowModelRecords> records = new ArrayList<>();
    /**
     * 0 means the current fetch is a refresh from page 1 and 1 means a load-more; the callbacks
     * read it when the reply arrives.
     */
    private int refresh_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_my_follow);
        ButterKnife.bind(this);

        setUpRecyclerView();
        setUpSmartRefreshLayout();
        createData();
    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        followAdapter = new SGMyFollowAdapter(this, records);
        followAdapter.setOnItemClickListener(new SGMyFollowAdapter.OnItemClickListener() {
            @Override
            public void deleteFollow(int position, SGMyFollowModel.FollowModelRecords record) {
                String url = DomainNameInterface.USER_FOLLOW_RELA_DELETE;
                // Only the tapped record's followUserId is used; position is ignored.
                deleteFollowRelaWith(url, String.valueOf(record.followUserId));
            }
        });
        recyclerView.setAdapter(followAdapter);
    }

    private void deleteFollowRelaWith(String url, String followId) {

        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        params.put("followUserId", followId);
        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if ("200".equals(jsonObject.getString("code"))) {
                        // After a successful delete, page 1 is fetched as a refresh so the list is
                        // rebuilt from the start.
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
                showToast("网络错误");
            }
        });
    }

    private void setUpSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1.
                refresh_type = 0;
                currentPage = 1;
                createData();
            }
        });

        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh_type = 1;
                // The page is advanced before the fetch, and refreshStop steps it back if the
                // fetch fails.
                currentPage++;
                createData();
            }
        });
    }

    private void createData() {
        // The HUD is shown for every fetch, including pull-to-refresh and load-more, and it is
        // closed in both callbacks.
        showHUD("正在加载");
        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        // Example: on page 3 the URL is USER_FOLLOW_PAGE followed by "3/20".
        String url = DomainNameInterface.USER_FOLLOW_PAGE + currentPage + "/20";
        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if ("200".equals(jsonObject.getString("code"))) {
                        String data = jsonObject.getString("data");
                        SGMyFollowModel followModel = new Gson().fromJson(data, SGMyFollowModel.class);
                        records = followModel.records;
                        // An empty page on load more stops the footer and leaves the rows unchanged;
                        // on a refresh it empties the list.
                        if (refresh_type == 1 && records.size() == 0) {
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        for (int i = 0; i < records.size(); i++) {
                            // Every record on this page is marked as followed (isFollow = 1)
                            // before the adapter sees it.
                            records.get(i).isFollow = 1;
                        }

                        // A refresh hands the page to refresh and stops the header; a load-more
                        // hands it to loadRefresh and stops the footer.
                        if (refresh_type == 0) {
                            followAdapter.refresh(records);
                            smartRefreshLayout.finishRefresh();
                        } else {
                            followAdapter.loadRefresh(records);
                            smartRefreshLayout.finishLoadMore();
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                        // A non-200 code shows the server message and stops whichever indicator is
                        // running.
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
                // On a transport error no toast is shown; only the HUD and the indicator are
                // closed.
                dissmissHUD();
                refreshStop();
            }
        });
    }

    /**
     * Closes the running indicator after a failed request; a failed load more gives its page back
     * so the next one asks for it again.
     */
    private void refreshStop() {
        // Example: a load-more for page 4 fails, currentPage drops back to 3, and the next
        // load-more asks for page 4 again.
        if (refresh_type == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            currentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.activity_me_follow_back_button)
    public void goBack() {
        finish();
    }

}
