package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.WebLabel;

import java.util.List;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Metadata(
   mv = {1, 7, 1},
   bv = {},
   k = 1,
   d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J)\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00030\u00052\u000e\b\u0001\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0019\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00030\u0005H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\tJ#\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00030\u00052\b\b\u0001\u0010\u000b\u001a\u00020\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\r\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u000e"},
   d2 = {"Lcom/briverex/ticker/api/service/LabelApi;", "", "", "Lcom/briverex/ticker/api/result/WebLabel;", "alerts", "Lcom/briverex/ticker/api/result/Result;", "uploadLabels", "(Ljava/util/List;Lkotlin/coroutines/d;)Ljava/lang/Object;", "downloadLabels", "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "", "name", "delete", "(Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "api_release"}
)
public interface LabelApi {
   @JvmSuppressWildcards
   @Nullable
   @POST("labels")
   Object uploadLabels(@Body @NotNull List<WebLabel> alerts, @NotNull Continuation<Result<WebLabel>> continuation);

   @Nullable
   @DELETE("labels")
   Object delete(@Query("name") @NotNull String name, @NotNull Continuation<? super Result<WebLabel>> continuation);

   @Nullable
   @GET("labels")
   Object downloadLabels(@NotNull Continuation<? super Result<WebLabel>> continuation);
}
