/*
 * Click handler for one row of the settings list, bound to that row's index. The last index starts
 * face recognition aimed at ResetPswConfirmActivity; any other index opens the matching
 * itemActivities class with a "from" extra.
 */
package com.melvitix.whsmzx_company.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.melvitix.whsmzx_company.activity.face.FaceUtil;
import com.melvitix.whsmzx_company.activity.setting.reset_psw.ResetPswConfirmActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

class SettingItemClickListener implements View.OnClickListener {
    final SettingSelectActivity activity;
    private final int position;

    SettingItemClickListener(SettingSelectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With three entries, position 2 lands here, so this listener never opens its
        // itemActivities class.
        if (position == activity.itemActivities.length - 1) {
            FaceUtil.FaceRecognize(activity, ResetPswConfirmActivity.class.getName(),
                    "finish", new Bundle());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "SettingSelectActivity");
            ActivityNavigator.startActivity(activity,
                    activity.itemActivities[position], bundle);
        }


    }
}
