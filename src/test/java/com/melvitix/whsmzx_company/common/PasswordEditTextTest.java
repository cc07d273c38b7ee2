package com.melvitix.whsmzx_company.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.ResetLoginPswConfirmActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.backend.PinCipher;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.sa.isecurity.plugin.SAKbdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The secure keyboard on the reset-login-password page: a tap opens SAKbdActivity, keys are typed on its surface. */
public class PasswordEditTextTest extends AppTestCase {
    private ResetLoginPswConfirmActivity activity;

    @Before
    public void openPage() {
        Bundle extras = new Bundle();
        extras.putString("json", "{\"IdNo\":\"" + BackendServer.DEMO_ID + "\"}");
        activity = start(ResetLoginPswConfirmActivity.class, extras);
    }

    @Test
    public void typedPasswordIsMaskedAndEncryptedUnderTheTimestamp() {
        SAKbdActivity kbd = type(activity, R.id.psw_edt, "abc123");
        type(activity, R.id.psw_edt1, "a1b2c3d");
        PasswordEditText psw = activity.findViewById(R.id.psw_edt), confirm = activity.findViewById(R.id.psw_edt1);
        assertTrue(kbd.isFinishing());
        assertEquals(6, psw.getLength());
        assertEquals("******", psw.getText().toString());
        assertEquals("*******", confirm.getText().toString());
        String ts = "20240618103000123";
        assertEquals("abc123", PinCipher.decrypt(CommonUtil.encryptPassword(psw, ts), ts));
        assertEquals("a1b2c3d", PinCipher.decrypt(CommonUtil.encryptPassword(confirm, ts), ts));
        // the app's fields ask for no vibration
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void theKeyboardFollowsARotation() {
        tap(activity.findViewById(R.id.psw_edt), 1, 1);
        ActivityController<SAKbdActivity> kbd = Robolectric.buildActivity(SAKbdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        RuntimeEnvironment.setQualifiers("+land");
        kbd.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        View surface = ReflectionHelpers.getField(kbd.get(), "kbdView");
        DisplayMetrics screen = kbd.get().getResources().getDisplayMetrics();
        assertTrue(screen.widthPixels > screen.heightPixels);
        assertEquals(screen.widthPixels, surface.getWidth());
    }

    @Test
    public void simplePasswordIsRefused() {
        type(activity, R.id.psw_edt, "123456");
        type(activity, R.id.psw_edt1, "123456");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(activity.getString(R.string.psw_simple_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void shortPasswordIsRefused() {
        type(activity, R.id.psw_edt, "ab1");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(activity.getString(R.string.login_psw_length_error), ShadowToast.getTextOfLatestToast());
    }
}
