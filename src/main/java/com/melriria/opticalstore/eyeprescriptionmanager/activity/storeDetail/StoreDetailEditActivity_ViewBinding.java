/*
 * Connects StoreDetailEditActivity to its layout by looking up each bound view by id and assigning
 * it to the activity's field. Clicks on the store image and the save button both go to the
 * activity's onViewClicked, which tells them apart by view id. unbind undoes this by nulling the
 * fields and detaching both listeners. It may run only once, because the cleared target marks the
 * binding as gone.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class StoreDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to detect a second call.
   */
  private StoreDetailEditActivity target;

  /**
   * Kept only so unbind can remove the click listener from the image view.
   */
  private View storeImageView;

  /**
   * Kept only so unbind can remove the click listener from the save button.
   */
  private View saveButtonView;

  @UiThread
  public StoreDetailEditActivity_ViewBinding(StoreDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a renamed
    // or removed view surfaces as a clear error.
    view = Utils.findRequiredView(source, R.id.iv_store_image, "field 'ivStoreImage' and method 'onViewClicked'");
    target.ivStoreImage = Utils.castView(view, R.id.iv_store_image, "field 'ivStoreImage'", ImageView.class);
    storeImageView = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and casts it to EditText in one step, failing if the view is missing or of
    // another type.
    target.edtStoreName = Utils.findRequiredViewAsType(source, R.id.edt_store_name, "field 'edtStoreName'", EditText.class);
    target.edtStoreTagline = Utils.findRequiredViewAsType(source, R.id.edt_store_tagline, "field 'edtStoreTagline'", EditText.class);
    target.edtStoreContactpersion = Utils.findRequiredViewAsType(source, R.id.edt_store_contactpersion, "field 'edtStoreContactpersion'", EditText.class);
    target.edtStorePhoneno = Utils.findRequiredViewAsType(source, R.id.edt_store_phoneno, "field 'edtStorePhoneno'", EditText.class);
    target.edtStoreEmailid = Utils.findRequiredViewAsType(source, R.id.edt_store_emailid, "field 'edtStoreEmailid'", EditText.class);
    target.edtStoreAddress = Utils.findRequiredViewAsType(source, R.id.edt_store_address, "field 'edtStoreAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.floatingab_store_detail_edit, "field 'floatingabStoreDetailEdit' and method 'onViewClicked'");
    target.floatingabStoreDetailEdit = Utils.castView(view, R.id.floatingab_store_detail_edit, "field 'floatingabStoreDetailEdit'", FloatingActionButton.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailEditActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreImage = null;
    target.edtStoreName = null;
    target.edtStoreTagline = null;
    target.edtStoreContactpersion = null;
    target.edtStorePhoneno = null;
    target.edtStoreEmailid = null;
    target.edtStoreAddress = null;
    target.floatingabStoreDetailEdit = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    storeImageView.setOnClickListener(null);
    storeImageView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
