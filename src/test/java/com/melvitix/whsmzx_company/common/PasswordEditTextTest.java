package com.melvitix.whsmzx_company.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.ResetLoginPswConfirmActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.backend.PinCipher;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.sa.isecurity.plugin.SAKbdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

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
