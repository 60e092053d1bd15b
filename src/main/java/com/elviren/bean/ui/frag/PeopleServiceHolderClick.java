package com.elviren.bean.ui.frag;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Keeps the holder given at creation and passes it, with the clicked view, to openWebPage.
 */
final class PeopleServiceHolderClick implements View.OnClickListener {
  private final PeopleServiceFrag$2 owner;

  private final BaseViewHolder holder;

  private PeopleServiceHolderClick(PeopleServiceFrag$2 owner, BaseViewHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    owner.openWebPage(holder, view);
  }

  public static View.OnClickListener create(PeopleServiceFrag$2 owner, BaseViewHolder holder) {
    return new PeopleServiceHolderClick(owner, holder);
  }
}
