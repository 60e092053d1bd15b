package com.elviren.bean.ui.center;

import android.view.View;

/**
 * Forwards every click to handleLeftBackClick on the given activity, passing the clicked view
 * through unchanged.
 */
final class MallOrderClickListener implements View.OnClickListener
{
  private final MallOrderDetailsAty aty;

  private MallOrderClickListener(MallOrderDetailsAty Aty)
  {
    this.aty = Aty;
  }

  public static View.OnClickListener create(MallOrderDetailsAty Aty)
  {
    return new MallOrderClickListener(Aty);
  }

  @Override
  public void onClick(View view)
  {
    aty.handleLeftBackClick(view);
  }
}
