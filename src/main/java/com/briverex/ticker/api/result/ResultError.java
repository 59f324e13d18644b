/*
 * Mutable holder of a failed call's code, message and data, with two known codes as constants.
 * Unlike Result, data has no default and stays null until set, and its items are untyped Objects
 * that callers cast themselves, such as the refused items of a 403.
 */
package com.briverex.ticker.api.result;

import java.util.List;

/**
 * A failed call: the server's code and message, and the data it sent back with them.
 */
public class ResultError {
    /** The server refused the data sent (e.g. a moment's uuid), and returns the refused items. */
    public static final int CODE_PERMISSION_DENY = 403;
    /** The server's host could not be resolved. */
    public static final int UNKNOWN_HOST = 1002;

    private int code;
    private String message;
    private List<Object> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
