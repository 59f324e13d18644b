/*
 * Stores ImageSwatch records keyed by image string, compared case-insensitively.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.ImageSwatch
import com.briverex.ticker.bean.ImageSwatch_
import com.briverex.ticker.db.DBBox

import io.objectbox.query.QueryBuilder

object ImageSwatchRepository {
  private val box get() = DBBox.imageSwatchBox

  fun exists(image: String): Boolean {
    return box.query().equal(ImageSwatch_.image, image, QueryBuilder.StringOrder.CASE_INSENSITIVE)
      .build().count() > 0
  }

  /**
   * The lock makes the exists check and the insert one step across concurrent put calls; an image
   * already stored is skipped.
   */
  fun put(imageSwatch: ImageSwatch) = synchronized(this) {
    if (!exists(imageSwatch.image)) box.put(imageSwatch)
  }

  fun removeAll() = box.removeAll()

  fun find(image: String): ImageSwatch? =
    box.query().equal(ImageSwatch_.image, image, QueryBuilder.StringOrder.CASE_INSENSITIVE)
      .build().findUnique()
}
