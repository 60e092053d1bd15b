package com.elviren.bean.ui.frag;

import com.elviren.bean.utils.ShakeSensor;

/**
 * Passes each ShakeSensor value unchanged to showMyLocation. No filtering or threshold is applied
 * here.
 */
final class PeopleServiceProgressListener implements ShakeSensor.OnSensorValueListener {
  private final PeopleServiceFrag frag;

  private PeopleServiceProgressListener(PeopleServiceFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onValueChanged(float value) {
    frag.showMyLocation(value);
  }

  public static ShakeSensor.OnSensorValueListener create(PeopleServiceFrag frag) {
    return new PeopleServiceProgressListener(frag);
  }
}
