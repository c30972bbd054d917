/*
 * Lists the date format labels. A tap stores the tapped row's position as an int preference and
 * leaves the screen. The stored value is an index, not the format text, so the label list and any
 * formatter arrays read with that index must keep the same order.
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

import app.holder.OptionViewHolder;

import java.util.ArrayList;

/**
 * Date format list; tapping a format saves its position (into R.array.date_formats and the
 * formatter arrays aligned with it) and closes the screen.
 */
public class DateFormatAdapter extends RecyclerView.Adapter {

    Context context;
    private final ArrayList formats;
    /**
     * One editor is created per adapter and reused for every tap.
     */
    private final SharedPreferences.Editor editor;

    public DateFormatAdapter(Context context, ArrayList formats) {
        this.context = context;
        this.formats = formats;
        editor = AppUtils.getPreferences(context).edit();
    }

    /**
     * position is captured when the row is bound. This is safe only because the list never changes
     * after construction.
     */
    public void bindFormat(OptionViewHolder holder, int position) {
        holder.nameText.setText((String) formats.get(position));
        holder.itemLayout.setOnClickListener(view -> {
            editor.putInt(context.getResources().getString(R.string.date_format_key), position);
            // commit writes synchronously, so the value is stored before going back and the
            // previous screen sees it when it resumes.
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
        return formats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OptionViewHolder.
        bindFormat((OptionViewHolder) holder, position);
    }
}
