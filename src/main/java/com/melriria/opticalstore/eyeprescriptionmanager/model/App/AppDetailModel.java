/*
 * Holds the six string fields of one app entry, each with a plain getter and setter and no checks,
 * so any field that is never set stays null.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.model.App;

/**
 * This is the element type of the list that AppModelResponse carries.
 */
public class AppDetailModel {

    private String app_id;
    private String app_name;
    private String app_package;
    private String app_description;
    private String app_icon;
    private String app_banner;

    public String getApp_banner() {
        return app_banner;
    }

    public String getApp_description() {
        return app_description;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }

    public void setApp_description(String app_description) {
        this.app_description = app_description;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

}
