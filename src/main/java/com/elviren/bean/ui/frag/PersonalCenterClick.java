/*
 * Click listener that passes each click to the fragment's hideQrCode; instances come only from
 * create, since the constructor is private.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class PersonalCenterClick implements View.OnClickListener {
  private final PersonalCenterFrag frag;

  private PersonalCenterClick(PersonalCenterFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.hideQrCode(view);
  }

  public static View.OnClickListener create(PersonalCenterFrag frag) {
    return new PersonalCenterClick(frag);
  }
}
