/*
 * Shows a list of red-packet entries for one information item, fetched from the server.
 * actionStart puts the item id into the launching intent. initView reads it back, sets the title
 * and back button, and attaches a RedPackageAdapter to the list. initData then calls the hbInfo
 * endpoint with that id and fills the adapter from the reply. There is no paging or refresh.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.HbInfoDTO;
import com.zenvovik.speed.net.CustomListCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab1.RedPackageAdapter;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

import java.util.List;
import java.util.Map;

public class RedPackageAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RedPackageAdapter adapter;
    /**
     * The id sent with the request. initView replaces it with the intent extra, which is null if
     * the extra was absent.
     */
    private String information_id = "";

    /**
     * Static entry point: any caller with a Context opens this screen for the given id, carried
     * under the key "information_id".
     */
    public static void actionStart(Context mContext, String information_id) {
        Intent intent = new Intent(mContext, RedPackageAct.class);
        intent.putExtra("information_id", information_id);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_red_package;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields topBar and recyclerView from the window's views; they stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        topBar.setTitle("红包详情");
        topBar.getLeftButton().setOnClickListener(v -> {
            finish();
        });
        information_id = getIntent().getStringExtra("information_id");

        adapter = new RedPackageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends information_id in the common parameter map and uses the adapter created in initView.
     * On success, the reply replaces the adapter's rows.
     */
    private void requestHbInfo() {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", information_id);
        NetworkClient.getService(NetworkInterface.class)
                .hbInfo(map)
                .enqueue(new CustomListCallback<HbInfoDTO>() {
                    @Override
                    protected void onSuccess(List<HbInfoDTO> lists) {
                        // A null or empty reply leaves whatever rows are already shown, so an
                        // empty result never clears the list.
                        if (lists != null && lists.size() > 0) {
                            adapter.getList().clear();
                            adapter.getList().addAll(lists);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        requestHbInfo();
    }

    @Override
    protected void initListener() {

    }

}
