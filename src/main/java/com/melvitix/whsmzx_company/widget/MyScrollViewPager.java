package com.melvitix.whsmzx_company.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动滚动的广告 ViewPager：按下时通知停止自动滚动（what=0），
 * 抬起或取消后延时重新开始（what=1）
 */
public class MyScrollViewPager extends ViewPager {

    private static final int MSG_STOP = 0;
    private static final int MSG_SCROLL = 1;
    private static final int SCROLL_DELAY = 5000;

    private Handler handler;

    public MyScrollViewPager(Context context) {
        super(context);
    }

    public MyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handler != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handler.sendEmptyMessage(MSG_STOP);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 未处理的停止消息不能清掉下面重新发送的滚动消息
                    handler.removeMessages(MSG_STOP);
                    handler.removeMessages(MSG_SCROLL);
                    handler.sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_DELAY);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
