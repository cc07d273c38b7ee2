/*
 * Phone-change screen for when SMS codes cannot be received. It has three image views and a next
 * button that opens ChangePhoneConfirmActivity once checkInput passes, and the header title
 * depends on the int "flag" extra.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import android.view.View;
import android.widget.ImageView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

public class ChangePhoneNoRecActivity extends BaseActivity implements
        View.OnClickListener {


    private int flag = 0;
    private ImageView idPositiveIv;
    private ImageView idOtherSideIv;
    private ImageView holdIdPositiveIv;


    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_change_phone_no_rec);
        initViews();
        initTitle();
    }

    private void initViews() {

        idOtherSideIv = findViewById(R.id.id_other_side_iv);
        holdIdPositiveIv = findViewById(R.id.hold_id_positive_iv);
        idPositiveIv = findViewById(R.id.id_positive_iv);

        idOtherSideIv.setOnClickListener(this);
        holdIdPositiveIv.setOnClickListener(this);
        idPositiveIv.setOnClickListener(this);

        findViewById(R.id.next_btn).setOnClickListener(this);
    }

    private void initTitle() {
        // Needs the starting intent to carry extras. A missing "flag" reads as 0, which selects
        // the apply_change_account_title header; only 1 selects phone_change.
        flag = getIntent().getExtras().getInt("flag");

        if (flag == 1) {
            setHeaderRes(HEADER_BACK, R.string.phone_change);
        } else {
            setHeaderRes(HEADER_BACK, R.string.apply_change_account_title);
        }
    }

    @Override
    public void onClick(View v) {
        // The three image views share this listener but have no case, so their clicks reach
        // default.
        switch (v.getId()) {
            case R.id.next_btn:
                if (checkInput()) {
                    ActivityNavigator.startActivity(this,
                            ChangePhoneConfirmActivity.class);
                }
                break;

            default:
                break;
        }
    }

    private boolean checkInput() {

        return true;
    }


}
