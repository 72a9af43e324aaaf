/*
 * Shows the feed of posts from followed users, or a login prompt for guests, and keeps that choice
 * current by listening for login and logout broadcasts. loadData calls setUpActivity and registers
 * the receiver. setUpActivity either shows the prompt, or resets paging, builds a fresh adapter
 * and refresh listeners, and loads page 1. Paging works as in the find feed: refresh_type and
 * currentPage are set before createData, read in its callback and rolled back by refreshStop on
 * failure. A successful follow change reloads page 1 so the list reflects the new set of followed
 * users, while praise replies are only logged.
 */
package com.calveto.app.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.calveto.app.Models.FindModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGFindItemAdapter;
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

public class HomeFollowFragment extends SGBaseFragment {
    @BindView(R.id.fragment_home_follow_smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_home_follow_recyclerView)
    public RecyclerView recyclerView;
    /**
     * Login prompt container, shown in place of the refresh layout when no user id is stored.
     */
    @BindView(R.id.fragment_home_follow_login_ll)
    public RelativeLayout followLoginLL;
    /**
     * Created in loadData and unregistered in onDestroy; it stays null until loadData has run.
     */
    private LoginStateReceiver loginStateReceiver;
    private SGFindItemAdapter findItemAdapter;
    /**
     * 0 for the first load, a pull-to-refresh or a reload after a follow change, and 1 for
     * load-more; it is read back by the createData callback and by refreshStop.
     */
    private int refresh_type = 0;
    /**
     * 1-based page number in the request path; setUpActivity and successful follow changes reset
     * it to 1.
     */
    private int currentPage = 1;
    private static final int pageSize = 20;
    /**
     * The adapter starts on this list; each successful response reassigns the field to the page
     * just received.
     */
    private List<FindModel.FindModelRecords> records = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_follow;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // setUpActivity runs before registration, so the first state comes from the stored user id
        // rather than from a broadcast.
        setUpActivity();
        loginStateReceiver =new LoginStateReceiver();
        // Both filters go to the same receiver, which re-runs setUpActivity for either action.
        IntentFilter intentFilter =new IntentFilter("com.calveto.game.RECEIVE_OUT_LOGIN");
        getActivity().registerReceiver(loginStateReceiver, intentFilter);
        IntentFilter intentFilter1 =new IntentFilter("com.calveto.game.RECEIVE_LOGIN");
        getActivity().registerReceiver(loginStateReceiver, intentFilter1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in loadData, which runs only once the tab has been shown.
        if (loginStateReceiver != null) {
            getActivity().unregisterReceiver(loginStateReceiver);
        }
    }

    private void setUpActivity(){
        // Logged-out users see the login prompt instead of the feed
        if ("null".equals(sgSharedPrefUtils.getUserId())){
            followLoginLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }else {
            followLoginLL.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // Paging restarts at page 1, so a login after a logout never continues the previous
            // page count.
            refresh_type = 0;
            currentPage = 1;
            // Each logged-in pass builds a new adapter and sets the refresh listeners again,
            // replacing the earlier ones.
            setUpRecyclerView();
            setUpSmartRefreshLayout();
            createData();
        }
    }

