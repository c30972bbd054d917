/*
 * Connects CustomerViewActivity's annotated fields and click handler to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each view by id in source and
 * assigns it to the matching field of target. For the seven clickable views it also installs a
 * listener that forwards the click to target.onViewClicked. Those seven views are kept in private
 * fields so unbind can remove their listeners; unbind also nulls every bound field on the target
 * and may be called only once.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so whoever holds this instance releases the views by calling unbind.
 */
public class CustomerViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private CustomerViewActivity target;

  /**
   * This and the six view fields below each hold a clickable view only so that unbind can detach
   * its listener later; being private, they are not visible to the activity.
   */
  private View viewFloatingabCustomerDetailView;

  private View viewDownloadBarcode;

  private View viewDownloadSmartCard;

  private View viewWhatsappSmartCard;

  private View viewShareBarcode;

  private View viewShareSmartCard;

  private View viewEditSmartCard;

  public CustomerViewActivity_ViewBinding(final CustomerViewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while the field is assigned, the
    // view is stored, and the listener is attached.
    View view;
    // Plain display views are assigned straight from source; the string passed along names the
    // target field being filled.
    target.ivCustomerImage = Utils.c(source, R.id.iv_customer_image, "field 'ivCustomerImage'", CircleImageView.class);
    target.edtCustomerName = Utils.c(source, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
    target.edtCustomerPhNo = Utils.c(source, R.id.edt_customer_ph_no, "field 'edtCustomerPhNo'", EditText.class);
    target.edtCustomerEmailid = Utils.c(source, R.id.edt_customer_emailid, "field 'edtCustomerEmailid'", EditText.class);
    target.edtCustomerAge = Utils.c(source, R.id.edt_customer_age, "field 'edtCustomerAge'", EditText.class);
    target.gen = Utils.c(source, R.id.gen, "field 'gen'", TextView.class);
    target.rbtnFemale = Utils.c(source, R.id.rbtn_female, "field 'rbtnFemale'", RadioButton.class);
    target.rbtnMale = Utils.c(source, R.id.rbtn_male, "field 'rbtnMale'", RadioButton.class);
    target.radioGender = Utils.c(source, R.id.radio_gender, "field 'radioGender'", RadioGroup.class);
    target.edtCustomerAddress = Utils.c(source, R.id.edt_customer_address, "field 'edtCustomerAddress'", EditText.class);
    // Clickable views are first fetched with findRequiredView, whose description names both the
    // field and the onViewClicked method, so a missing view is reported against both; the result
    // then goes through Utils.a with the expected FloatingActionButton type before landing in the
    // field.
    view = Utils.findRequiredView(source, R.id.floatingab_customer_detail_view, "field 'floatingabCustomerDetailView' and method 'onViewClicked'");
    target.floatingabCustomerDetailView = Utils.a(view, R.id.floatingab_customer_detail_view, "field 'floatingabCustomerDetailView'", FloatingActionButton.class);
    viewFloatingabCustomerDetailView = view;
    // doClick hands the clicked view to onViewClicked, where the activity switches on the view's
    // id to pick the action; rapid repeated taps are filtered by DebouncingOnClickListener rather
    // than by the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBarcode = Utils.c(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvBarcode = Utils.c(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.constraintLayoutNew = Utils.c(source, R.id.constraintLayout_new, "field 'constraintLayoutNew'", ConstraintLayout.class);
    target.constraintlayoutBarcode = Utils.c(source, R.id.constraintlayout_barcode, "field 'constraintlayoutBarcode'", ConstraintLayout.class);
    target.tvJoiningDate = Utils.c(source, R.id.tv_joining_date, "field 'tvJoiningDate'", TextView.class);
    target.tvCustomerName = Utils.c(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    // The smart card download icon follows the same four steps: lookup, field assignment, stored
    // reference and forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_download_smart_card, "field 'ivDownloadSmartCard' and method 'onViewClicked'");
    target.ivDownloadSmartCard = Utils.a(view, R.id.iv_download_smart_card, "field 'ivDownloadSmartCard'", ImageView.class);
    viewDownloadSmartCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_smart_card, "field 'ivShareSmartCard' and method 'onViewClicked'");
    target.ivShareSmartCard = Utils.a(view, R.id.iv_share_smart_card, "field 'ivShareSmartCard'", ImageView.class);
    viewShareSmartCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The WhatsApp icon is wired the same way, so its click also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_whatsapp_smart_card, "field 'ivWhatsappSmartCard' and method 'onViewClicked'");
    target.ivWhatsappSmartCard = Utils.a(view, R.id.iv_whatsapp_smart_card, "field 'ivWhatsappSmartCard'", ImageView.class);
    viewWhatsappSmartCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Store card views, filled later by onStoreDetailLoaded once the store detail loads.
    target.ivLogoSmartCard = Utils.c(source, R.id.iv_logo_smart_card, "field 'ivLogoSmartCard'", ImageView.class);
    target.tvStorenmSmartCard = Utils.c(source, R.id.tv_storenm_smart_card, "field 'tvStorenmSmartCard'", TextView.class);
    target.tvStoretagSmartCard = Utils.c(source, R.id.tv_storetag_smart_card, "field 'tvStoretagSmartCard'", TextView.class);
    target.tvMobilenoSmartCard = Utils.c(source, R.id.tv_mobileno_smart_card, "field 'tvMobilenoSmartCard'", TextView.class);
    target.tvEmailidSmartCard = Utils.c(source, R.id.tv_emailid_smart_card, "field 'tvEmailidSmartCard'", TextView.class);
    target.tvAddressSmartCard = Utils.c(source, R.id.tv_address_smart_card, "field 'tvAddressSmartCard'", TextView.class);
    target.constraintSmartCard = Utils.c(source, R.id.constraint_smart_card, "field 'constraintSmartCard'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_download_barcode, "field 'ivDownloadBarcode' and method 'onViewClicked'");
    target.ivDownloadBarcode = Utils.a(view, R.id.iv_download_barcode, "field 'ivDownloadBarcode'", ImageView.class);
    viewDownloadBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_barcode, "field 'ivShareBarcode' and method 'onViewClicked'");
    target.ivShareBarcode = Utils.a(view, R.id.iv_share_barcode, "field 'ivShareBarcode'", ImageView.class);
    viewShareBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit icon takes the same listener path, even though its handler starts another activity
    // instead of requesting a permission.
    view = Utils.findRequiredView(source, R.id.iv_edit_smart_card, "field 'ivEditSmartCard' and method 'onViewClicked'");
    target.ivEditSmartCard = Utils.a(view, R.id.iv_edit_smart_card, "field 'ivEditSmartCard'", ImageView.class);
    viewEditSmartCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These last two views are the ones whose visibility onResume toggles.
    target.constraintAppDetailSmartCard = Utils.c(source, R.id.constraint_app_detail_smart_card, "field 'constraintAppDetailSmartCard'", ConstraintLayout.class);
    target.tvPurchaseNote = Utils.c(source, R.id.tv_purchase_note, "field 'tvPurchaseNote'", TextView.class);
  }

  /**
   * Releases everything the constructor set up; the guard must come before any clearing.
   */
  @Override
  public void unbind() {
    CustomerViewActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call and this binding no
    // longer holds the activity.
    this.target = null;

    // Every view field on the activity is set to null; code that reads them after this point gets
    // null.
    target.ivCustomerImage = null;
    target.edtCustomerName = null;
    target.edtCustomerPhNo = null;
    target.edtCustomerEmailid = null;
    target.edtCustomerAge = null;
    target.gen = null;
    target.rbtnFemale = null;
    target.rbtnMale = null;
    target.radioGender = null;
    target.edtCustomerAddress = null;
    target.floatingabCustomerDetailView = null;
    target.ivBarcode = null;
    target.tvBarcode = null;
    target.constraintLayoutNew = null;
    target.constraintlayoutBarcode = null;
    target.tvJoiningDate = null;
    target.tvCustomerName = null;
    target.ivDownloadSmartCard = null;
    target.ivShareSmartCard = null;
    target.ivWhatsappSmartCard = null;
    target.ivLogoSmartCard = null;
    target.tvStorenmSmartCard = null;
    target.tvStoretagSmartCard = null;
    target.tvMobilenoSmartCard = null;
    target.tvEmailidSmartCard = null;
    target.tvAddressSmartCard = null;
    target.constraintSmartCard = null;
    target.ivDownloadBarcode = null;
    target.ivShareBarcode = null;
    target.ivEditSmartCard = null;
    target.constraintAppDetailSmartCard = null;
    target.tvPurchaseNote = null;

    // Listeners are removed through the stored views rather than through the target's fields,
    // because those fields were just nulled; each stored reference is dropped afterwards.
    viewFloatingabCustomerDetailView.setOnClickListener(null);
    viewFloatingabCustomerDetailView = null;
    viewDownloadSmartCard.setOnClickListener(null);
    viewDownloadSmartCard = null;
    viewShareSmartCard.setOnClickListener(null);
    viewShareSmartCard = null;
    viewWhatsappSmartCard.setOnClickListener(null);
    viewWhatsappSmartCard = null;
    viewDownloadBarcode.setOnClickListener(null);
    viewDownloadBarcode = null;
    viewShareBarcode.setOnClickListener(null);
    viewShareBarcode = null;
    viewEditSmartCard.setOnClickListener(null);
    viewEditSmartCard = null;
  }
}
