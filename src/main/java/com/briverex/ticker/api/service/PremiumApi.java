package com.briverex.ticker.api.service;

import com.briverex.ticker.api.result.Premium;
import com.briverex.ticker.api.result.PremiumPlan;
import com.briverex.ticker.api.result.Result;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@Metadata(
   mv = {1, 7, 1},
   bv = {},
   k = 1,
   d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0019\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0019\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0007\u0010\u0005\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\b"},
   d2 = {"Lcom/briverex/ticker/api/service/PremiumApi;", "", "Lcom/briverex/ticker/api/result/Result;", "Lcom/briverex/ticker/api/result/Premium;", "getPremiumInfo", "(Lkotlin/coroutines/d;)Ljava/lang/Object;", "Lcom/briverex/ticker/api/result/PremiumPlan;", "getPremiumPlans", "api_release"}
)
public interface PremiumApi {
   @Nullable
   @GET("premium")
   Object getPremiumPlans(@NotNull Continuation<? super Result<PremiumPlan>> continuation);

   @Nullable
   @GET("premium/info")
   Object getPremiumInfo(@NotNull Continuation<? super Result<Premium>> continuation);
}
