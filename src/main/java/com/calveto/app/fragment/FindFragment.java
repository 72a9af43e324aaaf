/*
 * Shows a paged feed of forum posts in a RecyclerView inside a SmartRefreshLayout, and lets the
 * user report, hide, follow, praise and open the publish screen. loadData must call
 * setUpRecyclerView and setUpSmartRefreshLayout before createData, because the response callback
 * writes into findItemAdapter and closes the layout's animations. Pull-to-refresh and load-more
 * only set refresh_type and currentPage and then call createData. The callback reads refresh_type
 * to decide whether to replace or append rows and which animation to close, and refreshStop undoes
 * the page step on failure. Follow and praise actions post JSON to the server and show a toast
 * only when the reply's code is not "200" or the request fails.
 */
package com.calveto.app.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.calveto.app.Models.FindModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGFindItemAdapter;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.meActivity.SGPubilshActivity;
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

public class FindFragment extends SGBaseFragment {
    @BindView(R.id.fragment_find_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_find_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Built once in setUpRecyclerView around records; every later page is handed to it through
     * refreshData or loadRefreshData.
     */
    private SGFindItemAdapter findItemAdapter;
    /**
     * 0 means the pending request is the first load or a pull-to-refresh, and 1 means a load-more;
     * it is set just before each createData call and read back in the response callback and in
     * refreshStop.
     */
    private int refresh_type = 0;
    /**
     * 1-based page number placed in the request path; load-more adds one before the request, and
     * refreshStop takes it back on failure.
     */
    private int currentPage = 1;
    /**
     * Rows requested per page, sent as the second number in the page path.
     */
    private static final int pageSize = 20;
    /**
     * Starts empty for the adapter; each successful response replaces this field with the page
     * just received, not the full list on screen.
     */
    private List<FindModel.FindModelRecords> records = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        setUpRecyclerView(records);
        setUpSmartRefreshLayout();
        createData();
    }

