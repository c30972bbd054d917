/*
 * Shows theme color choices, each with a name, a background color and primary, secondary and
 * accent circles. Tapping a row shows a toast, saves the row's position as the theme index
 * preference, and starts the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP. The saved value
 * is the list position, not anything read from ColorItem, so reordering the colors list changes
 * which entry a saved index refers to.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.theme.ColorItem;

import app.holder.ColorViewHolder;

import java.util.List;

public class ThemeColorAdapter extends RecyclerView.Adapter {

    private final SharedPreferences.Editor editor;
    private final List colors;
    private final Context context;

    public ThemeColorAdapter(Context context, List colors) {
        this.colors = colors;
        this.context = context;
        // One editor is created here and reused by every row's click handler.
        editor = AppUtils.getPreferences(context).edit();
    }

    public void bindColor(ColorViewHolder holder, int currentPosition) {
        ColorItem item = (ColorItem) colors.get(currentPosition);

        holder.nameText.setText(item.getName());
        holder.backgroundView.setBackgroundColor(item.getBackgroundColor());
        holder.primaryCircle.setCircleColor(item.getPrimaryColor());
        holder.secondaryCircle.setCircleColor(item.getSecondaryColor());
        holder.accentCircle.setCircleColor(item.getAccentColor());

        holder.itemLayout.setOnClickListener(view -> {
            UiHelper.showToast(context, context.getResources().getString(R.string.msgThemeColorChange), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            // For example, tapping the third row stores 2.
            editor.putInt(context.getResources().getString(R.string.prefThemeIndex), currentPosition);
            // commit writes synchronously, so the index is stored before the relaunch below
            // starts.
            editor.commit();

            // Relaunch the app so the new theme is applied
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // CLEAR_TOP finishes any activities above an existing instance of the launch activity
            // in the task, so it comes to the front instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });

    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColor((ColorViewHolder) holder, position);
    }
}
