package jp.quatenex.line.android.util

import q.d.f

object CachedLocalizedRelativeDayStringsFactory : () -> f<Any, CharSequence> {
    override fun invoke(): f<Any, CharSequence> {
        // Each invoke builds a new f with 20, so nothing is shared between calls.
        return f(20)
    }
}
