package model;

import java.util.Date;

/**
 * One prescription as a sales-order row, read by OpticalStoreDaoImpl.queryEyePrescriptions from a
 * raw query. Columns the query does not select keep their defaults; Customer_Name is filled only
 * when the query joins CustomerDBModel.
 */
public class EyePrescriptionSummary {
    private long eyePrescriptionId;
    private long customerId;
    private String customerName;
    private String personName;
    private String eyeRightDvSphere;
    private String eyeRightDvCylinder;
    private String eyeRightDvAxis;
    private String eyeRightDvPrism;
    private String eyeRightNvSphere;
    private String eyeRightNvCylinder;
    private String eyeRightNvAxis;
    private String eyeRightNvPrism;
    private String eyeRightAdd;
    private String eyeLeftDvSphere;
    private String eyeLeftDvCylinder;
    private String eyeLeftDvAxis;
    private String eyeLeftDvPrism;
    private String eyeLeftNvSphere;
    private String eyeLeftNvCylinder;
    private String eyeLeftNvAxis;
    private String eyeLeftNvPrism;
    private String eyeLeftAdd;
    private String pdRightNear;
    private String pdRightDistance;
    private String pdLeftNear;
    private String pdLeftDistance;
    private String eyePresDrName;
    private String eyePresRemarks;
    private Date eyePresUpdateDate;
    private String eyePresFrameDetail;
    private String eyePresLensDetail;
    private double eyePresTotalAmount;

