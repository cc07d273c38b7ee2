/*
 * Serves a view pager its pages from a caller-supplied fragment list; the page count tracks the
 * list size, and a null list gives zero pages.
 */
package com.melvitix.whsmzx_company.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * @Description: 手机首页-首页适配器
 */

public class HomepageFragmentPagerAdapter extends FragmentPagerAdapter {
  private List<Fragment> fragments;

  public HomepageFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
    super(fragmentManager);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    // A null or empty list returns no fragment instead of raising an index error.
    if (fragments == null || fragments.size() == 0) {
      return null;
    }
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments == null ? 0 : fragments.size();
  }

  /**
   * The empty body skips the base class detach step, so fragments scrolled out of range stay
   * attached.
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {

  }
}
