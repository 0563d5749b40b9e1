/*
 * Declares a generic interface whose single method returns a value of the interface's type
 * parameter.
 */
package kotlin.reflect

import com.google.android.gms.common.annotation.KeepForSdk

@KeepForSdk
interface KParameter<T> : a
{
    @KeepForSdk
    fun a() : T
}
