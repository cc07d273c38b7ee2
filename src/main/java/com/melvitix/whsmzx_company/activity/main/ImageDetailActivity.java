package com.melvitix.whsmzx_company.activity.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.Base64Util;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.ImageUtils;

import org.json.JSONObject;

/**
 * 广告详情：extra json 为广告项的 JSON
 */
public class ImageDetailActivity extends BaseActivity {

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_image_detail);
        JSONObject ad = JsonUtils.parseJson(getIntent().getStringExtra("json"));
        String advName = JsonUtils.getString(ad, "AdvName");
        setHeader(HEADER_BACK, JsonUtils.getString(ad, "AdvTitle"));

        // 广告图片：先取本地缓存（以广告名保存），否则用 JSON 里的 AdvImg
        Bitmap bitmap = ImageUtils.loadHeadImage(this, advName);
        String img = JsonUtils.getString(ad, "AdvImg");
        if (bitmap == null && img.length() > 0) {
            byte[] data = Base64Util.decode(img);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap != null) {
            ((ImageView) findViewById(R.id.detail_iv)).setImageBitmap(bitmap);
        }

        ((TextView) findViewById(R.id.detail_tv)).setText(JsonUtils.getString(ad, "AdvContent"));
    }
}
