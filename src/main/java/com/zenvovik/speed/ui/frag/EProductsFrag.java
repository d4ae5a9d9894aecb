/*
 * Shows a product-entry screen made of two lists filled with fixed data: a horizontal strip of
 * category names and a five-column grid of labelled icon tiles. initView creates both adapters and
 * attaches them to the bound RecyclerViews. initData then loads the hard-coded entries into each
 * adapter's own list and sets the click listeners, so it relies on initView having run first. No
 * entry leads anywhere yet: a tap in either list only shows the same toast.
 */
package com.zenvovik.speed.ui.frag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.eproduct.EProductCenterDTO;
import com.zenvovik.speed.ui.adapter.eproduct.EProductCenterAdapter;
import com.zenvovik.speed.ui.adapter.eproduct.EProductTopAdapter;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EProductsFrag extends BaseFragment {

    private static final String TAG = EProductsFrag.class.getSimpleName();

    @BindView(R.id.recyclerView_top)
    RecyclerView        recyclerViewTop;
    @BindView(R.id.recyclerView_center)
    RecyclerView        recyclerViewCenter;
    /**
     * Staging lists filled in initData; their entries are then added to the adapters' own lists,
     * which are what the screen actually shows.
     */
    private   List<String>           topList      = new ArrayList<>();
    private   List<EProductCenterDTO> centerList   = new ArrayList<>();
    private EProductTopAdapter   topAdapter;
    private EProductCenterAdapter centerAdapter;

    public static EProductsFrag getInstance() {
        return new EProductsFrag();
    }

    @Override
    public int setContentView() {
        return R.layout.frag_eproducts;
    }

    /**
     * Only writes a log line and does not reload either list.
     */
    public void refreshData() {
        LogUtils.i(TAG, "refreshData");
    }

    @Override
    public void initView() {
        //Top
        topAdapter = new EProductTopAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation turns the top list into a sideways-scrolling strip holding the 14
        // category names from initData.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTop.setLayoutManager(linearLayoutManager);
        recyclerViewTop.setAdapter(topAdapter);
        //Center
        centerAdapter = new EProductCenterAdapter(getContext());
        // Five columns per row, so the 15 tiles added in initData fill exactly three rows (15 / 5
        // = 3).
        recyclerViewCenter.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewCenter.setAdapter(centerAdapter);
    }

    @Override
    protected void initData() {
        topList.clear();
        topList.add("精选");
        topList.add("美食");
        topList.add("女装");
        topList.add("美妆");
        topList.add("数码电器");
        topList.add("男装");
        topList.add("内衣");
        topList.add("母婴");
        topList.add("鞋类");
        topList.add("家装家纺");
        topList.add("配饰");
        topList.add("箱包");
        topList.add("文娱车品");
        topList.add("户外运动");
        // Clearing the adapter's list first means a repeated initData replaces the entries instead
        // of appending a second set. notifyDataSetChanged then redraws the whole strip.
        topAdapter.getList().clear();
        topAdapter.getList().addAll(topList);
        topAdapter.notifyDataSetChanged();
        topAdapter.setOnItemClickListener(new EProductTopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String topBean) {
                MyToast.show("敬请期待");
            }
        });
        centerList.clear();
        // Each tile pairs a label with a drawable resource, and the grid shows the tiles in the
        // order they are added here.
        centerList.add(new EProductCenterDTO("美团红包", R.drawable.ic_001));
        centerList.add(new EProductCenterDTO("饿了吗红包", R.drawable.ic_002));
        centerList.add(new EProductCenterDTO("加油7折起", R.drawable.ic_003));
        centerList.add(new EProductCenterDTO("9折花费", R.drawable.ic_004));
        centerList.add(new EProductCenterDTO("e起养鸡", R.drawable.ic_005));
        centerList.add(new EProductCenterDTO("拼多多特价", R.drawable.ic_006));
        centerList.add(new EProductCenterDTO("淘宝返现", R.drawable.ic_007));
        centerList.add(new EProductCenterDTO("京东返利", R.drawable.ic_008));
        centerList.add(new EProductCenterDTO("美团优选", R.drawable.ic_009));
        centerList.add(new EProductCenterDTO("饿了吗买菜", R.drawable.ic_010));
        centerList.add(new EProductCenterDTO("百亿补贴", R.drawable.ic_011));
        centerList.add(new EProductCenterDTO("限时抢购", R.drawable.ic_012));
        centerList.add(new EProductCenterDTO("9.9包邮", R.drawable.ic_013));
        centerList.add(new EProductCenterDTO("一元购", R.drawable.ic_014));
        centerList.add(new EProductCenterDTO("今日爆款", R.drawable.ic_015));
        centerAdapter.getList().clear();
        centerAdapter.getList().addAll(centerList);
        centerAdapter.notifyDataSetChanged();
        // Both listeners ignore the position and item they receive.
        centerAdapter.setOnItemClickListener(new EProductCenterAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position, EProductCenterDTO centerBean) {
                        MyToast.show("敬请期待");
                    }
                });
    }

    @Override
    public void initListeners() {

    }
}
