/*
 * Gson type token that keeps the generic List<BindType> type at runtime.
 */
package com.briverex.ticker.ui.account

import com.google.gson.reflect.TypeToken
import com.briverex.ticker.api.result.BindType

class BindTypeListToken : TypeToken<List<BindType>>()
