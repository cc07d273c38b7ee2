package com.melvitix.whsmzx_company.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.activity.personal.PersonInfoActivity;
import com.melvitix.whsmzx_company.host.Host;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.session.UserData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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
}
