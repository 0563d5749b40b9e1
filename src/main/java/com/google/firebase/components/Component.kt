/*
 * Holds one registration record, wrapping its interface, dependency and exported-interface sets in
 * unmodifiable views at construction. The kind code is exposed only through isSingleton and isSet.
 * The companion object gathers static helpers that touch no Component instance: logging VoIP
 * session events, formatting call termination codes, building pairs, rebuilding a stack frame from
 * a coroutine continuation's debug metadata, finding the last element of an integer progression,
 * and mapping a KClass to a Java class with primitives boxed. The private floorMod and
 * progressionDistance exist only to serve progressionLast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.components

import com.google.android.gms.common.annotation.KeepForSdk
import kotlin.reflect.KClass
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.linelite.ui.android.PostMediaItem
import java.util.Arrays
import java.util.Collections
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.reflect.KParameter

@KeepForSdk
class Component<T> internal constructor(
    interfaces: Set<Class<in T>>,
    dependencies: Set<f>,
    type: Int,
    factory: KParameter<T>,
    exportedInterfaces: Set<Class<*>>
) {
    /** Interfaces this component is registered under, as an unmodifiable set. */
    val interfaces: Set<Class<in T>>

    /** Dependencies of this component, as an unmodifiable set. */
    val dependencies: Set<f>

    val factory: KParameter<T>

    /** Additional interfaces of this component, as an unmodifiable set. */
    val exportedInterfaces: Set<Class<*>>

    /** Returns whether this component is a singleton instance.  */
    val isSingleton: Boolean
        get() = type == 1
    /**
     * Kind code: 1 makes isSingleton true and 2 makes isSet true; any other value makes both
     * false.
     */
    private val type: Int

    val isSet: Boolean
        get() = type == 2

    /**
     * Prints interfaces and dependencies through Arrays.toString. For example, a singleton
     * registered under Runnable with no dependencies prints as Component<[interface
     * java.lang.Runnable]>{1, deps=[]}.
     */
    override fun toString(): String {
        return "Component<" + Arrays.toString(interfaces.toTypedArray()) +
                ">{" + type +
                ", deps=" + Arrays.toString(dependencies.toTypedArray()) +
                "}"
    }

    companion object {
        /**
         * Builds a component that provides the given instance.
         *
         * @param instance instance the component provides
         * @param anInterface interface the component exports.
         */
        @KeepForSdk
        @JvmStatic
        fun <T> of(instance: T, anInterface: Class<T>, vararg interfaces: Class<in T>): Component<T> {
            // The first interface and the extra varargs go in as separate arguments, together with
            // a zero byte. The object returned by the last a() call is the result.
            return c<T>(anInterface, interfaces, 0.toByte()).a(g.a(instance)).a()
        }

        @JvmStatic
        fun logVoipEvent(pCallState: String) {
            // When there is no live call session, the tag ends in the text null, because string
            // concatenation turns the null branch into "null".
            val session = CallManager.liveCallSession
            LOG.log("VOIP_ChatLiveSession_" + (if (session != null) PostMediaItem.toHexIdentity(session) else null),
                pCallState)
        }

        @JvmStatic
        fun describeTermination(pTerminationCode: CallTerminationCode?): String {
            // The result is the code's id in parentheses, for example "(null)" when the code
            // itself is null. With the VoIP debug setting on, a blank line, VOIP_DEBUG and the
            // code's name follow.
            val sb = StringBuilder()
            sb.append('(').append(pTerminationCode?.id).append(')')
            if (DevSetting.ENABLE_VOIP_DEBUG.value) {
                sb.append("\n\nVOIP_DEBUG").append('\n').append(pTerminationCode?.name)
            }
            return sb.toString()
        }

        @JvmStatic
        fun <A, B> pairOf(first: A, second: B): Pair<A, B> {
            return Pair(first, second)
        }

        @JvmStatic
        fun getDebugStackTraceElement(receiver: BaseContinuationImpl): StackTraceElement? {
            // A continuation class without the DebugMetadata annotation yields null rather than a
            // frame.
            val debugMetadata = receiver.javaClass
                .getAnnotation(kotlin.coroutines.jvm.internal.DebugMetadata::class.java) ?: return null
            val version: Int = debugMetadata.version
            // Any metadata version above 1 is rejected with IllegalStateException before the label
            // or line numbers are read.
            if (version > 1) {
                throw IllegalStateException(
                    "Debug metadata version mismatch. Expected: 1, got $version. Please update the Kotlin standard library.")
            }
            val label: Int = readLabel(receiver)
            // readLabel returns the stored label minus one, so a label field of 3 selects
            // lineNumbers[2]. A negative result gives line -1, which StackTraceElement treats as
            // unavailable.
            val lineNumber = if (label < 0) -1 else debugMetadata.lineNumbers[label]
            val className: String = debugMetadata.className
            val methodName: String = debugMetadata.methodName
            val fileName: String = debugMetadata.sourceFile
            return StackTraceElement(className, methodName, fileName, lineNumber)
        }

        /**
         * Reads the private label field by reflection. getDeclaredField searches only the
         * continuation's own class, so a missing field, like any other exception, yields -1. A
         * non-Int value counts as 0 and also yields -1.
         */
        private fun readLabel(impl: BaseContinuationImpl): Int {
            return try {
                val field = impl.javaClass.getDeclaredField("label")
                field.isAccessible = true
                val value = field[impl]
                val label = value as? Int
                (label ?: 0) - 1
            } catch (e: Exception) {
                -1
            }
        }

        @JvmStatic
        fun unsupportedLocalProperty(): Nothing {
            throw UnsupportedOperationException(
                "Not supported for local property reference.")
        }

        /**
         * Expects a positive y, which both callers supply. For example, floorMod(-7, 3) gets -1
         * from % and returns 2.
         */
        private fun floorMod(x: Int, y: Int): Int {
            val r = x % y
            // shift a negative remainder into the range of the divisor
            return if (r >= 0) {
                r
            } else {
                r + y
            }
        }

        /**
         * Distance from end up to start modulo mod, always in 0 until mod. For example, start 10,
         * end 1, mod 4 gives (2 - 1) floorMod 4 = 1.
         */
        private fun progressionDistance(start: Int, end: Int, mod: Int): Int {
            val leftNum = Component.floorMod(start, mod)
            val rightNum = Component.floorMod(end, mod)
            return Component.floorMod(leftNum - rightNum, mod)
        }

        @JvmStatic
        fun progressionLast(start: Int, end: Int, step: Int): Int {
            return when {
                // An empty or single-element range keeps end as given. Otherwise end is lowered to
                // the nearest value reachable from start: for start 0, end 10, step 3, the
                // distance is 1, so the last element is 9.
                step > 0 -> if (start >= end) {
                    end
                } else {
                    end - Component.progressionDistance(
                        end, start, step)
                }
                // Mirror case for descending progressions: start 10, end 1, step -4 gives distance
                // 1 and last element 2, matching 10, 6, 2.
                step < 0 -> if (start <= end) {
                    end
                } else {
                    end + Component.progressionDistance(start,
                        end,
                        -step)
                }
                else -> throw kotlin.IllegalArgumentException(
                    "Step is zero.")
            }
        }

        @JvmStatic
        fun <T : Any> toJavaClass(receiver: KClass<T>): Class<T> {
            // Works only for KClass implementations that are ClassBasedDeclarationContainer; any
            // other receiver fails the cast with ClassCastException.
            val rawClass: Class<*> = (receiver as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!rawClass.isPrimitive) return rawClass as Class<T>
            // Primitive classes map to their wrapper by name, so Int::class backed by int returns
            // java.lang.Integer. The unchecked cast is what lets a boxed class come back as
            // Class<T>.
            return (when (rawClass.name) {
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> java.lang.Integer::class.java
                "long" -> java.lang.Long::class.java
                "char" -> java.lang.Character::class.java
                "float" -> java.lang.Float::class.java
                "double" -> java.lang.Double::class.java
                "boolean" -> java.lang.Boolean::class.java
                "void" -> java.lang.Void::class.java
                else -> rawClass
            }) as Class<T>
        }
    }

    init {
        // Collections.unmodifiableSet wraps rather than copies, so later changes to the sets
        // passed to the constructor still show through these properties.
        this.interfaces = Collections.unmodifiableSet(interfaces)
        this.dependencies = Collections.unmodifiableSet(dependencies)
        this.type = type
        this.factory = factory
        this.exportedInterfaces = Collections.unmodifiableSet(exportedInterfaces)
    }
}
