/*
 * Shows a titled screen with three tabs over one pager, each tab a MyTeamFrag. initView sets the
 * title and makes the top bar's left button close the screen. initData requests team data and,
 * once it arrives, builds the three pages. Each tab is labelled with one of the three counts, and
 * each fragment gets a "type" argument of "1", "2" or "3". Views are bound by ButterKnife in
 * onCreate, and actionStart launches the screen.
 */
package com.zenvovik.speed.ui.act.tab5.myteam;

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
import com.zenvovik.speed.dto.TeamDataDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

import java.util.HashMap;

public class MyTeamAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.viewPagerTab)
    SmartTabLayout viewPagerTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void initView() {
        topBar.setTitle("我的亲友团");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = NetworkClient.getMap();
        // The request runs asynchronously, and the pager gets no adapter until onSuccess, so the
        // tabs stay blank while the request is in flight.
        NetworkClient.getService(NetworkInterface.class).teamData(map).enqueue(new CustomCallback<TeamDataDTO>() {
            @Override
            protected void onSuccess(TeamDataDTO data) {
                // With no team data no adapter is set, so the pager and tab strip stay empty; a
                // reply after the screen is destroyed draws nothing.
                if(data == null || isDestroyed()) return ;


                // Each bundle becomes the arguments of its page's fragment, which reads the "type"
                // key in MyTeamFrag.initView and sends it as f_type.
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","1");
                Bundle bundle2= new Bundle();
                bundle2.putString("type","2");

                Bundle bundle3 = new Bundle();
                bundle3.putString("type","3");

                // Tab order is fixed to the first, second and third count. Each label joins a
                // fixed prefix, the count passed through StringUtils.notNull, and a fixed suffix.
                final FragmentPagerItems pages = FragmentPagerItems.with(MyTeamAct.this)
                        .add("直邀好友"+StringUtils.notNull(data.getNum1())+"人",MyTeamFrag.class,bundle1)
                        .add("二级好友"+StringUtils.notNull(data.getNum2())+"人",MyTeamFrag.class,bundle2)
                        .add("团队好友"+StringUtils.notNull(data.getNum3())+"人",MyTeamFrag.class,bundle3)
                        .create();

                final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                        getSupportFragmentManager(), pages);

                // With three pages, a limit of 1 keeps the neighbours of the shown page alive: on
                // the first tab the second page is kept, while the third may be torn down.
                viewPager.setOffscreenPageLimit(1);
                viewPager.setAdapter(adapter);
                // The tab strip reads the pager's adapter to draw its tabs, so it is attached only
                // after the adapter is set.
                viewPagerTab.setViewPager(viewPager);

            }
        });


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_my_team;
    }

    /**
     * Takes any Context and starts this screen with no extras.
     */
    public static void actionStart(Context activity){
        Intent intent = new Intent(activity, MyTeamAct.class);
        activity.startActivity(intent);
    }
}
