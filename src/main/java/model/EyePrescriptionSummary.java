package model;

import entity.EyePrescriptionModel;

/**
 * One prescription as a sales-order row, read by OpticalStoreDaoImpl.queryEyePrescriptions from a
 * raw query: the prescription's columns, plus the customer's when the query joins CustomerDBModel.
 * Columns the query does not select keep their defaults.
 */
public class EyePrescriptionSummary extends EyePrescriptionModel {
    private String customerName;

    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }

    // The names the sales-order rows use: the customer and the person the glasses are for; the
    // order id, date and total come from the prescription.
    @Override
    public String getName() { return customerName; }
    public String getDetails() { return getPersonName(); }

    // The customer's contact columns for the order sheet (SpreadsheetExporter), filled when the
    // query joins CustomerDBModel. As in CustomerModel, the city is stored in Customer_Email_id;
    // the schema has no second phone column.
    private String customerPhNo;
    private String customerEmailId;
    private int customerGender;
    public void setCustomerPhNo(String customerPhNo) { this.customerPhNo = customerPhNo; }
    public void setCustomerEmailId(String customerEmailId) { this.customerEmailId = customerEmailId; }
    public void setCustomerGender(int customerGender) { this.customerGender = customerGender; }
    public String getPhoneNo() { return customerPhNo; }
    public String getSecondPhoneNo() { return null; }
    public String getEmail() { return customerEmailId; }
    public String getCity() { return customerEmailId; }
    public int getGender() { return customerGender; }
}
