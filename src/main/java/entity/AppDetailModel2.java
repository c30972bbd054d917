package entity;

/**
 * A row of AppDetailDBModel. Row 1 is the 'auth' row whose Status records a purchase.
 */
public class AppDetailModel2 {
    private long appId;
    private String appName;
    private String appValue;
    private boolean status;

    public long getAppId() { return appId; }
    public void setAppId(long appId) { this.appId = appId; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppValue() { return appValue; }
    public void setAppValue(String appValue) { this.appValue = appValue; }
    public boolean isStatus() { return status; }
    public void setStatus(boolean status) { this.status = status; }
}
