package com.melvitix.whsmzx_company.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.fragment.PersonalFragment;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.IntStream;

public class CustomListActivityTest extends AppTestCase {

    private static final List<String> FIXED = List.of("我的办事", "我的办公", "我的金融", "我的云", "我的邮箱");

    private MainActivity main;
    private GridView grid;

    private void openHome() {
        PreferenceHelper.saveBoolean(app, "guide_statue", false);
        start(SplashActivity.class, null);
        main = (MainActivity) next();
        main.findViewById(R.id.tab_personal).performClick();
        grid = PersonalFragment.getInstance(null).getView().findViewById(R.id.common_gridView);
        layout();
    }

    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(AbsListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** The menus of the home grid, whose last cell is the add cell. */
    private List<String> gridNames() {
        assertNull(grid.getItemAtPosition(grid.getCount() - 1));
        return IntStream.range(0, grid.getCount() - 1).mapToObj(i -> ((MenuItem) grid.getItemAtPosition(i)).getName())
                .toList();
    }

    private List<String> checked() {
        return CheckedMenuDao.queryAll(app).stream().map(MenuItem::getName).toList();
    }

    /** The home grid's add cell, then the parent row 办事: the list of its children. */
    private CustomListActivity[] openGovernmentList() {
        click(grid, grid.getCount() - 1);
        CustomListActivity top = (CustomListActivity) next();
        layout();
        ListView rows = top.findViewById(R.id.menu_favorite_listview);
        assertEquals("菜单", ((TextView) top.findViewById(R.id.header_title)).getText().toString());
        assertEquals("办事", ((TextView) rows.getChildAt(0).findViewById(R.id.menu_item_name_tv)).getText().toString());
        click(rows, 0);
        CustomListActivity child = (CustomListActivity) next();
        layout();
        assertEquals("办事", ((TextView) child.findViewById(R.id.header_title)).getText().toString());
        return new CustomListActivity[] {top, child};
    }

    private void finish(CustomListActivity[] lists) {
        lists[1].findViewById(R.id.main_finish2).performClick();
        returnResult(lists[1], lists[0]);
        returnResult(lists[0], main);
        layout();
    }

    @Test
    public void aLeafIsAddedAndTakenOffInTheListAndFinishingRefreshesTheGrid() {
        openHome();
        assertEquals(FIXED, gridNames());
        CustomListActivity[] lists = openGovernmentList();
        View leaf = ((ListView) lists[1].findViewById(R.id.menu_favorite_listview)).getChildAt(0);
        assertEquals("公积金办事", ((TextView) leaf.findViewById(R.id.menu_item_name_tv)).getText().toString());
        leaf.findViewById(R.id.add_menu_cb_ll).performClick();
        assertTrue(leaf.findViewById(R.id.menu_add_cb).isSelected());
        finish(lists);
        assertEquals("公积金办事", gridNames().get(5));
        assertEquals(gridNames(), checked());

        lists = openGovernmentList();
        leaf = ((ListView) lists[1].findViewById(R.id.menu_favorite_listview)).getChildAt(0);
        assertTrue(leaf.findViewById(R.id.menu_add_cb).isSelected());
        leaf.findViewById(R.id.add_menu_cb_ll).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertFalse(leaf.findViewById(R.id.menu_add_cb).isSelected());
        finish(lists);
        assertEquals(FIXED, gridNames());
        assertEquals(FIXED, checked());
    }

    @Test
    public void aLongPressShowsTheCrossesOfAddedMenusAndACrossRemovesOne() throws Exception {
        openHome();
        CheckedMenuDao.insert(app, new MenuItem(0, 0, 0, "", "http://www.ctyun.cn/product/cdn", "CDN内容分发", "",
                "cloud_menu", "cdnnrff_tzgg_com")); // added in an earlier run
        PreferenceHelper.saveString(app, "cdnnrff_tzgg_com", "cdnnrff_tzgg_com");
        newProcess();
        openHome();
        longPress(grid.getChildAt(0));
        for (int i = 0; i < 6; i++) { // fixed menus have no cross
            assertEquals(i == 5, grid.getChildAt(i).findViewById(R.id.close_circle_iv).getVisibility() == View.VISIBLE);
        }
        grid.getChildAt(5).findViewById(R.id.close_circle_iv).performClick();
        assertEquals(FIXED, gridNames());
        assertEquals(FIXED, checked());
        assertEquals("", PreferenceHelper.loadString(app, "cdnnrff_tzgg_com", null));
    }

    private static void longPress(View cell) {
        View grid = (View) cell.getParent();
        long t = SystemClock.uptimeMillis();
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        layout();
    }
}
