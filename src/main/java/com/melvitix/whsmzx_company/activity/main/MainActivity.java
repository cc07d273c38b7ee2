package com.melvitix.whsmzx_company.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.personal.CutImageActivity;
import com.melvitix.whsmzx_company.adapter.HomepageFragmentPagerAdapter;
import com.melvitix.whsmzx_company.base.BaseFragmentActivity;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.fragment.CommonFragment;
import com.melvitix.whsmzx_company.fragment.FinanceFragment;
import com.melvitix.whsmzx_company.fragment.GovermentFragment;
import com.melvitix.whsmzx_company.fragment.PersonalFragment;
import com.melvitix.whsmzx_company.menu.MenuConstants;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.ImageUtils;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页：首页 / 商务 / 金融 / 我的 四个页面
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    public static final String ACTION_LOGIN = "com.melvitix.whsmzx_company.login";

    private ViewPager viewPager;
    private TextView[] tabs;
    private PersonalFragment personalFragment;

    // 登录状态广播：0 已登录，1 已退出
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("loginstatus", -1);
            if (status == 1) {
                SessionManager.logout(MainActivity.this);
            }
            if (personalFragment.getView() == null) {
                return; // 页面还未创建，创建时会刷新
            }
            if (status == 0) {
                personalFragment.refreshUserName();
            } else if (status == 1) {
                personalFragment.showUnlogged();
            }
        }
    };

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_main);
        personalFragment = PersonalFragment.getInstance(null);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(GovermentFragment.getInstance(null));
        fragments.add(CommonFragment.getInstance(null));
        fragments.add(FinanceFragment.getInstance(null));
        fragments.add(personalFragment);

        viewPager = findViewById(R.id.main_viewpager);
        viewPager.setAdapter(new HomepageFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(this);

        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_common),
                findViewById(R.id.tab_finance), findViewById(R.id.tab_personal)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        selectTab(0);

        IntentFilter filter = new IntentFilter(ACTION_LOGIN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, filter);
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? getResources().getColor(R.color.main_blue) : Color.GRAY);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                viewPager.setCurrentItem(i);
                selectTab(i);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MenuConstants.REQUEST_CODE) {
            if (resultCode == 100 && data != null) { // 更换背景
                personalFragment.setTopBackground(data.getIntExtra("bg_flag", 1));
            } else if (resultCode == MenuConstants.RESULT_CODE) { // 菜单编辑完成
                personalFragment.refreshMenu();
            }
        } else if (requestCode == 1 && resultCode == 2) { // 头像裁剪完成：上传、保存并显示
            byte[] bytePic = data.getByteArrayExtra("bitmap");
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytePic, 0, bytePic.length);
            if (bitmap != null) {
                ImageUtils.uploadUserHead(this, bytePic, new ImageUtils.UploadCallback() {
                    @Override
                    public void onFinished() { // 同 AvatarUploadCallback
                        CommonUtil.saveBitmap(bitmap, AppConstants.userImgName, MainActivity.this);
                        PreferenceHelper.saveString(MainActivity.this, "UserImgName", AppConstants.userImgName);
                        personalFragment.setHeadImage(bitmap);
                    }
                });
            }
        } else if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK) { // 拍照 / 相册，再去裁剪
            Bitmap bitmap;
            if (requestCode == 1) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                bitmap = ImageUtils.decodeSampledBitmap(ImageUtils.getPathFromUri(this, data.getData()), metrics.widthPixels);
            } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else {
                CommonUtil.showToast(this, "SD卡不能用");
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            AppConstants.cropImageBytes = baos.toByteArray();
            startActivityForResult(new Intent(this, CutImageActivity.class), 1);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
