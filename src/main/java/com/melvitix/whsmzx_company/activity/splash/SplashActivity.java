/*
 * Runs at launch, showing a background image and a spinning loader while an update check runs.
 * LaunchStateChecker can end the screen at once, before any view setup. Otherwise UpdateChecker
 * gets this activity's handler and a finish callback. initData then relabels the loader and starts
 * MenuInitTask on a new thread. enterNextScreen picks the guide pages or the main screen from a
 * stored flag and closes the splash. The back key is swallowed the whole time.
 */
package com.melvitix.whsmzx_company.activity.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.LaunchStateChecker;
import com.melvitix.whsmzx_company.util.PreferenceHelper;
import com.melvitix.whsmzx_company.util.update.UpdateChecker;

/**
 * 启动页面
 */
public class SplashActivity extends Activity {

    private ImageView backgroundView;
    // 动画对象
    private Animation ani;
    private TextView tvLoading;
    // 等待层控件
    LinearLayout llLoading;
    private ImageView ivLoading;
    /**
     * Built with this activity at field initialisation and handed to UpdateChecker, so messages
     * from the check are delivered through it.
     */
    Handler handler = new SplashHandler(this);
    /**
     * Public message codes for that handler; the six values are distinct, from 1001 to 1006.
     */
    public static final int MSG_START = 1001;
    public static final int MSG_PROGRESS = 1002;
    public static final int MSG_UP_TO_DATE = 1003;
    public static final int MSG_HIDE_LOADING = 1004;
    public static final int MSG_API_LOADED = 1005;
    public static final int MSG_MENU_READY = 1006;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and before the layout is inflated.
        CommonUtil.setTransparentStatusBar(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // When the check returns true the activity finishes before init, so none of the views are
        // bound on that path.
        if (LaunchStateChecker.checkLaunch(this)) {
            finish();
            return;
        }
        init();
    }

    public void init() {
        backgroundView = findViewById(R.id.iv_bg);
        CommonUtil.loadImage(this, R.drawable.homepage, backgroundView);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        llLoading = findViewById(R.id.ll_loading);
        // 执行动画效果
        ani = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        ivLoading.startAnimation(ani);
        startApiLoader();
        // 设置显示imgToken的标志位
        PreferenceHelper.saveBoolean(SplashActivity.this, "showImgToken", false);
    }

    private void startApiLoader() {
        new UpdateChecker(this, new ApiLoadFinishCallback(this), handler)
                .startCheck();
    }

    /**
     * Final and package-private so other classes in the package can call it. The label change
     * touches a view, so it must be called on the UI thread, while menu setup runs on a separate
     * plain thread.
     */
    final void initData() {
        tvLoading.setText("正在初始化数据...");
        new Thread(new MenuInitTask(this)).start();
    }

    @Override
    // 对返回键进行监听
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the user cannot leave the splash with
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    final void enterNextScreen() {
        // The flag defaults to true, so on a first run with nothing stored the guide pages are
        // shown; only a stored false leads straight to MainActivity.
        boolean guide_statue = PreferenceHelper.loadBoolean(SplashActivity.this,
                "guide_statue", true);
        if (guide_statue == true) {
            // 跳转引导页
            ActivityNavigator.startActivity(this, ViewPagerActivity.class);
        } else {
            // 跳转首页
            ActivityNavigator.startActivity(this, MainActivity.class);
        }
        // 关闭当前页
        finish();
    }

    @Override
    protected void onDestroy() {
        // The background image is released before the superclass teardown runs.
        CommonUtil.recycleImage(backgroundView);
        super.onDestroy();
    }
}
