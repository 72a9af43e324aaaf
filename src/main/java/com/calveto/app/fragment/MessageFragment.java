/*
 * Shows a list of messages. initData, which the base class calls once when it inflates the layout,
 * gives the RecyclerView a vertical LinearLayoutManager and a new SGMessageAdapter with the host
 * activity as context. loadData is empty, so the base class's visibility-driven fetch does nothing
 * here.
 */
package com.calveto.app.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveto.app.R;
import com.calveto.app.adapter.SGMessageAdapter;

public class MessageFragment extends SGBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        final RecyclerView recyclerView = view.findViewById(R.id.fragment_message_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        SGMessageAdapter sgMessageAdapter = new SGMessageAdapter();
        sgMessageAdapter.setContext(mContext);
        recyclerView.setAdapter(sgMessageAdapter);
    }

    @Override
    protected void loadData() {

    }
}
