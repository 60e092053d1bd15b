package com.elviren.bean.ui.frag;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds no state, so one shared instance serves every adapter. Span sizes come from
 * IntegralMallFrag.callGetSpanSize.
 */
final class IntegralSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
  private static final IntegralSpanSizeLookup INSTANCE = new IntegralSpanSizeLookup();

  private IntegralSpanSizeLookup() {
  }

  public static BaseQuickAdapter.SpanSizeLookup getInstance() {
    return INSTANCE;
  }

  @Override
  public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
    return IntegralMallFrag.callGetSpanSize(gridLayoutManager, position);
  }
}
