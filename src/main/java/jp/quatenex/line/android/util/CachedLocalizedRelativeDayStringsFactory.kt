/*
 * Function object that builds a new LRU cache holding at most 20 entries on each call.
 */
package jp.quatenex.line.android.util

import androidx.collection.LruCache

object CachedLocalizedRelativeDayStringsFactory : () -> LruCache<Any, CharSequence> {
    override fun invoke(): LruCache<Any, CharSequence> {
        return LruCache(20)
    }
}
