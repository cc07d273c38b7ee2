package com.melvitix.whsmzx_company.util.update;

/**
 * 当前无需更新结果Listener类
 */
public interface UpdateListener {

  /**
   * 跳过更新
   */
  void onSkipped();
  /**
   * 无更新结果显示
   * @param content 提示内容
   */
  void onResult(int content);
}