    private void setUpRecyclerView(List<FindModel.FindModelRecords> records){
        // The adapter receives the current, still empty records list; later pages reach it through
        // refreshData or loadRefreshData.
        findItemAdapter =new  SGFindItemAdapter(getContext(),records);
        findItemAdapter.setSgSharedPrefUtils(this.sgSharedPrefUtils);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        findItemAdapter.setOnFindItemAdapterClickListener(new SGFindItemAdapter.OnFindItemAdapterClickListener() {
            @Override
            public void onDeleteClick(final int position, FindModel.FindModelRecords record) {
                // The first option (index 0) reports the post and the second (index 1) hides it;
                // any other index does nothing here.
                showActionSheet("提示", null, "取消", new String[]{"举报", "不感兴趣"}, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int index) {
                        if (index==0){
                            // A logged-out user is detected by the stored user id being the
                            // literal text "null", not a Java null; a guest is sent to login
                            // instead of the report dialog.
                            if("null".equals(sgSharedPrefUtils.getUserId())){
                                toLoginActivity();
                            }else {
                                jubao(position);
                            }
                        }else if (index==1){
                            // Hiding only removes the row from the adapter; no request is sent.
                            findItemAdapter.delete(position);
                        }
                    }
                });
            }

            @Override
            public void onfollowClick(final int isFollow, String followUserId) {
                // isFollow selects the action here: 0 posts to the add endpoint and any other
                // value posts to delete.
                String url="";
                if (isFollow ==0){
                    url=DomainNameInterface.USER_FOLLOW_RELA_ADD;
                }else {
                    url=DomainNameInterface.USER_FOLLOW_RELA_DELETE;
                }
                addAndDeleteFollowRelaWith(url,followUserId);
            }

            @Override
            public void onPraise(int isPraise, String praise_forum_id) {
                // Only isPraise 0 sends a praise; other values do nothing.
                if (isPraise==0){
                    praiseReaAdd(praise_forum_id);
                }
            }
        });
        recyclerView.setAdapter(findItemAdapter);
    }

    /**
     * Shows a dialog with an optional note field; confirming removes the row at position from the
     * adapter and shows a toast, and cancelling closes it with no change. position is the index
     * captured when the action sheet opened.
     */
    private void jubao(final int position){
        final EditText et = new EditText(mContext);
        et.setHint("请输入补充说明（选填）");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请写下你举报的理由").setMessage("若文章违反了《用户协议》或侵犯了您的权益，您可以举报文章，我们将在24小时内处理")
                .setView(et)
                .setNegativeButton("取消",null );
        builder.setPositiveButton("举报", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                findItemAdapter.delete(position);
                showToast("举报成功");
            }
        });
        builder.show();
    }

    /**
     * Posts userId and followUserId as JSON to the add or delete endpoint. A "200" reply changes
     * nothing on screen, any other code shows the server's msg, an unparseable body is only
     * printed, and a transport failure shows a network-error toast.
     */
    private void addAndDeleteFollowRelaWith(String url,String followUserId){
        Map<String,String> params = new HashMap<>();
        params.put("userId",sgSharedPrefUtils.getUserId());
        params.put("followUserId", followUserId);
        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject response_jsobj=new JSONObject(response.body());
                    String code=response_jsobj.getString("code");
                    if (!"200".equals(code)){
                        String msg=response_jsobj.getString("msg");
                        showToast(msg);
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

    /**
     * Posts the post id and the current user id to the praise endpoint; as with follow, only a
     * non-"200" reply or a network failure reaches the user, as a toast.
     */
    private void praiseReaAdd(String praise_forum_id){
        Map<String,String> map = new HashMap<>();
        map.put("praiseForumId",praise_forum_id);
        map.put("userId",sgSharedPrefUtils.getUserId());
        String url=DomainNameInterface.USER_PRAISE_RELA_ADD;
        OkHttpUtils.getInstance().okPostJson(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject response_jsobj=new JSONObject(response.body());
                    String code=response_jsobj.getString("code");
                    if (!"200".equals(code)){
                        String msg=response_jsobj.getString("msg");
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网路错误");
            }
        });
    }



    /**
     * Pull-down resets to page 1 with refresh_type 0. Pull-up advances currentPage before the
     * request, for example from 2 to 3, so page 3 is requested, and a failure takes it back to 2
     * through refreshStop.
     */
    private void setUpSmartRefreshLayout(){
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh_type=0;
                currentPage=1;
                createData();
            }
        });
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh_type=1;
                currentPage+=1;
                createData();
            }
        });
    }

    /**
     * Requests page currentPage of the feed for the current user behind a loading HUD, which every
     * response path dismisses.
     */
    private void createData(){

        showHUD("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId",sgSharedPrefUtils.getUserId());
        // Page and size end the path: with currentPage 3 the URL is the FORUM_INFO_FIND_PAGE
        // prefix followed by "3/20".
        String url=DomainNameInterface.FORUM_INFO_FIND_PAGE+currentPage+"/"+pageSize;
        OkHttpUtils.getInstance().okPostJson(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The HUD is closed first, so it goes away whether the parsing below succeeds or
                // throws.
                dissMissHUD();
                try {
                    JSONObject response_jsobj=new JSONObject(response.body());
                    String code=response_jsobj.getString("code");
                    if (code.equals("200")){
                        String data=response_jsobj.getString("data");
                        Gson gson=new Gson();
                        FindModel model=gson.fromJson(data,FindModel.class);
                        // records now points at this page only.
                        records=model.records;
                        // A refresh replaces the adapter's rows with this page and closes the
                        // header animation.
                        if (refresh_type==0){
                            findItemAdapter.refreshData(records);
                            smartRefreshLayout.finishRefresh();
                        }else {
                            // The footer is closed before the empty check, so an empty page still
                            // stops the spinner. The method then returns without touching the
                            // adapter, and currentPage keeps the advanced number.
                            smartRefreshLayout.finishLoadMore();
                            if (model.records.size()==0){
                                return;
                            }
                            findItemAdapter.loadRefreshData(records);
                        }
                    }else {
                        // A non-"200" code shows the server message and rolls back the paging
                        // state; a JSONException rolls it back without a toast.
                        String msg=response_jsobj.getString("msg");
                        showToast(msg);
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
                dissMissHUD();
                // A network failure closes the HUD, shows a toast and rolls back paging, as a
                // server error does.
                showToast("网络错误");
                refreshStop();
            }
        });

    }

    /**
     * On a failed request the animation matching refresh_type is closed so the header or footer
     * stops spinning, and a failed load-more gives its page back so the next one asks for it again.
     */
    private void refreshStop(){
        if (refresh_type==0){
            smartRefreshLayout.finishRefresh();
        }else {
            currentPage-=1;
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Publishing is gated by isApplicationLogin, a different check from the "null" user-id test
     * used for reporting; a guest goes to login, and otherwise SGPubilshActivity opens.
     */
    @OnClick(R.id.fragment_find_pubilsh_im)
    public void pubilshClick(){
        if (!sgSharedPrefUtils.isApplicationLogin()){
            toLoginActivity();
        }else {
            Intent intent=new Intent(mContext, SGPubilshActivity.class);
            startActivity(intent);
        }
    }

}
