/*
 * Shows a two-tab screen whose pages are ReleaseInformationFrag ("发布项目") and ReleaseContactsFrag
 * ("发布人脉"). Callers open it through actionStart, either plain or with a starting page index and
 * two ids. initView copies those intent extras into fields. initData then gives information_id to
 * the first page and group_id to the second page as argument bundles, and opens the pager on the
 * chosen page.
 */
package com.zenvovik.speed.ui.act.tab3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.frag.tab3.ReleaseContactsFrag;
import com.zenvovik.speed.ui.frag.tab3.ReleaseInformationFrag;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class ReleaseAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.viewPagerTab)
    SmartTabLayout viewPagerTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * currentItem indexes the pages in the order initData adds them: 0 is the project page and 1
     * is the contacts page.
     */
    public static void actionStart(Context context, int currentItem, String information_id, String group_id) {
        Intent intent = new Intent(context, ReleaseAct.class);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("information_id", information_id);
        intent.putExtra("group_id", group_id);
        context.startActivity(intent);
    }

    /**
     * With no extras, initView reads page 0. It also reads null for both ids, since getStringExtra
     * returns null for a missing key, and this replaces the "" defaults.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReleaseAct.class);
        context.startActivity(intent);
    }

    public static final int STATE_CAMERA = 0;
    public static final int STATE_PIC = 1;

    private int currentItem = 0;
    private String information_id = "";
    private String group_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ReleaseAct_ViewBinding. The fields stay null until
        // this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_release;
    }

    @Override
    protected void initView() {
        topBar.setTitle("发布");
        topBar.getLeftButton().setOnClickListener(view -> {
            finish();
        });
        // The fields read here are what initData later puts into the page bundles, so they must be
        // set before initData builds the pages.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        information_id = getIntent().getStringExtra("information_id");
        group_id = getIntent().getStringExtra("group_id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Bundle bundle1 = new Bundle();
        bundle1.putString("information_id", information_id);

        Bundle bundle2 = new Bundle();
        bundle2.putString("group_id", group_id);

        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("发布项目", ReleaseInformationFrag.class, bundle1)
                .add("发布人脉", ReleaseContactsFrag.class, bundle2)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // recreates either page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        // The tab strip is attached after the adapter is set, so it builds its labels from the two
        // page titles.
        viewPagerTab.setViewPager(viewPager);
    }
}
