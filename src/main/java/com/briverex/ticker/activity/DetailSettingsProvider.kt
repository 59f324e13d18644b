/*
 * A singleton supplier that reads the first DetailSettings record from its repository each time it
 * is invoked.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.bean.DetailSettings
import com.briverex.ticker.db.repository.DetailSettingsRepository
import kotlin.jvm.internal.Lambda

object DetailSettingsProvider : Lambda<DetailSettings>(0), () -> DetailSettings {

    override fun invoke(): DetailSettings {
        return DetailSettingsRepository.findFirst()
    }
}
