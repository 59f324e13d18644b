/*
 * Keeps DetailSettings in ObjectBox and treats the first stored record as the settings.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.DetailSettings
import com.briverex.ticker.db.DBBox

import io.objectbox.Box

object DetailSettingsRepository {
	fun put(settings: DetailSettings) = getBox().put(settings)

	/**
	 * On an empty box a default DetailSettings is saved and then returned, so callers always get a
	 * record.
	 */
	fun findFirst(): DetailSettings {
		val all = getBox().all
		return if (all.isEmpty()) {
			val settings = DetailSettings()
			put(settings)
			settings
		} else {
			all.first()
		}
	}

	fun getBox(): Box<DetailSettings> {
		return DBBox.detailSettingsBox
	}
}
