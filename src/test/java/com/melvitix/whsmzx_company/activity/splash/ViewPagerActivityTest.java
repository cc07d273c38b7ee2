package com.melvitix.whsmzx_company.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.junit.Test;

public class ViewPagerActivityTest extends AppTestCase {

    @Test
    public void showsBothWelcomeImagesAndTheLastPageOpensMain() {
        ViewPagerActivity guide = start(ViewPagerActivity.class, null);
        assertEquals(2, guide.imageViews.size());
        for (ImageView page : guide.imageViews) {
            assertNotNull(((BitmapDrawable) page.getDrawable()).getBitmap()); // readBitMap(welcome0 / welcome1)
        }
        swipeLeft(guide);
        assertEquals(1, guide.viewPager.getCurrentItem());
        guide.imageViews.get(1).performClick();
        assertFalse(PreferenceHelper.loadBoolean(app, "guide_statue", true));
        assertTrue(next() instanceof MainActivity);
        assertTrue(guide.isFinishing());
    }

    private static void swipeLeft(ViewPagerActivity guide) {
        int w = guide.viewPager.getWidth();
        long t = SystemClock.uptimeMillis();
        float[] xs = {w * 0.9f, w * 0.6f, w * 0.3f, w * 0.1f};
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 100, 0));
        for (int i = 1; i < xs.length; i++) {
            guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, xs[i], 100, 0));
        }
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, xs[3], 100, 0));
    }
}
