/*
 * Generic response envelope; isOK checks only that code is 0, whatever the message says. data
 * starts as an empty list, so a response that never sets it reads as empty rather than null,
 * though setData(null) still makes it null.
 */
package com.briverex.ticker.api.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's envelope: code 0 means success, data is the list of results.
 */
public class Result<T> {
    private int code;
    private String message;
    private List<T> data = new ArrayList<>();

    public boolean isOK() {
        return code == 0;
    }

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
