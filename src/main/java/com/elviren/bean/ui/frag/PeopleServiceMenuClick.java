package com.elviren.bean.ui.frag;

import android.view.View;

import com.elviren.bean.entities.ServiceMenuEntities;

/**
 * Keeps one menu bean fixed at creation. Each click then calls openServiceList with that bean and
 * the clicked view.
 */
final class PeopleServiceMenuClick implements View.OnClickListener {
  private final PeopleServiceFrag$1 owner;

  private final ServiceMenuEntities.DataBean bean;

  private PeopleServiceMenuClick(PeopleServiceFrag$1 owner, ServiceMenuEntities.DataBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    owner.openServiceList(bean, view);
  }

  public static View.OnClickListener create(PeopleServiceFrag$1 owner,
      ServiceMenuEntities.DataBean bean) {
    return new PeopleServiceMenuClick(owner, bean);
  }
}
