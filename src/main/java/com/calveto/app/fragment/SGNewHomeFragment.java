/*
 * Home screen with a pull-to-refresh game list. initData shows a dialog, wires the refresh layout,
 * sends three requests (recommended games, the game list and banners) and then creates the
 * adapter. Responses replace records or data and push them into newHomeAdapter. refresh_type and
 * currentPage are shared by the refresh and load-more listeners and tell the game-list response
 * whether to replace the list or append a page; refreshStop winds back a failed request. loadData
 * is empty, so all fetching starts in initData or in the refresh layout.
 */
package com.calveto.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calveto.app.Models.SGBannerModel;
import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGNewHomeAdapter;
import com.calveto.app.dailog.SGWindowDialog;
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

public class SGNewHomeFragment extends SGBaseFragment {

    @BindView(R.id.fragment_home_new_recomment_recyclerView)
    public  RecyclerView recyclerView;
    @BindView(R.id.fragment_home_new__smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_home_image)
    public ImageView homeImageView;

    //model
    private List<SGGameModel.SGGameModelRecord> records = new ArrayList<>();
    private List<SGBannerModel.SGBannerModelData> data = new ArrayList<>();
    private SGGameModel gameModel;
    //adapter
    private SGNewHomeAdapter newHomeAdapter;

    //parameter
    private int currentPage = 1;
    /**
     * currentPage is the page createData asks for, starting at 1; refresh resets it and load-more
     * advances it. refresh_type is 0 for a pull-to-refresh and 1 for a load-more, and both the
     * game-list response and refreshStop read it.
     */
    private int refresh_type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new_recomment;
    }

    @Override
    protected void initData() {
        // OkGo delivers callbacks on the main thread after initData returns, so newHomeAdapter
        // exists by the time they use it.
        showSGWindowDialog();
        setUpSmartRefreshLayout();
        getRecommendGameList();
        getGameList();
        getBannerImages();
        setUpView();
    }

    @Override
    protected void loadData() {

    }

    private void setUpView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
         // The adapter starts with the still-empty records list, and later responses feed it
         // through its refresh methods.
         newHomeAdapter = new SGNewHomeAdapter(getContext(),records);
         recyclerView.setAdapter(newHomeAdapter);
         
        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSGWindowDialog();
            }
        });
    }

    private void showSGWindowDialog() {
        SGWindowDialog.Builder builder = new SGWindowDialog.Builder(mContext);
        builder.create().show();
    }

    private void setUpSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 before getGameList reads currentPage to build its URL.
                refresh_type = 0;
                currentPage = 1;
                getGameList();
                newHomeAdapter.refreshRecommendItem(records);
                getRecommendGameList();
            }
        });

        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more switches to append mode and asks for the next page; if the request
                // fails, refreshStop steps currentPage back.
                refresh_type = 1;
                currentPage++;
                getGameList();
            }
        });

    }

    private void getRecommendGameList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("isRecommend","1");
        createData(map, 0);
    }

    private void getGameList() {
        Map<String, String> map = new HashMap<String, String>();
        // An empty parameter map with type 1 asks for the plain list, and refresh_type decides
        // whether the response replaces the list or is appended.
        createData(map, 1);
    }

    private void createData(Map<String, String> parameter, final int type) {
        // The URL ends with the page and a fixed page size of 10, so page 2 gives GAME_IFNO +
        // "2/10". Both request types use currentPage.
        String url = DomainNameInterface.GAME_IFNO + currentPage + "/" + 10;
        OkHttpUtils.getInstance().okPostJson(url, parameter, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // code is read as a string and compared to "200"; any other value shows the
                    // server's msg as a toast.
                    if ("200".equals(jsonObject.getString("code"))) {
                        String string = jsonObject.getString("data");
                        Gson gson = new Gson();
                        gameModel = gson.fromJson(string, SGGameModel.class);
                        // records is replaced wholesale by each successful response of either
                        // type, so it holds the last list parsed.
                        records = gameModel.records;
                        // Type 1 goes to the main list, and any other type goes to the recommended
                        // section.
                        if (type == 1) {
                            if (refresh_type == 0) {
                                       newHomeAdapter.refreshData(records);
                                       smartRefreshLayout.finishRefresh();
                                       return;
                            }
                            smartRefreshLayout.finishLoadMore();
                            // The footer stops before this check, so an empty page leaves the list
                            // unchanged and appends nothing.
                            if (gameModel.records.size() <= 0) {
                                return;
                            }
                            newHomeAdapter.loadRefreshData(records);
                            return;
                        } else {
                            newHomeAdapter.refreshRecommendItem(records);
                            return;
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                        refreshStop(type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON, or that lacks code or data, lands here and
                    // stops the indicator just as an error does.
                    refreshStop(type);
                }
            }
            @Override
            public void onError(Response<String> response) {
               super.onError(response);
               showToast("网络错误");
               refreshStop(type);
            }
        });
    }

    /**
     * After a failed game-list request (type 1) the running indicator is closed, and a failed
     * load-more gives its page back so the next one asks for it again.
     */
    private void refreshStop(int type) {
        if (type != 1) {
            return;
        }
        if (refresh_type == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Example: load-more raised currentPage from 2 to 3 and page 3 failed. This returns it
            // to 2, so the next load-more asks for page 3 again.
            currentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void getBannerImages() {
        String url = DomainNameInterface.ROTATIONCHART;
        HashMap<String, String> parameter = new HashMap<String, String>();
        OkHttpUtils.getInstance().okPostJson(url, parameter, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The banner body is parsed by Gson straight into SGBannerModel without any code
                // check, and the result replaces data in the adapter.
                SGBannerModel bannerModel = gson.fromJson(response.body(), SGBannerModel.class);
                data = bannerModel.data;
                newHomeAdapter.refreshBanner(data);
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络错误");
            }
        });
    }
}
