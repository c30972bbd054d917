package com.melriria.opticalstore.eyeprescriptionmanager.model;

/**
 * Common reply of the vendor API: a status code (see AppUtils.handleStatusCode) and a message.
 */
public class ResponseModel {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
