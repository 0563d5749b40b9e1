package com.linecorp.linelite.app.main.melderel

import com.linecorp.linelite.app.module.base.util.StringUtils
import app.main.melderel.cache.Melderel2
import com.linecorp.linelite.app.module.base.log.LOG
import org.json.JSONException
import org.json.JSONArray
import org.json.JSONObject
import java.util.Hashtable

class UnicornList {
  private val melderelProductIds: MutableList<String> by lazy { mutableListOf<String>() }
  val replaceList: MutableList<Melderel2> by lazy { mutableListOf<Melderel2>() }

  companion object {

    /**
     * Returns null if either key is missing or empty, if "melderel" or "resources" is absent, or if
     * parsing throws JSONException.
     */
    fun parseMetadata(unicornMetadata: Hashtable<String, String>): UnicornList? {
      try {
        // available melderel id list.
        // available 한 melderel 의 id 를 얻는다.
        val critiaStr = unicornMetadata["MELDEREL_OWNERSHIP"]
        if (StringUtils.isEmpty(critiaStr)) return null

        val critia = JSONArray(critiaStr)
        val unicornList = UnicornList()
        for (index in 0 until critia.length()) {
          unicornList.melderelProductIds.add(critia.optString(index))
        }

        // unicorn replace metadata 을 대체한다.
        val uniqueStr = unicornMetadata["REPLACE"]
        if (StringUtils.isEmpty(uniqueStr)) return null

        val unique = JSONObject(uniqueStr).optJSONObject("melderel")
        val resources = unique?.optJSONArray("resources") ?: return null
        for (index in 0 until resources.length()) {
          val unicornedMelderel = Melderel2.FACTORY.fromJson(resources.optJSONObject(index))
          // 내가 available 한 리스트에서 이 unicorn replace Melderel2 을 사용할 수 있는지 판단.
          // 결과가 유효하지 않으면 패스.
          val productId = unicornedMelderel.productId
          // Keeps only replacements whose productId appears in the ownership list; the rest are
          // dropped.
          if (unicornList.melderelProductIds.filter { id -> id == productId }.isNotEmpty()) {
            unicornList.replaceList.add(unicornedMelderel)
          }
        }
        // replaceList can be empty when none of the replacements are owned.
        return unicornList
      } catch (e: JSONException) {
        LOG.errorWithDetails(e, "")
      }
      return null
    }
  }
}
