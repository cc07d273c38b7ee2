package com.melvitix.whsmzx_company.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void savedLoginIdLogsInAndTheHomePageShowsTheUser() {
        PreferenceHelper.saveString(app, "LoginId", BackendServer.DEMO_PHONE);
        ActivityController<MainActivity> homePage = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homePage.get();
        home.findViewById(R.id.tab_personal).performClick();
        home.findViewById(R.id.userInfo_ll).performClick();
        LoginActivity login = (LoginActivity) next();
        assertEquals("138****8000", ((TextView) login.findViewById(R.id.login_username_edt)).getText().toString());
        type(login, R.id.psw_edt, BackendServer.DEMO_PASSWORD);
        login.findViewById(R.id.login_btn).performClick();

        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(login.isFinishing() && SessionManager.isLoggedIn());
        assertEquals(BackendServer.DEMO_NAME, PreferenceHelper.loadString(app, "username", ""));
        assertEquals(BackendServer.DEMO_NAME, SessionManager.getUserData().getUserName());
        assertEquals(BackendServer.DEMO_PHONE, SessionManager.getUserData().getUserPhone());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent status = sent.get(sent.size() - 1);
        assertEquals("com.melvitix.whsmzx_company.login", status.getAction());
        assertEquals(0, status.getIntExtra("loginstatus", -1));
        // MainActivity is singleTask: Android brings this home page back to the front
        assertNotNull(find(home.getWindow().getDecorView(), BackendServer.DEMO_NAME));
        homePage.destroy(); // lets the next test's main page take its (single-instance) tab fragments
    }

    @Test
    public void failedLoginShowsTheCaptchaThatTheNextTryCarries() {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.login_username_edt)).setText(BackendServer.DEMO_PHONE);
        type(login, R.id.psw_edt, "wrong99");
        login.findViewById(R.id.login_btn).performClick();
        assertTrue(waitFor(() -> login.tokenLayout.isShown() && login.codeImage.isClickable()));
        assertEquals("登录名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(login.codeImage.getDrawable());

        type(login, R.id.psw_edt, BackendServer.DEMO_PASSWORD);
        login.findViewById(R.id.login_btn).performClick(); // no code typed
        assertEquals(login.getString(R.string.code_null_error), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.code_edt)).setText(server.lastCaptcha());
        login.findViewById(R.id.login_btn).performClick();
        assertTrue(next() instanceof MainActivity);
    }
}
