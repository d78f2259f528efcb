/*
 * Groups static helpers in a companion object, for logging, path splitting, unsigned number
 * parsing, JSON lookup, futures, component lookup and layout suppression, beside two abstract
 * callbacks for subclasses. Some helpers share mutable state: appContext must be assigned before
 * getAppPreferences runs, getReflectionInfo caches its lookup in sealedRecordInfo for
 * isSealedClass, and setSuppressLayout clears useReflectionFallback after its first failure.
 * toPathComponents relies on getRootLength, and debugLog and errorLog both build their tags
 * through tag.
 */
package app.userprofile

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.client.ClientCall
import app.compat.LayoutSuppression
import app.context.ExecutionContext
import app.database.dao.ProductChatDaoImpl
import app.datastore.PreferenceStoreDelegate
import app.dispatch.Dispatcher
import app.engine.EngineCall
import app.files.PathComponents
import app.hooks.HookOwner
import app.hooks.HookTarget
import app.reflect.ClassKey
import app.reflect.Extension
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.io.Serializable
import java.lang.reflect.Method
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

abstract class RuntimeSupport {
    abstract fun onError(throwable: Throwable)
    abstract fun onResult(result: ProductChatDaoImpl)

    companion object {
        lateinit var appContext: Context
        var sealedRecordInfo: ProductChatDaoImpl? = null
        var useReflectionFallback: Boolean = true

        fun getAppPreferences(): Dispatcher {
            // Builds the "<package>_preferences" file name, the same name Android's default shared
            // preferences use; reading appContext before it is assigned throws
            // UninitializedPropertyAccessException.
            val prefsName = "${appContext.packageName}_preferences"
            return Dispatcher(appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE), 18)
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
            CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion { cause ->
                    when (cause) {
                        // A null cause means the Deferred finished normally, so getCompleted
                        // returns its value without suspending; the string returned below only
                        // labels the future in its toString.
                        null -> completer.set(deferred.getCompleted())
                        is CancellationException -> completer.setCancelled()
                        else -> completer.setException(cause)
                    }
                }
                "Deferred.asListenableFuture"
            }

        // An IntArray is widened into a new LongArray, a LongArray is returned as the same
        // instance, and null or any other type gives null.
        fun toLongArray(value: Serializable?): LongArray? = when (value) {
            is IntArray -> LongArray(value.size) { value[it].toLong() }
            is LongArray -> value
            else -> null
        }

