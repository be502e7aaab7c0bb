/*
 * Drives the category screens as a user would: the party learning, special column and public
 * government tabs, ClassifyActivity, DropDownActivity and BusinessConsultActivity. Each test
 * starts on the home tab and compares the entry names read from the lists with the web service's
 * replies. It then taps entries through routes to check which screen and title each one opens,
 * while open and text read the drop-down rows.
 */
package com.lc.shangwuting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.businessconsult.BusinessConsultActivity;
import com.lc.shangwuting.classify.ClassifyActivity;
import com.lc.shangwuting.dropdown.DropDownActivity;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.lc.shangwuting.search.GeneralSerchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTest {

    /** Taps the entry, checks the screen it opens with its title, and goes back. */
    private void routes(String entry, Class<?> screen, String title) {
        // Entries are tapped by their shown text, and going back afterwards returns to the same
        // list for the next route.
        phone.tap(entry);
        assertOpened(screen, title);
        phone.back();
    }

    @Test
    public void partyLearningTabLoadsRefreshesAndSearches() {
        home();
        phone.tap("tab_partybuild_click");
        List<String> entries = Arrays.asList("党建要闻", "通知公告", "理论学习", "学习平台", "直属单位", "机构设置");
        assertEquals(entries, rows("dangjian_recycle", "dangjian_type_name"));
        phone.pull("dangjian_recycle");
        // The same six names after the pull show that a refresh replaces the rows rather than
        // appending a second copy.
        assertEquals(entries, rows("dangjian_recycle", "dangjian_type_name"));
        routes("党建要闻", BlueNewsListActivity.class, "党建要闻");
        routes("学习平台", WebViewShowActivity.class, "学习平台");
        phone.tap("search_party_click");
        assertTrue(phone.top() instanceof GeneralSerchActivity);
    }

    @Test
    public void specialColumnTabShowsItsEntries() {
        home();
        phone.tap("tab_addresslist_click");
        assertEquals(Arrays.asList("优化营商环境", "政务服务", "消费促进月", "外商投资", "直属单位", "机构设置"),
                rows("gonggao_recycle", "special_title"));
        routes("消费促进月", NormalNewsListActivity.class, "消费促进月");
        routes("外商投资", WebViewShowActivity.class, "外商投资");
    }

    @Test
    public void publicGovernmentTabRoutesEachKindOfEntry() {
        home();
        phone.tap("tab_mine_click");
        assertEquals(Arrays.asList("政策法规", "政务服务", "公告公示", "外商投资", "直属单位", "机构设置", "对外贸易", "商务动态", "通知公告"),
                rows("zhengwu_recy", "zhengwu_type_tex"));
        RecyclerView.ViewHolder noImage = holders("zhengwu_recy").get(2);
        // The third row, 公告公示, is checked for the shangwuwenjian mipmap.
        assertEquals(R.mipmap.shangwuwenjian, drawn((ImageView) noImage.itemView.findViewById(R.id.zhengwu_type_imag)));
        ((RecyclerView) phone.find("zhengwu_recy")).scrollToPosition(0);
        phone.settle();
        routes("政策法规", BlueNewsListActivity.class, "政策法规");
        routes("政务服务", OrangeNewsListActivity.class, "政务服务");
        phone.tap("公告公示");
        assertOpened(NormalNewsListActivity.class, "公告公示");
        // Besides the title, the opened list gets the category id as its cid extra.
        assertEquals("2", extra("cid"));
        phone.back();
        phone.tap("外商投资");
        assertOpened(WebViewShowActivity.class, "外商投资");
        assertEquals("http://portal.example/invest.html", extra("url"));
        phone.back();
        routes("直属单位", ClassifyActivity.class, "直属单位");
        routes("机构设置", DropDownActivity.class, "机构设置");
    }

    @Test
    public void classifyRoutesItsSubCategoriesDownToAChildCategory() {
        home();
        phone.tap("直属单位");
        assertOpened(ClassifyActivity.class, "直属单位");
        assertEquals("6", extra("cid"));
        assertEquals(Arrays.asList("商务服务中心", "贸易促进中心", "下属机构"), rows("tinglingdao_recy", "tinglingdao_name_tex"));
        assertEquals(Arrays.asList("服务企业", "对外交流", "二级单位"), rows("tinglingdao_recy", "tinglingdao_zhiwu_tex"));
        routes("商务服务中心", NormalNewsListActivity.class, "商务服务中心");
        phone.tap("贸易促进中心");
        assertOpened(WebViewShowActivity.class, "贸易促进中心");
        // webPage checks that the WebView really loaded the address, not only that the address was
        // passed.
        assertEquals("http://portal.example/unit/62.html", webPage());
        phone.back();
        phone.tap("下属机构");
        assertOpened(ClassifyActivity.class, "下属机构");
        // A child category reached through 下属机构 routes like a top one, and its empty news list
        // shows 暂无数据.
        phone.tap("机构动态");
        assertOpened(BlueNewsListActivity.class, "机构动态");
        assertEquals("暂无数据", text("uninfo_bluenews"));
    }

    /** The rows whose text is open. */
    private List<String> open() {
        List<String> open = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : holders("neishejigou_recy")) {
            // A row counts as open when its textview_layout is visible.
            if (holder.itemView.findViewById(R.id.textview_layout).getVisibility() == View.VISIBLE) {
                open.add(text(holder, R.id.neishejigou_type_title));
            }
        }
        return open;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((android.widget.TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void dropDownOpensOneRowAtATime() {
        home();
        phone.tap("机构设置");
        assertOpened(DropDownActivity.class, "机构设置");
        assertEquals(Collections.emptyList(), open());
        phone.tap("办公室");
        assertEquals(Arrays.asList("办公室"), open());
        assertEquals("负责机关日常运转。\n负责文电、会务、机要工作。", text(holders("neishejigou_recy").get(0), R.id.neishejigou_type_content));
        // A second tap on an open row closes it.
        phone.tap("办公室");
        assertEquals(Collections.emptyList(), open());
        phone.tap("办公室");
        // Opening another row closes the open one, so only 对外贸易处 is listed.
        phone.tap("对外贸易处");
        assertEquals(Arrays.asList("对外贸易处"), open());
        phone.toasts();
        // Tapping 信息中心 closes 对外贸易处 without opening itself, and it toasts 暂无数据.
        phone.tap("信息中心");
        assertEquals(Collections.emptyList(), open());
        assertEquals(Arrays.asList("暂无数据"), phone.toasts());
    }

    @Test
    public void businessConsultListsGroupsAndRoutesEntries() {
        home();
        // Scrolls the home entries to their end so that 商务咨询 is on screen.
        phone.end("home_active_view");
        phone.tap("商务咨询");
        assertOpened(BusinessConsultActivity.class, "商务咨询");
        assertEquals(Arrays.asList("外贸咨询", "投资咨询"), rows("tinglingdao_recy", "businessconsult_group_name"));
        // Group names and entry names sit in the same list under different view ids, so each id
        // yields only its own kind of row.
        assertEquals(Arrays.asList("对外贸易", "外商投资", "直属单位", "政策法规"), rows("tinglingdao_recy", "tinglingdao_name_tex"));
        routes("对外贸易", NormalNewsListActivity.class, "对外贸易");
        // An entry here opens the same screen as the same entry does elsewhere.
        routes("直属单位", ClassifyActivity.class, "直属单位");
    }
}
