package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Sends every click to the fragment's clearQrCode.
 */
final class PersonalCenterClickTwo implements View.OnClickListener {
  private final PersonalCenterFrag frag;

  private PersonalCenterClickTwo(PersonalCenterFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.clearQrCode(view);
  }

  public static View.OnClickListener create(PersonalCenterFrag frag) {
    return new PersonalCenterClickTwo(frag);
  }
}
