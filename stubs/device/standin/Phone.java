/*
 * Stand-in for the phone, the app's host: the app runs in Robolectric, and this class is its
 * screen and finger. It starts the app from the manifest's launcher activity, creates the
 * activities the app starts the way Android would (intent, back stack, finish), treats dialogs
 * and popups as windows on top, and delivers what is due on the main thread, the web service's
 * replies included. main() is the start: it starts the web service stand-in and reads one
 * command a line from standard input (see README).
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    /** How much clock one step of wait() advances. */
    private static final long STEP_MS = 100;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;
    /** What the screen shows, drawn again at each step of the clock. */
    private Bitmap frame;

    /** Starts the app from the manifest's launcher activity and delivers what is due. */
    public Phone start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        return this;
    }

    /** The activity on top of the back stack, or null when the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the given time pass on the clock, delivering what falls due on the way and drawing the
     * screen at each step, as a screen draws its frames (so that a fade, such as Glide's, goes on).
     */
    public void waitFor(long millis) {
        for (long passed = 0; passed < millis; passed += STEP_MS) {
            ShadowLooper.idleMainLooper(Math.min(STEP_MS, millis - passed), TimeUnit.MILLISECONDS);
            settle();
            if (top() != null) {
                draw();
            }
        }
    }

    /**
     * Runs what is due on the main thread until nothing is left: the replies of running requests
     * (the request threads of the com.zcx.helper stand-in), activities started or finished.
     */
    public void settle() {
        for (int round = 0; round < 2000; round++) {
            ShadowLooper.idleMainLooper();
            boolean requests = requestsRunning();
            boolean moved = followActivities();
            if (!requests && !moved && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            if (requests) {
                sleep(5);
            }
        }
        throw new IllegalStateException("the app did not come to rest");
    }

    private static boolean requestsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().startsWith("Http ")) {
                return true;
            }
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Finishes what finished and opens what was started; true when anything changed. */
    private boolean followActivities() {
        boolean moved = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    controller.pause();
                }
                // The finished top is stopped and destroyed before the activity below is
                // restarted. Android resumes the activity below first and stops the finished one
                // after.
                controller.stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume().topActivityResumed(true);
                }
                moved = true;
            }
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (!stack.isEmpty()) {
                // The old top is paused and stopped before the started activity is created.
                // Android creates and resumes the new one first and stops the old one after.
                stack.get(stack.size() - 1).pause().stop();
            }
            open(started);
            moved = true;
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        // Every started intent becomes a new activity on top. Intent flags such as
        // FLAG_ACTIVITY_CLEAR_TOP and manifest launch modes, which Android honours, are ignored,
        // and no result is sent back to a startActivityForResult caller.
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** The root views of the windows shown, bottom first (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View view : (List<View>) views.get(instance)) {
                if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()) {
                    shown.add(view);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root view of the top window. */
    public View window() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalStateException("no window is shown");
        }
        return windows.get(windows.size() - 1);
    }

    /** The view of the top window with that id name, or else the one showing that text. */
    public View find(String textOrId) {
        View root = window();
        View found = byId(root, textOrId);
        if (found == null) {
            found = byText(root, textOrId, true);
        }
        if (found == null) {
            found = byText(root, textOrId, false);
        }
        if (found == null) {
            throw new IllegalArgumentException("nothing on the screen shows or is named " + textOrId + "\n" + screen());
        }
        return found;
    }

    private View byId(View view, String id) {
        if (!shown(view)) {
            return null;
        }
        if (id.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byId(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View byText(View view, String text, boolean whole) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.trim().equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A finger's tap on the view of that text or id; on a link, the tap lands on the link's text.
     */
    public void tap(String textOrId) {
        View view = find(textOrId);
        int[] point = center(view);
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            int[] link = linkPoint((TextView) view, textOrId);
            if (link != null) {
                point = link;
            }
        }
        touch(view.getRootView(), point[0], point[1], point[0], point[1], 0);
        settle();
    }

    /** The centre of the view in its window, after scrolling it into sight. */
    private int[] center(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** Where in the window the text lies, when a link covers it. */
    private static int[] linkPoint(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int start = spanned.toString().indexOf(text);
        Layout layout = view.getLayout();
        if (start < 0 || layout == null) {
            return null;
        }
        int middle = start + text.length() / 2;
        if (spanned.getSpans(middle, middle, ClickableSpan.class).length == 0) {
            return null;
        }
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(middle),
                at[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2};
    }

    /** A finger put down at one point, moved in steps to another, held there holdMs, and lifted. */
    private static void touch(View root, int fromX, int fromY, int toX, int toY, long holdMs) {
        long down = SystemClock.uptimeMillis();
        dispatch(root, down, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        int steps = fromX == toX && fromY == toY ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            dispatch(root, down, down + i * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
        }
        if (holdMs > 0) {
            dispatch(root, down, down + steps * 20 + holdMs, MotionEvent.ACTION_MOVE, toX, toY);
        }
        dispatch(root, down, down + steps * 20 + holdMs + 50, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void dispatch(View root, long down, long time, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Types the text into the field of that id, in place of what it held. */
    public void type(String id, String text) {
        EditText field = (EditText) find(id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** The search action of a field whose keyboard shows one, else the Enter key. */
    public void enter(String id) {
        TextView field = (TextView) find(id);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            field.onEditorAction(action);
        } else {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        settle();
    }

    /**
     * A finger dragging the list of that id down from its top part, holding still and letting go,
     * so that the list does not fling and comes to rest at once.
     */
    public void pull(String id) {
        View list = find(id);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int x = at[0] + list.getWidth() / 2;
        int y = at[1] + Math.max(1, list.getHeight() / 10);
        touch(list.getRootView(), x, y, x, y + Math.round(200 * list.getResources().getDisplayMetrics().density), 500);
        settle();
    }

    /** Scrolls the list of that id to its last row, the way a finger flicks it up. */
    public void end(String id) {
        RecyclerView list = (RecyclerView) find(id);
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        settle();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int x = at[0] + list.getWidth() / 2;
        int y = at[1] + list.getHeight() * 3 / 4;
        touch(list.getRootView(), x, y, x, at[1] + list.getHeight() / 4, 0);
        settle();
    }

    /** The back key, on the top window. */
    public void back() {
        View root = window();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The texts the top window shows, one a line, each after the id of its view. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        write(window(), out);
        return out.toString();
    }

    private void write(View view, StringBuilder out) {
        if (!shown(view)) {
            return;
        }
        String id = idName(view);
        if (view instanceof WebView) {
            out.append(id).append(": <web page ").append(((WebView) view).getUrl()).append(">\n");
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                out.append(id == null ? "-" : id).append(": ").append(shown.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                write(group.getChildAt(i), out);
            }
        }
    }

    /** The toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (int i = toastsSeen; i < shown.size(); i++) {
            texts.add(String.valueOf(toastText(shown.get(i))));
        }
        toastsSeen = shown.size();
        return texts;
    }

    private static Object toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return text.get(Shadow.extract(toast));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of the screen. */
    public void shot(File file) throws IOException {
        Bitmap bitmap = draw();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws the screen, the top activity's window and the windows shown over it, into frame. */
    private Bitmap draw() {
        List<View> windows = windows();
        View base = top().getWindow().getDecorView();
        if (frame == null || frame.getWidth() != base.getWidth() || frame.getHeight() != base.getHeight()) {
            frame = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        for (View window : windows.subList(windows.indexOf(base), windows.size())) {
            ViewGroup.LayoutParams params = window.getLayoutParams();
            if (window != base && params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(255 * ((WindowManager.LayoutParams) params).dimAmount), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (window != base && at[0] == 0 && at[1] == 0 && window.getWidth() < base.getWidth()) {
                at[0] = (base.getWidth() - window.getWidth()) / 2;
                at[1] = (base.getHeight() - window.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        return frame;
    }

    /** Runs one command line; its output, if any, goes to out. */
    public void command(String line, StringBuilder out) throws IOException {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "screen":
                out.append(screen());
                break;
            case "tap":
                tap(line.trim().substring(4).trim());
                break;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "enter":
                enter(words[1]);
                break;
            case "pull":
                pull(words[1]);
                break;
            case "end":
                end(words[1]);
                break;
            case "back":
                back();
                break;
            case "wait":
                // Images come on Glide's own threads: each step of the clock gets its share of
                // real time too, up to a second in all, so an image that comes fades in as the
                // clock goes on.
                long millis = Long.parseLong(words[1]);
                for (long passed = 0; passed < millis; passed += STEP_MS) {
                    sleep(Math.min(1000, millis) * STEP_MS / Math.max(millis, STEP_MS));
                    waitFor(Math.min(STEP_MS, millis - passed));
                }
                break;
            case "shot":
                shot(new File(words[1]));
                break;
            default:
                throw new IllegalArgumentException("commands: screen, tap TEXT|ID, type ID TEXT, enter ID, pull ID, end ID, back, wait MS, shot FILE");
        }
        for (String toast : toasts()) {
            out.append("toast: ").append(toast).append('\n');
        }
        if (top() == null) {
            out.append("(the app has closed)\n");
        }
    }

    /** The start: the web service stand-in, then the app on a phone-sized screen. */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app's run, in Robolectric, reading commands from standard input. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws IOException {
            WebService.start();
            Phone phone = new Phone().start();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                StringBuilder out = new StringBuilder("> " + line.trim() + "\n");
                try {
                    phone.command(line, out);
                } catch (RuntimeException e) {
                    out.append("error: ").append(e.getMessage()).append('\n');
                }
                System.out.print(out);
                System.out.flush();
            }
        }
    }
}
