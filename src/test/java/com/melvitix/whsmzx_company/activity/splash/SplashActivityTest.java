package com.melvitix.whsmzx_company.activity.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;

import org.junit.Test;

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
}
