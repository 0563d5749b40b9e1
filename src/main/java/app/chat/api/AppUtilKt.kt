/*
 * Collects the app's top-level helpers into one Java-facing class: annotation-driven view and
 * click binding by reflection, byte and bit packing, wrappers over a shared CryptoHelper and
 * X25519 keys, Thrift binary serialization, content-URI to path resolution, number parsing with
 * logged fallbacks, debug strings for messages and operations, and a device report. Most helpers
 * keep no state of their own and read shared objects instead: appContext, the private crypto
 * instance, LineApplication.instance, AppRuntime and preference values. The lower part declares
 * many thin functions that forward to the helpers above under other names, so a change to a helper
 * reaches every forwarding name as well.
 */
@file:JvmName("AppUtilKt")

package app.chat.api

import org.json.JSONObject
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.service.notification.StatusBarNotification
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui.bitmap.BitmapLoader
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.StreamBitmapLoader
import app.ui.bitmap.UriInputStreamProvider
import com.linecorp.linelite.app.module.android.lan.LanNotificationComparator
import app.lan.notice.manager.NoticeDialog
import app.lan.notice.manager.NoticeManager
import app.util.IntPair
import app.util.DownloadListener
import app.util.StringUtil
import app.util.FileUtil
import com.linecorp.linelite.app.base.CryptoHelper
import com.linecorp.linelite.app.module.crypto.CryptoUtil
import app.legy.checkResponseCode
import app.net.transport.HttpClientPool
import app.legy.http.HttpRequest
import d.a.a.b.a.d.spdy.frame.DataFrame
import d.a.a.b.a.d.spdy.frame.SpdyFrame as Frame
import d.a.a.b.a.d.spdy.frame.GoAwayFrame
import d.a.a.b.a.d.spdy.frame.NoopFrame
import d.a.a.b.a.d.spdy.frame.PingFrame
import d.a.a.b.a.d.spdy.frame.RstStreamFrame
import d.a.a.b.a.d.spdy.frame.SettingsFrame
import d.a.a.b.a.d.spdy.frame.SynReplyFrame
import d.a.a.b.a.d.spdy.frame.SynStreamFrame
import com.linecorp.linelite.app.module.resource.StringResources
import app.call.type.GroupCallManager
import app.core.AppRuntime
import app.chat.media.EmojiImageLoader
import app.chat.media.MemoryBitmapCache
import app.chat.contact.ContactCache
import app.chat.contact.ContactUtil
import app.rpc.result.Contact
import app.chat.contact.ContactManager
import app.chat.contact.ContactRefresher
import app.chat.contact.ContactNameComparator
import app.chat.tabs.DevSetting
import app.emoji.Emoji
import app.prefs.PrefKeys
import app.prefs.BooleanSetting
import app.annotations.FieldViewId
import com.linecorp.linelite.ui.android.annotation.BindView
import app.annotations.FieldViewIds
import app.annotations.MethodViewIds
import app.annotations.ViewList
import app.setting.auth.AuthWebInterface
import com.linecorp.linelite.ui.android.common.ReflectiveClickListener
import app.ui.web.LineWebChromeClient
import app.ui.web.LineWebViewClient
import app.ui.web.WebViewListener
import app.melderel.span.StickerCallback
import app.melderel.span.StickerSpan
import app.melderel.span.StyledMidSpan
import nelo.core.NeloHandle
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.chat.ChatHistoryDto
import com.linecorp.linelite.app.main.emoji.EmojiService
import com.linecorp.linelite.app.module.android.lan.LanNotificationModel
import com.linecorp.linelite.app.module.android.lan.LanNotificationType
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType
import com.linecorp.linelite.app.module.network.spdy.SpdyException
import com.linecorp.linelite.app.module.store.db.TableCondition
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.liteHash
import com.linecorp.linelite.ui.android.notification.NotificationType
import jp.quatenex.line.android.e2ee.E2EESpecVersion
import pl.droidsonroids.relinker.ReLinker
import org.bouncycastle.math.ec.rfc7748.X25519
import app.e2ee.message.ByteArrayPair
import app.rpc.result.ContactSetting
import app.rpc.result.ContentType
import app.rpc.result.ErrorCode
import app.rpc.result.ChatMessage as Message
import app.rpc.result.OpType
import app.rpc.result.Operation
import app.rpc.result.ContactType
import app.rpc.result.ErrorInfo as TalkException
import app.rpc.result.UpdateContactSettingArgs
import app.rpc.result.UpdateContactSettingResult
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.Locale
import java.util.Vector
import java.util.regex.Pattern
import java.util.zip.ZipInputStream
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import kotlin.collections.asList as arrayAsList
import kotlin.collections.withIndex as indexedIterator
import kotlin.reflect.KClass
import java.lang.Double as JavaDouble
import java.lang.Byte as JavaByte
import java.lang.Long as JavaLong
import java.lang.Boolean as JavaBoolean
import java.lang.Float as JavaFloat
import java.lang.Short as JavaShort
import org.apache.thrift.TBase
import org.apache.thrift.TException
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TIOStreamTransport

/**
 * Only loadGifLibrary writes this here, and only when the normal native load fails and nothing is
 * stored yet; ReLinker then reads it. It is a top-level Context reference, hence the
 * StaticFieldLeak suppression.
 */
@SuppressLint("StaticFieldLeak")
public var appContext: Context? = null

/** Hashes, AES and key helpers of the app, shared by the functions below. */
private val crypto: CryptoHelper = CryptoUtil()

/**
 * Copies thrift into this receiver by writing it to binary-protocol bytes and reading them back
 * into this. A TException while writing comes out of thriftToBytes as a RuntimeException; one
 * while reading propagates from thriftRead. copyThriftStruct calls it with the target first.
 */
public fun TBase<*, *>.thriftWrite(thrift: TBase<*, *>): Unit = thriftRead(this, thrift.thriftToBytes())

/**
 * Scans only the fields declared on the runtime class itself, not inherited ones, so bound fields
 * in a superclass are never filled. Fields carrying neither FieldViewId nor BindView are skipped.
 */
public fun Any.injectViewIds(view: View) {
    for (field in javaClass.declaredFields) {
        val bound = field.getAnnotation(BindView::class.java)
        // FieldViewId wins when both annotations are present; for BindView its id is used unless
        // it is 0, in which case its value is used.
        val viewId = field.getAnnotation(FieldViewId::class.java)?.value ?: bound?.let { if (it.id != 0) it.id else it.value } ?: continue
        val target: View? = view.findViewById<View>(viewId)
        // A missing view is only logged; the field keeps whatever value it held before.
        if (target == null) LOG.errorFormat("ViewIdUtils", "@ViewId warning! findViewById() return null.. member=" + field.type.simpleName + " " + field.name)
        // A view of the wrong class stops binding with AssertionError here, at bind time, instead
        // of a ClassCastException later where the field is used.
        if (target != null && !field.type.isInstance(target)) {
            throw AssertionError("@ViewId instance error.. member=" + field.type.simpleName + " " + field.name + " but actually=" + target.javaClass.simpleName)
        }
        if (target != null) {
            try {
                // Accessibility is switched on only for the write and reset after it; if the write
                // throws, the reset is skipped and the error is rethrown as a RuntimeException
                // naming the field.
                field.isAccessible = true
                field[this] = target
                field.isAccessible = false
            } catch (e: Exception) {
                throw RuntimeException("@ViewId set error.. member=" + field.type.simpleName + " " + field.name + " but actually=" + target.javaClass.simpleName, e)
            }
        }
    }
}

/**
 * Fields 11, 12, 13 and 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the result
 * is local midnight of the same day in the default time zone; for example 15:42:07.123 becomes
 * 00:00:00.000 of that day.
 */
public fun truncateToDay(time: Long): Long {
    return Calendar.getInstance().apply {
        setTimeInMillis(time)
        set(11, 0)
        set(12, 0)
        set(13, 0)
        set(14, 0)
    }.getTimeInMillis()
}

/**
 * Subtracts the stored serverTimeGap preference from the device clock on every read; with the
 * clock at 1000000 and a gap of 250 the value is 999750. getServerTime and clockSkewNow return the
 * same value.
 */
public val clockSkew: Long
    get() = System.currentTimeMillis() - PrefKeys.serverTimeGap.value

/**
 * Every field annotated with FieldViewIds receives a fresh ViewList holding the found views in
 * annotation order; ids with no matching view are skipped silently, so the list can be shorter
 * than the id array or empty.
 */
public fun Any.injectViewIdArrays(view: View) {
    for (field in javaClass.declaredFields) {
        val anno = field.getAnnotation(FieldViewIds::class.java) ?: continue
        val viewList = ViewList()
        for (i in anno.value) {
            val v = view.findViewById<View>(i) ?: continue
            viewList.views.add(v)
        }
        try {
            field.isAccessible = true
            field[this] = viewList
            field.isAccessible = false
        } catch (e: Exception) {
            throw RuntimeException("@ViewIds set error..", e)
        }
    }
}

/**
 * Turns a half-open start/end pair into a closed IntRange: rangeOf(2, 5) is 2..4 and rangeOf(3, 3)
 * is the empty 3..2. The Int.MIN_VALUE guard keeps end - 1 from wrapping around to Int.MAX_VALUE.
 */
public fun rangeOf(start: Int, end: Int): IntRange {
    return if (end > Int.MIN_VALUE) start..end - 1 else IntRange.EMPTY
}

/**
 * Database logging is off unless the DEBUG_DATABASE_LOG developer switch is on, so the query
 * builders below log nothing in normal runs.
 */
public fun logDatabase(message: String): Unit {
    if (DevSetting.DEBUG_DATABASE_LOG.isEnabled()) {
        LOG.debugFormat("DATABASE", message)
    }
}

/**
 * Writes the four bytes most significant first; the caller must leave room for pos through pos +
 * 3. For example 0x01020304 becomes 01 02 03 04.
 */
public fun writeIntBigEndian(v: Int, bytes: ByteArray, pos: Int): Unit {
    bytes[pos] = (v ushr 24).toByte()
    bytes[pos + 1] = (v ushr 16).toByte()
    bytes[pos + 2] = (v ushr 8).toByte()
    bytes[pos + 3] = v.toByte()
}

/**
 * Blocking round trip on the talk client: send the arguments, then receive into a result object on
 * the same client, so the two calls must stay paired and in this order.
 */
public fun updateContactSetting(mid: String, flag: ContactSetting, value: String): Unit {
    val client = AppRuntime.thriftClientFactory.getTalkClient()
    client.send("updateContactSetting", UpdateContactSettingArgs().apply {
        // reqSeq is fixed at 0, and its isSet flag is raised so the field is still serialized.
        reqSeq = 0
        setReqSeqIsSet(true)
        this.mid = mid
        this.flag = flag
        this.value = value
    })
    val result = UpdateContactSettingResult()
    client.receive(result, "updateContactSetting")
    // A non-null result field is the server's exception and is thrown as is; the contact is
    // refreshed only when no exception came back.
    val exception = result.result
    if (exception != null) {
        throw exception
    } else {
        ContactRefresher.instance.refreshContact(mid)
    }
}

/**
 * Retries load() after each OutOfMemoryError for as long as the memory cache reports it could
 * shrink; once it cannot, the error is logged and null is returned. Other exceptions from load()
 * propagate.
 */
public fun BitmapLoader.loadBitmapWithRetry(): Bitmap? {
    while (true) {
        try {
            return load()
        } catch (e: OutOfMemoryError) {
            // retry only while memory could be released
            if (!MemoryBitmapCache.getInstance().reduceIfFull()) {
                LOG.logException(e, "")
                return null
            }
        }
    }
}

/**
 * The boolean is sent as the text "true" or "false".
 */
public fun updateContactSettingFlag(mid: String, flag: ContactSetting, value: Boolean): Unit {
    return updateContactSetting(mid, flag, value.toString())
}

@Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class,
        ShortBufferException::class)
/**
 * Delegates to crypto.decryptWithIv; decryptData forwards here.
 */
public fun encryptOrDecryptData(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
    return crypto.decryptWithIv(data, key, iv)
}

/**
 * Only null and zero length count as empty; a string of spaces is not empty.
 */
public fun CharSequence?.isEmptyText(): Boolean {
    return this == null || this.length == 0
}

/**
 * Calls the standard Iterator.withIndex through its import alias; indices start at 0.
 */
public fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> {
    return this.indexedIterator()
}

/**
 * Null and an empty toString() both give def, so despite the nullable return type the result here
 * is never null.
 */
public fun Any?.toStringOrDefault(def: String): String? {
    return if(this == null) def else this.toString().orDefault(def)
}

/**
 * Compares pixel sizes, not the configuration's orientation, so a square screen reports false.
 */
public val landscape: Boolean
    get() = screenWidth > screenHeight

/**
 * Xors len bytes of y, starting at yOff, into x at xOff, walking from the last byte back to the
 * first; a len of zero or less changes nothing.
 */
public fun xorRange(x: ByteArray, xOff: Int, y: ByteArray, yOff: Int, len: Int): Unit {
    var i = len
    while (--i >= 0) x[xOff + i] = (x[xOff + i].toInt() xor y[yOff + i].toInt()).toByte()
}

/**
 * Only null and the empty string are replaced; whitespace-only text is returned unchanged.
 */
public fun String?.orDefault(def: String): String {
    return if(isNullOrEmpty()) def else this!!
}

/**
 * An empty needle always matches. Both sides are lowercased with the default locale before the
 * search, so "Hello" contains "ELL".
 */
public fun String.containsIgnoreCase(b: String): Boolean {
    return b.length == 0 || this.toLowerCase().indexOf(b.toLowerCase()) != -1
}

/**
 * Works on exactly 16 bytes in four-byte unrolled steps; both arrays need at least 16 bytes.
 */
