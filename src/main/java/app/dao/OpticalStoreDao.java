package app.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import entity.AppDetailModel2;
import entity.CustomerModel;
import entity.EyePrescriptionModel;
import entity.StoreModel;

import model.EyePrescriptionSummary;

import java.util.List;

/**
 * The one DAO of AppDatabase: customers, eye prescriptions, the store row and the app detail row.
 * OpticalStoreDaoImpl holds the SQL. Every method blocks and must be called off the main thread.
 */
public interface OpticalStoreDao {
    long insertCustomer(CustomerModel customer);

    void insertEyePrescription(EyePrescriptionModel prescription);

    void updateCustomer(CustomerModel customer);

    void updateEyePrescription(EyePrescriptionModel prescription);

    void updateStore(StoreModel store);

    // Soft delete: Status = 0.
    void deleteCustomer(long customerId);

    void setAppStatus(boolean appStatus);

    void updateEyePrescriptionStatus(long prescriptionId, int status);

    AppDetailModel2 getAppDetail();

    StoreModel getStore();

    List<CustomerModel> getAllCustomers();

    // query is a LIKE pattern (the caller adds the % wildcards); pages of 25 rows from offset.
    List<CustomerModel> searchCustomers(String query, int offset);

    CustomerModel getCustomerById(long customerId);

    void updateCustomerBarcode(String barcode, long customerId);

    List<String> getPrescriptionYears();

    double getTotalAmountByYearMonth(String year, String month);

    List<EyePrescriptionModel> getEyePrescriptionsByCustomerId(long customerId);

    EyePrescriptionModel getEyePrescriptionById(long prescriptionId);

    int executeCount(SupportSQLiteQuery query);

    boolean hasRows(SupportSQLiteQuery query);

    List<EyePrescriptionSummary> queryEyePrescriptions(SupportSQLiteQuery query);
}
