/*
 * Maps a product list to its product ids in list order, casting each element to ProductSimple
 * before reading productId.
 */
package com.linecorp.linelite.app.main.sticker

import jp.quatenex.talk.protocol.thriftv1.ProductSimple
import jp.quatenex.talk.protocol.thriftv1.ProductSimpleList

object StickerProductMapper {

    @JvmStatic
    fun toProductList(productSimpleList: ProductSimpleList) : ArrayList<Long> {

        val pidList = productSimpleList.productList.map { inner ->
            inner as ProductSimple
            inner.productId
        }

        return pidList as ArrayList<Long>
    }
}
