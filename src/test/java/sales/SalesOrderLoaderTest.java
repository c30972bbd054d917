package sales;

import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import model.EyePrescriptionSummary;

/** The loader's filter branches and its paging, on the three orders of SalesData. */
@RunWith(ProvidersRunner.class)
public class SalesOrderLoaderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<EyePrescriptionSummary> rows = new ArrayList<>();
    private Boolean lastPage;

    private void load(Intent filter, String offset) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class, filter).setup().get();
        rows.clear();
        lastPage = null;
        new SalesOrderLoader(host, (message, page, last, isExport) -> {
            rows.addAll(page);
            lastPage = last;
        }, false).execute(offset);
        waitFor(() -> lastPage != null);
    }

    @Test
    public void customerExtraKeepsThatCustomersOrders() throws Exception {
        SalesData.threeOrders(app);
        load(new Intent().putExtra(Constants.PREF_CUSTOMER_ID, SalesData.bob), "0");
        assertEquals(1, rows.size());
        assertEquals("Bob", rows.get(0).getCustomerName());
    }

    @Test
    public void dateRangeKeepsOrdersBetweenBothDays() throws Exception {
        SalesData.threeOrders(app);
        load(new Intent().putExtra(Constants.PREF_FROM_DATE, new GregorianCalendar(2024, 3, 1).getTime())
                .putExtra(Constants.PREF_TO_DATE, new GregorianCalendar(2024, 3, 30, 23, 59).getTime()), "0");
        assertEquals(1, rows.size());
        assertEquals(250.0, rows.get(0).getAmount(), 0);
    }

    @Test
    public void ascendingSortPutsTheOldestFirst() throws Exception {
        SalesData.threeOrders(app);
        load(new Intent().putExtra(Constants.PREF_SORTING_TYPE, "ASC"), "0");
        assertEquals(100.0, rows.get(0).getAmount(), 0);
        assertEquals(250.0, rows.get(2).getAmount(), 0);
    }

    @Test
    public void shortPageIsTheLastPage() throws Exception {
        SalesData.threeOrders(app);
        for (int day = 1; day <= 18; day++) {
            SalesData.order(app, SalesData.bob, 0, day, 10);
        }
        load(new Intent(), "0");
        assertEquals(20, rows.size());
        assertFalse(lastPage);
        load(new Intent(), "20");
        assertEquals(1, rows.size());
        assertTrue(lastPage);
    }
}
