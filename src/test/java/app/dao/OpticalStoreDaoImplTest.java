/*
 * Each test creates a DatabaseManager, takes the DAO from its static database, inserts rows
 * through helpers and checks what the DAO queries then return. Every DAO call goes through
 * offMain, so it runs on a worker thread while the test thread blocks for its result.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import entity.CustomerModel;
import entity.EyePrescriptionModel;

/** Rules of the DAO the screens rest on: soft delete, the LIKE search and its pages, the monthly total. */
@RunWith(ProvidersRunner.class)
@Config(application = Application.class)
public class OpticalStoreDaoImplTest {
    private OpticalStoreDao dao;

    /**
     * A new single-thread executor per call; get blocks until the call finishes and rethrows a
     * failure wrapped in ExecutionException.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private long addCustomer(String name, String phone) throws Exception {
        CustomerModel c = new CustomerModel();
        c.setName(name);
        c.setPhone(phone);
        c.setModified(true);
        return offMain(() -> dao.insertCustomer(c));
    }

    private void addPrescription(long customerId, long millis, double total, boolean active) throws Exception {
        EyePrescriptionModel p = new EyePrescriptionModel();
        p.setCustomerId(customerId);
        p.setDate(new Date(millis));
        p.setTotalAmount(total);
        p.setActive(active);
        offMain(() -> { dao.insertEyePrescription(p); return null; });
    }

    @Before
    public void open() {
        // The constructor sets the static DatabaseManager.database read on the next line, so it
        // must come first.
        new DatabaseManager(RuntimeEnvironment.getApplication());
        dao = DatabaseManager.database.opticalStoreDao();
    }

    @Test
    public void softDeleteHidesCustomerAndPrescription() throws Exception {
        long id = addCustomer("Meera", "111");
        addPrescription(id, 1_700_000_000_000L, 10, true);
        long prescriptionId = offMain(() -> dao.getEyePrescriptionsByCustomerId(id)).get(0).getId();

        // A soft delete takes both calls, the customer delete and prescription status 0; the
        // asserts then expect each lookup, search and list to leave the rows out.
        offMain(() -> { dao.deleteCustomer(id); dao.updateEyePrescriptionStatus(prescriptionId, 0); return null; });

        assertNull(offMain(() -> dao.getCustomerById(id)));
        // Search patterns carry their own % wildcards; the second argument is the row offset of
        // the page.
        assertTrue(offMain(() -> dao.searchCustomers("%Meera%", 0)).isEmpty());
        assertNull(offMain(() -> dao.getEyePrescriptionById(prescriptionId)));
        assertTrue(offMain(() -> dao.getEyePrescriptionsByCustomerId(id)).isEmpty());
    }

    @Test
    public void searchMatchesNameBarcodeOrPhoneInPagesOf25() throws Exception {
        // Makes "Customer 00" to "Customer 25" with phones "555000" to "555025", 26 matches for
        // "%customer%", so offset 0 gives a full page of 25 and offset 25 the one left; the
        // lower-case pattern also shows the name match ignores case.
        for (int i = 0; i < 26; i++) {
            addCustomer(String.format("Customer %02d", i), String.format("5550%02d", i));
        }
        long id = addCustomer("Ravi", "999");
        offMain(() -> { dao.updateCustomerBarcode("BC-42", id); return null; });

        assertEquals(25, offMain(() -> dao.searchCustomers("%customer%", 0)).size());
        assertEquals(1, offMain(() -> dao.searchCustomers("%customer%", 25)).size());
        // "%555007%" matches only the phone of Customer 07, showing phones are searched.
        assertEquals("Customer 07", offMain(() -> dao.searchCustomers("%555007%", 0)).get(0).getName());
        // Ravi's name and phone don't contain "BC-4", so only the barcode set above can match.
        assertEquals("Ravi", offMain(() -> dao.searchCustomers("%BC-4%", 0)).get(0).getName());
    }

    @Test
    public void monthlyTotalSumsActivePrescriptionsOfThatMonth() throws Exception {
        long id = addCustomer("Sunil", "222");
        addPrescription(id, 1_710_000_000_000L, 100, true);  // 2024-03-09 UTC
        addPrescription(id, 1_710_100_000_000L, 50, false);  // March too, but deleted
        addPrescription(id, 1_712_000_000_000L, 70, true);   // 2024-04-01 UTC

        // Only the active March row counts: 100, not 100 + 50 with the inactive one, and April's
        // 70 falls outside "03".
        assertEquals(100.0, offMain(() -> dao.getTotalAmountByYearMonth("2024", "03")), 0.0);
        assertEquals("2024", offMain(() -> dao.getPrescriptionYears()).get(0));
    }
}
