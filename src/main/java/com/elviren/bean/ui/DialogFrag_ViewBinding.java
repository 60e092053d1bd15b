/*
 * Connects a DialogFrag to the views inside its inflated layout. The constructor looks up
 * rl_layout and textView2 in source, stores them in the fragment's fields and routes rl_layout
 * clicks to clickLayout. unbind undoes all three steps and may run only once; a second call throws
 * IllegalStateException.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.PartColorTextView;

public class DialogFrag_ViewBinding<T extends DialogFrag> implements Unbinder {
  protected T target;

  private View layoutView;

  @UiThread
  public DialogFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_layout, "field 'mLayout' and method 'clickLayout'");
    target.mLayout = Utils.castView(view, R.id.rl_layout, "field 'mLayout'", RelativeLayout.class);
    // Keeps its own reference to the view so that unbind can still remove the listener after
    // target.mLayout has been set to null.
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayout();
      }
    });
    target.mText = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mText'", PartColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mText = null;

    // The anonymous listener holds the final target. Clearing it drops the view's hold on the
    // fragment.
    layoutView.setOnClickListener(null);
    layoutView = null;

    this.target = null;
  }
}