    @OnClick(R.id.fragment_home_follow_button)
    public void followButtonClick(){
        // The button only opens login; the feed appears once LoginStateReceiver gets a broadcast
        // and setUpActivity finds a stored user id.
        toLoginActivity();
    }
    private void setUpRecyclerView(){
        findItemAdapter =new  SGFindItemAdapter(getContext(),records);
        findItemAdapter.setSgSharedPrefUtils(this.sgSharedPrefUtils);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        findItemAdapter.setOnFindItemAdapterClickListener(new SGFindItemAdapter.OnFindItemAdapterClickListener() {
            @Override
            public void onDeleteClick(final int position, FindModel.FindModelRecords record) {
                // Index 0 reports and index 1 hides. Unlike the find feed there is no login check,
                // because this list is only built when a user id is stored.
                showActionSheet("提示", null, "取消", new String[]{"举报", "不喜欢"}, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int index) {
                        if (index==0){
                            jubao(position);
                        }else if (index==1){
                            // Hiding removes the row from the adapter only; nothing is sent.
                            findItemAdapter.delete(position);
                        }
                    }
                });
            }

            @Override
            public void onfollowClick(final int isFollow, String followUserId) {
                String url="";
                // isFollow selects the action: 0 adds the follow and any other value deletes it.
                if (isFollow ==0){
                    url=DomainNameInterface.USER_FOLLOW_RELA_ADD;
                }else {
                    url=DomainNameInterface.USER_FOLLOW_RELA_DELETE;
                }
                addAndDeleteFollowRelaWith(url,followUserId);
            }

            @Override
            public void onPraise(int isPraise, String praise_forum_id) {
                // Only isPraise 0 sends a praise.
                if (isPraise==0){
                    praiseReaAdd(praise_forum_id);
                }
            }

        });
        recyclerView.setAdapter(findItemAdapter);
    }

    /**
     * Same dialog as the find feed: confirming removes the row at the captured position and shows
     * a toast, and cancelling changes nothing.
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
     * Posts userId and followUserId to the add or delete endpoint. On "200" it resets to page 1
     * with refresh_type 0 and reloads, since the followed set has changed; other codes show the
     * server's msg, and transport errors show a toast.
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
                if ("200".equals(code)){
                    refresh_type=0;
                    currentPage=1;
                    createData();
                }else {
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
     * Sends the praise for the post id and the current user; the reply body is only written to the
     * log, so the user sees nothing either way.
     */
    private void praiseReaAdd(String praise_forum_id){
        Map<String,String> map = new HashMap<>();
        map.put("praiseForumId",praise_forum_id);
        map.put("userId",sgSharedPrefUtils.getUserId());
        String url=DomainNameInterface.USER_PRAISE_RELA_ADD;
        OkHttpUtils.getInstance().okPostJson(url, map, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            Log.i("111111", "onSuccess: "+response.body());
        }
    });
}
    /**
     * Pull-down reloads page 1. Pull-up bumps currentPage first, for example from 1 to 2, and
     * refreshStop brings it back to 1 if that request fails.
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
     * Loads page currentPage of the followed-users feed for the current user behind a loading HUD,
     * which each outcome closes.
     */
    private void createData(){

        showHUD("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId",sgSharedPrefUtils.getUserId());
        // The path ends in page and size: page 2 becomes the FORUN_INFO_FIND_PAGE_FOLLOW prefix
        // plus "2/20".
        String url=DomainNameInterface.FORUN_INFO_FIND_PAGE_FOLLOW+currentPage+"/"+pageSize;
        OkHttpUtils.getInstance().okPostJson(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissMissHUD();
                try {
                    JSONObject response_jsobj=new JSONObject(response.body());
                    String code=response_jsobj.getString("code");
                    if (code.equals("200")){
                        String data=response_jsobj.getString("data");
                        Gson gson=new Gson();
                        FindModel model=gson.fromJson(data,FindModel.class);
                        // records now holds just this page.
                        records=model.records;
                        // A refresh replaces the adapter content and closes the header animation.
                        if (refresh_type==0){
                            findItemAdapter.refreshData(records);
                            smartRefreshLayout.finishRefresh();
                        }else {
                            // The footer closes before the empty check, so an empty page stops the
                            // spinner; the adapter is then left unchanged and currentPage keeps
                            // the advanced value.
                            smartRefreshLayout.finishLoadMore();
                            if (records.size()==0){
                                return;
                            }
                            findItemAdapter.loadRefreshData(records);
                        }
                    }else {
                        // A server error code shows msg and rolls back paging; a parse failure
                        // also rolls back, without a toast.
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
                // A network failure closes the HUD, shows a toast and rolls back paging.
                super.onError(response);
                dissMissHUD();
                showToast("网络错误");
                refreshStop();
            }
        });

    }

    /**
     * Closes whichever animation refresh_type says is running so the layout does not keep
     * spinning; a failed load-more gives its page back so the next one asks for it again.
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
     * Both the logout and the login broadcast re-run setUpActivity, which decides from the stored
     * user id whether to show the prompt or reload the feed.
     */
    private class LoginStateReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both branches make the same call, so the action string does not change the outcome.
            if ("com.calveto.game.RECEIVE_OUT_LOGIN".equalsIgnoreCase(intent.getAction())){
                setUpActivity();
            }else{
                setUpActivity();
            }
        }
    }
}
