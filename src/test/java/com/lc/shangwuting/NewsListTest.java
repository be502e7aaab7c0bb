/*
 * Drives the app's news lists through the phone by tapping, pulling and scrolling views found by
 * id name or shown text. It checks the rows, view visibility and toasts that result. Each Phone
 * action settles the main thread before returning, so request replies are on screen by the time
 * the next assertion runs. online() is switched between page loads to check that a failed load
 * leaves the list as it was. Four tests start from home(); the last calls TimeUtils directly
 * without any screen.
 */
package com.lc.shangwuting;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.lc.shangwuting.utiltools.TimeUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NewsListTest extends AppTest {

    /**
     * Gives, for each holder that holders() returns for the list, whether the row's view with
     * viewId is VISIBLE. The result is in the order the holders come back.
     */
    private List<Boolean> shown(String listId, int viewId) {
        List<Boolean> shown = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : holders(listId)) {
            shown.add(holder.itemView.findViewById(viewId).getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    @Test
    public void blueListPagesToTheLastPageAndRefreshStartsAgain() throws Exception {
        home();
        phone.tap("商务动态");
        List<String> firstPage = rows("bluelist_recy", "bluelist_news_title");
        assertEquals(10, firstPage.size());
        assertEquals("全省商务工作会议召开", firstPage.get(0));
        assertEquals("2026-12-10", rows("bluelist_recy", "bluelist_new_time").get(0));
        assertTrue(loadsMore("bluelist_recy"));
        // Offline, end() scrolls to the last row and drags up to ask for the next page. The failed
        // load must show exactly one toast and leave the ten titles unchanged.
        online(false);
        phone.end("bluelist_recy");
        assertEquals(1, phone.toasts().size());
        assertEquals(firstPage, rows("bluelist_recy", "bluelist_news_title"));
        online(true);
        // Back online, the same drag appends page two: 10 + 2 = 12 rows. loadsMore then reports
        // false, so twelve rows are the whole list.
        phone.end("bluelist_recy");
        List<String> all = rows("bluelist_recy", "bluelist_news_title");
        assertEquals(firstPage, all.subList(0, 10));
        assertEquals(Arrays.asList("县域商业体系建设经验交流", "商务诚信建设宣传周启动"), all.subList(10, 12));
        assertFalse(loadsMore("bluelist_recy"));
        ((RecyclerView) phone.find("bluelist_recy")).scrollToPosition(0);
        phone.settle();
        phone.pull("bluelist_recy");
        // The refresh replaces the twelve rows with page one again and turns paging back on.
        assertEquals(firstPage, rows("bluelist_recy", "bluelist_news_title"));
        assertTrue(loadsMore("bluelist_recy"));
        phone.tap("bluelist_news_click");
        assertOpened(WebViewShowActivity.class, "信息详情");
    }

    @Test
    public void refreshesEndOnAnEmptyOrAFailedAnswer() throws Exception {
        home();
        phone.tap("tab_partybuild_click");
        phone.tap("理论学习");
        // Each pull must end with the refresh indicator stopped. This first round runs while the
        // service is reachable; the three back() calls then return to the tab screen.
        phone.pull("gonggao_list_xrv");
        assertFalse(spinning("gonggao_list_xrv"));
        phone.back();
        phone.tap("直属单位");
        phone.tap("下属机构");
        phone.tap("机构动态");
        phone.pull("bluelist_recy");
        assertFalse(spinning("bluelist_recy"));
        phone.back();
        phone.back();
        phone.back();
        // With the network off, every pull fails and must still stop spinning, on the tab list and
        // on both list screens.
        online(false);
        phone.pull("dangjian_recycle");
        assertFalse(spinning("dangjian_recycle"));
        phone.tap("理论学习");
        phone.pull("gonggao_list_xrv");
        assertFalse(spinning("gonggao_list_xrv"));
        phone.back();
        phone.tap("通知公告");
        phone.pull("orangelist_recy");
        assertFalse(spinning("orangelist_recy"));
    }

    @Test
    public void normalListShowsDatesAndFriendLinksShowArrows() {
        home();
        phone.tap("tab_mine_click");
        phone.tap("对外贸易");
        assertOpened(NormalNewsListActivity.class, "对外贸易");
        assertEquals(2, rows("gonggao_list_xrv", "gonggao_list_item_title").size());
        // Rows under 对外贸易 show their time and hide the arrow. The friend link list shows the
        // reverse, so the same item ids switch both views per list.
        assertEquals(Arrays.asList(true, true), shown("gonggao_list_xrv", R.id.gonggao_list_item_time));
        assertEquals(Arrays.asList(false, false), shown("gonggao_list_xrv", R.id.friendlink_right_icon));
        phone.back();
        phone.tap("tab_home_click");
        phone.tap("base_left_click");
        phone.tap("友情链接");
        assertEquals(Arrays.asList("商务部", "省人民政府", "海关总署"), rows("gonggao_list_xrv", "gonggao_list_item_title"));
        assertEquals(Arrays.asList(false, false, false), shown("gonggao_list_xrv", R.id.gonggao_list_item_time));
        assertEquals(Arrays.asList(true, true, true), shown("gonggao_list_xrv", R.id.friendlink_right_icon));
        // Tapping a friend link opens the web screen on that link's own URL.
        phone.tap("商务部");
        assertTrue(phone.top() instanceof WebViewShowActivity);
        assertEquals("http://links.example/mofcom.html", webPage());
    }

    @Test
    public void orangeBarSwitchesBetweenNewsAndPages() {
        home();
        phone.tap("政务服务");
        assertOpened(OrangeNewsListActivity.class, "政务服务");
        assertEquals(Arrays.asList("办事指南", "在线服务", "表格下载"), rows("orangeclassif_recy", "orangeclassif_title"));
        // The highlight is read from R.color.main_color so the check does not hang on its value.
        // The first tab starts highlighted.
        int highlighted = ContextCompat.getColor(phone.top(), R.color.main_color);
        assertEquals(highlighted, color("办事指南"));
        List<String> guides = rows("orangelist_recy", "orangelist_item_title");
        assertEquals(3, guides.size());
        phone.tap("在线服务");
        assertEquals(highlighted, color("在线服务"));
        // Selecting a tab moves the highlight: the previous tab no longer has main_color.
        assertTrue(highlighted != color("办事指南"));
        // 在线服务 shows a web page in place of rows. 表格下载 shows no page and only the 暂无数据 notice.
        assertEquals("http://portal.example/service.html", webPage());
        phone.tap("表格下载");
        assertNull(webPage());
        assertEquals("暂无数据", text("uninfo"));
        phone.tap("办事指南");
        // Coming back to 办事指南 brings back the same three titles.
        assertEquals(guides, rows("orangelist_recy", "orangelist_item_title"));
        phone.tap("orange_banli_click");
        assertTrue(phone.top() instanceof WebViewShowActivity);
        phone.back();
        phone.back();
        phone.tap("tab_partybuild_click");
        phone.tap("通知公告");
        assertOpened(OrangeNewsListActivity.class, "通知公告");
        // When opened from the party tab, the same activity keeps orange_banli_click GONE.
        assertEquals(View.GONE, visibility(R.id.orange_banli_click));
    }

    @Test
    public void datesAreEmptyForTheEmptyAndZeroForms() {
        // Blank input and zero strings of one, three and four digits must all give an empty string
        // for the yyyy-MM-dd pattern.
        for (String none : new String[]{"", " ", "0", "000", "0000"}) {
            assertEquals("", TimeUtils.getDateByMinStr(none, "yyyy-MM-dd"));
        }
    }
}
