/*
 * Serves a fixed list of prebuilt views to a ViewPager. Each view is itself the page key, so
 * isViewFromObject is an identity check.
 */
package com.melvitix.whsmzx_company.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

  private List<? extends View> views;
  
  public MyPagerAdapter(List<? extends View> views) {
    this.views = views;
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
  

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ((ViewPager) container).addView(views.get(position));
    return views.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // A position equal to the size wraps to 0: with 3 views, position 3 removes views[0]. Any
    // other out-of-range position removes nothing.
    if (position == views.size()) {
      position = 0;
    }
    if(getCount()>0&&getCount()>position){
      ((ViewPager) container).removeView(views.get(position));
    }
  }
}
