/*
 * Mutable holder of device facts, filled field by field through setters. Width and height default
 * to 0 and the text fields to null until set. getCoreInfo is the only derived value; it joins the
 * fields that identify the device into one line.
 */
package com.briverex.ticker.api.result;

/**
 * The device the app runs on, as sent to the server and shown in feedback.
 */
public class DeviceInfo {
    private String oaid;
    private String channel;
    private String os;
    private String mac;
    private String androidId;
    private String model;
    private String manufacturer;
    private String product;
    private String device;
    private int width;
    private int height;

    /** The fields that tell the device apart, on one line. */
    public String getCoreInfo() {
        // Built by string concatenation, so an unset field prints as null and an unset size as 0.
        // For example, manufacturer maker, model m1, product p1, device d1, width 1080, height
        // 2400 and channel web give "maker m1 (p1/d1) 1080x2400 channel web".
        return manufacturer + " " + model + " (" + product + "/" + device + ") " + width + "x" + height + " channel " + channel;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
