/*
 * Lists OptionItem choices for one settings value. Tapping a row stores that option's integer
 * value under the prefSettingGroupIndex key and then runs the activity's back handling, so the
 * choice is saved as the screen closes. The preferences editor is created once in the constructor
 * and shared by every row.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import app.model.OptionItem;

import app.holder.OptionViewHolder;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter {

    Context context;
    private final ArrayList options;
    private final SharedPreferences.Editor editor;

    public OptionAdapter(Context context, ArrayList options) {
        this.context = context;
        this.options = options;
        editor = AppUtils.getPreferences(context).edit();

    }

    public void bindOption(OptionViewHolder holder, int position) {
        holder.nameText.setText(((OptionItem) options.get(position)).getName());
        // context is cast to Activity in this handler, so the adapter must be built with an
        // Activity; any other Context throws ClassCastException on tap.
        holder.itemLayout.setOnClickListener(view -> {
            editor.putInt(context.getResources().getString(R.string.prefSettingGroupIndex), ((OptionItem) options.get(position)).getValue());
            // commit writes synchronously and returns after the value is stored, so the new value
            // is already in place when back handling starts.
            editor.commit();

            ((Activity) context).onBackPressed();
        });
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((OptionViewHolder) holder, position);
    }
}
