/*
 * Builds this app's Koin dependency graph by creating two Retrofit instances on the same server
 * base URL and registering the API services and models made from them. One Retrofit uses the
 * cached client and the other the plain OkHttp client. Both use the same Gson converter. Because
 * the class is a (Module) -> Unit function, it can be passed wherever a module declaration is
 * expected, and invoke simply delegates to defineModule.
 */
package com.briverex.ticker

import com.briverex.ticker.api.Api
import com.briverex.ticker.api.service.AlertApi
import com.briverex.ticker.api.service.AppVersionApi
import com.briverex.ticker.api.service.ICalendarTokenApi
import com.briverex.ticker.api.service.LabelApi
import com.briverex.ticker.api.service.MediaApi
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.api.service.WeChatApi
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.model.LabelModel
import com.briverex.ticker.bean.model.PremiumModel
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class AppModuleDefinition(private val application: MyApplication) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        this.defineModule(module)
    }

    fun defineModule(module: Module) {
        val server_host: String = application.getString(R.string.server_host) //服务器地址
        // Both Retrofit objects are built eagerly each time defineModule runs, not lazily inside
        // the definitions.
        val retrofitCache: Retrofit = Retrofit.Builder().baseUrl(server_host + "/api/v1/")
            .client(Api.cacheRetrofitClient)
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson())).build()

        // Only the cached Retrofit is registered, so this plain instance is reachable only through
        // the services created from it.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(server_host + "/api/v1/")
            .client(Api.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson())).build()

        module.single(definition = UserModelFactory.instance)

        // factory definitions: a new instance per injection
        module.factory { TodayInHistoryViewModel() }
        module.factory(definition = LabelModelFactory.instance)

        // the cached client backs the Retrofit single and the media service
        module.single { retrofitCache }
        module.single { retrofitCache.create(MediaApi::class.java) }

        // Each single runs its lambda on first lookup, and later lookups reuse that service proxy.
        module.single { retrofit.create(PremiumApi::class.java) }
        module.single { retrofit.create(MomentApi::class.java) }
        module.single { retrofit.create(UserApi::class.java) }
        module.single { retrofit.create(WeChatApi::class.java) }
        module.single { retrofit.create(TimeSpanApi::class.java) }
        module.single { retrofit.create(AlertApi::class.java) }
        module.single { retrofit.create(LabelApi::class.java) }
        module.single { retrofit.create(SmsApi::class.java) }
        module.single { retrofit.create(AppVersionApi::class.java) }

        module.single(definition = PremiumModelFactory.instance)

        // This service uses the uncached client like the other non-media services.
        module.single { retrofit.create(ICalendarTokenApi::class.java) }
    }
}
