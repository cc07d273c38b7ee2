package com.melvitix.whsmzx_company.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.backend.PinCipher;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.activity.personal.PersonInfoActivity;
import com.melvitix.whsmzx_company.host.Host;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.session.UserData;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequestTaskTest extends AppTestCase {

    @Test
    public void expiredLoginShowsTimeoutAndLogsOut() {
        SessionManager.setUserData(new UserData());
        PersonInfoActivity info = start(PersonInfoActivity.class, null);
        info.findViewById(R.id.logout_btn).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(() -> dialog() != null && find(dialog().getWindow().getDecorView(),
                app.getString(R.string.http_error_timeout)) != null));
        dialog().dismiss();
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void networkFailureShowsOneDialog() {
        server.stop();
        start(MainActivity.class, null).findViewById(R.id.tab_personal).performClick();
        assertTrue(waitFor(() -> dialog() != null));
        Host.settle(1000);
        int shown = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (find(d.getWindow().getDecorView(), "通讯异常，请稍后再试") != null) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void loginElsewhereForcesOut() throws Exception {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        loginAsAnotherDevice(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        PersonInfoActivity info = start(PersonInfoActivity.class, null);
        info.findViewById(R.id.logout_btn).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(() -> dialog() != null && find(dialog().getWindow().getDecorView(),
                app.getString(R.string.http_error_forceout)) != null));
        dialog().dismiss();
        assertTrue(next() instanceof MainActivity);
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void aCookieWithoutAttributesIsKept() {
        BasicHttpResponse reply = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        reply.addHeader("Set-Cookie", "JSESSIONID=abc");
        assertTrue(HttpRequestTask.saveCookies(reply).contains("JSESSIONID=abc;"));
    }

    /** Another device logs in with the same account: Timestamp.do, then login.do with the password under it. */
    private void loginAsAnotherDevice(String loginId, String password) throws Exception {
        String cookie = null;
        String ts = null;
        for (String call : new String[] {"Timestamp.do", "login.do"}) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + call).openConnection();
            c.setDoOutput(true);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            String form = ts == null ? "" : "LoginId=" + loginId + "&LoginPassword="
                    + URLEncoder.encode(PinCipher.encrypt(password, ts), "UTF-8") + "&_vTokenName=";
            c.getOutputStream().write(form.getBytes("UTF-8"));
            JSONObject reply = new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
            assertEquals("000000", reply.getString("_RejCode"));
            if (cookie == null) {
                cookie = c.getHeaderField("Set-Cookie").split(";")[0];
                ts = new String(Base64.decode(reply.getString("Content"), Base64.DEFAULT), "UTF-8");
            }
        }
    }
}
