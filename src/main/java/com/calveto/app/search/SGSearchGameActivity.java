/*
 * Lets the user type a game name and shows the matching game records in a vertical list. onCreate
 * inflates the layout, binds views with ButterKnife and attaches a SGSearchGameAdapter over an
 * initially empty list. The search button posts the typed name as JSON through OkHttpUtils, and
 * the callback parses the reply with org.json and Gson before handing the new records to the
 * adapter. The back button finishes the activity.
 */
package com.calveto.app.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.SGGameModel;
import com.calveto.app.R;
import com.calveto.app.adapter.SGSearchGameAdapter;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGSearchGameActivity extends SGBaseActivity {

    @BindView(R.id.activity_search_game_recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.activity_search_game_et)public EditText editText;
    private SGSearchGameAdapter sgSearchGameAdapter;
    /**
     * Starts empty so the adapter has a non-null list before any search; each successful search
     * replaces this reference with the list from the server.
     */
    private List<SGGameModel.SGGameModelRecord> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        // Must run after setContentView so the ids exist, and before setUpView, which uses the
        // bound recyclerView.
        ButterKnife.bind(this);
        setUpView();
    }

    private void setUpView() {
        sgSearchGameAdapter = new SGSearchGameAdapter(this, records);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(sgSearchGameAdapter);
    }

    @OnClick(R.id.activity_search_game_back_iamgeView)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.activity_search_game_search)
    public void searchClick() {
        searchGame();
    }

    private void searchGame() {
        Map<String,String> map = new HashMap<>();
        map.put("gameName", editText.getText().toString());
        // Posts {"gameName": text} to the game-info endpoint with "1/10" appended to the path. An
        // empty field still sends a request, with an empty name.
        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.GAME_IFNO + "1/10", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only a code equal to the string "200" counts as success; any other code
                    // shows the server's msg field as a toast. A missing code or msg key throws
                    // JSONException, which is only printed.
                    if ("200".equals(jsonObject.getString("code"))) {
                        String resultString = jsonObject.getString("data");
                        SGGameModel sgGameModel = new Gson().fromJson(resultString, SGGameModel.class);
                        records = sgGameModel.records;
                        // An empty result is still passed to loadData before the toast, so the
                        // adapter gets the new empty list instead of keeping the previous one.
                        if (records.size() == 0) {
                            sgSearchGameAdapter.loadData(records);
                            showToast("无相关搜索");
                        } else {
                            sgSearchGameAdapter.loadData(records);
                        }
                    }else{
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
