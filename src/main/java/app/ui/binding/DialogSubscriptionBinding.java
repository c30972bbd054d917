package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Views of the subscription dialog (R.layout.dialog_subscription): the one-month and twelve-month
 * offers, each with its title, price, offer label, description and buy button.
 */
public final class DialogSubscriptionBinding implements ViewBinding {
    @NonNull
    public final TextView tvOneMonthTitle;
    @NonNull
    public final TextView tvOneMonthPrice;
    @NonNull
    public final TextView tvOneMonthOffer;
    @NonNull
    public final TextView tvOneMonthDescription;
    @NonNull
    public final View btnOneMonth;
    @NonNull
    public final TextView tvTwelveMonthTitle;
    @NonNull
    public final TextView tvTwelveMonthPrice;
    @NonNull
    public final TextView tvTwelveMonthOffer;
    @NonNull
    public final TextView tvTwelveMonthDescription;
    @NonNull
    public final View btnTwelveMonth;

    private final LinearLayout rootView;

    private DialogSubscriptionBinding(LinearLayout rootView, TextView[] texts, View btnOneMonth, View btnTwelveMonth) {
        this.rootView = rootView;
        this.tvOneMonthTitle = texts[0];
        this.tvOneMonthPrice = texts[1];
        this.tvOneMonthOffer = texts[2];
        this.tvOneMonthDescription = texts[3];
        this.tvTwelveMonthTitle = texts[4];
        this.tvTwelveMonthPrice = texts[5];
        this.tvTwelveMonthOffer = texts[6];
        this.tvTwelveMonthDescription = texts[7];
        this.btnOneMonth = btnOneMonth;
        this.btnTwelveMonth = btnTwelveMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_subscription, null, false));
    }

    @NonNull
    public static DialogSubscriptionBinding bind(@NonNull View rootView) {
        int[] textIds = {R.id.tvOneMonthTitle, R.id.tvOneMonthPrice, R.id.tvOneMonthOffer, R.id.tvOneMonthDescription,
                R.id.tvTwelveMonthTitle, R.id.tvTwelveMonthPrice, R.id.tvTwelveMonthOffer, R.id.tvTwelveMonthDescription};
        TextView[] texts = new TextView[textIds.length];
        for (int i = 0; i < textIds.length; i++) {
            texts[i] = ViewBindings.findChildViewById(rootView, textIds[i]);
            if (texts[i] == null) {
                throw missing(rootView, textIds[i]);
            }
        }
        View btnOneMonth = ViewBindings.findChildViewById(rootView, R.id.btnOneMonth);
        if (btnOneMonth == null) {
            throw missing(rootView, R.id.btnOneMonth);
        }
        View btnTwelveMonth = ViewBindings.findChildViewById(rootView, R.id.btnTwelveMonth);
        if (btnTwelveMonth == null) {
            throw missing(rootView, R.id.btnTwelveMonth);
        }
        return new DialogSubscriptionBinding((LinearLayout) rootView, texts, btnOneMonth, btnTwelveMonth);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
