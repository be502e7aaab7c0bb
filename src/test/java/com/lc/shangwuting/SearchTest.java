/*
 * Checks searching from the title search field: the results screen, paging, Enter handling, blank
 * and unmatched queries, and the saved history. search() types into title_search_et and then calls
 * enter(). Phone sends this as the keyboard's search action when the field's ime options name one,
 * and otherwise as Enter key events. History is compared both with the rows on screen and with
 * CustomApp.prAccess, so what is stored is checked as well as what is shown.
 */
package com.lc.shangwuting;

import android.view.KeyEvent;
import android.view.View;

import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.search.GeneralSerchActivity;
import com.lc.shangwuting.search.SearchOverActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTest {

    private void search(String query) {
        phone.type("title_search_et", query);
        phone.enter("title_search_et");
    }

    private List<String> history() {
        return rows("search_history_rv", "general_name_item");
    }

    @Test
    public void queriesOpenTheirResultsAndThePagesLoadToTheLast() throws Exception {
        home();
        phone.tap("base_right_click");
        search("商");
        assertOpened(SearchOverActivity.class, "搜索结果");
        assertEquals("商", extra("searchTex"));
        List<String> firstPage = rows("gonggao_list_xrv", "gonggao_list_item_title");
        assertEquals(10, firstPage.size());
        for (String title : firstPage) {
            assertTrue(title.contains("商"));
        }
        // Offline, scrolling to the end yields one toast. Back online, the next page adds one row,
        // 10 + 1 = 11, and no further page is offered.
        online(false);
        phone.end("gonggao_list_xrv");
        assertEquals(1, phone.toasts().size());
        online(true);
        phone.end("gonggao_list_xrv");
        assertEquals(11, rows("gonggao_list_xrv", "gonggao_list_item_title").size());
        assertFalse(loadsMore("gonggao_list_xrv"));
        phone.tap("gonggao_list_item_click");
        assertOpened(WebViewShowActivity.class, "信息详情");
        phone.back();
        phone.back();
        // Two backs return to the search screen. There base_right_click runs the search for the
        // typed 外贸, which gives six results.
        phone.type("title_search_et", "外贸");
        phone.tap("base_right_click");
        assertEquals(6, rows("gonggao_list_xrv", "gonggao_list_item_title").size());
    }

    @Test
    public void aKeyboardEnterSearchesOnce() {
        home();
        phone.tap("base_right_click");
        phone.type("title_search_et", "外贸");
        View field = phone.find("title_search_et");
        // Raw Enter down and up are sent here instead of enter(). One back() must land on the
        // search screen, so the pair opened a single results screen.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        phone.settle();
        assertTrue(phone.top() instanceof SearchOverActivity);
        phone.back();
        assertTrue(phone.top() instanceof GeneralSerchActivity);
    }

    @Test
    public void emptyAndUnmatchedQueries() {
        home();
        phone.tap("base_right_click");
        // A blank query stays on the search screen with exactly one toast. An unmatched query
        // shows the notice and hides the list.
        search("  ");
        assertTrue(phone.top() instanceof GeneralSerchActivity);
        assertEquals(Arrays.asList("请输入搜索内容"), phone.toasts());
        search("不存在的词");
        assertEquals("没有找到可匹配的搜索结果", text("uninfo_normalnews"));
        assertEquals(View.GONE, visibility(R.id.gonggao_list_xrv));
    }

    @Test
    public void historyKeepsEachQueryOnceNewestFirstAcrossScreens() {
        home();
        phone.tap("tab_partybuild_click");
        phone.tap("search_party_click");
        assertEquals(View.GONE, visibility(R.id.search_history_layout));
        // Four searches with 外贸 twice leave three entries, newest first. The repeat moves to the
        // front rather than adding a row, and the space inside 工作 会议 is kept.
        for (String query : new String[]{"外贸", "商务", "外贸", "工作 会议"}) {
            search(query);
            phone.back();
        }
        assertEquals(Arrays.asList("工作 会议", "外贸", "商务"), history());
        phone.tap("base_left_click");
        phone.tap("search_party_click");
        assertEquals(Arrays.asList("工作 会议", "外贸", "商务"), history());
        // Tapping an entry searches it again and moves it to the front.
        phone.tap("商务");
        assertEquals("商务", extra("searchTex"));
        phone.back();
        assertEquals(Arrays.asList("商务", "工作 会议", "外贸"), history());
        // find() walks the tree depth first, so this hits the first row's delete, here 商务. It is
        // removed both on screen and in storage.
        phone.tap("general_delete_item_click");
        assertEquals(Arrays.asList("工作 会议", "外贸"), history());
        assertEquals(Arrays.asList("工作 会议", "外贸"), CustomApp.prAccess.readHistoryList());
        phone.tap("search_delete_all");
        assertEquals(View.GONE, visibility(R.id.search_history_layout));
        assertEquals(Collections.emptyList(), CustomApp.prAccess.readHistoryList());
    }
}
