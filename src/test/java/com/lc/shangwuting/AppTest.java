package com.lc.shangwuting;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.view.LoadingDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import standin.Phone;
import standin.WebService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app as a user runs it: the web service stand-in in-process and the phone stand-in's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /**
     * Set by home(); it stays null in a test that has not called it.
     */
    protected Phone phone;

    @Before
    public void service() throws Exception {
        // online(true) rejoins through this same call, so every test starts connected even after
        // one left the app offline.
        WebService.start();
    }

    /** Started with the consent given before: after the splash, the tabs with the home tab. */
    protected Phone home() {
        // Consent is saved before start(), so the launch already finds it given.
        CustomApp.prAccess.saveIsAgr(true);
        phone = new Phone().start();
        // Waits out the splash so the tabs are showing when the phone is returned.
        phone.waitFor(3000);
        return phone;
    }

    protected String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    protected int visibility(int id) {
        return phone.top().findViewById(id).getVisibility();
    }

    protected int color(String text) {
        return ((TextView) phone.find(text)).getCurrentTextColor();
    }

    protected String extra(String name) {
        return phone.top().getIntent().getStringExtra(name);
    }

    protected void assertOpened(Class<?> screen, String title) {
        assertEquals(screen, phone.top().getClass());
        // Every screen's title is read from the view with id base_title.
        assertEquals(title, text("base_title"));
    }

    /** The holder of that row, scrolled into sight; a later scroll may bind it to another row. */
    private RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled in and the layout settled first.
        list.scrollToPosition(position);
        phone.settle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The holders of every row the list holds, scrolled through. */
    protected List<RecyclerView.ViewHolder> holders(String listId) {
        RecyclerView list = (RecyclerView) phone.find(listId);
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // The item count is read on every pass, so rows a load-more adds during the scroll are
        // visited too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            holders.add(holder(list, i));
        }
        return holders;
    }

    /** The texts of the views with that id, in every row the list holds, each read while in sight. */
    protected List<String> rows(String listId, String textId) {
        RecyclerView list = (RecyclerView) phone.find(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = holder(list, i).itemView;
            // The id is looked up by name, and a row without a view of that id gets null and is
            // skipped. That is how a list mixing group and entry rows yields only one kind.
            TextView text = row.findViewById(row.getResources()
                    .getIdentifier(textId, "id", row.getContext().getPackageName()));
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Whether the list asks for more rows when it is scrolled to its end. */
    protected boolean loadsMore(String listId) throws Exception {
        return state(listId, "loadingMoreEnabled");
    }

    /** Whether the list still shows a refresh or a load-more under way. */
    protected boolean spinning(String listId) throws Exception {
        return state(listId, "refreshing") || state(listId, "loadingMore");
    }

    private boolean state(String listId, String name) throws Exception {
        // These are XRecyclerView's private fields read by reflection; if the library renames one,
        // getDeclaredField throws NoSuchFieldException.
        Field state = XRecyclerView.class.getDeclaredField(name);
        state.setAccessible(true);
        return state.getBoolean(phone.find(listId));
    }

    /** Cuts the app off the web service, so that its requests are refused, or joins them again. */
    protected static void online(boolean on) throws IOException {
        if (on) {
            WebService.start();
        } else {
            // Port 0 takes any free port. Closing it at once leaves a port nothing listens on, so
            // proxied requests are refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            }
        }
    }

    /** The address the shown WebView loaded, or null when none is shown. */
    protected String webPage() {
        return webPage(phone.window());
    }

    private static String webPage(View view) {
        // isShown passes over WebViews on hidden or covered views. The search is depth first and
        // the first match wins.
        if (view instanceof WebView && view.isShown()) {
            return ((WebView) view).getUrl();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String page = webPage(((ViewGroup) view).getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }

    protected static int drawn(ImageView image) {
        // This is the resource id the drawable was created from, for comparing with R.mipmap
        // values.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    protected static int loadingDialogsShown() {
        int count = 0;
        // Only LoadingDialog instances are counted among the dialogs shown in the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                count++;
            }
        }
        return count;
    }
}
