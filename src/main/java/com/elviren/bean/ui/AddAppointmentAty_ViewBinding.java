/*
 * Connects an AddAppointmentAty's view fields and handler methods to views found under a source
 * view, and later undoes that link. The constructor looks up each required view by id, casts it to
 * its field's type and stores it on the target. Where a view also needs a handler, it attaches a
 * debounced click listener or a text watcher that forwards to the target's method. Those views are
 * also kept in private fields so that unbind() can detach the listeners. unbind() works once per
 * binding; a second call throws because the target reference has by then been cleared.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.seekbar.RangeSeekBar;

public class AddAppointmentAty_ViewBinding<T extends AddAppointmentAty> implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what lets a repeated unbind() be detected.
   */
  protected T target;

  /**
   * These view fields are kept only so that unbind() can remove their listeners later.
   */
  private View dateView;

  private View numberView;

  /**
   * The same watcher instance is kept because removeTextChangedListener needs the object that was
   * added.
   */
  private TextWatcher numberWatcher;

  private View oneLevelView;

  private View twoLevelView;

  private View submitView;

  @UiThread
  public AddAppointmentAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and Utils uses it in
    // its error when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mDate' and method 'clickDate'");
    target.mDate = Utils.castView(view, R.id.tv_date, "field 'mDate'", TextView.class);
    // Saved before the local variable is reused for the next lookup, since the click listener must
    // be removed from this exact view later.
    dateView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a quick double tap calls clickDate() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDate();
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mOneLevel = Utils.findRequiredViewAsType(source, R.id.tv_one_level, "field 'mOneLevel'", TextView.class);
    target.mTwoLevel = Utils.findRequiredViewAsType(source, R.id.tv_two_level, "field 'mTwoLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_Number, "field 'mNumber' and method 'changeNumber'");
    target.mNumber = Utils.castView(view, R.id.et_Number, "field 'mNumber'", EditText.class);
    numberView = view;
    // Only onTextChanged forwards to the target, because changeNumber takes that callback's four
    // arguments; the other two callbacks stay empty.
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
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'mPhone'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mIDCard = Utils.findRequiredViewAsType(source, R.id.tv_IDCard, "field 'mIDCard'", TextView.class);
    target.mNote4 = Utils.findRequiredViewAsType(source, R.id.et_note4, "field 'mNote4'", EditText.class);
    target.mNote3 = Utils.findRequiredViewAsType(source, R.id.cb_note3, "field 'mNote3'", CheckBox.class);
    target.mNote2 = Utils.findRequiredViewAsType(source, R.id.cb_note2, "field 'mNote2'", CheckBox.class);
    target.mNote1 = Utils.findRequiredViewAsType(source, R.id.cb_note1, "field 'mNote1'", CheckBox.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", RangeSeekBar.class);
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mImgRecyclerView'", RecyclerView.class);
    // This layout has no field on the target, so the saved view is the only handle for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_one_level, "method 'clickOneLevel'");
    oneLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOneLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two_level, "method 'clickTwoLevel'");
    twoLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTwoLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds the views once the binding is released.
    target.mDate = null;
    target.mTime = null;
    target.mOneLevel = null;
    target.mTwoLevel = null;
    target.mNumber = null;
    target.mPhone = null;
    target.mPrice = null;
    target.mIDCard = null;
    target.mNote4 = null;
    target.mNote3 = null;
    target.mNote2 = null;
    target.mNote1 = null;
    target.mSeekBar = null;
    target.mImgRecyclerView = null;

    // Listeners are removed through the saved views, because views such as ll_one_level and
    // btn_Submit have no target field to reach them by.
    dateView.setOnClickListener(null);
    dateView = null;
    ((TextView) numberView).removeTextChangedListener(numberWatcher);
    // The watcher is cleared only after it has been removed from the EditText above.
    numberWatcher = null;
    numberView = null;
    oneLevelView.setOnClickListener(null);
    oneLevelView = null;
    twoLevelView.setOnClickListener(null);
    twoLevelView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
