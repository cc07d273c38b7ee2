package com.melvitix.whsmzx_company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.database.DatabaseHelper;
import com.melvitix.whsmzx_company.fragment.CommonFragment;
import com.melvitix.whsmzx_company.fragment.FinanceFragment;
import com.melvitix.whsmzx_company.fragment.GovermentFragment;
import com.melvitix.whsmzx_company.fragment.PersonalFragment;
import com.melvitix.whsmzx_company.host.Host;
import com.melvitix.whsmzx_company.network.ApiConfig;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.sa.isecurity.plugin.SAKbdActivity;
import com.sa.isecurity.plugin.ShadowSAKbdJniLib;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh backend replacement, with the app installed as the host would install it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0);
        server.start();
        ApiConfig.baseUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        Host.install(app);
        HttpRequestTask.networkErrorShown = 0;
        SessionManager.logout(app);
        newProcess();
    }

    /** The app's singletons go with its process: a test (or a restart in one) starts them afresh. */
    protected static void newProcess() throws ReflectiveOperationException {
        Host.endProcess();
        for (Class<?> type : new Class<?>[] {GovermentFragment.class, CommonFragment.class, FinanceFragment.class,
                PersonalFragment.class, DatabaseHelper.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static boolean waitFor(BooleanSupplier condition) {
        return Host.waitFor(condition, 10000);
    }

    /** The next activity the app starts, started as Android would. */
    protected static Activity next() {
        return Host.next(30000);
    }

    /** Hands a finished activity's result back to the activity that started it for a result, as Android would. */
    protected static void returnResult(Activity from, Activity to) {
        if (!from.isFinishing()) {
            throw new AssertionError(from + " has not finished");
        }
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The dialog now showing, or null. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks the first visible view under root whose text is the given text. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }

    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the password field, types the text on the secure keyboard it opens, then presses done. */
    protected static SAKbdActivity type(Activity activity, int fieldId, String text) {
        tap(activity.findViewById(fieldId), 1, 1);
        SAKbdActivity kbd = Robolectric.buildActivity(SAKbdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View surface = ReflectionHelpers.getField(kbd, "kbdView");
        ShadowSAKbdJniLib keys = Shadow.extract(ReflectionHelpers.getField(kbd, "sakbd"));
        for (char c : (text + ShadowSAKbdJniLib.DONE).toCharArray()) {
            float[] at = keys.keyCentre(c);
            tap(surface, at[0], at[1]);
        }
        Host.settle(0);
        return kbd;
    }

    protected static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Logs in on the login page as a user would and returns the main page it opens. */
    protected static MainActivity login(String loginId, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.login_username_edt)).setText(loginId);
        type(login, R.id.psw_edt, password);
        login.findViewById(R.id.login_btn).performClick();
        Activity main = next();
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("login did not reach the main page: " + main);
        }
        return (MainActivity) main;
    }
}
