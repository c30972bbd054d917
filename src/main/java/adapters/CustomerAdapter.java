/*
 * Shows customers as list rows and turns taps into navigation, deletion or a photo export request.
 * Each bind installs fresh listeners that capture that row's customer. The edit, view and
 * prescription actions pass only the customer id to the screen they open. Delete asks for
 * confirmation first, and the dialog answers through onDeleteResult with the row's position. The
 * photo action does not export anything itself: it records the customer in the static
 * pendingExport and asks for storage permission, and the hosting activity acts on the result.
 */
package adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription.EyePrescriptionListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerAddEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerViewActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ZoomableImageDialog;

import java.util.ArrayList;

import app.dao.DeleteListener;
import de.hdodenhof.circleimageview.CircleImageView;
import entity.CustomerModel;

/**
 * Customer rows with photo, name and phone. A tap opens the customer, the photo opens full screen
 * (its action button saves it), and the buttons edit, delete or list the customer's prescriptions.
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> implements DeleteListener {
    /**
     * The customer whose photo waits for the storage permission result, which
     * CustomerListActivity handles under DOWNLOAD_INTERNAL_STORAGE_PERMISSION_REQUEST_CODE.
     */
    public static CustomerModel pendingExport;
    /**
     * Must be an Activity, because the photo action casts it to request permissions.
     */
    private final Context context;
    /**
     * The caller's list is stored as given, so the removal in onDeleteResult changes that same
     * list.
     */
    private final ArrayList<CustomerModel> items;

    public CustomerAdapter(Context context, ArrayList<CustomerModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false because RecyclerView attaches the row view itself.
        return new CustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        CustomerModel item = items.get(position);
        // The placeholder must be set explicitly because rows are recycled; without it, a customer
        // with no photo would show the previous occupant's bitmap.
        if (item.getImage() != null) {
            holder.customerImage.setImageBitmap(AppUtils.decodeBitmap(item.getImage()));
        } else {
            holder.customerImage.setImageResource(R.drawable.ic_profile_pic);
        }
        holder.nameText.setText(item.getName());
        holder.phoneText.setText(item.getPhone());
        holder.itemView.setOnClickListener(view -> open(CustomerViewActivity.class, item));
        holder.editButton.setOnClickListener(view -> open(CustomerAddEditActivity.class, item));
        holder.prescriptionButton.setOnClickListener(view -> open(EyePrescriptionListActivity.class, item));
        // The position is read when the button is tapped, not captured at bind time, so earlier
        // removals do not shift it. It can be NO_POSITION, which onDeleteResult ignores.
        holder.deleteButton.setOnClickListener(view -> AppUtils.showDeleteDialog(context, context.getString(R.string.title_delete_customer), context.getString(R.string.message_delete_customer), android.R.drawable.ic_menu_delete, holder.getAdapterPosition(), this));
        holder.customerImage.setOnClickListener(view -> {
            // A tap on the placeholder photo does nothing.
            if (item.getImage() != null) {
                new ZoomableImageDialog(context, item, holder.getAdapterPosition(), viewId -> {
                    if (viewId == R.id.ivAction) {
                        // This is set before the request because the permission result arrives
                        // later in the activity, which reads the customer from this field.
                        pendingExport = item;
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.DOWNLOAD_INTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                    }
                }).show();
            }
        });
    }

    /**
     * The opened screen receives only the id under PREF_CUSTOMER_ID, not the model.
     */
    private void open(Class<?> screen, CustomerModel item) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(Constants.PREF_CUSTOMER_ID, item.getId());
        AdManager.startActivityIntentWithAd(context, intent);
    }

    /**
     * A confirmed delete marks the customer inactive off the main thread, then drops the row.
     */
    @Override
    public void onDeleteResult(boolean delete, int index) {
        // A cancelled dialog, or a row that was no longer bound when it was tapped, changes
        // nothing.
        if (delete && index != RecyclerView.NO_POSITION) {
            // The Handler binds to the looper of the thread that calls this method, so the list
            // update and toast posted below run on that thread.
            Handler handler = new Handler();
            // The model is fetched before the thread starts so that the later removal is by
            // object. It stays correct even if positions shift during the database write.
            CustomerModel item = items.get(index);
            new Thread(() -> {
                DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().deleteCustomer(item.getId());
                handler.post(() -> {
                    items.remove(item);
                    // All rows are rebound, so positions and listeners are refreshed after the
                    // removal.
                    notifyDataSetChanged();
                    UiHelper.showToast(context, context.getString(R.string.message_customer_deleted), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                });
            }).start();
        }
    }

    /**
     * Looks views up once per inflated row. A missing id leaves its field null with no check.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView customerImage;
        final TextView nameText;
        final TextView phoneText;
        final ImageView prescriptionButton;
        final ImageView editButton;
        final ImageView deleteButton;

        CustomerViewHolder(View view) {
            super(view);
            customerImage = view.findViewById(R.id.customerImage);
            nameText = view.findViewById(R.id.customerName);
            phoneText = view.findViewById(R.id.customerPhone);
            prescriptionButton = view.findViewById(R.id.prescriptionButton);
            editButton = view.findViewById(R.id.editButton);
            deleteButton = view.findViewById(R.id.deleteButton);
        }
    }
}
