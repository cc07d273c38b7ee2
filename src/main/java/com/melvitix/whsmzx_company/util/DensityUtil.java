package com.melvitix.whsmzx_company.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /** dp 转 px（四舍五入） */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
