/*
 * Read-only holder of STS credentials, with getters only; STSGetter copies all four values into a
 * federation token each time OSS asks for one, passing expiration along as the text received.
 */
package com.briverex.ticker.api.result;

/**
 * Temporary (STS) credentials for OSS that the server hands out: key pair, security token and
 * expiry (ISO 8601, GMT).
 */
public class Credentials {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
