package com.melvitix.whsmzx_company.activity.setting.change_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.face.RealPersonRecognizeActivity;
import com.melvitix.whsmzx_company.activity.result.ResultActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ChangePhoneSelectActivityTest extends AppTestCase {
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void theOldPhoneGetsTheCodeFirst() {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        start(ChangePhoneSelectActivity.class, null).findViewById(R.id.can_receive_msg_ll).performClick();
        Activity rec = next();
        assertTrue(rec instanceof ChangePhoneRecActivity);
        assertEquals(BackendServer.DEMO_PHONE, text(rec, R.id.phone_edt));
        rec.findViewById(R.id.sMSAuthCode).performClick();
        assertTrue(waitFor(() -> server.sms().lastCode(BackendServer.DEMO_PHONE) != null));
        String code = server.sms().lastCode(BackendServer.DEMO_PHONE);
        ((TextView) rec.findViewById(R.id.et_YZM)).setText(code.equals("000000") ? "111111" : "000000");
        rec.findViewById(R.id.next_btn).performClick();
        assertTrue(waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) rec.findViewById(R.id.et_YZM)).setText(code);
        rec.findViewById(R.id.next_btn).performClick();
        Activity confirm = next();
        assertTrue(confirm instanceof ChangePhoneConfirmActivity);
        assertEquals(BackendServer.DEMO_PHONE, text(confirm, R.id.phone_tv));
    }

    @Test
    public void withoutTheOldPhoneTheFaceCheckLeadsToTheNewPhone() {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        start(ChangePhoneSelectActivity.class, null).findViewById(R.id.can_not_recerve_msg_ll).performClick();
        assertTrue(next() instanceof RealPersonRecognizeActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Activity confirm = next();
        assertTrue(confirm instanceof ChangePhoneConfirmActivity);
        ((TextView) confirm.findViewById(R.id.phone_edt)).setText(NEW_PHONE); // 11 digits: the code is sent
        assertTrue(waitFor(() -> server.sms().lastCode(NEW_PHONE) != null));
        ((TextView) confirm.findViewById(R.id.et_YZM)).setText(server.sms().lastCode(NEW_PHONE));
        confirm.findViewById(R.id.next_btn).performClick();
        Activity result = next();
        assertTrue(result instanceof ResultActivity);
        assertEquals("手机号码变更成功", text(result, R.id.success_tv));
        assertTrue(Host.describe(result).contains("新手机号码：" + NEW_PHONE));
        assertEquals(NEW_PHONE, server.phoneOf(BackendServer.DEMO_ID));
    }

    @Test
    public void theIdPhotoPageGoesOnToTheNewPhone() {
        Bundle flag = new Bundle();
        flag.putInt("flag", 1);
        Activity noRec = start(ChangePhoneNoRecActivity.class, flag);
        assertEquals("手机号码变更", text(noRec, R.id.header_title));
        noRec.findViewById(R.id.next_btn).performClick();
        assertTrue(next() instanceof ChangePhoneConfirmActivity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
