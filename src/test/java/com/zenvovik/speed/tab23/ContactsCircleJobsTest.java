package com.zenvovik.speed.tab23;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvovik.speed.Harness;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.act.MainAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleDetailAct;
import com.zenvovik.speed.ui.act.tab2.ContactsCircleReleaseHeadlinesAct;
import com.zenvovik.speed.ui.act.tab2.MyContactsCircleReleaseAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs J20-J25: the contacts circle and the publish screen, through the app's screens and the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContactsCircleJobsTest {

    // J20 Contacts circle home: headline slots, type tabs, refresh and publish buttons
    @Test
    public void contactsHome() {
        Harness.server();
        String a = Tab23.user("13920000001", 1000);
        String b = Tab23.user("13920000002", 1000);
        String pinned = Tab23.group(a, "J20甲", "weixin", "1");
        Tab23.group(b, "J20乙", "qq_group", "");
        Tab23.me("13920000003", 0);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        Tab23.row(main.findViewById(R.id.recyclerView), 1).performClick();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TextView headlines = main.findViewById(R.id.tv_headlines);
        Harness.await(() -> pager.getAdapter() != null && headlines.getText().length() > 0);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        RecyclerView slots = main.findViewById(R.id.recyclerView_headlines);
        System.out.println(headlines.getText() + " " + slots.getAdapter().getItemCount());
        Tab23.row(slots, 0).performClick();
        assertEquals(pinned, Tab23.next(main, ContactsCircleDetailAct.class).getIntent().getStringExtra("group_id"));
        Tab23.row(slots, slots.getAdapter().getItemCount() - 1).performClick();
        assertEquals("", Tab23.next(main, ContactsCircleReleaseHeadlinesAct.class).getIntent().getStringExtra("group_id"));
        main.findViewById(R.id.iv_release).performClick();
        Tab23.next(main, MyContactsCircleReleaseAct.class);
    }
}
