package com.melvitix.whsmzx_company.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.activity.main.WebViewActivity;
import com.melvitix.whsmzx_company.menu.MenuActionLauncher;
import com.melvitix.whsmzx_company.menu.MenuConstants;

import org.junit.Test;

public class GYYActivityTest extends AppTestCase {

    @Test
    public void listsTheNamesAndOpensTheTargetPage() {
        MenuActionLauncher.launch(start(MainActivity.class, null), MenuConstants.TYPE_GYY, null);
        GYYActivity gyy = (GYYActivity) next();
        String[] names = app.getResources().getStringArray(R.array.gyy_name);
        String[] targets = app.getResources().getStringArray(R.array.gyy_target);
        LinearLayout rows = gyy.findViewById(R.id.container_ll);
        assertEquals(names.length - 1, rows.getChildCount()); // the last name is left out
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        rows.getChildAt(2).performClick();
        WebViewActivity web = (WebViewActivity) next();
        assertEquals(names[2], ((TextView) web.findViewById(R.id.header_title)).getText().toString());
        assertEquals(targets[2], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
