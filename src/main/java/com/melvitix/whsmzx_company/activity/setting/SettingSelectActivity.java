/*
 * Builds the settings screen: a feedback row, plus option rows made from two parallel arrays
 * matched by index, itemNames for labels and itemActivities for targets. setCurrentView must run
 * initViews before initItems, because the rows are added to the container found there. Each row
 * gets a SettingItemClickListener that holds its index.
 */
package com.melvitix.whsmzx_company.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.face.RealPersonRecognizeActivity;
import com.melvitix.whsmzx_company.activity.personal.FeedbackActivity;
import com.melvitix.whsmzx_company.activity.setting.change_phone.ChangePhoneSelectActivity;
import com.melvitix.whsmzx_company.activity.setting.reset_psw.PswModifyActivity;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

public class SettingSelectActivity extends BaseActivity implements
        View.OnClickListener {
    private TextView titleTv;
    private RelativeLayout suggestLayout;


    /**
     * Must keep the same length and order as itemActivities, because the listener opens
     * itemActivities at the row's index and treats the last index as the reset-by-face entry.
     */
    private String[] itemNames = new String[] { "手机号码变更","交易密码修改","交易密码重置"};
    Class<?>[] itemActivities = new Class<?>[] {
            ChangePhoneSelectActivity.class,
            PswModifyActivity.class,
            RealPersonRecognizeActivity.class};


    LinearLayout container;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_setting_select);
        setHeaderRes(HEADER_BACK, R.string.setting);
        initViews();
        initItems();
    }



    private void initViews() {
        container = findViewById(R.id.container);
        titleTv = findViewById(R.id.setting_title);
        suggestLayout = findViewById(R.id.suggestInfo);
        titleTv.setText(getResources().getString(R.string.setting_rely));
        suggestLayout.setOnClickListener(this);
        // The container starts hidden, so the rows that initItems adds stay out of view until its
        // visibility changes.
        container.setVisibility(View.GONE);
    }

    private void initItems() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < itemNames.length; i++) {
            View view = inflater.inflate(R.layout.select_item, null);
            RelativeLayout layout = view
                    .findViewById(R.id.select_item);
            TextView tv = view.findViewById(R.id.title);
            tv.setText(itemNames[i]);

            layout.setOnClickListener(new SettingItemClickListener(this,i));
            container.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the feedback row; the option rows have their own listeners.
        switch (view.getId()) {

            case R.id.suggestInfo:
                ActivityNavigator.startActivity(this, FeedbackActivity.class);
                break;
            default:
                break;
        }
    }
}