public fun xorBlock(x: ByteArray, y: ByteArray): Unit {
    var i = 0
    do {
        x[i] = (x[i].toInt() xor y[i].toInt()).toByte()
        x[i + 1] = (x[i + 1].toInt() xor y[i + 1].toInt()).toByte()
        x[i + 2] = (x[i + 2].toInt() xor y[i + 2].toInt()).toByte()
        x[i + 3] = (x[i + 3].toInt() xor y[i + 3].toInt()).toByte()
        i += 4
    } while (i < 16)
}

/**
 * Each read of this property performs a blocking GET and returns the whole body.
 */
public val supportList: ByteArray
    get() {
        // Gives the relative path "/r/linelite/res/support_list_ex", with no host, which the
        // CDN_OBS client is asked to fetch.
        val uri = getResourceUrl("support_list_ex")
        val client = HttpClientPool.getClient(ConnInfoServerType.CDN_OBS)
        val request = HttpRequest("GET", uri, null, ByteArray(0))
        request.canceler = DownloadListener.NO_OP
        val res = client.respond(request)
        // The expected status is 200; the response body is read only after this check.
        checkResponseCode(res.statusCode, 200)
        return res.getBody()
    }

/**
 * Compares calendar days, not elapsed time: the result is true when time falls on or after the day
 * that lies daysAgo days before now. With today as day 100 of the year and daysAgo 7, any moment
 * of day 93 counts, even earlier in the day than now, and any future time counts as well.
 */
public fun isWithinLastDays(time: Long, daysAgo: Int): Boolean {
    val targetTime = Calendar.getInstance().apply { setTime(Date(time)) }
    // -daysAgo is an Int multiplied by a Long, so the product is computed in Long and does not
    // overflow for large day counts.
    val nDaysAgo = Calendar.getInstance().apply { setTime(Date(Calendar.getInstance().getTime().getTime() + (-daysAgo) * 86400000L)) }
    // A cutoff in an earlier year than time is always true; day-of-year numbers are compared only
    // when the years match.
    return nDaysAgo.get(Calendar.YEAR) < targetTime.get(Calendar.YEAR) || nDaysAgo.get(Calendar.YEAR) == targetTime.get(Calendar.YEAR) && nDaysAgo.get(Calendar.DAY_OF_YEAR) <= targetTime.get(Calendar.DAY_OF_YEAR)
}

/**
 * Same as xorBlock, but reads the 16 bytes of y starting at yOff.
 */
public fun xorBlockAt(x: ByteArray, y: ByteArray, yOff: Int): Unit {
    var i = 0
    do {
        x[i] = (x[i].toInt() xor y[yOff + i].toInt()).toByte()
        x[i + 1] = (x[i + 1].toInt() xor y[yOff + i + 1].toInt()).toByte()
        x[i + 2] = (x[i + 2].toInt() xor y[yOff + i + 2].toInt()).toByte()
        x[i + 3] = (x[i + 3].toInt() xor y[yOff + i + 3].toInt()).toByte()
        i += 4
    } while (i < 16)
}

@Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class,
        ShortBufferException::class)
/**
 * Delegates to crypto.encryptWithIv with the given key and IV.
 */
public fun encryptData(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
    return crypto.encryptWithIv(data, key, iv)
}

public fun CharSequence?.isNotEmptyText(): Boolean {
    return !isEmptyText()
}

/**
 * Folds the array onto itself: output[i] = this[i] xor this[n + i] with n = size / 2. A 32-byte
 * input gives 16 bytes; for a 5-byte input n is 2 and the last byte is never read.
 */
public val ByteArray.halved: ByteArray
    get() {
        val n = this.size / 2
        val output = ByteArray(n)
        for (i in 0 until n) output[i] = (this[i].toInt() xor this[n + i].toInt()).toByte()
        return output
    }

@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class)
/**
 * Delegates to crypto.encryptWithKey; signHash forwards here.
 */
public fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
    return crypto.encryptWithKey(key, data)
}

/**
 * Equal when both structs serialize to identical binary-protocol bytes, so field order and set
 * flags matter, not equals(). A serialization failure surfaces as a RuntimeException.
 */
public fun isSame(v1: TBase<*, *>?, v2: TBase<*, *>?): Boolean {
    if (v1 != null && v2 != null) {
        return Arrays.equals(v1.thriftToBytes(), v2.thriftToBytes())
    }
    // Either value null, including both null, gives false with a warning, unlike objectEquals,
    // where two nulls are equal.
    LOG.log(LOG.LEVEL.WARN, "ThriftUtil.isSame() v1=" + v1 + "" + v2)
    return false
}

/**
 * Checks uppercase and then lowercase forms, because for some characters one case mapping matches
 * while the other does not.
 */
public fun charEquals(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
    if (c1 == c2) return true
    if (!ignoreCase) return false
    if (Character.toUpperCase(c1) == Character.toUpperCase(c2)) return true
    return Character.toLowerCase(c1) == Character.toLowerCase(c2)
}

/**
 * Compares year, month and day of month in the default time zone, so two instants on the same UTC
 * day can still differ here.
 */
public fun isSameDay(date: Date, date1: Date): Boolean {
    val first = Calendar.getInstance().apply { setTime(date) }
    val second = Calendar.getInstance().apply { setTime(date1) }
    return second.get(Calendar.YEAR) == first.get(Calendar.YEAR) && second.get(Calendar.MONTH) == first.get(Calendar.MONTH) && second.get(Calendar.DAY_OF_MONTH) == first.get(Calendar.DAY_OF_MONTH)
}

/**
 * Two nulls are equal; one null is never equal to a non-null value; otherwise equals() of the
 * first argument decides.
 */
public fun objectEquals(a: Any?, b: Any?): Boolean {
    if (a == null && b == null) return true
    if (a != null && b != null) return a.equals(b)
    return false
}

/**
 * Only messages whose content type has ordinal 18 (CHATEVENT in ContentType.getName) can be
 * unsupported; every other type, and a missing type, returns false.
 */
public fun Message.isUnsupported(): Boolean {
    val type = contentType
    // For those messages the result is true unless one of the when branches below returns false;
    // the first three branches never return anything themselves.
    if (type != null && type.ordinal == 18) {
        val value = contentMetadata.get("")
        if (value != null) {
            when (value.hashCode()) {
                2112 -> value.equals("BB")
                2114 -> value.equals("")
                2125 -> value.equals("")
                2089622 -> if (value.equals("")) return false
                2089752 -> if (value.equals("")) return false
                2089753 -> if (value.equals("")) return false
                2089755 -> if (value.equals("")) return false
                2089761 -> if (value.equals("")) return false
                2089845 -> if (value.equals("")) return false
                2089850 -> if (value.equals("")) return false
                2089943 -> if (value.equals("")) return false
                2089945 -> if (value.equals("")) return false
            }
        }
        return true
    }
    return false
}

/**
 * The same rule as objectEquals, typed for strings.
 */
public fun stringEquals(a: String?, b: String?): Boolean {
    if (a == null && b == null) return true
    if (a != null && b != null) return a.equals(b)
    return false
}

public val Char.isAsciiAlnumPlaceholderUnused: Boolean
    get() = false

public fun expandTo128(value: Long, out: LongArray, offset: Int): Unit {
    // spreads the 64 bits of value over the odd bit positions of two longs
    var t = ((value ushr 16) xor value) and 0xffff0000L
    var x = value xor (t xor (t shl 16))
    t = ((x ushr 8) xor x) and 0xff000000ff00L
    x = x xor (t xor (t shl 8))
    t = ((x ushr 4) xor x) and 0xf000f000f000f0L
    x = x xor (t xor (t shl 4))
    t = ((x ushr 2) xor x) and 0xc0c0c0c0c0c0c0cL
    x = x xor (t xor (t shl 2))
    t = ((x ushr 1) xor x) and 0x2222222222222222L
    x = x xor (t xor (t shl 1))
    // -0x5555555555555556 is 0xAAAAAAAAAAAAAAAA, which keeps only the odd bit positions; the shift
    // by one in the second word moves the even-position bits onto the odd positions, so each
    // output long holds 32 of the input bits with a zero between each pair.
    out[offset] = x and -0x5555555555555556L
    out[offset + 1] = (x shl 1) and -0x5555555555555556L
}

/**
 * The standard lazy delegate already defaults to synchronized initialization, so the initializer
 * runs at most once even when several threads read it.
 */
public fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

/**
 * fromIndex is inclusive and toIndex exclusive; Arrays.fill throws for an out-of-range or reversed
 * pair.
 */
public fun <T> Array<T>.fill(element: T, fromIndex: Int, toIndex: Int): Unit {
    Arrays.fill(this, fromIndex, toIndex, element)
}

/**
 * Returns the provider's display name for the uri, with two shortcuts: a Google Photos uri returns
 * its last path segment without any query, and every failure path returns uri.toString() instead
 * of null.
 */
public fun Context.getDisplayNameFromUri(uri: Uri): String? {
    if ("com.google.android.apps.photos.content" == uri.authority) {
        return uri.lastPathSegment
    }
    val cursor = contentResolver.query(uri, null, null, null, null)
    if (cursor != null) {
        try {
            if (cursor.moveToFirst()) {
                // A missing _display_name column yields index -1, getString then throws, and the
                // catch below logs and falls through to uri.toString(). A null value in the column
                // is returned as null.
                val name = cursor.getString(cursor.getColumnIndex("_display_name"))
                cursor.closeCursor()
                return name
            }
        } catch (e: Exception) {
            LOG.logException(e, "")
        } catch (t: Throwable) {
            cursor.closeCursor()
            throw t
        }
    }
    // Reached when the query returned no cursor, the cursor was empty, or an Exception was logged;
    // closeCursor accepts null and skips an already closed cursor.
    cursor.closeCursor()
    return uri.toString()
}

/**
 * Fills thrift in place from binary-protocol bytes; a TException propagates to the caller, as
 * thriftFrom declares.
 */
public fun thriftRead(thrift: TBase<*, *>, bytes: ByteArray): Unit {
    thrift.read(TBinaryProtocol(TIOStreamTransport(ByteArrayInputStream(bytes))))
}

/**
 * The returned list is immutable and holds exactly one element, which may be null.
 */
public fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * Passes key, the optional keyInfo and the fixed param bytes, in that order, to
 * crypto.concatBytes, then folds the result in half with halved; a null keyInfo is omitted from
 * the input rather than replaced.
 */
public fun deriveKey(key: ByteArray, keyInfo: ByteArray?): ByteArray {
    val param = "".toByteArray()
    val digest: ByteArray
    if (keyInfo != null) {
        digest = crypto.concatBytes(*arrayOf<ByteArray>(key, keyInfo, param))
    } else {
        digest = crypto.concatBytes(*arrayOf<ByteArray>(key, param))
    }
    return digest.halved
}

/**
 * Reads four bytes least significant first. The top byte is left unmasked because shifting it by
 * 24 pushes its sign-extension bits out of the Int; bytes 04 03 02 01 give 0x01020304.
 */
public fun readIntLittleEndian(bytes: ByteArray, ofs: Int): Int {
    var v = bytes[ofs].toInt() and 255
    v = v or ((bytes[ofs + 1].toInt() and 255) shl 8)
    v = v or ((bytes[ofs + 2].toInt() and 255) shl 16)
    return v or (bytes[ofs + 3].toInt() shl 24)
}

/**
 * Same pattern as deriveKey, with the label "Key" as the last input. deriveKeyPart, deriveAesKey
 * and deriveMacKey all forward here, so for equal inputs they return equal bytes.
 */
public fun deriveLabeledKey(key: ByteArray, keyInfo: ByteArray?): ByteArray {
    val label = "Key".toByteArray()
    if (keyInfo != null) {
        return crypto.concatBytes(*arrayOf<ByteArray>(key, keyInfo, label)).halved
    }
    return crypto.concatBytes(*arrayOf<ByteArray>(key, label)).halved
}

/**
 * Tries the system loader first; only when it throws UnsatisfiedLinkError does it need a Context,
 * and then it falls back to ReLinker.
 */
public fun loadGifLibrary(): Unit {
    try {
        System.loadLibrary("pl_droidsonroids_gif")
    } catch (e: UnsatisfiedLinkError) {
        if (appContext == null) {
            try {
                // With no stored context, the current Application is obtained by reflection on
                // ActivityThread.currentApplication and kept in appContext for later calls.
                appContext = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication").invoke(null) as Context?
            } catch (e2: Exception) {
                throw IllegalStateException("LibraryLoader not initialized. Call LibraryLoader.initialize() before using library classes.", e2)
            }
        }
        // Errors from ReLinker itself are not caught and reach the caller.
        ReLinker.loadLibrary(appContext, "pl_droidsonroids_gif")
    }
}

/**
 * Draws 32 random bytes as the private scalar, clamps them as RFC 7748 requires for X25519, and
 * derives the public key from the base point. The pair holds the public key first.
 */
public fun generateKeyPair(): ByteArrayPair {
    val publicKey = ByteArray(32)
    val privateKey = ByteArray(32)
    SecureRandom().nextBytes(privateKey)
    // Clears the top bit of the last byte, sets the bit below it, and clears the three low bits of
    // the first byte.
    privateKey[31] = (privateKey[31].toInt() and 0x7f).toByte()
    privateKey[31] = (privateKey[31].toInt() or 0x40).toByte()
    privateKey[0] = (privateKey[0].toInt() and 0xf8).toByte()
    X25519.scalarMultBase(privateKey, 0, publicKey, 0)
    return ByteArrayPair(publicKey, privateKey)
}

/**
 * Eight bytes big-endian: the high 32 bits go to pos..pos+3 and the low 32 bits to pos+4..pos+7.
 */
