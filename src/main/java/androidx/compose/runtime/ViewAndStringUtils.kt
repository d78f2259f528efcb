/*
 * Standalone helpers with no shared state, mostly one call or a few appends each. Many build text
 * by appending numbers and strings to a StringBuilder in argument order, or put two key-value
 * pairs into a map. closeResource releases an object by its runtime type and waits on executors
 * until they terminate. A group of integer codes ties View visibility to effect states:
 * toEffectVisibility and getEffectVisibility produce the codes that describeVisibility names, and
 * applyEffectVisibility applies a state to a view.
 */
package androidx.compose.runtime

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.a0
import androidx.fragment.app.a1
import androidx.fragment.app.e0
import coroutines.CoroutineErrors
import app.database.dao.ThemeColors
import enums.EnumUnboxing
import errors.Failures
import app.runtime.l_2
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.j0
import kotlin.jvm.internal.u

/**
 * Appends in argument order, so 3, "a", 4, "b" adds "3a4b".
 */
fun appendInterleaved(builder: StringBuilder, number: Int, text: String, number2: Int, text2: String) {
    builder.append(number)
    builder.append(text)
    builder.append(number2)
    builder.append(text2)
}

fun appendStrings(builder: StringBuilder, text: String, text2: String, text3: String, text4: String) {
    builder.append(text)
    builder.append(text2)
    builder.append(text3)
    builder.append(text4)
}

fun concat(text: String, text2: String): String {
    return StringBuilder(text).append(text2).toString()
}

/**
 * Keys are put in order, so if text equals text2 the map keeps only that key, mapped to number2.
 */
fun putPairs(number: Int, map: HashMap<String, Any>, text: String, number2: Int, text2: String) {
    map.put(text, number)
    map.put(text2, number2)
}

/**
 * Releases [o] in the way its type requires; executors are shut down and awaited until terminated.
 */
