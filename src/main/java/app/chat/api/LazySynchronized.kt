package app.chat.api

/**
 * A lazy value whose initializer runs once, under a lock, on first use: read it with .value or
 * use it as a property delegate ("by lazySynchronized { ... }").
 */
fun <T> lazySynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
