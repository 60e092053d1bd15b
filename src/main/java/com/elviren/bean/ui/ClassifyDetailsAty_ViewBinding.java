/*
 * Links a ClassifyDetailsAty's six fields to views found under a source view. It also forwards
 * text changes in the quantity box to changeNumber and debounced clicks on the add button to
 * clickAdd. The EditText, its watcher and the add view are kept so that unbind() can detach
 * exactly what was attached.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ClassifyDetailsAty_ViewBinding<T extends ClassifyDetailsAty> implements Unbinder {
  /**
   * This is null once unbind() has run, and that null is how a second call is detected.
   */
  protected T target;

  private View addView;

  /**
   * Kept beside numberWatcher because removing the watcher needs both the view and the same
   * watcher instance.
   */
  private View numberView;

  private TextWatcher numberWatcher;

  @UiThread
  public ClassifyDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.details_classify_img, "field 'mImage'", ImageView.class);
    target.mBonus = Utils.findRequiredViewAsType(source, R.id.details_classify_bonus, "field 'mBonus'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.details_classify_name, "field 'mName'", TextView.class);
    target.mAllBonus = Utils.findRequiredViewAsType(source, R.id.tv_AllBonus, "field 'mAllBonus'", TextView.class);
    target.tv_goods_unit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tv_goods_unit'", TextView.class);
    // One lookup serves the mNumber field and the changeNumber watcher, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.et_Number, "field 'mNumber' and method 'changeNumber'");
    target.mNumber = Utils.castView(view, R.id.et_Number, "field 'mNumber'", EditText.class);
    numberView = view;
    // Only onTextChanged forwards, because changeNumber takes exactly that callback's four
    // arguments.
    numberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.changeNumber(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(numberWatcher);
    // The add button has no field on the target, so addView is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'clickAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAdd();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(), because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mBonus = null;
    target.mName = null;
    target.mAllBonus = null;
    target.tv_goods_unit = null;
    target.mNumber = null;

    ((TextView) numberView).removeTextChangedListener(numberWatcher);
    // Cleared only after the watcher has been removed from the EditText above.
    numberWatcher = null;
    numberView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
