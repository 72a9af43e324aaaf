/*
 * Shows a paged two-column list of recommended items with pull-to-refresh and load-more. The host
 * sets the alert model and the image and popup flags before the page loads. loadData then applies
 * the flags, wires the refresh layout, creates the adapter and fetches page one, in that order
 * because the reply handler needs the adapter. currentPage and refresh_type are shared by the
 * refresh listeners, the request and its failure path. Together they send each reply to either the
 * adapter's refresg or its loadRefresh call. On first start the page also shows an agreement
 * dialog.
 */
package com.calveto.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calveto.app.Models.RecommendModel;
import com.calveto.app.Models.SGAlertInfoModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGHomeItemAdapter;
import com.calveto.app.dailog.SGAgreementDialog;
import com.calveto.app.dailog.SGGamedailog;
import com.calveto.app.dailog.SGWindowDialog;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.calveto.app.webActivity.SGWebActivity;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendFragment extends SGBaseFragment {

    @BindView(R.id.fragment_home_recomment_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_home_recomment_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_home_image)
    public ImageView homeImageView;

    private SGAlertInfoModel infoModel;

    private SGHomeItemAdapter homeItemAdapter;
    /**
     * Starts empty and is handed to the adapter. Each successful reply then replaces this field
     * with that page's records.
     */
    private List<RecommendModel.RecommendModelRecords> records = new ArrayList<>();
    /**
     * A page number starting at 1, placed in the request path. Load-more raises it before asking,
     * and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    private int refresh_type = 0; //刷新类型，0.下拉刷新 1.上拉加载
    /**
     * The host sets these flags before the page loads, and only loadData reads them.
     */
    boolean showHomeImageView = false;
    boolean showDialog = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommet;
    }

    @Override
    protected void initData() {

    }

    public void setInfoModel(SGAlertInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    public void showHomeImageView(boolean homeImageView) {
        this.showHomeImageView = homeImageView;
    }
    public void showDialog(boolean showDialog){
        this.showDialog = showDialog;
    }

    /**
     * The click listener is attached whether or not the image is visible. A click opens the window
     * dialog.
     */
    private void setHomeImageView() {
        if (showHomeImageView) {
            homeImageView.setVisibility(View.VISIBLE);
        } else {
            homeImageView.setVisibility(View.GONE);
        }
        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SGWindowDialog.Builder(mContext).create().show();
            }
        });
    }

    @Override
    protected void loadData() {
        // setUpRecyclerView must run before createData, because the reply handler calls
        // homeItemAdapter.
        setHomeImageView();
        showDefaultDialog();
        setUpSmartRefreshLayout();
        setUpRecyclerView(records);
        createData();
        // A stored value of 0 brings up the agreement dialog. Its agree button calls
        // setApplicationStartInfo.
        if (sgSharedPrefUtils.getisApplicationFirstStart() == 0) {
            showAgreementDialog();
        }
    }

    private void showDefaultDialog(){
        if(showDialog){
            new SGWindowDialog.Builder(mContext).create().show();
        }
    }


    /**
     * The agreement and privacy links open the web screen. The decline button finishes the host
     * activity.
     */
    private void showAgreementDialog() {
        SGAgreementDialog.Builder builder = new SGAgreementDialog.Builder(mContext);
        builder.setAeementTVClickLinstener(v -> {
            toWebActivity(DomainNameInterface.AGREEMENT, 1);
        })
                .setPrivacyClickListener(v -> {
                    toWebActivity(DomainNameInterface.PRIVACY, 2);
                })
                .setAgenButtonClickListener(v -> {
                    sgSharedPrefUtils.setApplicationStartInfo();
                })
                .setDotAreementButtonClickLisener(v -> {
                    mContext.finish();
                })
                .create()
                .show();

    }

    private void toWebActivity(String urlString, int type) {
        Intent intent = new Intent(mContext, SGWebActivity.class);
        // 1: 用户服务协议，其他: 隐私政策
        String title = type == 1 ? "用户服务协议" : "隐私政策";
        intent.putExtra("urlString", urlString);
        intent.putExtra("WEB_TITLE", title);
        startActivity(intent);
    }

    private void createData() {
        // For page 3, the address is APP_TUIJIAN_PAGE followed by "3/20?type=7", where the type
        // comes from HomeFragment.apiType.
        String url = DomainNameInterface.APP_TUIJIAN_PAGE + currentPage + "/20?type=" + HomeFragment.apiType;
        OkHttpUtils.getInstance().okgetRequest(url, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("code").equals("200")) {
                        String data = jsonObject.getString("data");
                        RecommendModel recommendModel = new Gson().fromJson(data, RecommendModel.class);
                        records = recommendModel.records;
                        // refresh_type, set by the last gesture, decides which adapter call is
                        // made and which refresh animation ends.
                        if (refresh_type == 0) {
                            homeItemAdapter.refresg(records);
                            smartRefreshLayout.finishRefresh();
                        } else {
                            homeItemAdapter.loadRefresh(records);
                            smartRefreshLayout.finishLoadMore();
                        }
                    } else {
                        // A non-200 code shows the server message and stops the spinner through
                        // refreshStop, which also rolls back a load-more page.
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
                showToast("连接出错");
                refreshStop();
            }
        });
    }

    /**
     * Runs after a failed request: a failed load-more gives its page back so the next one asks for
     * it again.
     */
    private void refreshStop() {
        if (refresh_type == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            // For example, if load-more moved the page from 2 to 3 and the request fails, the page
            // goes back to 2 and the next load-more asks for 3 again.
            currentPage = currentPage - 1;
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void showDailog() {
        SGGamedailog.Builder builder = new SGGamedailog.Builder(mContext, infoModel);
        builder.setCommitListener(view -> {
        })
                .create()
                .show();
    }

    private void showWindowDialog() {
        new SGWindowDialog.Builder(mContext).create().show();
    }

    private void setUpRecyclerView(List<RecommendModel.RecommendModelRecords> records) {
        homeItemAdapter = new SGHomeItemAdapter(getContext(), records);
        homeItemAdapter.setInfoModel(infoModel);
        // Sets up a two-column grid. The adapter gets the alert model as well as the shared record
        // list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(homeItemAdapter);
    }

    private void setUpSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1.
                refresh_type = 0;
                currentPage = 1;
                createData();
            }
        });
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh_type = 1;
                // Load-more moves forward one page before the request is made, and refreshStop
                // undoes this on failure.
                currentPage = currentPage + 1;
                createData();
            }
        });
    }
}
