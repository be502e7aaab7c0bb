/*
 * Exercises the interactive exchange screen reached from the home marquee: its four tabs, paging
 * of the question list, the date and code search over letters, opening a letter with its password,
 * and the question and letter forms. The helpers pick and pickRange turn NumberPickers through
 * their private setter so that change listeners fire. refused checks the single toast a tap gives,
 * and letters reads the codes shown in the list. One test calls TextUtils.autoSplitText directly
 * on a TextView that was never laid out.
 */
package com.lc.shangwuting;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.consult.ConsultActivity;
import com.lc.shangwuting.consult.QuestionActivity;
import com.lc.shangwuting.consult.ReadMailActivity;
import com.lc.shangwuting.consult.ShowMailResult;
import com.lc.shangwuting.utiltools.TextUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConsultTest extends AppTest {

    /**
     * Every test enters through the marquee on the home tab.
     */
    private void consult() {
        home();
        phone.tap("marquee_click");
        assertOpened(ConsultActivity.class, "互动交流");
    }

    private List<String> letters() {
        return rows("zixun_recy", "consult_mail_bianhao");
    }

    /** Turns the picker of that id to the value, as a finger does. */
    private void pick(String id, int value) throws Exception {
        // setValueInternal with notify set to true calls the picker's value change listener, which
        // setValue does not, so dependent pickers update as they would after a finger turn.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(phone.find(id), value, true);
    }

    private int days(String id) {
        // The day picker's maximum is taken as the number of days in the picked month.
        return ((NumberPicker) phone.find(id)).getMaxValue();
    }

    private void pickRange(int[] begin, int[] end) throws Exception {
        phone.tap("zixun_search_click");
        String[] pickers = {"begin_year", "begin_month", "begin_day", "end_year", "end_month", "end_day"};
        // Begin and end are turned field by field, year then month then day, so each day is picked
        // after its month has set the day range.
        for (int i = 0; i < 3; i++) {
            pick(pickers[i], begin[i]);
            pick(pickers[i + 3], end[i]);
        }
        phone.tap("select_pop_click");
    }

    /** Taps the button and checks the toast it gives. */
    private void refused(String button, String toast) {
        phone.tap(button);
        // The list must hold exactly this one toast.
        assertEquals(Collections.singletonList(toast), phone.toasts());
    }

    @Test
    public void tabsListTheirKindAndSetTheButton() {
        consult();
        int highlighted = ContextCompat.getColor(phone.top(), R.color.main_color);
        assertEquals(highlighted, color("网上咨询"));
        List<String> questions = new ArrayList<>();
        for (String question : rows("zixun_recy", "zixun_question")) {
            // Questions are broken into lines with newline characters, which are removed here so
            // the text compares whole.
            questions.add(question.replace("\n", ""));
        }
        // The first page holds ten questions.
        assertEquals(10, questions.size());
        assertEquals("【咨询】外贸企业备案需要哪些材料？", questions.get(0));
        assertEquals("我要咨询", text("zixun_tijiao_tex"));
        // The search bar appears only on the letter tabs.
        assertEquals(View.GONE, visibility(R.id.zixun_search_layout));

        phone.tap("厅长信箱");
        assertEquals(highlighted, color("厅长信箱"));
        assertTrue(highlighted != color("网上咨询"));
        assertEquals(Arrays.asList("SW20260002", "SW20260001"), letters());
        assertEquals(Arrays.asList("未处理", "已处理"), rows("zixun_recy", "consult_mail_type"));
        assertEquals("我要写信", text("zixun_tijiao_tex"));
        assertEquals(View.VISIBLE, visibility(R.id.zixun_search_layout));

        phone.tap("网上调查");
        assertEquals(3, rows("zixun_recy", "bluelist_news_title").size());
        // The survey tab has no submit button.
        assertEquals(View.GONE, visibility(R.id.zixun_tonextclick));
        phone.tap("bluelist_news_click");
        assertOpened(WebViewShowActivity.class, "信息详情");
        phone.back();

        phone.tap("举报投诉");
        assertEquals(Arrays.asList("SW20260004", "SW20260003"), letters());
        assertEquals("我要投诉", text("zixun_tijiao_tex"));
        phone.tap("zixun_tonextclick");
        assertOpened(ReadMailActivity.class, "我要投诉");
        // The complaint form is the letter form opened with type 3.
        assertEquals("3", extra("type"));
    }

    /** The listeners the window of the consult list calls after each layout. */
    private int layoutListeners() throws Exception {
        // Reads the observer's private listener list and its size by reflection, because neither
        // is exposed otherwise.
        Field field = ViewTreeObserver.class.getDeclaredField("mOnGlobalLayoutListeners");
        field.setAccessible(true);
        Object listeners = field.get(phone.find("zixun_recy").getViewTreeObserver());
        Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    @Test
    public void aTabAfterLoadMoreListsItsFirstPage() throws Exception {
        consult();
        phone.tap("网上调查");
        assertFalse(loadsMore("zixun_recy"));
        phone.tap("网上咨询");
        // Binding the rows twice must not add global layout listeners; an equal count shows that
        // listeners do not pile up with each bind.
        int listeners = layoutListeners();
        rows("zixun_recy", "zixun_question");
        rows("zixun_recy", "zixun_question");
        assertEquals(listeners, layoutListeners());
        // While requests are refused, the load-more gives one toast instead of rows.
        online(false);
        phone.end("zixun_recy");
        assertEquals(1, phone.toasts().size());
        online(true);
        phone.end("zixun_recy");
        // Back online, the second page adds one question to the ten.
        assertEquals(11, rows("zixun_recy", "zixun_question").size());
        phone.tap("厅长信箱");
        // After a load-more on another tab, this tab shows its first page again.
        assertEquals(Arrays.asList("SW20260002", "SW20260001"), letters());
    }

    @Test
    public void dateRangeIncludesItsEndDayAndNumbersFindOneLetter() throws Exception {
        consult();
        phone.tap("举报投诉");
        phone.tap("zixun_search_click");
        // The arrow points down while the search popup is open, and up again once back has closed
        // it.
        assertEquals(R.mipmap.xiangxia, drawn((ImageView) phone.top().findViewById(R.id.zixun_search_img)));
        pick("begin_year", 2024);
        pick("begin_month", 2);
        // February has 29 days in a leap year and 28 in the next year, and April has 30.
        assertEquals(29, days("begin_day"));
        pick("begin_year", 2025);
        assertEquals(28, days("begin_day"));
        pick("begin_month", 4);
        assertEquals(30, days("begin_day"));
        phone.back();
        assertEquals(R.mipmap.xiangshang, drawn((ImageView) phone.top().findViewById(R.id.zixun_search_img)));

        // This range starts and ends in different months and finds both complaints.
        pickRange(new int[]{2026, 11, 20}, new int[]{2026, 12, 1});
        assertEquals(Arrays.asList("SW20260004", "SW20260003"), letters());
        phone.tap("zixun_search_click");
        // Each end moves one day inward and nothing is found, so the two letters lay on the first
        // range's first or last day.
        pick("begin_day", 21);
        pick("end_day", 31);
        pick("end_month", 11); // November has 30 days: the end comes down to November 30
        phone.tap("select_pop_click");
        // An empty result hides the list and shows 暂无数据.
        assertEquals("暂无数据", text("zixun_text_uninfo"));
        assertEquals(View.GONE, visibility(R.id.zixun_recy));

        phone.type("zixun_search_edit", "SW20260003");
        // Entering a letter's code finds only that letter.
        phone.enter("zixun_search_edit");
        assertEquals(Arrays.asList("SW20260003"), letters());
    }

    @Test
    public void aQuestionIsSplitIntoLinesEvenBeforeLayout() throws Exception {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setText("咨询");
        // A daemon thread, so that a call that never returns cannot keep the test run alive.
        ExecutorService thread = Executors.newSingleThreadExecutor(run -> {
            Thread split = new Thread(run);
            split.setDaemon(true);
            return split;
        });
        // Runs off the main thread with a ten second limit: the view has never been laid out, and
        // the call must still return the text split into one character per line.
        assertEquals("咨\n询", thread.submit(() -> TextUtils.autoSplitText(text)).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void aLetterOpensOnlyWithItsPassword() {
        consult();
        phone.tap("厅长信箱");
        phone.tap("SW20260001");
        // Tapping a letter opens the search dialog filled in with its code.
        assertEquals("SW20260001", text("dialog_search_bianhao"));
        phone.type("dialog_search_mima", "135790");
        // A wrong password gives only a toast and keeps the list on screen.
        refused("search_dialog_ok", "查询密码错误");
        assertTrue(phone.top() instanceof ConsultActivity);
        phone.tap("SW20260001");
        phone.type("dialog_search_mima", "246810");
        phone.tap("search_dialog_ok");
        assertOpened(ShowMailResult.class, "详情");
        assertEquals("SW20260001", text("showresult_applicationCoding"));
        assertEquals("张三", text("showresult_name"));
        assertEquals("110101199003071233", text("showresult_idNumber"));
        assertEquals("示例贸易公司", text("showresult_workUnit"));
        assertEquals("2026-11-02", text("showresult_posttime"));
        assertEquals("2026-11-10", text("showresult_blposttime"));
        assertEquals("已研究采纳，周六上午提供服务。", text("showresult_reply"));
    }

    @Test
    public void questionChecksEachFieldInOrderThenIsSent() {
        consult();
        phone.tap("zixun_tonextclick");
        assertOpened(QuestionActivity.class, "咨　　询");
        // Each refusal names the first empty or malformed field, so the fields are checked from
        // top to bottom.
        refused("question_tijiao", "请输入姓名");
        phone.type("question_xingming", "孙七");
        refused("question_tijiao", "请输入电话号码");
        phone.type("question_dianhua", "12345678901");
        // Eleven digits, yet still refused as a mobile number.
        refused("question_tijiao", "电话号码格式不正确,请输入正确的手机号码!");
        phone.type("question_dianhua", "13600000007");
        refused("question_tijiao", "请输入邮箱地址");
        phone.type("question_youxiang", "sunqi.mail.example");
        refused("question_tijiao", "邮箱地址格式不正确");
        phone.type("question_youxiang", "sunqi@mail.example");
        refused("question_tijiao", "请输入身份证号码");
        phone.type("question_shenfenzheng", "110101199003071234");
        // This number differs from the accepted one only in its final check digit.
        refused("question_tijiao", "身份证号码格式不正确");
        phone.type("question_shenfenzheng", "110101199003071233");
        refused("question_tijiao", "请输入留言内容");
        phone.type("question_liuyan", "展会补贴如何申请？");
        // A valid question gives a success toast and returns to the list, where the question is
        // listed first.
        refused("question_tijiao", "咨询已提交，请等待回复");
        assertTrue(phone.top() instanceof ConsultActivity);
        assertTrue(rows("zixun_recy", "zixun_question").get(0).replace("\n", "").endsWith("展会补贴如何申请？"));
    }

    @Test
    public void letterChecksEachFieldInOrderThenShowsItsCodeAndPassword() {
        consult();
        phone.tap("厅长信箱");
        phone.tap("zixun_tonextclick");
        assertOpened(ReadMailActivity.class, "我要写信");
        refused("xiexin_tijiao", "请输入姓名");
        phone.type("xiexin_xingming", "周八");
        refused("xiexin_tijiao", "请输入手机号码");
        phone.type("xiexin_phone", "1380000");
        // Seven digits are refused as a mobile number.
        refused("xiexin_tijiao", "请输入正确的手机号码");
        phone.type("xiexin_phone", "13800000008");
        refused("xiexin_tijiao", "请输入身份证号");
        phone.type("xiexin_id", "11010119900307123X");
        // An X check digit is refused where the other seventeen digits call for 3.
        refused("xiexin_tijiao", "请输入正确的身份证号");
        phone.type("xiexin_id", "110101199003071233");
        refused("xiexin_tijiao", "请输入工作地址");
        phone.type("xiexin_jobaddress", "示例公司");
        refused("xiexin_tijiao", "请输入电子信箱");
        phone.type("xiexin_mail", "zhouba@");
        refused("xiexin_tijiao", "请输入正确的电子邮箱");
        phone.type("xiexin_mail", "zhouba@mail.example");
        refused("xiexin_tijiao", "请输入联系地址");
        phone.type("xiexin_address", "示例路8号");
        refused("xiexin_tijiao", "请输入留言内容");
        phone.type("xiexin_liuyan", "建议增设外贸服务窗口。");
        phone.tap("xiexin_tijiao");
        // A sent letter shows a dialog with its code, which starts with SW, and a six digit
        // password.
        String code = text("dialog_code");
        String password = text("dialog_password");
        assertTrue(code.startsWith("SW"));
        assertTrue(password.matches("\\d{6}"));
        phone.tap("dialog_ok");
        // Confirming the dialog clears the form.
        assertEquals("", text("xiexin_xingming"));
        assertEquals("", text("xiexin_liuyan"));
        phone.type("xiexin_xingming", "周八");
        // The reset button also clears the form.
        phone.tap("xiexin_chongzhi");
        assertEquals("", text("xiexin_xingming"));

        phone.back();
        // The new letter is found in the list by its code and opened with its password.
        phone.tap(code);
        phone.type("dialog_search_mima", password);
        phone.tap("search_dialog_ok");
        assertOpened(ShowMailResult.class, "详情");
        assertEquals("周八", text("showresult_name"));
        assertEquals("建议增设外贸服务窗口。", text("showresult_content"));
    }
}
