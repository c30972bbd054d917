package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Binding for R.layout.activity_main (home screen): the drawer root and the nine dashboard tiles.
 */
public final class MainActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View addCustomerButton, storeDetailButton, customerListButton, monthlySalesButton,
      salesOrderButton, popularAppsButton, bestDealButton, settingsButton, billingButton;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull View[] tiles) {
    this.rootView = rootView;
    this.addCustomerButton = tiles[0];
    this.storeDetailButton = tiles[1];
    this.customerListButton = tiles[2];
    this.monthlySalesButton = tiles[3];
    this.salesOrderButton = tiles[4];
    this.popularAppsButton = tiles[5];
    this.bestDealButton = tiles[6];
    this.settingsButton = tiles[7];
    this.billingButton = tiles[8];
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.addCustomerButton, R.id.storeDetailButton, R.id.customerListButton,
        R.id.monthlySalesButton, R.id.salesOrderButton, R.id.popularAppsButton, R.id.bestDealButton,
        R.id.settingsButton, R.id.billingButton};
    View[] tiles = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      tiles[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (tiles[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new MainActivityBinding((DrawerLayout) rootView, tiles);
  }
}
