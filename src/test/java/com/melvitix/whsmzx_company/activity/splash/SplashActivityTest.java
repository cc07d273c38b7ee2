package com.melvitix.whsmzx_company.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.database.AllMenuDao;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.menu.MenuConfig;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.junit.Test;

import java.util.List;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void startsWithItsLayoutAndGoesThroughTheServerToTheGuide() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_bg)).getDrawable());
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_loading)).getAnimation());
        assertNotNull((TextView) splash.findViewById(R.id.tv_loading));
        assertTrue(next() instanceof ViewPagerActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fillsTheMenuTablesOnlyWhenTheirVersionsDifferThenOpensMainOnceTheGuideIsDone() {
        start(SplashActivity.class, null);
        assertTrue(next() instanceof ViewPagerActivity);
        assertEquals(names(MenuConfig.getAllMenus()), names(AllMenuDao.queryAll(app)));
        assertEquals(names(MenuConfig.getMyMenus()), names(CheckedMenuDao.queryAll(app)));
        CheckedMenuDao.deleteByPrdId(app, "my_email_menu"); // the saved version is unchanged: kept on the next start
        PreferenceHelper.saveBoolean(app, "guide_statue", false);
        start(SplashActivity.class, null);
        assertTrue(next() instanceof MainActivity);
        assertEquals(MenuConfig.getMyMenus().size() - 1, CheckedMenuDao.queryAll(app).size());
        assertEquals(names(MenuConfig.getAllMenus()), names(AllMenuDao.queryAll(app)));
    }

    private static List<String> names(List<MenuItem> items) {
        return items.stream().map(MenuItem::getPrdId).toList();
    }
}