        fun tag(moduleTag: String): String {
            val tag = "TRuntime.$moduleTag"
            // Before Android O, Log.isLoggable throws for tags longer than 23 characters, so the
            // prefixed tag is cut; the "TRuntime." prefix leaves 14 characters of moduleTag.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag.take(23)
            } else {
                tag
            }
        }

        // The tag passes through tag() here, so callers give the bare module tag; the string is
        // formatted only if debug logging is enabled for that tag.
        fun debugLog(tag: String, format: String, value: Any?) {
            val formattedTag = tag(tag)
            if (Log.isLoggable(formattedTag, Log.DEBUG)) {
                Log.d(formattedTag, String.format(format, value))
            }
        }

        fun errorLog(tag: String, message: String, throwable: Exception?) {
            val formattedTag = tag(tag)
            if (Log.isLoggable(formattedTag, Log.ERROR)) {
                Log.e(formattedTag, message, throwable)
            }
        }

        fun isSealedClass(target: Class<*>): Boolean? {
            // Null is returned when the cached info's owner is null; otherwise that Method is
            // invoked with target as its receiver and the result is cast to Boolean.
            val isSealed = getReflectionInfo().owner as Method? ?: return null
            return isSealed.invoke(target) as Boolean
        }

        // Length of the root prefix of a path: "/", "//server/share/", "C:\" or a drive-relative "C:".
        fun getRootLength(path: String): Int {
            val separatorIndex = path.indexOf(File.separatorChar, startIndex = 0)
            return when {
                separatorIndex == 0 -> {
                    // Examples: "/a/b" gives 1; "//server/share/x" finds separators at 8 and 14
                    // and gives 15; "//server/share" gives its full length; "//server" gives 1.
                    if (path.length > 1 && path[1] == File.separatorChar) {
                        val nextSeparatorIndex = path.indexOf(File.separatorChar, startIndex = 2)
                        when {
                            nextSeparatorIndex >= 0 -> {
                                path.indexOf(File.separatorChar, startIndex = nextSeparatorIndex + 1)
                                    .takeIf { it >= 0 }
                                    ?.plus(1)
                                    ?: path.length
                            }
                            else -> 1
                        }
                    } else {
                        1
                    }
                }
                // A separator right after a colon, as in "C:\x" with backslash separators, gives
                // 3, covering the drive and separator.
                separatorIndex > 0 && path[separatorIndex - 1] == ':' -> separatorIndex + 1
                separatorIndex == -1 && path.endsWith(':') -> path.length
                else -> 0
            }
        }

        fun resolveComponent(candidate: Any, componentType: Class<*>): Any {
            // Component managers are unwrapped recursively until a GeneratedComponent turns up;
            // cast throws ClassCastException if that component is not of componentType.
            return when (candidate) {
                is GeneratedComponent -> componentType.cast(candidate)
                is GeneratedComponentManager<*> -> resolveComponent(candidate.generatedComponent(), componentType)
                else -> error(
                    "Given component holder ${candidate.javaClass} does not implement " +
                        "${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}"
                )
            }
        }

        // Keys are tried in order. Missing, JSON null and blank values, and keys holding an object
        // or array, are skipped.
        fun getFirstNonBlankString(json: JsonObject, vararg keys: String): String? {
            // The sequence is lazy, so lookup stops at the first match; numbers and booleans also
            // count, since their content is text, so {"a":" ","b":5} with keys a, b gives "5".
            return keys.asSequence()
                .mapNotNull { key -> ((json[key] as? JsonPrimitive)?.contentOrNull?.takeIf(String::isNotBlank)) }
                .firstOrNull()
        }

        fun preferenceStore(
            name: String,
            corruptionHandler: Dispatcher? = null,
            produceMigrations: (Context) -> List<Any> = { emptyList() }
        ): PreferenceStoreDelegate {
            // Every call makes a new IO scope; the SupervisorJob keeps one failed child from
            // cancelling the scope's other children.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return PreferenceStoreDelegate(name, corruptionHandler, produceMigrations, scope)
        }

        fun checkCall(owner: HookOwner, target: HookTarget, call: ClientCall, context: ExecutionContext) {
            // The cast throws ClassCastException for any ClientCall that is not an EngineCall.
            val url = (call as EngineCall).request.url.value
            context.current()
        }

        fun findExtension(
            extensions: Collection<Extension>,
            extensionType: ClassKey
        ): Extension? {
            // Exactly one matching extension is required; zero or several matches both throw
            // IllegalStateException through error, so null is never returned.
            val matches = extensions.filter { it.type == extensionType }
            return when {
                matches.size > 1 -> error("Multiple extensions handle the same extension type: $extensionType")
                matches.isNotEmpty() -> matches.first()
                else -> error("No extensions handle the extension type: $extensionType")
            }
        }

        fun setSuppressLayout(viewGroup: ViewGroup, suppressLayout: Boolean) {
            when {
                // From Android Q the call is made directly; below Q it is tried until one
                // NoSuchMethodError, after which the flag stays false and later calls below Q do
                // nothing.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    LayoutSuppression.suppressLayout(viewGroup, suppressLayout)
                }
                useReflectionFallback -> {
                    try {
                        LayoutSuppression.suppressLayout(viewGroup, suppressLayout)
                    } catch (_: NoSuchMethodError) {
                        useReflectionFallback = false
                    }
                }
            }
        }

        fun toPathComponents(file: File): PathComponents {
            val path = file.path
            // Example: "/a/b" splits into root "/" and segments "a" and "b"; "/" alone has root
            // "/" and no segments.
            val rootLength = getRootLength(path)
            val rootName = path.substring(0, rootLength)
            val subPath = path.substring(rootLength)
            val segments = if (subPath.isEmpty()) {
                emptyList()
            } else {
                subPath.split(File.separatorChar).map { File(it) }
            }
            return PathComponents(File(rootName), segments)
        }

        // Parses a decimal unsigned 32-bit value, returning null on bad input or overflow.
        fun parseUIntOrNull(value: String): UInt? {
            val length = value.length
            if (length == 0) return null
            val firstChar = value[0]
            val start: Int
            // A first character below '0' must be a lone sign: only '+' followed by at least one
            // more character passes, so "-5" and "+" both give null.
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            } else {
                start = 0
            }
            val radix = 10u
            val limitForMaxRadix = 119304647u
            var limitBeforeMul = limitForMaxRadix
            var result = 0u
            for (index in start until length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, so those parse as
                // their digit values.
                val digit = Character.digit(value[index].code, 10)
                if (digit < 0) return null
                // The first time result passes the starting limit, the limit is raised once to
                // UInt.MAX_VALUE / 10; if result passes that too, or passes a limit that was
                // already raised, multiplying by ten would overflow, so null is returned.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = UInt.MAX_VALUE / radix
                    if (result > limitBeforeMul) return null
                }
                val beforeAdding = result * radix
                result = beforeAdding + digit.toUInt()
                // Wraparound on adding the last digit shows up as a smaller result: "4294967296"
                // reaches 4294967290 before the add, then 4294967296 wraps to 0, which is below
                // 4294967290, so null; "4294967295" parses.
                if (result < beforeAdding) return null
            }
            return result
        }

        // Parses a decimal unsigned 64-bit value, returning null on bad input or overflow.
        fun parseULongOrNull(value: String): ULong? {
            val length = value.length
            if (length == 0) return null
            val firstChar = value[0]
            val start: Int
            // Signs are handled as in parseUIntOrNull: only a leading '+' followed by digits is
            // accepted.
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            } else {
                start = 0
            }
            val radix = 10uL
            val limitForMaxRadix = 512409557603043100uL
            var limitBeforeMul = limitForMaxRadix
            var result = 0uL
            for (index in start until length) {
                val digit = Character.digit(value[index].code, 10)
                if (digit < 0) return null
                // The same two-stage limit check as parseUIntOrNull, with the limit raised once to
                // ULong.MAX_VALUE / 10 before a multiply could overflow.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = ULong.MAX_VALUE / radix
                    if (result > limitBeforeMul) return null
                }
                val beforeAdding = result * radix
                result = beforeAdding + digit.toUInt().toULong()
                // Overflow from adding the last digit wraps the value below beforeAdding, for
                // example "18446744073709551616" gives null.
                if (result < beforeAdding) return null
            }
            return result
        }

        fun getReflectionInfo(): ProductChatDaoImpl {
            // The first call builds the info and stores it in sealedRecordInfo, and later calls
            // return the cached instance.
            return sealedRecordInfo ?: run {
                val reflectionInfo = try {
                    ProductChatDaoImpl(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents"),
                        22
                    )
                } catch (_: NoSuchMethodException) {
                    // If any of the four Class methods is missing, all four slots are null rather
                    // than only the missing one.
                    ProductChatDaoImpl(null, null, null, null, 22)
                }
                sealedRecordInfo = reflectionInfo
                reflectionInfo
            }
        }
    }
}
