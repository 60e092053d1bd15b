package com.elviren.bean.ui.service;

import android.content.DialogInterface;

final class BuyDetailsDialogListener implements DialogInterface.OnClickListener {
  private final BuyDetailsAty buyDetails;

  private BuyDetailsDialogListener(BuyDetailsAty buyDetails) {
    this.buyDetails = buyDetails;
  }

  public static DialogInterface.OnClickListener create(BuyDetailsAty buyDetails) {
    return new BuyDetailsDialogListener(buyDetails);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    buyDetails.pointItemClick(dialog, which);
  }
}
