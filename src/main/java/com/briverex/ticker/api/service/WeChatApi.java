/*
 * Declares the WeChat login, bind and unbind endpoints as Retrofit suspend calls, each handing its
 * decoded Result back through the trailing Continuation.
 */
package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.User;
import com.briverex.ticker.api.result.enums.ClientType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WeChatApi {
    /**
     * 微信登录校验
     */
    @FormUrlEncoded
    @POST("wechat/login")
    @Nullable
    Object login(@Field("code") @NotNull String code, @Field("clientType") @NotNull ClientType clientType,
            @NotNull Continuation<? super Result<User>> continuation);

    /**
     * 微信账号绑定
     */
    @POST("users/wechat/bind")
    @Nullable
    Object bindWeChat(@NotNull Continuation<? super Result<Object>> continuation);

    /**
     * 微信解绑
     */
    @POST("wechat/unbind")
    @Nullable
    Object unbindWeChat(@NotNull Continuation<? super Result<Object>> continuation);
}
