package com.melvitix.whsmzx_company.util.update;

/**
 * 更新回调
 * @Description: 更新回调
 *
 */
public interface UpdateCallback {
  
  /**
   * 安装准备就绪
   */
  public void onInstallReady();
  
  /**
   * 更新失败反馈
   */
  public void onFailure();
}
