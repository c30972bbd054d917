/*
 * Extends ResponseModel with a list of AppDetailModel entries and an is_dialog flag.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.model.App;

import com.melriria.opticalstore.eyeprescriptionmanager.model.ResponseModel;

import java.util.ArrayList;

public class AppModelResponse extends ResponseModel {

    private ArrayList<AppDetailModel> data;
    private boolean is_dialog;

    /**
     * Returns the stored list itself, so a caller's changes show here. It is null until setData is
     * called.
     */
    public ArrayList<AppDetailModel> getData() {
        return data;
    }

    public boolean isIs_dialog() {
        return is_dialog;
    }

    public void setData(ArrayList<AppDetailModel> data) {
        this.data = data;
    }

    public void setIs_dialog(boolean is_dialog) {
        this.is_dialog = is_dialog;
    }
}
