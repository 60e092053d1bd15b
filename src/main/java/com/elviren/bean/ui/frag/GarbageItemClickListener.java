package com.elviren.bean.ui.frag;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Keeps the view holder with the listener, so onItemViewClick of GarbageClassifyFrag$1 receives
 * the row that was tapped along with the view.
 */
final class GarbageItemClickListener implements View.OnClickListener {
  private final GarbageClassifyFrag$1 owner;
  private final BaseViewHolder holder;

  private GarbageItemClickListener(GarbageClassifyFrag$1 owner, BaseViewHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  public static View.OnClickListener create(GarbageClassifyFrag$1 owner, BaseViewHolder holder) {
    return new GarbageItemClickListener(owner, holder);
  }

  @Override
  public void onClick(View view) {
    owner.onItemViewClick(holder, view);
  }
}
