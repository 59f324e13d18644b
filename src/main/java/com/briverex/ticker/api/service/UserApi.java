/*
 * Declares the account endpoints a Retrofit client calls: registration, phone binding, bind info,
 * nickname, logout, profile, device binding and account deletion. Each method ends with a Kotlin
 * Continuation, so Retrofit treats it as a suspend call and declares Object here, while the
 * decoded Result arrives through that continuation.
 */
package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.BindType;
import com.briverex.ticker.api.result.DeviceInfo;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.User;
import com.briverex.ticker.api.result.enums.ClientType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    // 以手机号和密码注册
    @FormUrlEncoded
    @POST("users/register")
    @Nullable
    Object register(@Query("phone") @NotNull String phone, @Query("code") @NotNull String code,
            @Field("password") @NotNull String password, @Query("clientType") @NotNull ClientType clientType,
            @NotNull Continuation<? super Result<User>> continuation);

    // 绑定手机号
    @FormUrlEncoded
    @POST("users/bind")
    @Nullable
    Object firstBind(@Query("phone") @NotNull String phone, @Query("code") @NotNull String code,
            @Field("password") @NotNull String password, @NotNull Continuation<? super Result<BindType>> continuation);

    // 获取用户绑定信息
    @GET("users/bind")
    @Nullable
    Object getBindInfo(@NotNull Continuation<? super Result<BindType>> continuation);

    // 更新用户昵称
    @PUT("users/nick")
    @Nullable
    Object updateNick(@Query("nick") @NotNull String nick, @NotNull Continuation<? super Result<Object>> continuation);

    // 登出
    @POST("users/logout")
    @Nullable
    Object logout(@NotNull Continuation<? super Result<Object>> continuation);

    // 获取用户信息
    @GET("users/profile")
    @Nullable
    Object getProfile(@NotNull Continuation<? super Result<User>> continuation);

    //绑定设备信息到用户
    @POST("users/device")
    @Nullable
    Object bindDevice(@Body @NotNull DeviceInfo deviceInfo, @NotNull Continuation<? super Result<Object>> continuation);

    // 删除账号
    @DELETE("users")
    @Nullable
    Object deleteAccount(@NotNull Continuation<? super Result<Object>> continuation);
}
