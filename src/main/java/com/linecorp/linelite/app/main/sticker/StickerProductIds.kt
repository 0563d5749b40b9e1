/*
 * Collects the packageId of every product in a ProductSimpleList, in list order, into a new
 * ArrayList; an empty product list gives an empty result.
 */
package com.linecorp.linelite.app.main.sticker

import jp.quatenex.talk.protocol.thriftv1.ProductSimple
import jp.quatenex.talk.protocol.thriftv1.ProductSimpleList

object StickerProductIds {
    @JvmStatic
    fun getProductIds(productSimpleList: ProductSimpleList): ArrayList<Long> {
        val productIds = ArrayList<Long>()
        for (productSimple in productSimpleList.productList) {
            productIds.add((productSimple as ProductSimple).packageId)
        }
        return productIds
    }
}
