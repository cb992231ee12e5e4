package com.lanvalor.wuche_shipper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stub server, a clean app state, and waiting for answers, for every screen's tests. */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.reset();
        UrlContent.TOKEN = "";
        BasesActivity.mHeaders.clear();
        SPUtils.clear(RuntimeEnvironment.getApplication());
    }

    /** Taps the view; ButterKnife takes the next tap only once the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with that id. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The activity that the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("opened " + intent, intent != null && intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** MainActivity with the first user's login saved, as after an earlier login. */
    protected MainActivity startLoggedIn() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "wc_token", server.login("13800138000"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Ends every login, as a server restart does: guarded requests fail until the next login. */
    protected void expireLogin() {
        server.reset();
    }

    /** Opens that entry while the login has expired, so its first load fails; then logs in again. */
    protected <T extends Activity> T openAfterAFailedFirstLoad(String label, Class<T> expected) throws Exception {
        MainActivity main = startLoggedIn();
        expireLogin();
        T screen = openEntry(main, label, expected);
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        startLoggedIn();
        return screen;
    }

    /** Opens MainActivity's entry with that label and returns the screen it starts. */
    protected static <T extends Activity> T openEntry(MainActivity main, String label, Class<T> expected) {
        clickText(main.findViewById(R.id.ll_entries), label);
        return next(main, expected);
    }

    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        click(view);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
