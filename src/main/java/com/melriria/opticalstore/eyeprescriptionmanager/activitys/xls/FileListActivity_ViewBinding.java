/*
 * Binds FileListActivity's recycler view and add button to its fields and sends add-button clicks
 * to the activity's no-argument onViewClicked. unbind nulls both fields, detaches the button's
 * listener, and throws if it is called a second time.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.xls;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  /**
   * Held only so unbind can detach the add button's listener.
   */
  private View addButtonView;

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.c(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floating_btn_add, "field 'floatingBtnAdd' and method 'onViewClicked'");
    target.floatingBtnAdd = Utils.a(view, R.id.floating_btn_add, "field 'floatingBtnAdd'", FloatingActionButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListActivity target = this.target;
    // The nulled target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.floatingBtnAdd = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
