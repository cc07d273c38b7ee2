package com.melvitix.whsmzx_company.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.fragment.CommonFragment;
import com.melvitix.whsmzx_company.fragment.FinanceFragment;
import com.melvitix.whsmzx_company.fragment.GovermentFragment;
import com.melvitix.whsmzx_company.fragment.PersonalFragment;
import com.melvitix.whsmzx_company.menu.MenuConfig;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theFourTabsShowTheirPagesAndTheGridsListTheMenus() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        int[] tabs = {R.id.tab_home, R.id.tab_common, R.id.tab_finance, R.id.tab_personal};
        Fragment[] pages = {GovermentFragment.getInstance(null), CommonFragment.getInstance(null),
                FinanceFragment.getInstance(null), PersonalFragment.getInstance(null)};
        String[] titles = {"首页", "商务", "金融", "我的"};
        List<List<MenuItem>> menus = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        MenuConfig.addPortalMenus(menus.get(0));
        MenuConfig.addCompactBusinessMenus(menus.get(1));
        MenuConfig.addPrivateCloudMenus(menus.get(2));
        for (int i = 3; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            View page = pages[i].getView();
            assertSame(pager, page.getParent());
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.header_title)).getText().toString());
            if (i < 3) {
                GridView grid = page.findViewById(R.id.common_gridView);
                assertEquals(menus.get(i).size(), grid.getCount());
                assertTrue(grid.getChildCount() > 0);
                for (int j = 0; j < grid.getChildCount(); j++) {
                    MenuItem item = menus.get(i).get(grid.getFirstVisiblePosition() + j);
                    View cell = grid.getChildAt(j);
                    assertEquals(item.getName(), ((TextView) cell.findViewById(R.id.menu_name_tv)).getText().toString());
                    ImageView icon = cell.findViewById(R.id.menu_iv);
                    assertEquals(item.getDrawableId(), shadowOf(icon.getDrawable()).getCreatedFromResId());
                }
            }
        }
    }

    @Test
    public void aGridItemOpensItsPageInTheWebView() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_common).performClick();
        GridView grid = CommonFragment.getInstance(null).getView().findViewById(R.id.common_gridView);
        MenuItem item = (MenuItem) grid.getItemAtPosition(4);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        WebViewActivity web = (WebViewActivity) next();
        assertEquals(item.getName(), ((TextView) web.findViewById(R.id.header_title)).getText().toString());
        assertEquals(item.getTarget(), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theCallCentreEntryOpensItsOwnPage() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_finance).performClick();
        GridView grid = FinanceFragment.getInstance(null).getView().findViewById(R.id.common_gridView);
        List<String> urls = new ArrayList<>();
        for (int i = 9; i <= 10; i++) { // 企业邮箱, 云呼叫中心
            grid.performItemClick(grid.getChildAt(i), i, i);
            urls.add(shadowOf((WebView) next().findViewById(R.id.webview)).getLastLoadedUrl());
        }
        assertTrue(urls.get(1).endsWith("/call_center"));
        assertNotEquals(urls.get(0), urls.get(1));
    }
}
