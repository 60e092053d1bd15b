package com.elviren.bean.ui.frag;

import android.view.View;

import com.elviren.bean.entities.ShopEntities;

/**
 * Keeps one shop bean fixed at creation, so each click opens the service list for that bean and
 * not the current row.
 */
final class PeopleService2ShopClick implements View.OnClickListener {
  private final PeopleService2Frag$1 owner;

  private final ShopEntities.DataBean bean;

  private PeopleService2ShopClick(PeopleService2Frag$1 owner, ShopEntities.DataBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    owner.openServiceList(bean, view);
  }

  public static View.OnClickListener create(PeopleService2Frag$1 owner, ShopEntities.DataBean bean) {
    return new PeopleService2ShopClick(owner, bean);
  }
}