    public long getEyePrescriptionId() { return eyePrescriptionId; }
    public void setEyePrescriptionId(long eyePrescriptionId) { this.eyePrescriptionId = eyePrescriptionId; }
    public long getCustomerId() { return customerId; }
    public void setCustomerId(long customerId) { this.customerId = customerId; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getPersonName() { return personName; }
    public void setPersonName(String personName) { this.personName = personName; }
    public String getEyeRightDvSphere() { return eyeRightDvSphere; }
    public void setEyeRightDvSphere(String eyeRightDvSphere) { this.eyeRightDvSphere = eyeRightDvSphere; }
    public String getEyeRightDvCylinder() { return eyeRightDvCylinder; }
    public void setEyeRightDvCylinder(String eyeRightDvCylinder) { this.eyeRightDvCylinder = eyeRightDvCylinder; }
    public String getEyeRightDvAxis() { return eyeRightDvAxis; }
    public void setEyeRightDvAxis(String eyeRightDvAxis) { this.eyeRightDvAxis = eyeRightDvAxis; }
    public String getEyeRightDvPrism() { return eyeRightDvPrism; }
    public void setEyeRightDvPrism(String eyeRightDvPrism) { this.eyeRightDvPrism = eyeRightDvPrism; }
    public String getEyeRightNvSphere() { return eyeRightNvSphere; }
    public void setEyeRightNvSphere(String eyeRightNvSphere) { this.eyeRightNvSphere = eyeRightNvSphere; }
    public String getEyeRightNvCylinder() { return eyeRightNvCylinder; }
    public void setEyeRightNvCylinder(String eyeRightNvCylinder) { this.eyeRightNvCylinder = eyeRightNvCylinder; }
    public String getEyeRightNvAxis() { return eyeRightNvAxis; }
    public void setEyeRightNvAxis(String eyeRightNvAxis) { this.eyeRightNvAxis = eyeRightNvAxis; }
    public String getEyeRightNvPrism() { return eyeRightNvPrism; }
    public void setEyeRightNvPrism(String eyeRightNvPrism) { this.eyeRightNvPrism = eyeRightNvPrism; }
    public String getEyeRightAdd() { return eyeRightAdd; }
    public void setEyeRightAdd(String eyeRightAdd) { this.eyeRightAdd = eyeRightAdd; }
    public String getEyeLeftDvSphere() { return eyeLeftDvSphere; }
    public void setEyeLeftDvSphere(String eyeLeftDvSphere) { this.eyeLeftDvSphere = eyeLeftDvSphere; }
    public String getEyeLeftDvCylinder() { return eyeLeftDvCylinder; }
    public void setEyeLeftDvCylinder(String eyeLeftDvCylinder) { this.eyeLeftDvCylinder = eyeLeftDvCylinder; }
    public String getEyeLeftDvAxis() { return eyeLeftDvAxis; }
    public void setEyeLeftDvAxis(String eyeLeftDvAxis) { this.eyeLeftDvAxis = eyeLeftDvAxis; }
    public String getEyeLeftDvPrism() { return eyeLeftDvPrism; }
    public void setEyeLeftDvPrism(String eyeLeftDvPrism) { this.eyeLeftDvPrism = eyeLeftDvPrism; }
    public String getEyeLeftNvSphere() { return eyeLeftNvSphere; }
    public void setEyeLeftNvSphere(String eyeLeftNvSphere) { this.eyeLeftNvSphere = eyeLeftNvSphere; }
    public String getEyeLeftNvCylinder() { return eyeLeftNvCylinder; }
    public void setEyeLeftNvCylinder(String eyeLeftNvCylinder) { this.eyeLeftNvCylinder = eyeLeftNvCylinder; }
    public String getEyeLeftNvAxis() { return eyeLeftNvAxis; }
    public void setEyeLeftNvAxis(String eyeLeftNvAxis) { this.eyeLeftNvAxis = eyeLeftNvAxis; }
    public String getEyeLeftNvPrism() { return eyeLeftNvPrism; }
    public void setEyeLeftNvPrism(String eyeLeftNvPrism) { this.eyeLeftNvPrism = eyeLeftNvPrism; }
    public String getEyeLeftAdd() { return eyeLeftAdd; }
    public void setEyeLeftAdd(String eyeLeftAdd) { this.eyeLeftAdd = eyeLeftAdd; }
    public String getPdRightNear() { return pdRightNear; }
    public void setPdRightNear(String pdRightNear) { this.pdRightNear = pdRightNear; }
    public String getPdRightDistance() { return pdRightDistance; }
    public void setPdRightDistance(String pdRightDistance) { this.pdRightDistance = pdRightDistance; }
    public String getPdLeftNear() { return pdLeftNear; }
    public void setPdLeftNear(String pdLeftNear) { this.pdLeftNear = pdLeftNear; }
    public String getPdLeftDistance() { return pdLeftDistance; }
    public void setPdLeftDistance(String pdLeftDistance) { this.pdLeftDistance = pdLeftDistance; }
    public String getEyePresDrName() { return eyePresDrName; }
    public void setEyePresDrName(String eyePresDrName) { this.eyePresDrName = eyePresDrName; }
    public String getEyePresRemarks() { return eyePresRemarks; }
    public void setEyePresRemarks(String eyePresRemarks) { this.eyePresRemarks = eyePresRemarks; }
    public Date getEyePresUpdateDate() { return eyePresUpdateDate; }
    public void setEyePresUpdateDate(Date eyePresUpdateDate) { this.eyePresUpdateDate = eyePresUpdateDate; }
    public String getEyePresFrameDetail() { return eyePresFrameDetail; }
    public void setEyePresFrameDetail(String eyePresFrameDetail) { this.eyePresFrameDetail = eyePresFrameDetail; }
    public String getEyePresLensDetail() { return eyePresLensDetail; }
    public void setEyePresLensDetail(String eyePresLensDetail) { this.eyePresLensDetail = eyePresLensDetail; }
    public double getEyePresTotalAmount() { return eyePresTotalAmount; }
    public void setEyePresTotalAmount(double eyePresTotalAmount) { this.eyePresTotalAmount = eyePresTotalAmount; }

    // The names the sales-order rows use: the order id, the customer, the person the glasses are
    // for, the date and the total.
    public long getId() { return eyePrescriptionId; }
    public String getName() { return customerName; }
    public String getDetails() { return personName; }
    public Date getDate() { return eyePresUpdateDate; }
    public double getAmount() { return eyePresTotalAmount; }

    // The customer's contact columns for the order sheet (SpreadsheetExporter), filled when the
    // query joins CustomerDBModel. The schema has no city or second phone column.
    private String customerPhNo;
    private String customerEmailId;
    private int customerGender;
    public void setCustomerPhNo(String customerPhNo) { this.customerPhNo = customerPhNo; }
    public void setCustomerEmailId(String customerEmailId) { this.customerEmailId = customerEmailId; }
    public void setCustomerGender(int customerGender) { this.customerGender = customerGender; }
    public String getPhoneNo() { return customerPhNo; }
    public String getSecondPhoneNo() { return null; }
    public String getEmail() { return customerEmailId; }
    public String getCity() { return null; }
    public int getGender() { return customerGender; }
}
