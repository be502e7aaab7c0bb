/*
 * Checks the tabbed main screen: which fragment and icon each tab shows, and that each tab's list
 * loads when the tab is first shown. It also checks the kinds and order of the home rows, where
 * the home rows lead, the marquee's shown line and its lines after rebinding, pull-to-refresh
 * without a second loading dialog, and the rows of the left popup. fragment and items look
 * fragments up in the top activity's manager to read the sizes of their lists.
 */
package com.lc.shangwuting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.consult.ConsultActivity;
import com.lc.shangwuting.fragment.HomeFragment;
import com.lc.shangwuting.fragment.PartyLearnFragment;
import com.lc.shangwuting.fragment.PublicGovernmentFragment;
import com.lc.shangwuting.fragment.SpecialColumnFragment;
import com.lc.shangwuting.home.ActiveView;
import com.lc.shangwuting.home.BannerView;
import com.lc.shangwuting.home.ConsultListView;
import com.lc.shangwuting.home.FastGuidView;
import com.lc.shangwuting.home.HomeAdapter;
import com.lc.shangwuting.home.MonitorView;
import com.lc.shangwuting.home.NewsListView;
import com.lc.shangwuting.home.ReferenceTexView;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.search.GeneralSerchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    private static final String[] TABS = {"tab_home_click", "tab_partybuild_click", "tab_addresslist_click", "tab_mine_click"};

    private Fragment fragment(Class<?> type) {
        // Returns the first fragment of the top activity that has the type, and fails the test
        // when there is none.
        for (Fragment fragment : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private int items(Class<?> fragment, int listId) {
        return ((RecyclerView) fragment(fragment).getView().findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void eachTabShowsItsFragmentHighlightsItsIconAndLoadsWhenFirstShown() {
        home();
        Class<?>[] fragments = {HomeFragment.class, PartyLearnFragment.class, SpecialColumnFragment.class, PublicGovernmentFragment.class};
        int[] lists = {R.id.home_recycle, R.id.dangjian_recycle, R.id.gonggao_recycle, R.id.zhengwu_recy};
        int[][] icons = {{R.mipmap.tab_home_default, R.mipmap.tab_home_selector},
                {R.mipmap.tab_dangjian_default, R.mipmap.tab_dangjian_selector},
                {R.mipmap.tab_gonggao_default, R.mipmap.tab_gonggao_selector},
                {R.mipmap.tab_xinxi_default, R.mipmap.tab_xinxi_selector}};
        // Tabs are visited as 0, 3, 2, 1 and back to 0, so each other tab is checked empty before
        // its first tap, and home is checked again after leaving it.
        for (int tab : new int[]{0, 3, 2, 1, 0}) {
            if (tab > 0) {
                // A tab that has not been shown has loaded nothing yet.
                assertEquals(0, items(fragments[tab], lists[tab]));
            }
            phone.tap(TABS[tab]);
            for (int i = 0; i < TABS.length; i++) {
                // Only the tapped tab's fragment is visible.
                assertEquals(i != tab, fragment(fragments[i]).isHidden());
                ImageView icon = (ImageView) ((ViewGroup) phone.find(TABS[i])).getChildAt(0);
                // The tapped tab draws its selected icon, and every other tab draws its default
                // one.
                assertEquals(icons[i][i == tab ? 1 : 0], drawn(icon));
            }
            assertTrue(items(fragments[tab], lists[tab]) > 0);
        }
    }

    @Test
    public void homeRowsComeInOrderFromTheService() {
        home();
        assertEquals("全省商务工作会议召开", text("banner_title"));
        assertEquals(Arrays.asList("政策法规", "政务服务", "机构设置", "直属单位", "商务咨询"),
                rows("home_active_view", "home_active_item_name"));
        List<Class<?>> kinds = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : holders("home_recycle")) {
            // Consecutive holders of one class count once, giving the sequence of row kinds; for
            // example, three NewsListView rows in a row add one entry.
            if (kinds.isEmpty() || kinds.get(kinds.size() - 1) != holder.getClass()) {
                kinds.add(holder.getClass());
            }
        }
        assertEquals(Arrays.asList(BannerView.class, ActiveView.class, ConsultListView.class, ReferenceTexView.class,
                NewsListView.class, ReferenceTexView.class, NewsListView.class, FastGuidView.class,
                ReferenceTexView.class, MonitorView.class), kinds);
        // Only the three section headers carry show_details_name.
        assertEquals(Arrays.asList("商务动态", "公告公示", "纪检监察"), rows("home_recycle", "show_details_name"));
        assertEquals("0000-12345678", text("monitor_tel_home"));
        assertEquals("jjjc@bureau.example", text("monitor_email_home"));
    }

    @Test
    public void homeRowsOpenTheirScreens() {
        home();
        phone.tap("home_banner_view");
        assertOpened(WebViewShowActivity.class, "信息详情");
        // The banner passes its item's page as the url extra.
        assertEquals("http://portal.example/news/1-1.html", extra("url"));
        phone.back();
        phone.tap("政策法规");
        assertOpened(BlueNewsListActivity.class, "政策法规");
        // Home entries pass their category id as cid.
        assertEquals("3", extra("cid"));
        phone.back();
        phone.tap("marquee_click");
        assertTrue(phone.top() instanceof ConsultActivity);
        phone.back();
        phone.tap("商务动态");
        assertOpened(BlueNewsListActivity.class, "商务动态");
        assertEquals("1", extra("cid"));
        phone.back();
        phone.tap("home_xinwen_click");
        assertOpened(WebViewShowActivity.class, "信息详情");
        assertTrue(extra("url").startsWith("http://portal.example/news/1-"));
        phone.back();
        // holders leaves the list at its last row, so the row with 对外贸易 can be tapped.
        holders("home_recycle");
        phone.tap("对外贸易");
        assertOpened(NormalNewsListActivity.class, "对外贸易");
        assertEquals("7", extra("cid"));
        phone.back();
        phone.tap("base_right_click");
        assertTrue(phone.top() instanceof GeneralSerchActivity);
    }

    @Test
    public void marqueeTapPassesTheShownLine() {
        home();
        HomeAdapter adapter = (HomeAdapter) ((RecyclerView) phone.find("home_recycle")).getAdapter();
        // The adapter's listener is wrapped to record the object the marquee passes while still
        // forwarding it, so the app navigates as usual.
        final OnTriggerListenInView app = adapter.onTriggerListenInView;
        final Object[] passed = new Object[1];
        adapter.onTriggerListenInView = (position, tag, object) -> {
            passed[0] = object;
            app.getPositon(position, tag, object);
        };
        // After 2.5 seconds the flipper has moved on to its second line, so the check below uses a
        // line other than the first.
        phone.waitFor(2500);
        ViewFlipper marquee = (ViewFlipper) phone.find("marquee_view");
        assertEquals(1, marquee.getDisplayedChild());
        String shown = ((TextView) marquee.getCurrentView().findViewById(R.id.marquee_main_tex)).getText().toString();
        phone.tap("marquee_click");
        // The tap passes the data of the line on screen at that moment.
        assertEquals(shown, ((NormalListData) passed[0]).title);
    }

    /** On a shorter screen the marquee's row leaves the list's caches, and is bound again when it comes back. */
    @Test
    @Config(qualifiers = "w360dp-h400dp-xhdpi")
    public void theMarqueeKeepsItsLinesWhenItsRowComesBack() {
        home();
        RecyclerView list = (RecyclerView) phone.find("home_recycle");
        // Scrolling to the end and back on the short screen makes the marquee's row leave and be
        // bound again; three children afterwards mean that rebinding neither adds lines nor loses
        // them.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.waitFor(3000);
        list.smoothScrollToPosition(0);
        phone.waitFor(3000);
        assertEquals(3, ((ViewFlipper) phone.find("marquee_view")).getChildCount());
    }

    @Test
    public void pullReloadsWithoutTheLoadingDialog() {
        home();
        // Only the first load showed a loading dialog.
        assertEquals(1, loadingDialogsShown());
        RecyclerView.Adapter before = ((RecyclerView) phone.find("home_recycle")).getAdapter();
        phone.pull("home_recycle");
        // A pull builds a new adapter for the home list.
        assertNotSame(before, ((RecyclerView) phone.find("home_recycle")).getAdapter());
        // Still one, so the reload showed no dialog of its own.
        assertEquals(1, loadingDialogsShown());
        assertEquals("全省商务工作会议召开", text("banner_title"));
    }

    @Test
    public void popupRows() throws Exception {
        home();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // A file put into the cache directory must be gone after 清除缓存.
        assertTrue(cached.createNewFile());
        phone.tap("base_left_click");
        phone.tap("清除缓存");
        assertFalse(cached.exists());
        assertEquals(Arrays.asList("清理完成"), phone.toasts());
        // Clearing the cache stays on the main screen.
        assertTrue(phone.top() instanceof NavigationActivity);
        phone.tap("base_left_click");
        phone.tap("友情链接");
        assertOpened(NormalNewsListActivity.class, "友情链接");
        // 友情链接 reuses the news list screen, marked by the friendlink extra.
        assertEquals("friendlink", extra("friendlink"));
        phone.back();
        phone.tap("base_left_click");
        phone.tap("服务协议");
        assertOpened(WebViewShowActivity.class, "服务协议");
        // The agreement and privacy pages differ by the id at the end of their url.
        assertTrue(extra("url").endsWith("id=17"));
        phone.back();
        phone.tap("base_left_click");
        phone.tap("隐私政策");
        assertOpened(WebViewShowActivity.class, "隐私政策");
        assertTrue(extra("url").endsWith("id=18"));
    }
}
