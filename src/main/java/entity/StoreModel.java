/*
 * Plain data holder for the shop's contact details and logo bytes, with a getter and setter per
 * column plus a second set of read-only getters that return the same fields under shorter names.
 */
package entity;

/**
 * The single shop row of StoreDBModel (Store_Id 1), shown on the customer cards and edited on the
 * store screen.
 */
public class StoreModel {
    private long storeId;
    private String storeName;
    private String storeTagLine;
    /**
     * Raw image bytes; getStoreImage and getImage return this same array reference, so writing
     * into the returned array changes the model.
     */
    private byte[] storeImage;
    private String storeContactPersonNm;
    private String storePhNo;
    private String storeEmailId;
    private String storeAddress;

    public long getStoreId() { return storeId; }
    public void setStoreId(long storeId) { this.storeId = storeId; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getStoreTagLine() { return storeTagLine; }
    public void setStoreTagLine(String storeTagLine) { this.storeTagLine = storeTagLine; }
    public byte[] getStoreImage() { return storeImage; }
    public void setStoreImage(byte[] storeImage) { this.storeImage = storeImage; }
    public String getStoreContactPersonNm() { return storeContactPersonNm; }
    public void setStoreContactPersonNm(String storeContactPersonNm) { this.storeContactPersonNm = storeContactPersonNm; }
    public String getStorePhNo() { return storePhNo; }
    public void setStorePhNo(String storePhNo) { this.storePhNo = storePhNo; }
    public String getStoreEmailId() { return storeEmailId; }
    public void setStoreEmailId(String storeEmailId) { this.storeEmailId = storeEmailId; }
    public String getStoreAddress() { return storeAddress; }
    public void setStoreAddress(String storeAddress) { this.storeAddress = storeAddress; }

    // The names the customer card uses for the same columns.
    public String getName() { return storeName; }
    /**
     * These aliases read the very same fields as the long-named getters, so a setStorePhNo call is
     * seen through getPhone as well and no separate state needs keeping in step.
     */
    public String getPhone() { return storePhNo; }
    public String getAddress() { return storeAddress; }
    public byte[] getImage() { return storeImage; }
}
