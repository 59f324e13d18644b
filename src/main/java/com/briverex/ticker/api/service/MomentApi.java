package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.PublicMoment;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.TodayHistory;
import com.briverex.ticker.api.result.WebHuangLi;
import com.briverex.ticker.api.result.WebMoment;

import java.util.List;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

@Metadata(
   mv = {1, 7, 1},
   bv = {},
   k = 1,
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0019\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0019\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0007\u0010\u0005J)\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00060\u00022\u000e\b\u0001\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\n\u0010\u000bJ)\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00010\u00022\u000e\b\u0001\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\u000bJ\u0019\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\r0\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000e\u0010\u0005J\u0019\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0010\u0010\u0005\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0011"},
   d2 = {"Lcom/briverex/ticker/api/service/MomentApi;", "", "Lcom/briverex/ticker/api/result/Result;", "Lcom/briverex/ticker/api/result/PublicMoment;", "getPublicMoments", "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "Lcom/briverex/ticker/api/result/WebMoment;", "getMoments", "", "moments", "uploadMoments", "(Ljava/util/List;Lkotlin/coroutines/d;)Ljava/lang/Object;", "delete", "Lcom/briverex/ticker/api/result/TodayHistory;", "getPublicToh", "Lcom/briverex/ticker/api/result/WebHuangLi;", "getCalendar", "api_release"}
)
public interface MomentApi {
   @Nullable
   @GET("moments/public")
   Object getPublicMoments(@NotNull Continuation<? super Result<PublicMoment>> continuation);

   @Nullable
   @GET("moments")
   Object getMoments(@NotNull Continuation<? super Result<WebMoment>> continuation);

   @JvmSuppressWildcards
   @Nullable
   @POST("moments")
   Object uploadMoments(@Body @NotNull List<WebMoment> moments, @NotNull Continuation<Result<WebMoment>> continuation);

   @JvmSuppressWildcards
   @Nullable
   @HTTP(
      method = "DELETE",
      path = "moments",
      hasBody = true
   )
   Object delete(@Body @NotNull List<WebMoment> moments, @NotNull Continuation<Result<Object>> continuation);

   @Nullable
   @GET("moments/public/toh")
   Object getPublicToh(@NotNull Continuation<? super Result<TodayHistory>> continuation);

   @Nullable
   @GET("moments/public/calendar")
   Object getCalendar(@NotNull Continuation<? super Result<WebHuangLi>> continuation);
}
