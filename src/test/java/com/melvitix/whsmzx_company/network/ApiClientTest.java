package com.melvitix.whsmzx_company.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;

public class ApiClientTest extends AppTestCase {

    @Test
    public void preLoginHandsTheReplyOfNloginPreToItsListener() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        MainActivity main = login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        JSONObject[] reply = new JSONObject[1];
        ApiClient.preLogin(main, json -> reply[0] = json);
        assertTrue(waitFor(() -> reply[0] != null));
        assertEquals(BackendServer.DEMO_NAME, reply[0].optString("UserName"));
        assertEquals("1", reply[0].optString("NopwdLoginFlag")); // the device this account logged in on
    }

    @Test
    public void preLoginWithoutASavedLoginIdSetsThePatternFlag() {
        JSONObject[] reply = new JSONObject[1];
        ApiClient.preLogin(start(LoginActivity.class, null), json -> reply[0] = json);
        assertTrue(waitFor(() -> "1".equals(PreferenceHelper.loadString(app, "patternFlag", ""))));
        assertNull(reply[0]);
    }
}