public fun writeLongBigEndian(v: Long, bytes: ByteArray, pos: Int): Unit {
    writeIntBigEndian((v ushr 32).toInt(), bytes, pos)
    writeIntBigEndian((v and 0xffffffffL).toInt(), bytes, pos + 4)
}

/**
 * The condition text is appended as given, with nothing escaped; a null or empty condition gives
 * no WHERE clause, so the statement covers every row of the table.
 */
public fun buildDeleteQuery(table: String, condition: TableCondition?): String {
    var q: String = String.format("DELETE FROM %s", table)
    if (condition != null && condition.condition.length > 0) q = q + " where " + condition.condition
    logDatabase("QB4.query:$q")
    return q
}

/**
 * Maps frame type codes 0 through 7 to new, empty frame objects; any other code gives null, which
 * copyFrame turns into a SpdyException.
 */
public fun createFrameByType(type: Int): Frame? {
    return when (type) {
        0 -> DataFrame()
        1 -> SynStreamFrame()
        2 -> SynReplyFrame()
        3 -> RstStreamFrame()
        4 -> SettingsFrame()
        5 -> NoopFrame()
        6 -> PingFrame()
        7 -> GoAwayFrame()
        else -> null
    }
}

/**
 * Built the same way as buildDeleteQuery, selecting all columns.
 */
public fun buildSelectQuery(table: String, condition: TableCondition?): String {
    var q: String = String.format("SELECT * FROM %s", table)
    if (condition != null && condition.condition.length > 0) q = q + " where " + condition.condition
    logDatabase("QB3.query:$q")
    return q
}

/**
 * Returns a new 32-byte X25519 shared secret from this side's private key and the peer's public
 * key, both read from offset 0.
 */
public fun curve25519Shared(privateKey: ByteArray, publicKey: ByteArray): ByteArray {
    val shared = ByteArray(32)
    X25519.scalarMult(privateKey, 0, publicKey, 0, shared, 0)
    return shared
}

/**
 * Adds other back when the remainder is negative, so for a positive other the result is in 0 until
 * other: -7 floorMod 3 is -1 + 3 = 2. A zero other throws ArithmeticException from the %
 * operation.
 */
public infix fun Int.floorMod(other: Int): Int {
    val r = this % other
    if (r < 0) return r + other else return r
}

/**
 * Runs the array alone through crypto.concatBytes and folds the result with halved.
 */
public fun ByteArray.hashOf(): ByteArray {
    return crypto.concatBytes(this).halved
}

/**
 * Multiplies the 128-bit value in x[0], x[1] by the one in y and writes the product back into x; y
 * is read into locals and never written.
 */
public fun gfMultiply(x: LongArray, y: LongArray): Unit {
    var x0 = x[0];var x1 = x[1]
    var y0 = y[0];var y1 = y[1]
    var z0 = 0L;var z1 = 0L;var z2 = 0L
    for (i in 0 until 64) {
        // An arithmetic shift by 63 turns the top bit into a mask of all ones or all zeros, so y
        // is added into z only for set bits of x, without a branch.
        val xm = x0 shr 63
        x0 = x0 shl 1
        z1 = z1 xor (y0 and xm)
        val xm2 = x1 shr 63
        x1 = x1 shl 1
        z2 = z2 xor (y1 and xm) xor (y0 and xm2)
        z0 = z0 xor (y1 and xm2)
        // The low bit of y1, moved to the top and shifted arithmetically, selects whether the 0xe1
        // shl 56 pattern is xored into y0 after the one-bit right shift of the pair.
        val ym = (y1 shl 63) shr 8
        y1 = (y1 ushr 1) or (y0 shl 63)
        y0 = (y0 ushr 1) xor (ym and (0xe1L shl 56))
    }
    // After the 64 steps z0 still holds an overflow word; these two lines fold it back into the
    // two result words using shifts of 1, 2 and 7 and their counterparts 63, 62 and 57.
    x[0] = (z0 ushr 1) xor z0 xor (z0 ushr 2) xor (z0 ushr 7) xor z1
    x[1] = (z0 shl 63) xor (z0 shl 62) xor (z0 shl 57) xor z2
}

/**
 * Formats with the default locale; the string resource's format specifiers must match values in
 * count and type, or String.format throws.
 */
public fun formatResource(res: Int, vararg values: Any?): String {
    val format: String = StringResources.getString(res)
    return String.format(format, *values)
}

/**
 * A null frame gives null. Otherwise a new frame of the same type receives every header field plus
 * the headers and buffer values, and parse(null) then builds the copy's parsed state from them.
 * connection is not used.
 */
@Throws(SpdyException::class)
public fun copyFrame(connection: Any?, frame: Frame?): Frame? {
    if (frame == null) return null
    val copy = createFrameByType(frame.type)
    // Only frame types 0 through 7 can be copied.
    if (copy == null) throw SpdyException("Invalid frame type")
    copy.streamId = frame.streamId
    copy.version = frame.version
    copy.type = frame.type
    copy.flags = frame.flags
    copy.control = frame.control
    copy.length = frame.length
    copy.headers = frame.headers
    copy.buffer = frame.buffer
    copy.parse(null)
    return copy
}

/**
 * Reads SDK_INT reflectively and parses the older SDK string when the field cannot be read; a
 * NumberFormatException from that parse is not caught.
 */
public val sdkInt: Int
    get() {
        var sdk: Int
        try {
            sdk = Build.VERSION::class.java.getField("SDK_INT").getInt(null)
        } catch (e: SecurityException) {
            sdk = Integer.parseInt(Build.VERSION.SDK)
        } catch (e: NoSuchFieldException) {
            sdk = Integer.parseInt(Build.VERSION.SDK)
        } catch (e: IllegalArgumentException) {
            sdk = Integer.parseInt(Build.VERSION.SDK)
        } catch (e: IllegalAccessException) {
            sdk = Integer.parseInt(Build.VERSION.SDK)
        }
        return sdk
    }

/**
 * Null gives def with a warning. Otherwise integer parsing is tried, then decimal parsing
 * truncated toward zero: "42" is 42, "3.9" is 3, "1e3" is 1000, "1e20" saturates to Int.MAX_VALUE,
 * "NaN" becomes 0 and "abc" gives def.
 */
public fun String?.parseInt(def: Int, caller: String?): Int {
    if (this == null) {
        LOG.log(LOG.LEVEL.WARN, "NumberParser.parseInt() val=null. def=$def, caller=$caller")
        return def
    }
    try {
        // A failed integer parse is logged even when the decimal parse that follows succeeds.
        return Integer.parseInt(this)
    } catch (e: NumberFormatException) {
        LOG.logException(e, "val=$this, caller=$caller")
    }
    try {
        return java.lang.Double.parseDouble(this).toInt()
    } catch (e: NumberFormatException) {
        return def
    }
}

/**
 * Turns a uri into a file system path where the provider allows it; a null uri gives null. The
 * result is not always a path: several branches return a display name or the uri text from
 * getDisplayNameFromUri, and some return null.
 */
public fun Context.getFilePathFromUri(uri: Uri?): String? {
    if (uri == null) return null
    // A scheme other than content, including a missing scheme, returns the uri's path component
    // unchanged.
    if ("content" == uri.getScheme()) {
        // Before KitKat there are no document uris, so only the display name is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getDisplayNameFromUri(uri)
        }
        var path: String? = null
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val authority = uri.getAuthority()
            if ("com.android.externalstorage.documents" == authority) {
                // The document id is split at ':' into a volume and a relative path; "primary"
                // maps to the external storage root, so "primary:DCIM/a.jpg" becomes the root
                // followed by "/DCIM/a.jpg". An id without ':' makes t[1] throw, and a non-primary
                // volume leaves path null.
                val t = Pattern.compile(":").split(DocumentsContract.getDocumentId(uri))
                if ("primary".equals(t[0], ignoreCase = true)) {
                    path = Environment.getExternalStorageDirectory().toString() + "/" + t[1]
                } else {
                    LOG.log(LOG.LEVEL.WARN, "Unable to handle non-primary volume uri $uri")
                }
            } else if ("com.android.providers.downloads.documents" == authority) {
                // The download document id must be numeric; anything else throws
                // NumberFormatException from the Long parse.
                path = queryDataColumn(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(DocumentsContract.getDocumentId(uri))!!.toLong()), null, null)
            } else if ("com.android.providers.media.documents" == authority) {
                // Media document ids have the form type:id; the type selects the image, video or
                // audio collection, and the id part is passed as the only selection argument.
                val t = Pattern.compile(":").split(DocumentsContract.getDocumentId(uri))
                val type = t[0]
                var baseUri: Uri
                if ("image" == type) {
                    baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    LOG.log(LOG.LEVEL.WARN, "Unable to handle unknown document type uri $uri")
                    // path is still null here, so an unknown media type returns null.
                    return path
                }
                path = queryDataColumn(baseUri, "", arrayOf<String>(t[1]))
            } else {
                LOG.log(LOG.LEVEL.WARN, "TODO: Unable to handle unknown document provider uri $uri")
                // Document uris from other providers fall back to the display name.
                path = getDisplayNameFromUri(uri)
            }
        } else {
            path = getDisplayNameFromUri(uri)
        }
        return path
    } else return uri.getPath()
}

/**
 * Returns the value for key as a Double: a JSON number is converted directly, a numeric string is
 * parsed, and every other case (missing key, JSON null, booleans, objects, unparseable strings)
 * ends as NaN with a warning.
 */
public fun JSONObject.parseJsonDouble(key: String): Double {
    val any = this.opt(key)
    if (any is Number) return any.toDouble(); else if (any is String) {
        try {
            return java.lang.Double.parseDouble(any)
        } catch (e2: Exception) {
            LOG.logException(e2, "")
        }
    }
    var ret: Double = Double.NaN // NaN, if not found
    try {
        // This second attempt casts the raw value to String; for anything that is not a string the
        // cast throws, the exception is swallowed, and ret stays NaN.
        ret = java.lang.Double.parseDouble(this.opt(key) as String);
    } catch (e2: Exception) {
    }
    LOG.log(LOG.LEVEL.WARN, "NumberParser.parseJsonDouble() json=$this, key=$key" + "" + ret)
    return ret
}

/**
 * The log tag ends with the session's liteHash, or with "null" when there is no chat live session.
 */
public fun logLiveSession(msg: String): Unit {
    LOG.debugFormat("VOIP_ChatLiveSession_" + GroupCallManager.chatLiveSession?.liteHash(), msg)
}

/**
 * Chooses the id of the chat a message belongs to.
 */
public fun Message.getChatId(): String {
    val type = toType
    if (type == null || type.ordinal != 0) {
        return to
    }
    // Only for a toType with ordinal 0 is the chat keyed by the sender: from when it is set and is
    // not this account's own mid, otherwise to. Any other or missing toType always gives to.
    return if (!StringUtil.isEmpty(from) && from != AppRuntime.lineAccountInfo.getAuthMid()) from else to
}

/**
 * Same fallback order as parseInt for Long: "12" is 12, "12.9" is 12, "1e19" saturates to
 * Long.MAX_VALUE, and text that is no number gives def.
 */
public fun String?.parseLong(def: Long, caller: String?): Long {
    if (this == null) {
        LOG.log(LOG.LEVEL.WARN, "NumberParser.parseLong() val=null. def=" + def + ", caller=" + caller)
        return def
    }
    try {
        return java.lang.Long.parseLong(this)
    } catch (e: NumberFormatException) {
        LOG.logException(e, "val=" + this + ", caller=" + caller)
    }
    try {
        return java.lang.Double.parseDouble(this).toLong()
    } catch (e: NumberFormatException) {
        return def
    }
}

/**
 * Same tagging as logLiveSession, using the free call session.
 */
public fun logFreeCallSession(msg: String): Unit {
    LOG.debugFormat("VOIP_FreCallSession_" + GroupCallManager.freeCallSession?.liteHash(), msg)
}

/**
 * Rebuilds the metadata map from its tab-separated form of alternating keys and values:
 * "a\t1\tb\t2" gives {a=1, b=2}. A null or single-token string gives an empty map, and a repeated
 * key keeps its last value.
 */
public fun ChatHistoryDto.getContentMetaDataMap(): Hashtable<String, String> {
    val hashtable = Hashtable<String, String>()
    val serializedContentMetaData = this.getSerializedContentMetaData()
    if (serializedContentMetaData != null) {
        val values = StringUtil.splitString(serializedContentMetaData, "\t")
        if (values.size > 1) {
            var i = 0
            while (i < values.size) {
                val key = values[i]
                // A final key with no value after it is dropped: "a\t1\tb" gives {a=1}.
                if (values.size < i + 2) return hashtable
                hashtable.put(key, values[i + 1])
                i += 2
            }
        }
    }
    return hashtable
}

/**
 * Same as parseLong, but null input and unparseable text give null instead of a default.
 */
public fun String?.parseLongOrNull(caller: String?): Long? {
    if (this == null) {
        LOG.log(LOG.LEVEL.WARN, "NumberParser.parseLong() val=null. caller=" + caller)
        return null
    }
    try {
        return java.lang.Long.parseLong(this)
    } catch (e: NumberFormatException) {
        LOG.logException(e, "val=" + this + ", caller=" + caller)
    }
    try {
        return java.lang.Double.parseDouble(this).toLong()
    } catch (e: NumberFormatException) {
        return null
    }

}

/**
 * Same tagging as logLiveSession, using the group call session.
 */
public fun logGroupCallSession(msg: String): Unit {
    LOG.debugFormat("VOIP_GroupCallSession_" + GroupCallManager.groupCallSession?.liteHash(), msg)
}

/**
 * Reads the _data column of the first row for uri with the given selection.
 */
