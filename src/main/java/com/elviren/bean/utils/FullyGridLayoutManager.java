/*
 * Lets a grid RecyclerView report its own content size when it sits inside another scrolling view.
 * onMeasure has measureChild fill the shared childSize buffer for each position. It adds one child
 * extent per row or column and takes the cross size from the first item. Either total is then
 * replaced by the parent's size when the parent demands an exact one.
 */
package com.elviren.bean.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 因为recyclerView嵌套recyclerView的时候，内部的recyclerView默认拿不到宽高，所以要手动去测量
 */

public class FullyGridLayoutManager extends GridLayoutManager {

	/**
	 * Output buffer filled by measureChild as {width, height}, margins included; reused for every
	 * position.
	 */
	private int [] childSize = new int [2];

	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);

		int width = 0;
		int height = 0;
		int count = getItemCount();
		int span = getSpanCount();
		// In vertical grids height grows once per row, at each i divisible by span; e.g. 5 items
		// with span 2 start rows at 0, 2 and 4, so height is three child heights, and width is the
		// first child's width.
		for (int i = 0; i < count; i++) {
			measureChild(recycler, state, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

			if (getOrientation() == HORIZONTAL) {
				if (i % span == 0) {
					width = width + childSize[0];
				}
				if (i == 0) {
					height = childSize[1];
				}
			} else {
				if (i % span == 0) {
					height = height + childSize[1];
				}
				if (i == 0) {
					width = childSize[0];
				}
			}
		}
		// Only EXACTLY overrides the computed width; the other modes keep it, and falling through
		// into the empty cases changes nothing.
		switch (widthMode) {
			case View.MeasureSpec.EXACTLY:
				width = widthSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}

		switch (heightMode) {
			case View.MeasureSpec.EXACTLY:
				height = heightSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}

		setMeasuredDimension(width, height);
	}
	private void measureChild(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
		// Positions out of range, and caught exceptions, leave childSize holding the previous
		// item's values.
		if (position < state.getItemCount()) {
			try {
				// 始终测量第一个子View
				View view = recycler.getViewForPosition(0);

				if (view != null) {
					final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

					final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
					final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

					view.measure(childWidthSpec, childHeightSpec);

					// Margins are added so each extent covers the space around the child as well.
					measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
					measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
					// Handed back to the recycler so the layout pass that follows can reuse it.
					recycler.recycleView(view);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
