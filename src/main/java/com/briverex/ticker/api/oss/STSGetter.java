/*
 * Supplies OSS with temporary credentials. The OSS SDK asks the provider for a federation token
 * when it signs, and getFederationToken builds a new one each time from the single Credentials
 * object given to the constructor, so renewing the credentials means constructing a new provider.
 */
package com.briverex.ticker.api.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.briverex.ticker.api.result.Credentials;

/**
 * Signs OSS requests with the STS credentials the server handed out.
 */
public class STSGetter extends OSSFederationCredentialProvider {
    private final Credentials token;

    public STSGetter(Context context, Credentials token) {
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(),
                token.getSecurityToken(), token.getExpiration());
    }
}
