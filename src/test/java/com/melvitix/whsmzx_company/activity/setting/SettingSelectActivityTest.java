package com.melvitix.whsmzx_company.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.personal.FeedbackActivity;
import com.melvitix.whsmzx_company.activity.personal.PersonInfoActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SettingSelectActivityTest extends AppTestCase {

    @Test
    public void feedbackWithItsImageCodeIsStoredAndClosesThePage() {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        PersonInfoActivity info = start(PersonInfoActivity.class, null);
        ((View) find(info.findViewById(R.id.userinfo_container), "设置").getParent()).performClick();
        Activity settings = next();
        assertTrue(settings instanceof SettingSelectActivity);
        assertEquals("意见反馈", ((TextView) settings.findViewById(R.id.setting_title)).getText().toString());
        settings.findViewById(R.id.suggestInfo).performClick();
        Activity feedback = next();
        assertTrue(feedback instanceof FeedbackActivity);
        ImageView code = feedback.findViewById(R.id.code_iv);
        assertTrue(waitFor(code::isClickable));
        String first = server.lastCaptcha();

        ((TextView) feedback.findViewById(R.id.content_edt)).setText("希望增加公积金查询");
        ((TextView) feedback.findViewById(R.id.code_edt)).setText("ZZZZ".equals(first) ? "YYYY" : "ZZZZ");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()) && code.isClickable()));
        assertNotEquals(first, server.lastCaptcha());
        assertTrue(server.feedback().isEmpty());

        ((TextView) feedback.findViewById(R.id.code_edt)).setText(server.lastCaptcha());
        feedback.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(() -> dialog() != null && find(dialog().getWindow().getDecorView(), "反馈成功") != null));
        assertFalse(feedback.isFinishing());
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(feedback::isFinishing));
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("希望增加公积金查询", stored.get("LeaveMsg"));
        assertEquals(BackendServer.DEMO_ID, stored.get("IdNo"));
    }
}
