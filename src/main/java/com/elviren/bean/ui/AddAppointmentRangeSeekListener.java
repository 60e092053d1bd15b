package com.elviren.bean.ui;

import com.elviren.bean.widegt.seekbar.RangeSeekBar;

/**
 * Passes each range change to target.updateTimeRange, keeping the min-then-max order.
 */
final class AddAppointmentRangeSeekListener implements com.elviren.bean.widegt.seekbar.RangeSeekBar.OnRangeSeekListener {
  private final AddAppointmentAty target;

  private AddAppointmentRangeSeekListener(AddAppointmentAty target) {
    this.target = target;
  }

  @Override
  public void onRangeChanged(int min, int max) {
    target.updateTimeRange(min, max);
  }

  public static RangeSeekBar.OnRangeSeekListener create(AddAppointmentAty target) {
    return new AddAppointmentRangeSeekListener(target);
  }
}
