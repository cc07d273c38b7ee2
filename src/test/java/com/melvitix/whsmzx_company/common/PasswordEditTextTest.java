package com.melvitix.whsmzx_company.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.ResetLoginPswConfirmActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.backend.PinCipher;
import com.melvitix.whsmzx_company.network.ApiConfig;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.sa.isecurity.plugin.SAKbdActivity;
import com.sa.isecurity.plugin.ShadowSAKbdJniLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The secure keyboard on the reset-login-password page: a tap opens SAKbdActivity, keys are typed on its surface. */
@RunWith(RobolectricTestRunner.class)
public class PasswordEditTextTest {
    private BackendServer server;
    private ResetLoginPswConfirmActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0);
        server.start();
        ApiConfig.baseUrl = server.baseUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetLoginPswConfirmActivity.class)
                .putExtra("json", "{\"IdNo\":\"" + BackendServer.DEMO_ID + "\"}");
        activity = Robolectric.buildActivity(ResetLoginPswConfirmActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedPasswordIsMaskedAndEncryptedUnderTheTimestamp() {
        SAKbdActivity kbd = type(R.id.psw_edt, "abc123");
        type(R.id.psw_edt1, "a1b2c3d");
        PasswordEditText psw = activity.findViewById(R.id.psw_edt), confirm = activity.findViewById(R.id.psw_edt1);
        assertTrue(kbd.isFinishing());
        assertEquals(6, psw.getLength());
        assertEquals("******", psw.getText().toString());
        assertEquals("*******", confirm.getText().toString());
        String ts = "20240618103000123";
        assertEquals("abc123", PinCipher.decrypt(CommonUtil.encryptPassword(psw, ts), ts));
        assertEquals("a1b2c3d", PinCipher.decrypt(CommonUtil.encryptPassword(confirm, ts), ts));
    }

    @Test
    public void simplePasswordIsRefused() {
        type(R.id.psw_edt, "123456");
        type(R.id.psw_edt1, "123456");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(activity.getString(R.string.psw_simple_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void shortPasswordIsRefused() {
        type(R.id.psw_edt, "ab1");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(activity.getString(R.string.login_psw_length_error), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the field, types {@code text} on the keyboard it opens, then presses done. */
    private SAKbdActivity type(int fieldId, String text) {
        tap(activity.findViewById(fieldId), 1, 1);
        SAKbdActivity kbd = Robolectric.buildActivity(SAKbdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View surface = ReflectionHelpers.getField(kbd, "kbdView");
        ShadowSAKbdJniLib keys = Shadow.extract(ReflectionHelpers.getField(kbd, "sakbd"));
        for (char c : (text + ShadowSAKbdJniLib.DONE).toCharArray()) {
            float[] at = keys.keyCentre(c);
            tap(surface, at[0], at[1]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return kbd;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
    }
}
