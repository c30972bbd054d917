/*
 * Carries one customer row between the database and the screens: the first set of accessors
 * matches the stored columns, and the second set renames the same eleven fields for the form,
 * adapters and exporters without adding any state of its own, so every alias reads or writes one
 * of the fields below.
 */
package entity;

import java.util.Date;

/**
 * A row of CustomerDBModel, as OpticalStoreDaoImpl reads and binds it. Status true is an active
 * customer; a soft delete sets it false.
 */
public class CustomerModel {
    private long customerId;
    private String customerName;
    /**
     * Raw image bytes; getImage and getPhoto return this same array reference, so a change made
     * through one shows in the other.
     */
    private byte[] customerImage;
    private String customerPhNo;
    private String customerEmailId;
    private String customerAge;
    private int customerGender;
    private String customerAddress;
    private String customerBarcode;
    /**
     * Also served as getCreatedDate and getAnniversaryDate, so setting it changes all three.
     */
    private Date createdAt;
    /**
     * Defaults to false, so a model built with new and never given setStatus or setModified counts
     * as inactive.
     */
    private boolean status;

    public long getCustomerId() { return customerId; }
    public void setCustomerId(long customerId) { this.customerId = customerId; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public byte[] getCustomerImage() { return customerImage; }
    public void setCustomerImage(byte[] customerImage) { this.customerImage = customerImage; }
    public String getCustomerPhNo() { return customerPhNo; }
    public void setCustomerPhNo(String customerPhNo) { this.customerPhNo = customerPhNo; }
    public String getCustomerEmailId() { return customerEmailId; }
    public void setCustomerEmailId(String customerEmailId) { this.customerEmailId = customerEmailId; }
    public String getCustomerAge() { return customerAge; }
    public void setCustomerAge(String customerAge) { this.customerAge = customerAge; }
    public int getCustomerGender() { return customerGender; }
    public void setCustomerGender(int customerGender) { this.customerGender = customerGender; }
    public String getCustomerAddress() { return customerAddress; }
    public void setCustomerAddress(String customerAddress) { this.customerAddress = customerAddress; }
    public String getCustomerBarcode() { return customerBarcode; }
    public void setCustomerBarcode(String customerBarcode) { this.customerBarcode = customerBarcode; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public boolean isStatus() { return status; }
    public void setStatus(boolean status) { this.status = status; }

    // The names the screens, adapters and exporters use for the same columns. The customer form's
    // "city" and "state" inputs are stored in Customer_Email_id and Customer_Age, and "modified"
    // is the Status flag.
    public long getId() { return customerId; }
    /**
     * setId writes customerId, the key that CustomerLoader passes to getCustomerById.
     */
    public void setId(long id) { customerId = id; }
    public String getName() { return customerName; }
    public void setName(String name) { customerName = name; }
    public byte[] getImage() { return customerImage; }
    public void setImage(byte[] image) { customerImage = image; }
    public byte[] getPhoto() { return customerImage; }
    /**
     * getPhone, getPhoneNo and getCustomerPhNo all return the one phone field.
     */
    public String getPhone() { return customerPhNo; }
    public void setPhone(String phone) { customerPhNo = phone; }
    public String getPhoneNo() { return customerPhNo; }
    /**
     * Reads the same field as getCity: after setCity("Leeds") both getEmail and getCustomerEmailId
     * return Leeds.
     */
    public String getEmail() { return customerEmailId; }
    public String getCity() { return customerEmailId; }
    public void setCity(String city) { customerEmailId = city; }
    /**
     * Same field as getState, so setState("Kerala") also makes getAge and getCustomerAge return
     * Kerala.
     */
    public String getAge() { return customerAge; }
    public String getState() { return customerAge; }
    public void setState(String state) { customerAge = state; }
    public int getGender() { return customerGender; }
    public void setGender(int gender) { customerGender = gender; }
    public String getAddress() { return customerAddress; }
    public void setAddress(String address) { customerAddress = address; }
    public String getBarcode() { return customerBarcode; }
    public void setBarcode(String barcode) { customerBarcode = barcode; }
    public String getCode() { return customerBarcode; }
    public Date getCreatedDate() { return createdAt; }
    public void setCreatedDate(Date createdDate) { createdAt = createdDate; }
    // The export's anniversary column shows the only date a customer has, the day it was added.
    public Date getAnniversaryDate() { return createdAt; }
    /**
     * setModified(false) clears the same Status flag that marks the customer active; there is no
     * separate modified field.
     */
    public void setModified(boolean modified) { status = modified; }
    // Schema 3 has no second phone number.
    public String getSecondPhoneNo() { return null; }
}
