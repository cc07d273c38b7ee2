package com.melvitix.whsmzx_company.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class RegisterActivityTest extends AppTestCase {
    private static final String ID = "42010219920202345X", PHONE = "13900139000";

    @Test
    public void newIdRegistersAndEndsLoggedIn() {
        start(LoginActivity.class, null).findViewById(R.id.register_btn).performClick();
        RegisterActivity register = (RegisterActivity) next();
        ((TextView) register.findViewById(R.id.et_passport)).setText(ID);
        ((TextView) register.findViewById(R.id.et_phone)).setText(PHONE);
        TextView code = register.findViewById(R.id.et_captcha);
        assertTrue(waitFor(() -> code.length() == 6));
        assertEquals(server.sms().lastCode(PHONE), code.getText().toString());
        register.findViewById(R.id.btn_next).performClick(); // the name is still empty
        assertEquals(register.getString(R.string.register_name_verify_null),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((TextView) register.findViewById(R.id.et_name)).setText("李华");
        register.findViewById(R.id.btn_next).performClick();

        Activity password = next();
        assertTrue(password instanceof RegisterHaveNoPhoneBankActivity);
        type(password, R.id.et_pwd, "pass789");
        type(password, R.id.et_pwd_confirm, "pass789");
        password.findViewById(R.id.btn_next).performClick();
        assertTrue(next() instanceof MainActivity);
        assertTrue(SessionManager.isLoggedIn() && server.checkLoginPassword(ID, "pass789"));
        assertEquals(PHONE, PreferenceHelper.loadString(app, "LoginId", ""));
    }

    @Test
    public void registeredIdCountsDownToLogin() {
        RegisterActivity register = start(RegisterActivity.class, null);
        ((TextView) register.findViewById(R.id.et_passport)).setText(BackendServer.DEMO_ID);
        assertTrue(waitFor(() -> dialog() != null && find(dialog().getWindow().getDecorView(),
                register.getString(R.string.register_alreadyopen)) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity login = next();
        assertTrue(login instanceof LoginActivity && register.isFinishing());
        assertEquals("138****8000", ((TextView) login.findViewById(R.id.login_username_edt)).getText().toString());
    }
}
