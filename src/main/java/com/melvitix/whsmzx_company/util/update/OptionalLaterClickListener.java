/*
 * Handles the later button of the optional update dialog: closes the dialog if it is showing, then
 * tells the owner's updateListener that the update was skipped.
 */
package com.melvitix.whsmzx_company.util.update;

import android.view.View;

/**
 * 稍后更新点击监听类
 * @Description: 稍后更新点击监听类
 */
class OptionalLaterClickListener implements View.OnClickListener {

  //外部更新类实例
  final UpdateChecker owner;
    
  OptionalLaterClickListener(UpdateChecker owner) {
    this.owner = owner;
  }
    
  @Override
  public void onClick(View v) {
    if(owner.optionalDialog!=null && owner.optionalDialog.isShowing()) {
      owner.optionalDialog.dismiss();
    }
    owner.updateListener.onSkipped();
  }  
}