public fun Context.queryDataColumn(uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf<String>(column)
    var path: String? = null
    try {
        cursor = this.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            // If the provider has no _data column this throws IllegalArgumentException, which
            // reaches the caller after the finally block closes the cursor.
            val column_index = cursor.getColumnIndexOrThrow(column)
            path = cursor.getString(column_index)
        }
    } finally {
        // Runs whether or not the query threw; closeCursor accepts a null cursor.
        cursor.closeCursor()
    }
    // An empty or null path falls back to getDisplayNameFromUri, which may itself return the uri
    // text.
    return if (!TextUtils.isEmpty(path)) path else getDisplayNameFromUri(uri)
}

/**
 * Reverses the list in place.
 */
public fun <T> MutableList<T>.reverse(): Unit {
    Collections.reverse(this)
}

public fun unsupportedLocalPropertyReference(): Nothing {
    throw UnsupportedOperationException("Not supported for local property reference.")
}

/**
 * Fields are appended one by one, so if a getter throws, the text built so far is returned after
 * the error is logged.
 */
public fun ReadMark.getDebugStr() : String {
    val builder = StringBuilder("[READ_MARK_DTO " + liteHash() + ']')
    try {
        builder.append(" chatId=" + chatId)
        builder.append(", mid=" + mid)
        builder.append(", sidBeforeJoin=" + sidBeforeJoin)
        builder.append(", sidLastRead=" + sidLastRead)
    } catch (t: Throwable) {
        LOG.logException(t, "ReadMarkDto.getDebugStr() chatId=" + chatId + ", mid=" + mid)
    }
    return builder.toString()
}

/**
 * Replaces the text under each StyledMidSpan with "@" and a name; returns false when the text has
 * no such spans and true once all have been replaced.
 */
public fun Editable.rewriteDisplayName(): Boolean {
    val mids: Array<StyledMidSpan>? = this.getSpans(0, this.length, StyledMidSpan::class.java)
    if (mids == null || mids.isEmpty()) return false
    for (mid in mids) {
        var name: String
        // The account's own mid uses the stored user name; for others, the cached contact's
        // display name is tried first and getUserNameOrUnknown is the fallback.
        if (ContactUtil.isMyMid(mid.mid)) name = "@" + ContactUtil.getUserNameOrUnknown(mid.mid)
        else {
            val c: Contact? = ContactCache.instance.get(mid.mid, null)
            if (c != null) name = "@" + c.displayName
            else name = "@" + ContactUtil.getUserNameOrUnknown(mid.mid)
        }
        // Span start and end are read again for each span at this point, because every earlier
        // replacement can shift the positions of later spans.
        replace(getSpanStart(mid), getSpanEnd(mid), name)
    }
    return true
}

/**
 * Appends utm_medium=android and utm_source=lite to the query; existing parameters stay, and if
 * these names were already present they are added a second time.
 */
public val String.utmUrl: String
    get() = Uri.parse(this).buildUpon()
            .appendQueryParameter("utm_medium", "android")
            .appendQueryParameter("utm_source", "lite").build().toString()

/**
 * Builds a one-line description of the message for logs; any Exception during the build is logged
 * and the partial text is returned.
 */
public fun Message.getDebugStr(): String {
    val builder = StringBuilder()
    try {
        builder.append(("[Message " + "id=" + id))
        builder.append((", type=" + contentType?.getName()))
        builder.append((", from=" + from))
        builder.append(("" + to))
        builder.append(("" + relatedMessageId))
        val relationType = this.relationType
        var relationName: String? = null
        if (relationType != null) {
            // Relation names come from the enum's ordinal; an ordinal outside 0 to 3 shows the
            // numeric value instead.
            relationName = when (relationType.ordinal) {
                0 -> "FORWARD"
                1 -> "AUTO_REPLY"
                2 -> "SUBORDINATE"
                3 -> "REPLY"
                else -> "Unknown:" + relationType.value
            }
        }
        builder.append(("" + relationName))
        builder.append(", ctime=" + LOG.dateFormat.get().format(Date(createdTime)))
        val metadata = contentMetadata
        var contentMetaDataIfExist: MutableMap<String, String>? = null
        // The metadata map is copied before shortening, so the message's own map is not changed;
        // HTML_CONTENT is replaced by its length, such as "...(5120)".
        if (metadata != null && metadata.containsKey("HTML_CONTENT")) {
            contentMetaDataIfExist = HashMap(metadata)
            contentMetaDataIfExist.put("HTML_CONTENT", "...(" + metadata.get("HTML_CONTENT").toString().length + ")")
        }
        if (metadata != null && metadata.containsKey("")) {
            contentMetaDataIfExist = HashMap(metadata)
            var clorErrorInfo: String? = null
            val raw = metadata.get("")
            if (raw != null) {
                val replaced: String = StringUtil.replaceAllOrEmpty(raw, "\n", " ")
                // Newlines become spaces; text over 20 characters is cut to its first 15 plus its
                // full length, so 30 characters show 15 and "...(30)".
                clorErrorInfo = if (replaced.length > 20) replaced.substring(0, 15) + "...(" + replaced.length + ")" else replaced
            }
            contentMetaDataIfExist.put("", clorErrorInfo.toString())
        }
        // The shortened copy is printed when one was made, otherwise the original map.
        builder.append(", contentMetaData=" + (contentMetaDataIfExist ?: metadata))
        val preview = contentPreview
        // The preview is reported only by its byte count, not its contents.
        if (preview != null) builder.append(", preview=" + preview.array().size + "bytes")
        text.let {
            // Long text is cut the same way as the metadata entry: its first 15 characters and
            // then the length in parentheses.
            if (it != null && it.length > 20) {
                builder.append(", text=" + it.substring(0, 15) + "..(" + it.length + ")")
            } else {
                builder.append(", text=" + it)
            }
        }
    } catch (e: Exception) {
        LOG.logException(e, "")
    }
    return builder.toString()
}

/**
 * Encodes the bitmap as JPEG at the given quality, 0 to 100, and copies the bytes into a new
 * temporary file; copyStream closes both streams, and the finally block closes them again quietly.
 */
@Throws(IOException::class)
public infix fun Bitmap.saveBitmapToTempFile(quality: Int): File {
    val buf = BitmapUtil.toJpegBytes(this, quality)
    var input: ByteArrayInputStream? = null
    var fos: FileOutputStream? = null

    try {
        val output = FileUtil.createTempFile()
        input = ByteArrayInputStream(buf)
        fos = FileOutputStream(output)
        input.copyStream(fos)
        return output
    } finally {
        input.closeQuietly()
        fos.closeQuietly()
    }
}

/**
 * The same reference, including two nulls, is equal; one null is unequal; otherwise sizes and then
 * each byte are compared.
 */
