/*
 * Assigns PeopleService2Frag's merchant list, banner and marquee fields from R.id.rv_Menu,
 * R.id.VP_Banner and R.id.marqueeText in the source view, and fails if any view is missing or of
 * another type.
 */
package com.elviren.bean.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.MarqueeView;
import com.elviren.bean.widegt.RollHeaderView;

public class PeopleService2Frag_ViewBinding<T extends PeopleService2Frag> implements Unbinder {
  protected T target;

  @UiThread
  public PeopleService2Frag_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_Menu, "field 'mRvMenu'", RecyclerView.class);
    target.VP_Banner = Utils.findRequiredViewAsType(source, R.id.VP_Banner, "field 'VP_Banner'", RollHeaderView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'mText'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the three view fields and the target; the target check turns a repeated unbind() into
    // an IllegalStateException instead of a silent no-op.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvMenu = null;
    target.VP_Banner = null;
    target.mText = null;

    this.target = null;
  }
}
