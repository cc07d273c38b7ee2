package com.melvitix.whsmzx_company.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ResetLoginPswActivityTest extends AppTestCase {

    @Test
    public void resetPasswordThenLogInWithIt() {
        start(LoginActivity.class, null).findViewById(R.id.forget_paw_tv).performClick();
        ResetLoginPswActivity reset = (ResetLoginPswActivity) next();
        ((TextView) reset.findViewById(R.id.id_edt)).setText(BackendServer.DEMO_ID);
        ((TextView) reset.findViewById(R.id.phone_edt)).setText(BackendServer.DEMO_PHONE); // the name is still empty
        assertEquals(reset.getString(R.string.hint_name), ShadowToast.getTextOfLatestToast());
        ((TextView) reset.findViewById(R.id.name_edt)).setText(BackendServer.DEMO_NAME);
        reset.findViewById(R.id.sMSAuthCode).performClick();
        assertTrue(waitFor(() -> server.sms().lastCode(BackendServer.DEMO_PHONE) != null));
        ((TextView) reset.findViewById(R.id.et_YZM)).setText(server.sms().lastCode(BackendServer.DEMO_PHONE));
        reset.findViewById(R.id.next_btn).performClick();

        ResetLoginPswConfirmActivity confirm = (ResetLoginPswConfirmActivity) next();
        type(confirm, R.id.psw_edt, "new456");
        type(confirm, R.id.psw_edt1, "new456");
        confirm.findViewById(R.id.submit_btn).performClick();
        Activity result = next();
        assertEquals(result.getString(R.string.reset_login_psw),
                ((TextView) result.findViewById(R.id.header_title)).getText().toString());
        assertEquals(result.getString(R.string.resetlogin_pw_success),
                ((TextView) result.findViewById(R.id.success_tv)).getText().toString());

        result.findViewById(R.id.header_back).performClick();
        LoginActivity login = (LoginActivity) next();
        ((TextView) login.findViewById(R.id.login_username_edt)).setText(BackendServer.DEMO_PHONE);
        type(login, R.id.psw_edt, "new456");
        login.findViewById(R.id.login_btn).performClick();
        assertTrue(next() instanceof MainActivity);
    }
}
