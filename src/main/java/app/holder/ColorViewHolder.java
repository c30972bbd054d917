/*
 * Caches the name, background, three colour circles and the tappable layout of one theme row. The
 * three circles correspond to ColorItem's primary, secondary and accent colours.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.CircleView;

/**
 * Row of R.layout.item_color for ThemeColorAdapter.
 */
public class ColorViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public View backgroundView;
    public CircleView primaryCircle;
    public CircleView secondaryCircle;
    public CircleView accentCircle;
    public View itemLayout;

    public ColorViewHolder(View view) {
        super(view);
        // A missing id leaves its field null without an error, unlike the binding classes, which
        // throw.
        nameText = view.findViewById(R.id.nameText);
        backgroundView = view.findViewById(R.id.backgroundView);
        primaryCircle = view.findViewById(R.id.primaryCircle);
        secondaryCircle = view.findViewById(R.id.secondaryCircle);
        accentCircle = view.findViewById(R.id.accentCircle);
        itemLayout = view.findViewById(R.id.itemLayout);
    }
}
