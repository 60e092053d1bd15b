/*
 * Passes the success dialog's button click, with its dialog and button index, on to
 * OrderAffirmAty.onDialogConfirm; because the constructor is private, create is the only way to
 * build one.
 */
package com.elviren.bean.ui.mall;

import android.content.DialogInterface;

final class OrderDialogClickListener implements DialogInterface.OnClickListener {
  private final OrderAffirmAty orderAffirmAty;

  private OrderDialogClickListener(OrderAffirmAty orderAffirmAty) {
    this.orderAffirmAty = orderAffirmAty;
  }

  public static DialogInterface.OnClickListener create(OrderAffirmAty orderAffirmAty) {
    return new OrderDialogClickListener(orderAffirmAty);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    orderAffirmAty.onDialogConfirm(dialog,which);
  }
}