@Throws(Exception::class)
fun closeResource(o: Any?) {
    // Branches are tried in order, so an object that is both AutoCloseable and an ExecutorService
    // is only closed; any other type goes to Failures.unexpectedType.
    when (o) {
        is AutoCloseable -> o.close()
        is ExecutorService -> {
            // The common ForkJoinPool is skipped and is never shut down or awaited.
            if (o !== ForkJoinPool.commonPool()) {
                var terminated = o.isTerminated
                if (!terminated) {
                    o.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            // Keeps waiting in one-day steps until the executor reports
                            // termination, however long that takes.
                            terminated = o.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interrupt escalates to shutdownNow; later interrupts
                            // just retry the wait.
                            if (!interrupted) {
                                o.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // The loop swallowed the interrupt, so the flag is restored for the caller.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
        is TypedArray -> o.recycle()
        is MediaMetadataRetriever -> o.release()
        is MediaDrm -> o.release()
        else -> Failures.unexpectedType()
    }
}

fun describeState(i: Int): String {
    return when (i) {
        0 -> "null"
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }
}

/**
 * Codes 2 to 4 match what toEffectVisibility returns; for example toEffectVisibility(8) gives 3,
 * named "GONE" here.
 */
fun describeVisibility(i: Int): String {
    return when (i) {
        0 -> "null"
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }
}

/**
 * Applies the effect state [i] to [view]: removes it from its parent or sets its visibility.
 */
fun applyEffectVisibility(i: Int, view: View) {
    // Branch chosen by EnumUnboxing.ordinal(i): 0 detaches the view from its parent if it has one,
    // and 1 to 3 set View.VISIBLE (0), GONE (8) or INVISIBLE (4).
    when (EnumUnboxing.ordinal(i)) {
        0 -> {
            val viewParent = view.parent as ViewGroup?
            if (viewParent != null) {
                if (a1.G(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $viewParent")
                }
                viewParent.removeView(view)
            }
        }
        1 -> {
            if (a1.G(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
            }
            view.visibility = 0
        }
        2 -> {
            if (a1.G(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            }
            view.visibility = 8
        }
        3 -> {
            if (a1.G(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
            }
            view.visibility = 4
        }
    }
}

/**
 * Maps View visibility constants to effect codes, VISIBLE 0 to 2, INVISIBLE 4 to 4, GONE 8 to 3;
 * any other value goes to CoroutineErrors.failWith, and 0 is returned only if that call returns.
 */
fun toEffectVisibility(i: Int): Int {
    return when (i) {
        0 -> 2
        4 -> 4
        8 -> 3
        else -> {
            CoroutineErrors.failWith(ThemeColors.withPrefix(i, "Unknown visibility "))
            0
        }
    }
}

fun getEffectVisibility(view: View): Int {
    // A fully transparent but VISIBLE view counts as code 4; alpha 0 with visibility 0 gives 4,
    // while alpha 0 with visibility 8 gives 3.
    return if (view.alpha == 0.0.toFloat() && view.visibility == 0) 4 else toEffectVisibility(view.visibility)
}

/**
 * Int arithmetic wraps on overflow; i 1, d 0.0 (hash 0) and i1 31 give 31.
 */
fun combineHash(i: Int, d: Double, i1: Int): Int {
    return (i + d.hashCode()) * i1
}

fun getAggregateChildKinds(node: LayoutNode): Int {
    return node.nodes.head.aggregateChildKindSet
}

/**
 * Placement handling runs for placeable, but the returned offset is l shifted by placeable1's
 * apparent-to-real offset.
 */
fun placeWithOffset(scope: Placeable.PlacementScope, placeable: Placeable, placeable1: Placeable, l: IntOffset): IntOffset {
    scope.handleMotionFrameOfReferencePlacement(placeable)
    return l + placeable1.apparentToRealOffset
}

fun createUnsupported(): a0 {
    unsupported()
    return a0()
}

fun createNullChecked(s: String): a0 {
    throwIllegalStateExceptionForNullCheck(s)
    return a0()
}

fun createReflectiveFunction(clazz: Class<*>, name: String, signature: String, arity: Int, j: j0): l_2 {
    return j.f(u(clazz, name, signature, arity))
}

/**
 * Removes the i-th element counted from the end: i 1 removes the last, and with size 5, i 2
 * removes index 3; i must lie in 1..size.
 */
fun removeFromEnd(vector: MutableVector<Any?>, i: Int): Any? {
    return vector.removeAt(vector.size - i)
}

fun concatIntAndString(i: Int, s: String): String = i.toString() + s

/**
 * Builds prefix s, the number, then suffix s1; 42, "id=", ";" gives "id=42;".
 */
fun buildLongString(l: Long, s: String, s1: String): String = buildString {
    append(s)
    append(l)
    append(s1)
}

fun buildObjectString(o: Any?, s: String): String = buildString {
    append(s)
    append(o)
}

fun buildFragmentString(s: String, e: e0, s1: String): String = buildString {
    append(s)
    append(e)
    append(s1)
}

fun concatStrings(s: String, s1: String): String = "$s$s1"

fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): String = buildString {
    append(s)
    append(s1)
    append(s2)
    append(s3)
    append(s4)
}

/**
 * Returns the builder's whole contents, including anything it held before.
 */
fun appendIntAndString(builder: StringBuilder, i: Int, s: String): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

fun appendStringAndInt(builder: StringBuilder, s: String, i: Int): String {
    builder.append(s)
    builder.append(i)
    return builder.toString()
}

fun newBuilderWithLong(l: Long, s: String, s1: String): StringBuilder {
    return StringBuilder(s).append(l).append(s1)
}

fun newBuilderWithLongs(l: Long, s: String, s1: String, s2: String): StringBuilder {
    return StringBuilder(s).append(l).append(s1).append(s2)
}

fun newBuilderFrom(s: String, s1: String): StringBuilder {
    return StringBuilder().append(s).append(s1)
}

fun newBuilderFromFive(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
    return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
}

/**
 * s1 is the log tag; the message is s followed by i.
 */
fun logWarning(i: Int, s: String, s1: String) {
    androidx.media3.common.util.Log.w(s1, StringBuilder(s).append(i).toString())
}

fun putPairsCopy(i: Int, map: HashMap<String, Any>, s: String, i1: Int, s1: String) {
    map.put(s, i)
    map.put(s1, i1)
}

fun reportIfNonNull(o: Any?) {
    // a_2.p() is called only for a non-null argument; null does nothing.
    if (o != null) {
        com.google.android.gms.common.a_2.p()
    }
}

fun logWarningWithMessage(s: String, s1: String, s2: String) {
    androidx.media3.common.util.Log.w(s2, StringBuilder(s).append(s1).toString())
}
