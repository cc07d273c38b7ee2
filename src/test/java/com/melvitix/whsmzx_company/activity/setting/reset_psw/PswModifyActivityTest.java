package com.melvitix.whsmzx_company.activity.setting.reset_psw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.result.ResultActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PswModifyActivityTest extends AppTestCase {

    @Test
    public void modifyChecksTheOldTradePassword() {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        Bundle from = new Bundle();
        from.putString("from", "SettingSelectActivity");
        PswModifyActivity tooShort = start(PswModifyActivity.class, from);
        assertTrue(waitFor(() -> tooShort.token != null));
        fill(tooShort, BackendServer.DEMO_TRADE_PASSWORD, "k3", "trade135");
        assertEquals("密码长度不正确", ShadowToast.getTextOfLatestToast()); // and nothing is sent
        PswModifyActivity modify = start(PswModifyActivity.class, from);
        fill(modify, "654321", "trade135", "trade135");
        assertTrue(waitFor(() -> "原交易密码错误".equals(ShadowToast.getTextOfLatestToast())));
        Host.settle(300); // a new token comes
        fill(modify, BackendServer.DEMO_TRADE_PASSWORD, "trade135", "trade135");
        assertResult("密码修改成功", "您的交易密码已修改成功");
        assertTrue(server.checkTradePassword(BackendServer.DEMO_ID, "trade135"));
    }

    @Test
    public void resetAfterTheFaceCheckSetsANewTradePassword() {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        ResetPswConfirmActivity reset = start(ResetPswConfirmActivity.class, new Bundle());
        reset.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.psw_edt, "reset246");
        type(reset, R.id.psw_edt_confirm, "reset246");
        reset.findViewById(R.id.submit_btn).performClick();
        assertResult("密码重置成功", "您的交易密码已重置成功");
        assertTrue(server.checkTradePassword(BackendServer.DEMO_ID, "reset246"));
    }

    private static void fill(PswModifyActivity modify, String old, String fresh, String again) {
        type(modify, R.id.old_psw_edt, old);
        type(modify, R.id.new_psw_confirm, fresh);
        type(modify, R.id.new_psw_again, again);
        modify.findViewById(R.id.submit_btn).performClick();
    }

    private static void assertResult(String success, String line) {
        Activity result = next();
        assertTrue(result instanceof ResultActivity);
        assertEquals(success, ((TextView) result.findViewById(R.id.success_tv)).getText().toString());
        assertTrue(Host.describe(result).contains(line));
    }
}
