package com.melvitix.whsmzx_company.activity.personal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CentreMsgActivityTest extends AppTestCase {

    @Test
    public void saysThereAreNoMessages() {
        CentreMsgActivity centre = start(CentreMsgActivity.class, null);
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.header_title)).getText().toString());
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }
}