public fun bytesEqual(array1: ByteArray?, array2: ByteArray?): Boolean {
    if (array1 === array2) return true
    if (array1 != null && array2 != null) {
        if (array1.size != array2.size) return false
        for (i in array1.indices) {
            if (array1[i] != array2[i]) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * One line per operation with type name, revision, request sequence, status, creation time,
 * checksum, the three params and the message's own debug string; a null type, status or message
 * prints as null.
 */
public fun Operation.getDebugStr(): String {
    val temp = StringBuilder()
    temp.append("[" + type?.getName()).append("").append("" + revision)
    temp.append(", reqSeq=" + reqSeq + ", status=" + status?.value)
    temp.append(", ctime=" + createdTime)
    temp.append(", checksum=" + checksum + ", param1=" + param1 + ", param2=" + param2 + ", param3=" + param3 + ", message=" + message?.getDebugStr())
    temp.append("]")
    return temp.toString()
}

/**
 * Copies the uri's content into a new temporary file and returns that file.
 */
@Throws(IOException::class)
public fun Uri.copyUriToTempFile(): File {
    var input: InputStream? = null
    var fos: FileOutputStream? = null

    try {
        val output = FileUtil.createTempFile()
        // If the resolver returns no stream, copyStream returns -1 without writing, and an empty
        // temporary file is returned.
        input = LineApplication.instance.contentResolver.openInputStream(this)
        fos = FileOutputStream(output)
        input.copyStream(fos)
        return output
    } finally {
        input.closeQuietly()
        fos.closeQuietly()
    }
}

/**
 * Wraps the array without copying, so later writes to the array show in the list.
 */
public fun <T> Array<out T>.asList(): List<T> {
    return this.arrayAsList()
}

/**
 * Builds a plain-text device report: build properties, heap and system memory, storage, display
 * metrics and, last, the throwable's stack trace. A null context drops the package and display
 * lines and prints "No Information" for memory.
 */
public fun getDeviceInfoBytes(context: NeloHandle?, throwable: Throwable?): ByteArray {
    val baos = ByteArrayOutputStream()
    val writer = PrintStream(baos)
    try {
        writer.println("Product: " + Build.PRODUCT)
        writer.println("" + Build.CPU_ABI)
        writer.println("TAGS: " + Build.TAGS)
        writer.println("VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE)
        writer.println("MODEL: " + Build.MODEL)
        writer.println("SDK: " + Build.VERSION.SDK_INT)
        writer.println("VERSION.RELEASE: " + Build.VERSION.RELEASE)
        writer.println("DEVICE: " + Build.DEVICE)
        writer.println("DISPLAY: " + Build.DISPLAY)
        writer.println("BRAND: " + Build.BRAND)
        writer.println("BOARD: " + Build.BOARD)
        writer.println("FINGERPRINT: " + Build.FINGERPRINT)
        // The package line is printed only when the handle has a non-empty package name.
        if (context != null && context.contextHandle != null && context.contextHandle.packageName.isNotEmptyText()) {
            writer.println("PACKAGE: " + context.contextHandle.packageName)
        }
        writer.println("" + Build.ID)
        writer.println("MANUFACTURER: " + Build.MANUFACTURER)
        writer.println("USER: " + Build.USER)
        val rt = Runtime.getRuntime()
        // Heap sizes are converted from bytes to kB by dividing by 1024.
        val runtimeTotal = (rt.totalMemory() / 1024L).toInt()
        val runtimeFree = (rt.freeMemory() / 1024L).toInt()
        writer.println("[Runtime memory] total: " + runtimeTotal + "kB, used: " + (runtimeTotal - runtimeFree) + "kB, free: " + runtimeFree + "")
        // memory information
        if (context != null) {
            val ctx = context.contextHandle
            if (ctx != null) {
                val activityService = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                if (activityService != null) {
                    val memInfo = ActivityManager.MemoryInfo()
                    activityService.getMemoryInfo(memInfo)
                    // Available system memory is printed in kB, followed by the low-memory flag.
                    writer.println("[MemoryInfo] availMem: " + (memInfo.availMem / 1024L).toInt() + "" + memInfo.lowMemory)
                } else writer.println("[MemoryInfo] No Information")
            } else writer.println("[MemoryInfo] No Information")
        } else writer.println("[MemoryInfo] No Information")
        // debug details
        val debugInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(debugInfo)
        writer.println("[Debug.MemoryInfo] dalvikPss: " + debugInfo.dalvikPss +
                "kB, dalvikPrivateDirty: " + debugInfo.dalvikPrivateDirty +
                "kB, dalvikSharedDirty: " + debugInfo.dalvikSharedDirty +
                "" + debugInfo.nativePss +
                "kB, nativePrivateDirty: " + debugInfo.nativePrivateDirty +
                "kB, nativeSharedDirty: " + debugInfo.nativeSharedDirty +
                "" + debugInfo.otherPss +
                "kB, otherPrivateDirty: " + debugInfo.otherPrivateDirty +
                "kB, otherSharedDirty: " + debugInfo.otherSharedDirty + "")
        // storage
        printDiskInfo("Internal Disk", writer, Environment.getDataDirectory())
        if (context != null && context.contextHandle != null) {
            writer.print("[Display] " + context.contextHandle.resources.displayMetrics)
        }
        // exception
        throwable?.printStackTrace(writer)
    } catch (e: Exception) {
        // An Exception while collecting is logged, and the report keeps the lines written so far.
        Log.e("[NELO2]", "[DeviceInfo] getDeviceInformationString error occur : " + e.toString())
    }
    // Closing the PrintStream flushes it, so the bytes taken next are complete.
    writer.close()
    return baos.toByteArray()
}

/**
 * Only positions 0 to 7 reach the result, because higher bits are dropped by toByte; setting
 * position 3 in 0x01 gives 0x09.
 */
public fun Byte.setBitByte(pos: Int, bit: Boolean): Byte {
    return this.toInt().setBitInt(pos, bit).toByte()
}

/**
 * Reads the first 16 bytes as two big-endian longs; the array needs at least 16 bytes.
 */
public val ByteArray.longs: LongArray
    get() {
        val longs = LongArray(2)
        bytesToLongsInto(this, 0, longs)
        return longs
    }

/**
 * Prints total, used and free space of the file system holding path, in kB; a null path or any
 * error while reading prints a "No information" line instead.
 */
public fun printDiskInfo(name: String, writer: PrintStream, path: File?): Unit {
    try {
        if (path != null) {
            val statfs = StatFs(path.getPath())
            val blockSize = statfs.blockSize.toLong()
            val totalBlocks = statfs.blockCount.toLong()
            val availableBlocks = statfs.availableBlocks.toLong()
            // Block counts are widened to Long before multiplying by the block size, so large
            // volumes do not overflow Int.
            writer.println("[DiskInfo.$name] total: ${totalBlocks * blockSize / 1024}kB, used: ${(totalBlocks - availableBlocks) * blockSize / 1024}kB, free: ${availableBlocks * blockSize / 1024}" )
        } else {
            writer.println("[DiskInfo.$name] No information")
        }
    } catch (e: Exception) {
        writer.println("[DiskInfo] $name No information")
    }
}

/**
 * Reads four bytes most significant first; only the top byte keeps its sign, so bytes FF 00 00 01
 * give -16777215.
 */
public fun readIntBigEndian(bytes: ByteArray, ofs: Int): Int {
    var v = (bytes[ofs].toInt() shl 24)
    v = v or ((bytes[ofs + 1].toInt() and 255) shl 16)
    v = v or ((bytes[ofs + 2].toInt() and 255) shl 8)
    return (v or (bytes[ofs + 3].toInt() and 255))
}

/**
 * Uses the resources' display metrics and asks the WindowManager's default display only when they
 * report zero or less.
 */
public val screenHeight: Int
    get() {
        val ctx = LineApplication.instance
        val height = ctx.resources.displayMetrics.heightPixels
        if (height <= 0) {
            val metrics = DisplayMetrics()
            (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            return metrics.heightPixels
        }
        return height
    }

/**
 * Fills every slot of longs from consecutive eight-byte big-endian groups, so bytes needs at least
 * ofs + 8 * longs.size bytes.
 */
public fun bytesToLongsInto(bytes: ByteArray, ofs: Int, longs: LongArray): Unit {
    var ofs = ofs
    for (i in 0 until longs.size) {
        // The 0xffffffffL masks stop sign extension; without them a lo of -1 would set all 64 bits
        // of the result.
        val hi = readIntBigEndian(bytes, ofs).toLong() and 0xffffffffL
        val lo = readIntBigEndian(bytes, ofs + 4).toLong() and 0xffffffffL
        longs[i] = lo or (hi shl 32)
        ofs += 8
    }
}

/**
 * The shorter of width and height in pixels, with the same WindowManager fallback when the metrics
 * report zero or less.
 */
public fun getScreenMinSize(): Int
    {
        val ctx = LineApplication.instance
        val size = Math.min(ctx.resources.displayMetrics.widthPixels,
                ctx.resources.displayMetrics.heightPixels)
        if (size <= 0) {
            val metrics = DisplayMetrics()
            (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            return Math.min(metrics.widthPixels, metrics.heightPixels)
        }
        return size
    }

public fun <T> singleSetOf(element: T): Set<T> {
    return Collections.singleton(element)
}

/**
 * Hex-encodes the three bytes 16, this and version, uppercased, runs the encoded text through
 * crypto.concatBytes, hex-encodes that result, and builds a lowercase path from it.
 */
public fun Int.buildStickerPath(version: Int): String {
    // Both numbers are truncated to one byte, so 300 and 44 give the same path, as do 256 and 0.
    val hex = StringUtil.toHexString(byteArrayOf(16, this.toByte(), version.toByte())).uppercase(Locale.ENGLISH)
    val path = StringUtil.toHexString(crypto.concatBytes(hex.toByteArray()))
    // The first three hex characters become nested directories and the first 16 the last
    // directory, giving a path shaped like /melderel/v1/a/b/c/abc.../android/.
    return "/melderel/v1/${path.substring(0, 1)}/${path.substring(1, 2)}/${path.substring(2, 3)}/${path.substring(0, 16)}/android/".lowercase(Locale.ENGLISH)
}

/**
 * Same fallback as screenHeight, for the width.
 */
public val screenWidth: Int
    get() {
        val ctx = LineApplication.instance
        val width = ctx.resources.displayMetrics.widthPixels
        if (width <= 0) {
            val metrics = DisplayMetrics()
            (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }
        return width
    }

/**
 * Sets a token cookie for the url's host; a url without a host changes nothing.
 */
public fun setSecurityCookie(url: String, securityTokenName: String, securityTokenCookie: String): Unit {
    val host = Uri.parse(url).host
    if (host == null) {
        return
    }
    with(CookieManager.getInstance()) {
        setAcceptCookie(true)
        // The cookie's Path attribute is taken from securityTokenName, and the Domain is the url's
        // host.
        val cookie = "" + "=\"${securityTokenCookie}\"" + "; Domain=${host}" + "; Path=" + securityTokenName
        // The cookie is written only when the cookie string currently stored for url does not
        // already contain this exact text.
        if (CookieManager.getInstance().getCookie(url)?.contains(cookie) == true) {
            // not necessary to add cookie again
            LOG.log(LOG.LEVEL.DEBUG, "WebViewActivity.setCookie.securityTokenCookie skip ")
        } else {
            setCookie(host, cookie)
            // CookieSyncManager.getInstance throws IllegalStateException unless
            // CookieSyncManager.createInstance ran earlier in the process.
            CookieSyncManager.getInstance().sync()
            LOG.log(LOG.LEVEL.DEBUG, "WebViewActivity.setCookie.securityTokenCookie set")
        }
    }
    LOG.log(LOG.LEVEL.DEBUG, "WebViewActivity AFTER setCookie.host = $host")
}

/**
 * Only a path, without scheme or host; the HTTP client it is passed to decides which server it
 * goes to.
 */
public fun getResourceUrl(resourcePath: String): String {
    return "/r/linelite/res/" + resourcePath
}

/**
 * A missing or unparseable e2eeVersion entry is passed to toSpecVersion as 0; a missing one also
 * logs a warning.
 */
public val Message.e2eeSpecVersion: E2EESpecVersion
    get() = E2EESpecVersion.toSpecVersion(contentMetadata["e2eeVersion"].parseInt(0, "Message.getE2eeSpecVersion"))

/**
 * Configures a WebView for the app's pages: client callbacks through listener, JavaScript with
 * AuthWebInterface, DOM storage, a User-Agent suffix, mixed-content handling and, outside release
 * builds, remote debugging.
 */
public fun setupWebView(activity: Activity, view: WebView, listener: WebViewListener, servers: String): Unit {
    with(view) {
        webViewClient = LineWebViewClient(listener, servers)
        webChromeClient = LineWebChromeClient(listener)
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Pages loaded in this view can call AuthWebInterface's exposed methods from JavaScript.
        addJavascriptInterface(AuthWebInterface(activity), "")
        with(settings) {
            javaScriptEnabled = true
            displayZoomControls = false
            savePassword = false
            domStorageEnabled = true
            // User-Agent
            val agent = userAgentString
            val ua = AppRuntime.deviceInfoProvider.getUserAgent()
            // The contains check keeps the suffix from being added again when the same view is set
            // up twice.
            if (!agent.contains(ua)) userAgentString = "$agent $ua"
            LOG.debugFormat("", "User-Agent=" + userAgentString)
            // Mixed Content in WebView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode, which blocks some mixed content and allows other kinds, is
                // set only from Lollipop on.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not only this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !DevSetting.isRelease()) WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}

/**
 * Same as readIntLittleEndian, with all four bytes masked.
 */
public fun readIntLittleEndianAt(bytes: ByteArray, ofs: Int): Int {
    var v = bytes[ofs + 0].toInt() and 0xff
    v = v or ((bytes[ofs + 1].toInt() and 0xff) shl 8)
    v = v or ((bytes[ofs + 2].toInt() and 0xff) shl 16)
    return v or ((bytes[ofs + 3].toInt() and 0xff) shl 24)
}

public fun String.getEndOfOperationRevision(): Long? {
    // StringTokenizer skips empty tokens, so a leading separator makes the second field the first
    // token.
    val tokens = java.util.StringTokenizer(this, "\u001E").toList()
    if (tokens.size == 0) return null
    var revision: Long? = null
    try {
        revision = tokens[0].toString().toLong()
    } catch (e: Exception) {
        LOG.logException(e, "")
    }
    return revision
}

/**
 * Shows a dialog for each unread notice, with the newest notice of each update kind ahead of all
 * others.
 */
public fun showLanNotifications(activity: Activity): Unit {
    // The pending flag gates the whole method; it is cleared only when the unread list turns out
    // to be empty.
    if (!PrefKeys.lanHasPendingNotice.value) return
    @Suppress("UNCHECKED_CAST")
    val notiList = NoticeManager.getInstance().getUnreadNotices()
    if (notiList.isEmpty()) {
        PrefKeys.lanHasPendingNotice.set(false)
        return
    }

    var updateNotiMaxId: LanNotificationModel? = null
    var forceUpdateNotiMaxId: LanNotificationModel? = null
    var maintenanceNotiMaxId: LanNotificationModel? = null
    val otherNotiList = Vector<LanNotificationModel>()
    val size = notiList.size
    for (i in 0 until size) {
        val model = notiList.elementAt(i)
        // Of the force-update, maintenance and update notices, only the one with the highest id is
        // kept for each kind.
        if (LanNotificationType.FORCE_UPDATE == model.type) forceUpdateNotiMaxId = forceUpdateNotiMaxId.pickNewerModel(model)
        else if (LanNotificationType.MAINTENANCE == model.type) maintenanceNotiMaxId = maintenanceNotiMaxId.pickNewerModel(model)
        else if (LanNotificationType.UPDATE == model.type) updateNotiMaxId = updateNotiMaxId.pickNewerModel(model)
        else otherNotiList.addElement(model)
    }

    // The Vector is sorted through an array copy, and the sorted elements are written back in
    // place.
    val sorted = otherNotiList.toTypedArray()
    Arrays.sort(sorted, LanNotificationComparator())
    for (i in sorted.indices) otherNotiList.setElementAt(sorted[i], i)
    // Each insertion goes to index 0, so the final order is force update, maintenance, update,
    // then the sorted rest.
    if (updateNotiMaxId != null) otherNotiList.insertElementAt(updateNotiMaxId, 0)
    if (maintenanceNotiMaxId != null) otherNotiList.insertElementAt(maintenanceNotiMaxId, 0)
    if (forceUpdateNotiMaxId != null) otherNotiList.insertElementAt(forceUpdateNotiMaxId, 0)

    // Every dialog is shown in this same loop, one after another.
    for (model in otherNotiList) {
        NoticeDialog(activity, model).show()
    }
}

/**
 * Matches only ErrorInfo exceptions whose code has the same numeric value; any other Throwable is
 * false.
 */
public fun isErrorCode(e: Throwable, code: ErrorCode): Boolean {
    return e is TalkException && e.code.value == code.value
}

/** The same test called on the exception, as most screens write it. */
@JvmName("isErrorCodeOf")
public fun Throwable.isErrorCode(code: ErrorCode): Boolean = isErrorCode(this, code)

/** This account's friends (not every cached contact: official accounts seen in a list, group creators) named like text. */
public fun searchContacts(text: String?): Vector<Contact> {
    // Contacts are looked up again in the cache by mid; a missing, blocked or hidden contact is
    // skipped.
    val friends = ContactCache.getInstance().getVisible()
    // A null search text becomes empty, and empty text matches every name.
    val typeInfo = text ?: ""
    val typeFriend = HashSet<Contact>()
    val vector = Vector<Contact>()
    for (friend in friends) {
        val c = ContactCache.instance.get(friend.mid, null)
        if (c == null || ContactUtil.isBlocked(friend, false) || ContactUtil.isContactHidden(friend)) continue
        typeFriend.add(c)
    }
    for (info in typeFriend) {
        // Matching is a case-insensitive substring test on the display name, with a null name
        // treated as empty, so "ab" matches "Abby".
        if ((info.displayName ?: "").containsIgnoreCase(typeInfo)) vector.addElement(info)
    }
    // The matches are returned sorted by ContactNameComparator.
    Collections.sort(vector, ContactNameComparator())
    return vector
}

/**
 * The same integer-then-decimal fallback as parseLong, without logging: "12.7" gives 12 and null
 * gives def.
 */
public infix fun String?.parseLongOr(def: Long): Long {
    if (this is String) {
        try {
            return java.lang.Long.parseLong(this)
        } catch (e: NumberFormatException) {
            try {
                return java.lang.Double.parseDouble(this).toLong()
            } catch (e: NumberFormatException) {
            }
        }
    }
    return def
}

/**
 * Accepts only radixes 2 through 36 and returns the argument unchanged.
 */
public fun checkRadix(radix: Int): Int {
    if (2 <= radix && 36 >= radix) return radix
    throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
}

/**
 * Stickers are square: the screen width divided into 4 columns in landscape and 3 otherwise, so a
 * 1080-pixel-wide portrait screen gives 360 by 360.
 */
public fun Context.getStickerSize(): IntPair {
    val n = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 3
    val width = screenWidth / n
    return IntPair(width, width)
}

/**
 * Returns the only element and throws for an empty array or for more than one element.
 */
public fun CharArray.single(): Char {
    when (isEmpty()) {
        true -> throw NoSuchElementException("Array is empty.")
        else -> when (size) {
            1 -> return this[0]
            else -> throw IllegalArgumentException("Array has more than one element.")
        }
    }
}

/**
 * True when the url's scheme equals any of schemes, ignoring case; a null url, or one with no
 * scheme, matches none.
 */
public fun isUriSchemeIn(url: String?, vararg schemes: String): Boolean {
    if (url == null) return false
    val scheme = Uri.parse(url).scheme
    return schemes.any { it.equals(scheme, ignoreCase = true) }
}

/**
 * Maps each primitive class, including void, to its boxed class; other classes are returned as
 * they are.
 */
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val clazz = this.java
        if (!clazz.isPrimitive) return clazz
        return when (clazz.name) {
            "double" -> JavaDouble::class.java
            "int" -> Integer::class.java
            "byte" -> JavaByte::class.java
            "char" -> Character::class.java
            "long" -> JavaLong::class.java
            "void" -> Void::class.java
            "boolean" -> JavaBoolean::class.java
            "float" -> JavaFloat::class.java
            "short" -> JavaShort::class.java
            else -> clazz
        } as Class<T>
    }

/**
 * Lists of zero or one element are left untouched; Collections.sort keeps equal elements in their
 * order.
 */
public fun <T> MutableList<T>.sortWith(comparator: Comparator<in T>): Unit {
    if (size > 1) Collections.sort(this, comparator)
}

/**
 * Returns an independent copy, so changes to the result do not reach the original array.
 */
public fun ByteArray?.copyBytes(): ByteArray? {
    return if (this == null) null else this.copyOf()
}

/**
 * Contact types with ordinals 1, 3, 5 and 7 each have their own fold setting; every other type
 * shares the Etc setting.
 */
public fun ContactType.getLocalSetting(): BooleanSetting {
    return when (this.ordinal) {
        1 -> PrefKeys.foldRecommendListContactType1
        3 -> PrefKeys.foldRecommendListContactType3
        5 -> PrefKeys.foldRecommendListContactType5
        7 -> PrefKeys.foldRecommendListContactType7
        else -> PrefKeys.foldRecommendListContactTypeEtc
    }

}

/**
 * Does nothing for null or for a cursor that is already closed, so closing twice is allowed.
 */
public fun Cursor?.closeCursor() {
    val c = this ?: return
    if(!c.isClosed()) {
        c.close()
    }
}

/**
 * Names are chosen by ordinal, so they depend on the enum's declaration order; an ordinal beyond
 * 22 prints its numeric value.
 */
public fun ContentType.getName(): String {
    return when (this.ordinal) {
        0 -> "NONE"
        1 -> "IMAGE"
        2 -> "VIDEO"
        3 -> "AUDIO"
        4 -> "HTML"
        5 -> "PDF"
        6 -> "CALL"
        7 -> "STICKER"
        8 -> "PRESENCE"
        9 -> "GIFT"
        10 -> "GROUPBOARD"
        11 -> "APPLINK"
        12 -> "LINK"
        13 -> "CONTACT"
        14 -> "FILE"
        15 -> "LOCATION"
        16 -> "POSTNOTIFICATION"
        17 -> "RICH"
        18 -> "CHATEVENT"
        19 -> "MUSIC"
        20 -> "PAYMENT"
        21 -> "EXTIMAGE"
        22 -> "FLEX"
        else -> "Unknown:" + this.value
    }
}

/**
 * Same ordinal lookup for error codes, 0 through 112.
 */
public fun ErrorCode.getName(): String {
    return when (this.ordinal) {
        0 -> "ILLEGAL_ARGUMENT"
        1 -> "AUTHENTICATION_FAILED"
        2 -> "DB_FAILED"
        3 -> "INVALID_STATE"
        4 -> "EXCESSIVE_ACCESS"
        5 -> "NOT_FOUND"
        6 -> "INVALID_MID"
        7 -> "NOT_A_MEMBER"
        8 -> "INVALID_LENGTH"
        9 -> "NOT_AVAILABLE_USER"
        10 -> "NOT_AUTHORIZED_DEVICE"
        11 -> "NOT_AUTHORIZED_SESSION"
        12 -> "INCOMPATIBLE_APP_VERSION"
        13 -> "NOT_READY"
        14 -> "NOT_AVAILABLE_SESSION"
        15 -> "SYSTEM_ERROR"
        16 -> "NO_AVAILABLE_VERIFICATION_METHOD"
        17 -> "NOT_AUTHENTICATED"
        18 -> "INVALID_IDENTITY_CREDENTIAL"
        19 -> "NOT_AVAILABLE_IDENTITY_IDENTIFIER"
        20 -> "INTERNAL_ERROR"
        21 -> "NO_SUCH_IDENTITY_IDENFIER"
        22 -> "DEACTIVATED_ACCOUNT_BOUND_TO_THIS_IDENTITY"
        23 -> "ILLEGAL_IDENTITY_CREDENTIAL"
        24 -> "UNKNOWN_CHANNEL"
        25 -> "NO_SUCH_MESSAGE_BOX"
        26 -> "NOT_AVAILABLE_MESSAGE_BOX"
        27 -> "CHANNEL_DOES_NOT_MATCH"
        28 -> "NOT_YOUR_MESSAGE"
        29 -> "MESSAGE_DEFINED_ERROR"
        30 -> "USER_CANNOT_ACCEPT_PRESENTS"
        31 -> "USER_NOT_STICKER_OWNER"
        32 -> "MAINTENANCE_ERROR"
        33 -> "ACCOUNT_NOT_MATCHED"
        34 -> "ABUSE_BLOCK"
        35 -> "NOT_FRIEND"
        36 -> "NOT_ALLOWED_CALL"
        37 -> "BLOCK_FRIEND"
        38 -> "INCOMPATIBLE_VOIP_VERSION"
        39 -> "INVALID_SNS_ACCESS_TOKEN"
        40 -> "EXTERNAL_SERVICE_NOT_AVAILABLE"
        41 -> "NOT_ALLOWED_ADD_CONTACT"
        42 -> "NOT_CERTIFICATED"
        43 -> "NOT_ALLOWED_SECONDARY_DEVICE"
        44 -> "INVALID_PIN_CODE"
        45 -> "NOT_FOUND_IDENTITY_CREDENTIAL"
        46 -> "EXCEED_FILE_MAX_SIZE"
        47 -> "EXCEED_DAILY_QUOTA"
        48 -> "NOT_SUPPORT_SEND_FILE"
        49 -> "MUST_UPGRADE"
        50 -> "NOT_AVAILABLE_PIN_CODE_SESSION"
        51 -> "EXPIRED_REVISION"
        52 -> "NOT_YET_PHONE_NUMBER"
        53 -> "BAD_CALL_NUMBER"
        54 -> "UNAVAILABLE_CALL_NUMBER"
        55 -> "NOT_SUPPORT_CALL_SERVICE"
        56 -> "CONGESTION_CONTROL"
        57 -> "NO_BALANCE"
        58 -> "NOT_PERMITTED_CALLER_ID"
        59 -> "NO_CALLER_ID_LIMIT_EXCEEDED"
        60 -> "CALLER_ID_VERIFICATION_REQUIRED"
        61 -> "NO_CALLER_ID_LIMIT_EXCEEDED_AND_VERIFICATION_REQUIRED"
        62 -> "MESSAGE_NOT_FOUND"
        63 -> "INVALID_ACCOUNT_MIGRATION_PINCODE_FORMAT"
        64 -> "ACCOUNT_MIGRATION_PINCODE_NOT_MATCHED"
        65 -> "ACCOUNT_MIGRATION_PINCODE_BLOCKED"
        66 -> "INVALID_PASSWORD_FORMAT"
        67 -> "FEATURE_RESTRICTED"
        68 -> "MESSAGE_NOT_DESTRUCTIBLE"
        69 -> "PAID_CALL_REDEEM_FAILED"
        70 -> "PREVENTED_JOIN_BY_TICKET"
        71 -> "SEND_MESSAGE_NOT_PERMITTED_FROM_LINE_AT"
        72 -> "SEND_MESSAGE_NOT_PERMITTED_WHILE_AUTO_REPLY"
        73 -> "SECURITY_CENTER_NOT_VERIFIED"
        74 -> "SECURITY_CENTER_BLOCKED_BY_SETTING"
        75 -> "SECURITY_CENTER_BLOCKED"
        76 -> "TALK_PROXY_EXCEPTION"
        77 -> "E2EE_INVALID_PROTOCOL"
        78 -> "E2EE_RETRY_ENCRYPT"
        79 -> "E2EE_UPDATE_SENDER_KEY"
        80 -> "E2EE_UPDATE_RECEIVER_KEY"
        81 -> "E2EE_INVALID_ARGUMENT"
        82 -> "E2EE_INVALID_VERSION"
        83 -> "E2EE_SENDER_DISABLED"
        84 -> "E2EE_RECEIVER_DISABLED"
        85 -> "E2EE_SENDER_NOT_ALLOWED"
        86 -> "E2EE_RECEIVER_NOT_ALLOWED"
        87 -> "E2EE_RESEND_FAIL"
        88 -> "E2EE_RESEND_OK"
        89 -> "HITOKOTO_BACKUP_NO_AVAILABLE_DATA"
        90 -> "E2EE_UPDATE_PRIMARY_DEVICE"
        91 -> "SUCCESS"
        92 -> "CANCEL"
        93 -> "E2EE_PRIMARY_NOT_SUPPORT"
        94 -> "E2EE_RETRY_PLAIN"
        95 -> "E2EE_RECREATE_GROUP_KEY"
        96 -> "E2EE_GROUP_TOO_MANY_MEMBERS"
        97 -> "SERVER_BUSY"
        98 -> "NOT_ALLOWED_ADD_FOLLOW"
        99 -> "INCOMING_FRIEND_REQUEST_LIMIT"
        100 -> "OUTGOING_FRIEND_REQUEST_LIMIT"
        101 -> "OUTGOING_FRIEND_REQUEST_QUOTA"
        102 -> "DUPLICATED"
        103 -> "BANNED"
        104 -> "NOT_AN_INVITEE"
        105 -> "NOT_AN_OUTSIDER"
        106 -> "EMPTY_GROUP"
        107 -> "EXCEED_FOLLOW_LIMIT"
        108 -> "UNSUPPORTED_ACCOUNT_TYPE"
        109 -> "AGREEMENT_REQUIRED"
        110 -> "SHOULD_RETRY"
        111 -> "OVER_MAX_CHATS_PER_USER"
        112 -> "NOT_AVAILABLE_API"
        else -> "Unknown:" + this.value
    }
}

/**
 * Rethrows the stored exception of a failed Result; a successful Result does nothing.
 */
public fun Result<*>.throwIfFailure() {
    val exception = exceptionOrNull()
    if (exception != null) throw exception
}

/**
 * An IOException while closing the entry is logged, not thrown.
 */
public fun ZipInputStream.closeZipEntry(): Unit {
    try {
         closeEntry()
    } catch (e: IOException) {
        LOG.logException(e, "")
    }
}

/**
 * Same ordinal lookup for operation types, 0 through 117.
 */
public fun OpType.getName(): String {
    return when (this.ordinal) {
        0 -> "END_OF_OPERATION"
        1 -> "UPDATE_PROFILE"
        2 -> "UPDATE_SETTINGS"
        3 -> "NOTIFIED_UPDATE_PROFILE"
        4 -> "REGISTER_USERID"
        5 -> "ADD_CONTACT"
        6 -> "NOTIFIED_ADD_CONTACT"
        7 -> "MENU_BLOCK_CONTACT"
        8 -> "UNBLOCK_CONTACT"
        9 -> "NOTIFIED_RECOMMEND_CONTACT"
        10 -> "CREATE_GROUP"
        11 -> "UPDATE_GROUP"
        12 -> "NOTIFIED_UPDATE_GROUP"
        13 -> "INVITE_INTO_GROUP"
        14 -> "NOTIFIED_INVITE_INTO_GROUP"
        15 -> "CANCEL_INVITATION_GROUP"
        16 -> "NOTIFIED_CANCEL_INVITATION_GROUP"
        17 -> "LEAVE_GROUP"
        18 -> "NOTIFIED_LEAVE_GROUP"
        19 -> "ACCEPT_GROUP_INVITATION"
        20 -> "NOTIFIED_ACCEPT_GROUP_INVITATION"
        21 -> "REJECT_GROUP_INVITATION"
        22 -> "NOTIFIED_REJECT_GROUP_INVITATION"
        23 -> "KICKOUT_FROM_GROUP"
        24 -> "NOTIFIED_KICKOUT_FROM_GROUP"
        25 -> "CREATE_ROOM"
        26 -> "INVITE_INTO_ROOM"
        27 -> "NOTIFIED_INVITE_INTO_ROOM"
        28 -> "LEAVE_ROOM"
        29 -> "NOTIFIED_LEAVE_ROOM"
        30 -> "SEND_MESSAGE"
        31 -> "RECEIVE_MESSAGE"
        32 -> "SEND_MESSAGE_RECEIPT"
        33 -> "RECEIVE_MESSAGE_RECEIPT"
        34 -> "SEND_CONTENT_RECEIPT"
        35 -> "SEND_CHAT_CHECKED"
        36 -> "SEND_CHAT_REMOVED"
        37 -> "RECEIVE_ANNOUNCEMENT"
        38 -> "INVITE_VIA_EMAIL"
        39 -> "NOTIFIED_REGISTER_USER"
        40 -> "NOTIFIED_UNREGISTER_USER"
        41 -> "NOTIFIED_REQUEST_RECOVERY"
        42 -> "NOTIFIED_FORCE_SYNC"
        43 -> "SEND_CONTENT"
        44 -> "SEND_MESSAGE_MYHOME"
        45 -> "NOTIFIED_UPDATE_CONTENT_PREVIEW"
        46 -> "REMOVE_ALL_MESSAGES"
        47 -> "NOTIFIED_UPDATE_PURCHASES"
        48 -> "DUMMY"
        49 -> "UPDATE_CONTACT"
        50 -> "NOTIFIED_RECEIVED_CALL"
        51 -> "CANCEL_CALL"
        52 -> "NOTIFIED_REDIRECT"
        53 -> "NOTIFIED_CHANNEL_SYNC"
        54 -> "FAILED_SEND_MESSAGE"
        55 -> "NOTIFIED_READ_MESSAGE"
        56 -> "FAILED_EMAIL_CONFIRMATION"
        57 -> "NOTIFIED_PUSH_NOTICENTER_ITEM"
        58 -> "NOTIFIED_CHAT_CONTENT"
        59 -> "NOTIFIED_JOIN_CHAT"
        60 -> "NOTIFIED_LEAVE_CHAT"
        61 -> "NOTIFIED_TYPING"
        62 -> "FRIEND_REQUEST_ACCEPTED"
        63 -> "DESTROY_MESSAGE"
        64 -> "NOTIFIED_DESTROY_MESSAGE"
        65 -> "UPDATE_PUBLICKEYCHAIN"
        66 -> "NOTIFIED_UPDATE_PUBLICKEYCHAIN"
        67 -> "NOTIFIED_BLOCK_CONTACT"
        68 -> "NOTIFIED_UNBLOCK_CONTACT"
        69 -> "UPDATE_GROUPPREFERENCE"
        70 -> "NOTIFIED_PAYMENT_EVENT"
        71 -> "REGISTER_E2EE_PUBLICKEY"
        72 -> "NOTIFIED_E2EE_KEY_EXCHANGE_REQ"
        73 -> "NOTIFIED_E2EE_KEY_EXCHANGE_RESP"
        74 -> "NOTIFIED_E2EE_MESSAGE_RESEND_REQ"
        75 -> "NOTIFIED_E2EE_MESSAGE_RESEND_RESP"
        76 -> "NOTIFIED_E2EE_KEY_UPDATE"
        77 -> "NOTIFIED_BUDDY_UPDATE_PROFILE"
        78 -> "NOTIFIED_UPDATE_LINEAT_TABS"
        79 -> "UPDATE_ROOM"
        80 -> "NOTIFIED_BEACON_DETECTED"
        81 -> "UPDATE_EXTENDED_PROFILE"
        82 -> "ADD_FOLLOW"
        83 -> "NOTIFIED_ADD_FOLLOW"
        84 -> "DELETE_FOLLOW"
        85 -> "NOTIFIED_DELETE_FOLLOW"
        86 -> "UPDATE_TIMELINE_SETTINGS"
        87 -> "NOTIFIED_FRIEND_REQUEST"
        88 -> "UPDATE_RINGBACK_TONE"
        89 -> "NOTIFIED_POSTBACK"
        90 -> "RECEIVE_READ_WATERMARK"
        91 -> "NOTIFIED_MESSAGE_DELIVERED"
        92 -> "NOTIFIED_UPDATE_CHAT_BAR"
        93 -> "NOTIFIED_CHATAPP_INSTALLED"
        94 -> "NOTIFIED_CHATAPP_UPDATED"
        95 -> "NOTIFIED_CHATAPP_NEW_MARK"
        96 -> "NOTIFIED_CHATAPP_DELETED"
        97 -> "NOTIFIED_CHATAPP_SYNC"
        98 -> "NOTIFIED_UPDATE_MESSAGE"
        99 -> "UPDATE_CHATROOMBGM"
        100 -> "NOTIFIED_UPDATE_CHATROOMBGM"
        101 -> "UPDATE_RINGTONE"
        102 -> "UPDATE_USER_SETTINGS"
        103 -> "NOTIFIED_UPDATE_STATUS_BAR"
        104 -> "CREATE_CHAT"
        105 -> "UPDATE_CHAT"
        106 -> "NOTIFIED_UPDATE_CHAT"
        107 -> "INVITE_INTO_CHAT"
        108 -> "NOTIFIED_INVITE_INTO_CHAT"
        109 -> "CANCEL_CHAT_INVITATION"
        110 -> "NOTIFIED_CANCEL_CHAT_INVITATION"
        111 -> "DELETE_SELF_FROM_CHAT"
        112 -> "NOTIFIED_DELETE_SELF_FROM_CHAT"
        113 -> "ACCEPT_CHAT_INVITATION"
        114 -> "NOTIFIED_ACCEPT_CHAT_INVITATION"
        115 -> "REJECT_CHAT_INVITATION"
        116 -> "DELETE_OTHER_FROM_CHAT"
        117 -> "NOTIFIED_DELETE_OTHER_FROM_CHAT"
        else -> "Unknown:" + this.value
    }

}

/**
 * Reads until end of stream in 4096-byte chunks; the input stream is left open for the caller to
 * close.
 */
@Throws(IOException::class)
public fun InputStream.readAllBytes(): ByteArray {
    val bytes = ByteArrayOutputStream()
    try {
        val buf = ByteArray(4096)
        var len = 0
        while (this.read(buf).also { len = it } != -1) bytes.write(buf, 0, len)
    } finally {
        bytes.close()
    }
    return bytes.toByteArray()
}

/**
 * A Collection reports its size; any other Iterable gives default without being iterated.
 */
public inline fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) this.size else default

/**
 * The model with the higher id wins; on equal ids b is returned, and a null receiver always gives
 * b.
 */
public infix fun LanNotificationModel?.pickNewerModel(b: LanNotificationModel): LanNotificationModel {
    return if (this == null) b else if (id > b.id) this else b
}

/**
 * A null receiver throws NullPointerException through the !! assertion.
 */
public fun TBase<*, *>?.thriftToBytes(): ByteArray {
    val buf = ByteArrayOutputStream()
    try {
        val out = TBinaryProtocol(TIOStreamTransport(buf))
        this!!.write(out)
    } catch (e: TException) {
        LOG.logException(e, "")
        // The TException is logged, and a RuntimeException without a cause or message is thrown in
        // its place.
        throw RuntimeException()
    }
    return buf.toByteArray()
}

/**
 * The same reference compares 0, including two nulls; otherwise null sorts before every value.
 */
public fun <T : Comparable<*>> compareNullable(a : T?, b : T?) : Int {
    when {
        a === b -> return 0
        (a == null) -> return -1
        (b == null) -> return 1
        else -> return (a as Comparable<Any>).compareTo(b)
    }
}

/**
 * Finds the type whose id matches the notification's id, then the Int extra "lite_noti_id";
 * returns null when neither matches.
 */
public fun StatusBarNotification.getNotiType(): NotificationType? {
    val types = NotificationType.values()
    var notificationType: NotificationType? = null
    var i = 0
    // Only the first six NotificationType values are searched, and fewer than six values would
    // throw.
    while (i < 6) {
        if (types[i].id == this.id) {
            notificationType = types[i]
            break
        }
        ++i
    }
    if (notificationType == null) {
        val notification: Notification = this.notification
        val types2 = NotificationType.values()
        for (j in 0 until 6) {
            val type2 = types2[j]
            // Only an Int extra is accepted; a value stored as another number type never matches.
            val liteNotiId = notification.extras.get("lite_noti_id")
            if (liteNotiId is Int && type2.id == liteNotiId) {
                return type2
            }
        }
        return null
    }
    return notificationType
}

/**
 * An empty map gives an empty string; otherwise keys and values are appended in the map's
 * iteration order and the first character of the result is removed.
 */
public fun Map<String, String>.toChatHistoryExtraData(): String {
    if (this.isEmpty()) return ""
    val strBldr = StringBuilder()
    for (entry in this.entries) strBldr.append("" + entry.key + "" + entry.value)
    val strms = strBldr.substring(1)
    return strms.toString()
}

/**
 * Sets a StickerSpan over each emoji match in this builder and returns the same builder; without a
 * pattern from EmojiService the text is left as it is.
 */
public fun SpannableStringBuilder.applyEmojiSpans(emojiSize: Int, fontMetricsInt: Paint.FontMetricsInt?, onEmojiLoadedListener: StickerCallback?) : SpannableStringBuilder {
    val pattern = EmojiService.instance.getPattern() ?: return this
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        val matchedResult = matcher.toMatchResult()
        val startAt = matchedResult.start()
        val endAt = matchedResult.end()
        val groupName = matchedResult.group()
        // Each match is split into code points, so a surrogate pair becomes one entry; an empty
        // match gives an Emoji with no code points.
        val codePoints: IntArray? = if (StringUtil.isEmpty(groupName)) {
            null
        } else {
            val codePointList = ArrayList<Int>()
            var codePoint: Int
            var i: Int = 0
            val len = groupName.length
            while (i < len) {
                codePoint = groupName.codePointAt(i)
                codePointList.add(codePoint)
                i += Character.charCount(codePoint)
            }
            IntArray(codePointList.size) { index -> codePointList[index] }
        }
        val emojiCode = Emoji(*(codePoints ?: IntArray(0)))
        // With a listener every match gets a span at once, and the listener goes into the span.
        if (onEmojiLoadedListener != null) {
            val span = StickerSpan(emojiCode, emojiSize, fontMetricsInt, onEmojiLoadedListener)
            this.setSpan(span, startAt, endAt, 33)
            continue
        }
        try {
            // Without a listener a span is set only when the bitmap is available now; a storage
            // error is logged and that match is left as text.
            if (EmojiImageLoader.instance.getEmojiBitmap(emojiCode, emojiSize) != null) {
                val span = StickerSpan(emojiCode, emojiSize, fontMetricsInt, null)
                this.setSpan(span, startAt, endAt, 33)
            }
        } catch (e: ExternalStorageException) {
            LOG.logException(e, "")
        }
    }
    return this
}

/**
 * Null when the span is not in this text; otherwise the span's closed range, so a span from 4 to 9
 * gives 4..8.
 */
public fun Spanned.getSpanRange(tag: Any): IntRange? {
    val start = this.getSpanStart(tag)
    if (start < 0) return null
    val end = this.getSpanEnd(tag)
    if (end < 0) return null
    return rangeOf(start, end)
}

/**
 * Adds every element to result in array order and returns result itself.
 */
public inline fun <T, C: MutableCollection<in T>> Array<out T>.toCollection(result: C) : C {
    var index: Int = 0
    val size = this.size
    while (index < size) {
        val element = this[index]
        result.add(element)
        ++index
    }
    return result
}

/** Function form for a key set that may be missing; no set gives "". */
@JvmName("joinWithSpacesOf")
public fun joinWithSpaces(keys: Set<String>?): String = keys?.joinWithSpaces() ?: ""

/**
 * Every element is followed by a space, including the last, so a set holding "a" and "b" gives "a
 * b " in the set's iteration order.
 */
public fun Set<String>.joinWithSpaces(): String {
    val buffer = StringBuffer()
    for (category in this) buffer.append("" + category + " ")
    return buffer.toString()
}

/**
 * Starts with the id in parentheses, "(null)" for a null code, and adds the name only when VOIP
 * debugging is on.
 */
public fun CallTerminationCode?.getTerminationDebugString(): String {
    val builder = StringBuilder("(" + (this?.id) + ")")
    if (DevSetting.ENABLE_VOIP_DEBUG.isEnabled()) builder.append("\n\nVOIP_DEBUG\n" + (this?.name))
    return builder.toString()
}

/**
 * An empty array gives the shared empty list and one element an immutable singleton; larger arrays
 * are copied into a new ArrayList that later array writes do not affect.
 */
public fun <T> Array<out T>.toList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> singletonListOf(this[0])
    else -> ArrayList(this.arrayAsList())
}

/**
 * Decodes a bitmap scaled down toward maxWidth by maxHeight, reading the uri through
 * BitmapUtil.decodeSampledStream.
 */
@Throws(com.linecorp.linelite.app.base.ImageUtilException::class, IOException::class)
public fun Uri.decodeSampledBitmap(maxWidth: Int, maxHeight: Int): Bitmap? {
    val loader = UriInputStreamProvider(this)
    return BitmapUtil.decodeSampledStream(loader, maxWidth, maxHeight)
}

/** The same for a uri that may be missing; no uri gives no bitmap. */
@JvmName("decodeSampledBitmapOf")
public fun decodeSampledBitmap(uri: Uri?, maxWidth: Int, maxHeight: Int): Bitmap? =
    uri?.decodeSampledBitmap(maxWidth, maxHeight)

/**
 * Computes a 32-bit hash of the whole array for a seed; equal bytes and seed always give equal
 * values. murmurHash32 forwards here.
 */
public fun ByteArray.xxHash32(seed: Int): Int {
    val length = this.size
    require(length >= 0, { "lengths must be >= 0"})
    if (length > 0) {
        if (this.size <= 0) throw ArrayIndexOutOfBoundsException(0)
        val last = 0 + length - 1
        if (last < 0 || last >= this.size) throw ArrayIndexOutOfBoundsException(last)
    }
    val end: Int = 0 + length
    var off: Int = 0
    var h: Int
    // Inputs of 16 bytes or more are consumed in 16-byte stripes, one little-endian word per lane;
    // 37 bytes run two stripes, to offset 32, and leave 5 bytes.
    if (length >= 16) {
        val limit = end - 16
        var v1 = seed - 1640531535 - 2048144777
        var v2 = seed - 2048144777
        var v3 = seed + 0
        var v4 = seed - -1640531535
        do {
            v1 = Integer.rotateLeft(readIntLittleEndianAt(this, off) * -2048144777 + v1, 13) * -1640531535
            off += 4
            v2 = Integer.rotateLeft(readIntLittleEndianAt(this, off) * -2048144777 + v2, 13) * -1640531535
            off += 4
            v3 = Integer.rotateLeft(readIntLittleEndianAt(this, off) * -2048144777 + v3, 13) * -1640531535
            off += 4
            v4 = Integer.rotateLeft(readIntLittleEndianAt(this, off) * -2048144777 + v4, 13) * -1640531535
            off += 4
        } while (off <= limit)
        // The four lanes are merged with rotations of 1, 7, 12 and 18 bits.
        h = Integer.rotateLeft(v1, 1) + Integer.rotateLeft(v2, 7) + Integer.rotateLeft(v3, 12) + Integer.rotateLeft(v4, 18)
    } else {
        // Inputs shorter than 16 bytes skip the lanes and start from the seed plus a constant.
        h = seed + 374761393
    }

    h += length

    // The remaining whole four-byte words are mixed in next; in the 37-byte case one word, ending
    // at offset 36.
    while (off <= end - 4) {
        h = Integer.rotateLeft(readIntLittleEndianAt(this, off) * -1028477379 + h, 17) * 668265263
        off += 4
    }

    // Any last bytes are mixed in one at a time; in the 37-byte case only the byte at offset 36.
    while (off < end) {
        h = Integer.rotateLeft((this[off].toInt() and 0xFF) * 374761393 + h, 11) * -1640531535
        off++
    }

    // The final shifts of 15, 13 and 16 bits with multiplications spread every input bit over the
    // whole result.
    h = ((h ushr 15) xor h) * -2048144777
    h = (h xor (h ushr 13)) * -1028477379
    return h xor (h ushr 16)
}

/**
 * Joins the numeric content-type values with commas in the set's iteration order.
 */
public fun Set<ContentType>.joinMessageTypes(): String {
    val list = ArrayList<String>()
    for (type in this) list.add(type.value.toString())
    return StringUtil.join(list, ",")
}

/**
 * Copies in 16 KB chunks and returns the byte count as an Int.
 */
@Throws(IOException::class)
public fun InputStream?.copyStream(os: OutputStream?): Int {
    // A null stream on either side gives -1 without closing the other stream.
    if (this == null || os == null) return -1
    try {
        val buf = ByteArray(16384)
        var total: Int = 0
        var read: Int = this.read(buf)
        while (read != -1) {
            total += read
            os.write(buf, 0, read)
            read = this.read(buf)
        }
        return total
    } finally {
        this.closeQuietly()
        os.closeQuietly()
    }
}

/**
 * Attaches a ReflectiveClickListener to each view listed in a method's MethodViewIds; ids with no
 * view are skipped, and only methods declared on the runtime class are seen.
 */
public fun Any.injectClickListeners(view: View) {
    for (method in javaClass.declaredMethods) {
        val anno: MethodViewIds = method.getAnnotation(MethodViewIds::class.java) ?: continue
        // A method with exactly one parameter is called with an argument; any other method is
        // called without one.
        val hasArgs: Boolean = (method.parameterTypes.size == 1)
        for (i in anno.value) {
            val v = view.findViewById<View>(i) ?: continue
            v.setOnClickListener(ReflectiveClickListener(hasArgs, method, this))
        }
    }
}

/**
 * Splits at single spaces: "a b" gives {a, b}, two spaces in a row add an empty entry, and a
 * trailing space adds nothing.
 */
public fun String?.splitToSet(): Set<String> {
    val set = HashSet<String>()
    if (this != null && "" != this) {
        var i: Int = 0
        while (i < this.length) {
            var nextSpaceIndex = this.indexOf(' ', i)
            // The last token runs to the end of the string.
            if (nextSpaceIndex == -1) nextSpaceIndex = this.length
            set.add(this.substring(i, nextSpaceIndex))
            i = nextSpaceIndex + 1
        }
    }
    return set
}

/**
 * Only the ASCII digits and Latin letters count; accented and other Unicode letters do not.
 */
public val Char.isAsciiAlnum: Boolean
    get() {
        return this in '0'..'9' || this in 'a'..'z' || this in 'A'..'Z'
    }

/**
 * isSpaceChar also covers no-break spaces, which isWhitespace rejects.
 */
public val Char.isWhitespaceOrSpace: Boolean
    get() {
        return Character.isWhitespace(this) || Character.isSpaceChar(this)
    }

/**
 * Sizes a hash map for this many entries at a load factor of 0.75: 12 gives 17, small counts add
 * one, negatives pass through and very large counts give Int.MAX_VALUE.
 */
public fun Int.expectedCapacity(): Int = when {
    this < 0 -> this
    this < 3 -> this + 1
    this < 1073741824 -> ((this / 0.75f) + 1.0f).toInt()
    else -> java.lang.Integer.MAX_VALUE
}

/**
 * Int shifts use only the low five bits of bit, so bit 32 acts on bit 0.
 */
public fun Int.setBitInt(bit: Int, on: Boolean): Int {
    if (on) return this or (1 shl bit) else return this and (1 shl bit).inv()
}

/**
 * Long shifts use only the low six bits, so bit 64 acts on bit 0.
 */
public fun Long.setBitLong(bit: Int, on: Boolean): Long {
    if (on) return this or (1L shl bit) else return this and (1L shl bit).inv()
}

/**
 * The infix and binds before !=, so this tests (this and mask) != 0.
 */
public fun Int.isBitSet(bit: Int): Boolean {
    return this and (1 shl bit) != 0
}

/**
 * Long form of isBitSet, with the same six-bit shift rule as setBitLong.
 */
public fun Long.isBitSetLong(bit: Int): Boolean {
    return (this and (1L shl bit)) != 0L
}

/**
 * Closes this, logging any IOException. Does nothing if this is null.
 */
public fun Closeable?.closeQuietly() {
    if (this == null) return
    try {
        this.close()
    } catch (e: IOException) {
        LOG.logException(e, "")
    }
}

/*
 * The names below are the ones the Java callers use for functions declared above under other names.
 */

/** Server-adjusted current time, for Kotlin callers that call it as a function. */
@JvmName("clockSkewNow")
public fun getClockSkew(): Long = clockSkew

/**
 * Same value as clockSkew.
 */
public fun getServerTime(): Long = clockSkew

public fun currentTimeMillis(): Long = System.currentTimeMillis()

public fun orDefaultString(value: String?, def: String): String = value.orDefault(def)

public fun setBit(bits: Byte, pos: Int, on: Boolean): Byte = bits.setBitByte(pos, on)

public fun testBit(bits: Int, pos: Int): Boolean = bits.isBitSet(pos)

public fun equalsNullable(a: Any?, b: Any?): Boolean = objectEquals(a, b)

public fun equalsNullableString(a: String?, b: String?): Boolean = stringEquals(a, b)

public fun isThriftSame(v1: TBase<*, *>?, v2: TBase<*, *>?): Boolean = isSame(v1, v2)

/**
 * Like isSame: both null gives false.
 */
public fun isEqual(v1: TBase<*, *>?, v2: TBase<*, *>?): Boolean = isSame(v1, v2)

/** Copies every field of [from] into [to]. */
public fun copyThriftStruct(to: TBase<*, *>, from: TBase<*, *>): Unit = to.thriftWrite(from)

@Throws(TException::class)
public fun thriftFrom(thrift: TBase<*, *>, bytes: ByteArray): Unit = thriftRead(thrift, bytes)

public fun decodeBitmapWithRetry(loader: BitmapLoader): Bitmap? = loader.loadBitmapWithRetry()

@JvmName("decodeBitmapWithRetryOf")
public fun BitmapLoader.decodeBitmapWithRetry(): Bitmap? = loadBitmapWithRetry()

public fun parseIntOrDefault(value: String?, def: Int, caller: String?): Int = value.parseInt(def, caller)

public fun parseLongOrDefault(value: String?, def: Long, caller: String?): Long = value.parseLong(def, caller)

public fun getMessageDebugStr(message: Message): String = message.getDebugStr()

public fun getOperationDebugStr(operation: Operation): String = operation.getDebugStr()

public fun getErrorName(code: ErrorCode): String = code.getName()

public fun deriveKeyPart(key: ByteArray, keyInfo: ByteArray?): ByteArray = deriveLabeledKey(key, keyInfo)

public fun deriveAesKey(key: ByteArray, keyInfo: ByteArray?): ByteArray = deriveLabeledKey(key, keyInfo)

public fun deriveMacKey(key: ByteArray, keyInfo: ByteArray?): ByteArray = deriveLabeledKey(key, keyInfo)

@Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class,
        ShortBufferException::class)
/**
 * Forwards through encryptOrDecryptData to crypto.decryptWithIv.
 */
public fun decryptData(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray = encryptOrDecryptData(data, key, iv)

@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class)
/**
 * Forwards to computeMac, that is crypto.encryptWithKey.
 */
public fun signHash(key: ByteArray, hash: ByteArray): ByteArray = computeMac(key, hash)

/**
 * Returns the xxHash32 result for the bytes and seed.
 */
public fun murmurHash32(bytes: ByteArray, seed: Int): Int = bytes.xxHash32(seed)

@Throws(IOException::class)
public fun readBytes(stream: InputStream): ByteArray = stream.readAllBytes()

public fun closeEntry(stream: ZipInputStream): Unit = stream.closeZipEntry()

public fun createFrame(type: Int): Frame? = createFrameByType(type)

public fun buildResourceUrl(resourcePath: String): String = getResourceUrl(resourcePath)

/**
 * Each call performs the blocking download in supportList.
 */
public fun fetchSupportList(): ByteArray = supportList

public fun formatMessage(res: Int, vararg values: Any?): String = formatResource(res, *values)

public fun getNotificationType(notification: StatusBarNotification): NotificationType? = notification.getNotiType()

/** Puts the list in the order the chat room shows it. */
public fun normalizeHistoryList(list: MutableList<ChatHistory>): Unit = Collections.sort(list, ChatHistoryComparator)

public fun injectViews(target: Any, view: View): Unit = target.injectViewIds(view)

/**
 * Fills the FieldViewIds view lists; click listeners are attached by injectClicks.
 */
public fun injectEvents(target: Any, view: View): Unit = target.injectViewIdArrays(view)

public fun injectClicks(target: Any, view: View): Unit = target.injectClickListeners(view)

/* The injectors called with the target first, as the view holders and screens call them. */
@JvmName("injectViewIdsOf")
public fun injectViewIds(target: Any, view: View): Unit = target.injectViewIds(view)

@JvmName("injectClickListenersOf")
public fun injectClickListeners(target: Any, view: View): Unit = target.injectClickListeners(view)

@JvmName("injectViewIdArraysOf")
public fun injectViewIdArrays(target: Any, view: View): Unit = target.injectViewIdArrays(view)

/*
 * Names the callers of the shared helper class use (it is named ChatUtil, LiteUtils and, in the
 * oldest files, with one-letter names), for the functions above.
 */

public fun getStringResource(res: Int): String = StringResources.getString(res)

/**
 * getFormattedString and getString below also call formatResource, so resource text is always
 * formatted, even with no values; getStringResource returns it unformatted.
 */
public fun formatStringResource(res: Int, vararg values: Any?): String = formatResource(res, *values)

public fun getFormattedString(res: Int, vararg values: Any?): String = formatResource(res, *values)

public fun getString(res: Int, vararg values: Any?): String = formatResource(res, *values)

/** Log lines of the audio and media engine, tagged with the engine component. */
public fun logAmpInfo(tag: String, msg: String): Unit = LOG.infoFormat(tag, msg)

/**
 * Debug level, through the same LOG as logAmpInfo.
 */
public fun logAmpDebug(tag: String, msg: String): Unit = LOG.debugFormat(tag, msg)

/** The parsed number, or null when the text is null or no number. */
public fun parseIntegerOrNull(value: String?, caller: String?): Int? {
    if (value == null) {
        LOG.log(LOG.LEVEL.WARN, "NumberParser.parseInt() val=null. caller=" + caller)
        return null
    }
    try {
        return Integer.parseInt(value)
    } catch (e: NumberFormatException) {
        LOG.logException(e, "val=" + value + ", caller=" + caller)
    }
    try {
        // Decimal text is truncated toward zero: "2.5" gives 2.
        return java.lang.Double.parseDouble(value).toInt()
    } catch (e: NumberFormatException) {
        return null
    }
}

/**
 * The failure log shows caller=null.
 */
public fun parseLongOrDefault(value: String?, def: Long): Long = value.parseLong(def, null)

@Throws(IOException::class)
public fun readStreamBytes(stream: InputStream): ByteArray = stream.readAllBytes()

@Throws(IOException::class)
public fun readFileBytes(file: File): ByteArray = java.io.FileInputStream(file).use { it.readAllBytes() }

public fun copyUriToFile(uri: Uri): File = uri.copyUriToTempFile()

public fun downloadSupportList(): ByteArray = supportList

public fun isTalkErrorCode(e: Throwable, code: ErrorCode): Boolean = isErrorCode(e, code)

public fun isLandscape(): Boolean =
    LineApplication.instance.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

/**
 * use closes the opened stream once loading ends, including after the null result that follows an
 * unrecoverable OutOfMemoryError.
 */
public fun loadUriBitmap(uri: Uri): Bitmap? =
    UriInputStreamProvider(uri).open().use { StreamBitmapLoader(it, null).loadBitmapWithRetry() }

/** Writes the bitmap as JPEG into a new temporary file and returns the file. */
@Throws(IOException::class)
public fun saveBitmapToFile(bitmap: Bitmap, quality: Int): File {
    // Unlike saveBitmapToTempFile, compresses straight into the file stream, which use closes.
    val file = FileUtil.createTempFile()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    return file
}

@Throws(IOException::class)
public fun saveBitmapToFile(bitmap: Bitmap): File = saveBitmapToFile(bitmap, 100)

public fun formatFileSize(size: Long): String = com.linecorp.linelite.app.main.chat.MessageFormatter.formatFileSize(size)

/**
 * Null elements become the text "null".
 */
public fun vectorToStringArray(vector: Vector<*>): Array<String> = Array(vector.size) { vector[it].toString() }

/**
 * No listener is passed, so only emoji whose bitmaps are already available get spans.
 */
public fun applyEmojiSpansDefault(text: CharSequence, emojiSize: Int): CharSequence =
    SpannableStringBuilder(text).applyEmojiSpans(emojiSize, null, null)

/** Forgets the signed-in account's token and notifications. */
public fun clearAccountState(): Unit = app.core.AppCleaner.resetState()

/**
 * Calls the same reset as clearAccountState.
 */
public fun clearSessionState(): Unit = app.core.AppCleaner.resetState()

/**
 * Overload choice follows the static type: a value typed as TBase uses Thrift binary bytes, while
 * the same value typed as Any goes to ObjectSerializer.
 */
public fun serialize(thrift: TBase<*, *>?): ByteArray = thrift.thriftToBytes()

/** Java serialization of a plain object such as a map of settings. */
public fun serialize(obj: Any?): ByteArray = app.util.ObjectSerializer.serialize(obj)

/**
 * Reverses serialize(Any?) through ObjectSerializer; Thrift bytes belong to thriftRead.
 */
public fun deserialize(bytes: ByteArray?): Any? = app.util.ObjectSerializer.deserialize(bytes)

/** Java callers pass a UUID; its text, or def when null. */
public fun orDefault(value: java.util.UUID?, def: String): String = value?.toString().orDefault(def)
