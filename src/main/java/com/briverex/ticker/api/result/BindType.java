package com.briverex.ticker.api.result;

/**
 * A sign-in method bound to the account (phone, WeChat); the app reads no field of it yet.
 */
public class BindType {
}
