/*
 * Packs many unrelated roles into one class, each picked by the integer kind that a constructor
 * sets and that decides what first and second hold. Every method casts those two slots back to the
 * types it expects, so it only works on a holder built for the matching kind; on any other, the
 * cast fails. The roles include: a lock file and database opener, a UTF-8 character reader over an
 * okio source, annotation and constant deserialization from protobuf metadata, type-parameter
 * bound erasure, a serializer cache, view-holder and position bookkeeping, color and stop arrays,
 * paging signals and DAO calls. Some roles chain holders: kind 8 keeps a kind 9 holder that
 * resolves annotations, and kind 27 forwards retry to a kind 25 holder and refresh to a
 * PagerState.
 */
package app.data

import actionmode.FrameworkActionMode
import actionmode.SupportActionMode
import android.content.Context
import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.View
import androidx.compose.material3.u6_2
import androidx.core.view.f0
import androidx.recyclerview.widget.g1_2
import androidx.recyclerview.widget.j0
import androidx.recyclerview.widget.j1_2
import androidx.recyclerview.widget.k1_2
import androidx.recyclerview.widget.l0_2
import annotations.AnnotationEntity
import builtins.BuiltInChecks
import builtins.BuiltInNames
import checks.Failures
import codec.CodedWriter
import codec.SchemaRoot
import collection.Errors
import collection.IndexedSparseArray
import collection.KeyedArrayMap
import collection.SparseMarkers
import com.zalrotor.app.database.ProductDatabase_Impl
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKey
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKeyDao
import compat.DelegateImpl
import compat.FadeListener
import concurrent.CancelledFuture
import concurrent.DeferredCall
import concurrent.FutureResult
import concurrent.MergedRunnable
import concurrent.RunState
import concurrent.TaskGate
import constants.AnnotationValue
import constants.ArrayValue
import constants.ByteValue
import constants.CharValue
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.EnumValue
import constants.ErrorValue
import constants.IntValue
import constants.LongValue
import constants.PrimitiveValue
import constants.ShortValue
import constants.StringValue
import constants.TypedArrayValue
import constants.UnsignedValue
import daoadapters.EntityAdapter
import daoqueries.NonTechKeyQuery
import daoqueries.TechFilterQuery
import daotasks.InsertAllTask
import descriptorimpl.CallableEntity
import descriptorimpl.ClassEntity
import descriptorimpl.ConstructorEntity
import descriptorimpl.ParameterEntity
import descriptorimpl.VariableEntity
import descriptors.ClassKind
import descriptors.ClassLookup
import descriptors.ModuleEntity
import descriptors.Sources
import descriptors.TypeParameter
import descriptorutil.DescriptorChecks
import driver.Connection
import driver.ConnectionFactory
import enums.EnumOrdinals
import erasure.ErasureAttributes
import erasure.ErasureOptions
import erasurefns.ErrorTypeFactory
import errors.ErrorType
import errors.ErrorUtils
import executors.CallbackExecutor
import fonts.FailureRunnable
import fonts.TypefaceResult
import ids.ClassIds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import loader.AnnotationAndConstantLoader
import loader.AnnotationLoader
import loader.ClassData
import loader.ClassDataFinder
import loader.ClassProtoContainer
import loader.LookupContext
import loader.ProtoContainer
import lookup.NameLookup
import menu.SupportMenuImpl
import menu.WrappedMenu
import metadata.ClassProtoIndex
import names.ClassRef
import names.Identifier
import okio.Buffer
import okio.BufferedSource
import pager.PagerState
import pager.ReadOnlyState
import pager.RetryReceiver
import pager.UiEvent
import proto.AnnotationArgument
import proto.AnnotationProto
import proto.ArgumentValue
import proto.ConstructorProto
import proto.EnumEntryProto
import proto.FunctionProto
import proto.PropertyProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto
import proto.ValueType
import protocol.Filters
import protocol.Flags
import protocol.NameResolver
import protoext.SerializerExtension
import runtime.DeserializationComponents
import runtime.TypeNameTransform
import serialcache.CacheEntry
import serialcache.ParametrizedCache
import serialcache.TypeKey
import signatures.FunctionBuilder
import signatures.PredefinedSignature
import signatures.TypeQualifiers
import sources.TextSource
import sqlite.Program
import sqlite.Query
import storage.LockBasedStorage
import storage.MemoizedFunction
import strings.Concat
import support.CharReader
import support.HolderLambda
import types.AbstractType
import types.AttributeList
import types.ErasureKey
import types.FlexibleType
import types.SimpleType
import types.StarProjection
import types.Substitutor
import types.TypeOps
import types.TypeProjection
import types.UnwrappedType
import types.Variance
import util.Helpers
import util.ProtoIndexLookup
import util.TypeHelpers
import wire.ExtendableMessage
import wire.ExtensionDescriptor
import wire.FieldSet
import wire.FieldType
import wire.Message
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Holder whose [first] and [second] take the meaning chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
open class VersatileHolder : ConnectionFactory, CharReader, AnnotationLoader, AnnotationAndConstantLoader,
    ParametrizedCache, TextSource, ClassDataFinder, DeferredCall, Query, ProductPageKeyDao, RetryReceiver {

    /**
     * Fixed at construction and never changed; it chooses the role of the slots, but toString is
     * the only method that branches on it, so every other method trusts the caller to pick one
     * that matches.
     */
    @JvmField
    val kind: Int

    /**
     * Primary slot whose type depends on kind; read, ensureSize, setEvent and the constructors
     * reassign it, so a cast result held across those calls may be out of date.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot; lock stores the opened FileChannel here, writeUntil advances the current
     * extension entry through it, and clear resets it to null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds the default slots for kinds that need ready-made containers; any kind not listed
     * below gets two empty SparseIntArray instances.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                first = KeyedArrayMap(0)
                second = IndexedSparseArray(null)
            }
            13 -> {
                first = ConcurrentHashMap<String, Int>()
                second = AtomicInteger(0)
            }
            25 -> {
                // The counter starts at Int.MIN_VALUE, so the first signal produces Int.MIN_VALUE
                // + 1; because each signal changes the counter, a StateFlow, which drops equal
                // values, still emits when the same value is sent twice.
                val state = MutableStateFlow<Pair<Int, Any?>>(Pair(Int.MIN_VALUE, null))
                first = state
                second = ReadOnlyState(state, 0)
            }
            // Replay 0, extra buffer 2 and DROP_OLDEST make tryEmit in setEvent never suspend or
            // fail; with zero replay, events emitted while no collector is subscribed are not
            // kept.
            26 -> second = MutableSharedFlow<Any?>(0, 2, BufferOverflow.DROP_OLDEST)
            else -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
        }
    }

    /**
     * Stores both slots as given, for whatever kind the caller names; no default containers are
     * created.
     */
    constructor(kind: Int, first: Any?, flag: Boolean, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves both slots null, so only methods that check for null, such as ensureSize, clear and
     * the offset methods, can be used until the slots are filled.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 8 annotation and constant loader: first holds the SerializerExtension that names the
     * protobuf extensions carrying annotations, and second is a kind 9 holder that turns each
     * annotation proto into an entity.
     */
    constructor(module: ModuleEntity, lookup: LookupContext, extension: SerializerExtension) {
        kind = 8
        first = extension
        second = VersatileHolder(module, lookup)
    }

    /**
     * Kind 14 bound eraser: first lazily builds the fallback error type, and second is a memoized
     * function from LockBasedStorage keyed by ErasureKey, which getErasedUpperBound invokes.
     */
    constructor(options: ErasureOptions) {
        kind = 14
        val storage = LockBasedStorage("Type parameter upper bound erasure results")
        val errorTypeFactory = ErrorTypeFactory(this, 13)
        first = lazy(errorTypeFactory)
        second = storage.memoized(HolderLambda(this, 15))
    }

    /**
     * Kind 12 keeps the value together with the thread that constructed the holder.
     */
    constructor(value: Any?) {
        kind = 12
        first = value
        second = Thread.currentThread()
    }

    /**
     * Kind 24 DAO: the database in first is passed to every suspend query below, and second keeps
     * an EntityAdapter.
     */
    constructor(database: ProductDatabase_Impl) {
        kind = 24
        first = database
        second = EntityAdapter(2)
    }

    /**
     * Kind 0 lock file: for "app.db" the path becomes "app.db.lck"; second stays null until lock
     * opens a channel.
     */
    constructor(fileName: String) {
        kind = 0
        first = "$fileName.lck"
    }

    /**
     * Kind 9 resolver: resolveAnnotation, resolveValueFromExpression and isValidArgument read the
     * module from first and the lookup context from second.
     */
    constructor(module: ModuleEntity, lookup: LookupContext) {
        kind = 9
        first = module
        second = lookup
    }

    /**
     * Kind 18 reader: first starts null, meaning no low surrogate is waiting from an earlier read.
     */
    constructor(down: BufferedSource) {
        kind = 18
        second = down
    }

    /**
     * Kind 5 opener: open delegates to the factory in first and drives the room state object kept
     * in second.
     */
    constructor(asm: androidx.room.y_2, openHelper: ConnectionFactory) {
        kind = 5
        second = asm
        first = openHelper
    }

    /**
     * Kind 19 keeps the schema in first and the first map in second.
     */
    constructor(schema: SchemaRoot, first_: HashMap<*, *>, second_: HashMap<*, *>) {
        kind = 19
        first = schema
        second = first_
    }

    /**
     * Kind 7 keeps the parameter map in first and, in second, a nullable memoized function from
     * LockBasedStorage built over a kind 2 HolderLambda.
     */
    constructor(item_params: Map<*, *>) {
        kind = 7
        first = item_params
        second = LockBasedStorage("Java nullability annotation states").memoizedNullable(HolderLambda(this, 2))
    }

    /**
     * Kind 3 bounds checker: the j1_2 in second is created once and reused by isViewWithinBounds
     * and findOneViewWithinBounds, with field a starting at 0.
     */
    constructor(asm: l0_2) {
        kind = 3
        first = asm
        val flags = j1_2()
        flags.a = 0
        second = flags
    }

    /**
     * Kind 10 serializer cache: first is the factory called on a cache miss, second maps each Java
     * class to its CacheEntry.
     */
    constructor(factory: (KClass<Any>, List<KType>) -> KSerializer<Any?>?) {
        kind = 10
        first = factory
        second = ConcurrentHashMap<Class<*>, CacheEntry>()
    }

    /**
     * Kind 23 copies the parallel lists into primitive arrays; positions must hold at least
     * colors.size entries or indexing throws IndexOutOfBoundsException.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 23
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i]
            (second as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two stops at 0 and 1, so lo sits at the start and hi at the end.
     */
    constructor(lo: Int, hi: Int) {
        kind = 23
        first = intArrayOf(lo, hi)
        second = floatArrayOf(0f, 1f)
    }

    /**
     * Three evenly spaced stops: lo at 0, mid at 0.5, hi at 1.
     */
    constructor(lo: Int, mid: Int, hi: Int) {
        kind = 23
        first = intArrayOf(lo, mid, hi)
        second = floatArrayOf(0f, .5f, 1f)
    }

    /**
     * Kind 27 pager bridge: refresh signals through the PagerState in second, and retry through
     * the kind 25 holder in first.
     */
    constructor(state: PagerState, holder: VersatileHolder) {
        kind = 27
        second = state
        first = holder
    }

    /**
     * Kind 28 extension writer: first is the entry iterator, and second holds the entry waiting to
     * be written, or stays null when the message has no extensions, so writeUntil then writes
     * nothing.
     */
    constructor(message: ExtendableMessage) {
        kind = 28
        val extensions = message.extensions
        val iterator = (extensions.fields.entries as androidx.datastore.preferences.protobuf.b1_2).iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * The parameters come second-then-first, the reverse of the slot order; swapping the arguments
     * fills the wrong slots silently.
     */
    constructor(s0: Int, second_: Any?, first_: Any?) {
        kind = s0
        second = second_
        first = first_
    }

    /**
     * Takes the default type from the attributes with its arguments erased; when there is no
     * default type, or erasure gives null, it falls back to the error type from the lazy in first,
     * built on first use.
     */
    fun defaultTypeOrError(attributes: ErasureAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val replaced = TypeHelpers.eraseArguments(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (first as Lazy<*>).value as ErrorType
    }

    /**
     * Forwards to the memoized function in second, so equal parameter-and-attributes keys go
     * through the storage instead of calling the kind 15 lambda directly.
     */
    fun getErasedUpperBound(parameter: TypeParameter, attributes: ErasureAttributes): AbstractType {
        return (second as MemoizedFunction).invoke(ErasureKey(parameter, attributes)) as AbstractType
    }

    /**
     * Double-checked lookup: the lock-free read serves known keys, and the synchronized block
     * checks again so two threads asking for a new key get one id. Ids come from the AtomicInteger
     * in request order, so "a", "b", "a" yields 0, 1, 0. The putIfAbsent inside the lock only
     * finds the key absent if every insert goes through this method.
     */
    fun getOrAssignId(hashKey: String): Int {
        val ids = first as ConcurrentHashMap<String, Int>
        val id = ids[hashKey]
        if (id != null) {
            return id
        }
        return synchronized(ids) {
            val existing = ids[hashKey]
            if (existing != null) {
                existing
            } else {
                val newId = (second as AtomicInteger).getAndIncrement()
                ids.putIfAbsent(hashKey, newId)
                newId
            }
        }
    }

    /**
     * Only the SparseIntArray in first is cleared; second keeps its entries.
     */
    fun clearValues() = (first as SparseIntArray).clear()

    /**
     * Loads parent start and end from callback.d() and callback.c() and child values from b(view)
     * and a(view) into the shared flags object, sets mode 24579 and returns its a() result; the
     * fields keep the last checked view's values after the call.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val flags = second as j1_2
        val callback = first as l0_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        flags.b = parentStart
        flags.c = parentEnd
        flags.d = childStart
        flags.e = childEnd
        flags.a = 24579
        return flags.a()
    }

    /**
     * Fills buffer with UTF-16 chars decoded from the UTF-8 source and returns how many it wrote,
     * or -1 when none. A low surrogate left over from the last call is written first and cleared
     * from first.
     */
    override fun read(buffer: CharArray, offset: Int, count: Int): Int {
        val source = second as BufferedSource
        val pending = first as Char?
        var read: Int
        if (pending != null) {
            buffer[offset] = pending
            first = null
            read = 1
        } else {
            read = 0
        }
        while (read < count && !source.exhausted()) {
            val codePoint: Int
            // A Buffer already holds all its bytes in memory, so it can decode a code point
            // directly without require calls.
            if (source is Buffer) {
                codePoint = source.readUtf8CodePoint()
            } else {
                // Make sure every byte of the UTF-8 sequence is buffered before decoding it
                source.require(1L)
                // The leading byte gives the sequence length: 110xxxxx needs 2 bytes, 1110xxxx
                // needs 3 and 11110xxx needs 4; okio require throws EOFException if the source
                // ends first, and ASCII or continuation bytes need only the byte already required.
                val leading = source.buffer[0L].toInt()
                if ((leading and 0xe0) == 192) {
                    source.require(2L)
                } else if ((leading and 0xf0) == 224) {
                    source.require(3L)
                } else if ((leading and 0xf8) == 240) {
                    source.require(4L)
                }
                codePoint = source.buffer.readUtf8CodePoint()
            }
            // Code points up to 0xFFFF fit in one char and need no surrogate pair.
            if (codePoint <= 65535) {
                buffer[offset + read] = codePoint.toChar()
                read++
                continue
            }
            // Supplementary code point: write a surrogate pair, keeping the low half for the next read if full
            val low = ((codePoint and 0x3ff) + 56320).toChar()
            // Subtracting 0x10000 is folded into the constants: for U+1F600 the high half is 0x7D
            // + 55232 = 0xD83D and the low half is 0x200 + 56320 = 0xDE00. When only one slot is
            // left, the low half waits in first for the next call.
            buffer[offset + read] = ((codePoint ushr 10) + 55232).toChar()
            val next = read + 1
            if (next < count) {
                buffer[next + offset] = low
                read += 2
                continue
            }
            first = low
            read = next
        }
        // -1 marks end of stream only when no char at all was copied, so a partial fill is
        // returned as a count.
        if (read > 0) {
            return read
        }
        return -1
    }

    /**
     * Used by kind 8 loaders; resolution happens in the kind 9 holder in second, which owns the
     * module and lookup context.
     */
    fun deserializeAnnotation(proto: AnnotationProto, resolver: NameResolver): AnnotationEntity {
        return (second as VersatileHolder).resolveAnnotation(proto, resolver)
    }

    /**
     * Finds the class proto for classId in the index with Filters.ALL and returns null when none
     * matches; otherwise the DeserializationComponents in second builds the ClassData.
     */
    override fun findClassData(classId: ClassRef): ClassData? {
        val index = first as ClassProtoIndex
        val components = second as DeserializationComponents
        val found = ProtoIndexLookup.find(index, classId, Filters.ALL) ?: return null
        ClassIds.idOf(found.nameResolver).equals(classId)
        return components.createClassData(found)
    }

    /**
     * Kind 0: creates the parent directories, opens the .lck file for writing and takes a blocking
     * exclusive FileChannel lock, keeping the channel in second. A second call while second is set
     * does nothing; closing that channel, as open does, releases the lock.
     */
    @Throws(IOException::class)
    fun lock() {
        val path = first as String
        if (second as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                second = channel
                channel.lock()
            } catch (e: Throwable) {
                (second as FileChannel?)?.close()
                second = null
                Errors.withCause("Unable to lock file: '$path'.", e)
                return
            }
        }
    }

    /**
     * Shifts the position array right for inserted items. For [5,6,7,8,9], position 1 and
     * itemCount 2 it becomes [5,-1,-1,6,7,...]: ensureSize grows the array first, the copy length
     * drops the last itemCount slots, and -1 marks the inserted range. Items in second whose field
     * i is at or past position move by itemCount. Positions at or beyond the array length are
     * ignored.
     */
    fun offsetForAddition(position: Int, itemCount: Int) {
        val data = first as IntArray?
        if (data != null && position < data.size) {
            val end = position + itemCount
            ensureSize(end)
            val resized = first as IntArray
            System.arraycopy(resized, position, resized, end, resized.size - position - itemCount)
            Arrays.fill(first as IntArray, position, end, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (second as ArrayList<*>)[index] as g1_2
                    val itemPosition = item.i
                    if (itemPosition >= position) {
                        item.i = itemPosition + itemCount
                    }
                }
            }
        }
    }

    /**
     * Shifts the position array left for removed items: [5,6,7,8,9] with position 1 and itemCount
     * 2 becomes [5,8,9,-1,-1], the tail refilled with -1. Items whose i lies in the removed range
     * are dropped and later ones move back; walking from the end keeps removeAt from skipping an
     * element.
     */
    fun offsetForRemoval(position: Int, itemCount: Int) {
        val data = first as IntArray?
        if (data != null && position < data.size) {
            val end = position + itemCount
            ensureSize(end)
            val resized = first as IntArray
            System.arraycopy(resized, end, resized, position, resized.size - position - itemCount)
            val cleared = first as IntArray
            Arrays.fill(cleared, cleared.size - itemCount, cleared.size, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (second as ArrayList<*>)[index] as g1_2
                    val itemPosition = item.i
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (second as ArrayList<*>).removeAt(index)
                        } else {
                            item.i = itemPosition - itemCount
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the destroy to the framework callback with the wrapped mode, removes any pending
     * showActionModePopup callback, and starts a new fade on actionModeView stored in
     * fadeAnimation. actionMode is cleared before afterActionModeFinished runs, so that hook sees
     * no active mode.
     */
    fun onDestroyActionMode(mode: SupportActionMode) {
        val wrapper = first as LookupContext
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrap(mode))
        val delegate = second as DelegateImpl
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            val running = delegate.fadeAnimation
            running?.b()
            val fade = androidx.core.view.b1_2.b(delegate.actionModeView)
            fade.a(0.0F)
            delegate.fadeAnimation = fade
            fade.d(FadeListener(this, 2))
        }
        delegate.actionMode = null
        androidx.core.view.r0_2.c(delegate.subDecor)
        delegate.afterActionModeFinished()
    }

    /**
     * Reuses one WrappedMenu per support menu through the menus map, so repeated prepares pass the
     * callback the same wrapper; the menu must be a SupportMenuImpl or the cast throws.
     */
    fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        androidx.core.view.r0_2.c((second as DelegateImpl).subDecor)
        val wrapper = first as LookupContext
        val callback = wrapper.callback as ActionMode.Callback
        val actionMode: FrameworkActionMode = wrapper.wrap(mode)
        val menus = wrapper.menus as KeyedArrayMap
        var wrapped = menus.get(menu) as Menu?
        if (wrapped == null) {
            wrapped = WrappedMenu(wrapper.context as Context, menu as SupportMenuImpl)
            menus.put(menu, wrapped)
        }
        return callback.onPrepareActionMode(actionMode, wrapped)
    }

    /**
     * A resultCode of 0 posts the typeface to the callback; any other code is posted to
     * FailureRunnable, both through the executor in second.
     */
    fun deliverResult(result: TypefaceResult) {
        val executor = second as CallbackExecutor
        val callback = first as f0
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface: Typeface = result.typeface
            executor.execute(MergedRunnable(7, callback, typeface))
            return
        }
        executor.execute(FailureRunnable(callback, resultCode))
    }

    /**
     * Flag 4 returns record.b and flag 8 returns record.c, clearing that bit. The record is
     * dropped once neither bit in mask 0xc remains, even if other bits are set: with a = 13,
     * popping 4 leaves 9 and keeps it, and then popping 8 leaves 1 and removes it. A missing
     * record or an unset bit gives null.
     */
    fun popPreLayoutInfo(viewHolder: androidx.recyclerview.widget.b1_2, flag: Int): j0? {
        val records = first as KeyedArrayMap
        val index = records.indexOfKey(viewHolder)
        if (index >= 0) {
            val record = records.valueAt(index) as k1_2?
            if (record != null) {
                val flags = record.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.a = remaining
                    val result: j0?
                    if (flag == 4) {
                        result = record.b
                    } else {
                        if (flag != 8) {
                            Failures.illegalArgument("Must provide flag PRE or POST")
                            return null
                        }
                        result = record.c
                    }
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        k1_2.d.f(record)
                    }
                    return result
                }
            }
        }
        return null
    }

    /**
     * Clears bit value 1 on the record; a holder with no record is ignored.
     */
    fun clearUpdateFlag(viewHolder: androidx.recyclerview.widget.b1_2) {
        val record = (first as KeyedArrayMap).get(viewHolder) as k1_2? ?: return
        record.a = record.a and 1.inv()
    }

    /**
     * Scans second from the end for this exact holder by identity and marks only that slot DELETED
     * with needsCompaction set, without shifting the array; then removes its record from first and
     * resets it before handing it to k1_2.d.f.
     */
    fun removeAndRecycle(viewHolder: androidx.recyclerview.widget.b1_2) {
        val behavior = second as IndexedSparseArray
        var index: Int = behavior.size() - 1
        while (index >= 0) {
            if (viewHolder !== behavior.valueAt(index)) {
                index--
                continue
            }
            val values = behavior.values
            val current = values[index]
            val deleted = SparseMarkers.DELETED
            if (current !== deleted) {
                values[index] = deleted
                behavior.needsCompaction = true
            }
            break
        }
        val info = (first as KeyedArrayMap).remove(viewHolder) as k1_2?
        if (info != null) {
            info.a = 0
            info.b = null
            info.c = null
            k1_2.d.f(info)
        }
    }

    /**
     * Maps a protobuf argument to a constant by its ValueType; integer kinds are narrowed from the
     * Long intValue, so intValue 255 as BYTE becomes byte -1, and the unsigned flag wraps the same
     * bits in UnsignedValue. Unknown types throw IllegalStateException naming the expected type.
     */
    fun resolveValueFromExpression(expectedType: AbstractType, argument: ArgumentValue, resolver: NameResolver): ConstantValue {
        val isUnsigned: Boolean = Flags.IS_UNSIGNED.isSet(argument.flags)
        return when (argument.type) {
            ValueType.BYTE -> {
                val byteValue = argument.intValue.toInt().toByte()
                if (isUnsigned) UnsignedValue(byteValue) else ByteValue(byteValue)
            }
            ValueType.CHAR -> CharValue(argument.intValue.toInt().toChar())
            ValueType.SHORT -> {
                val shortValue = argument.intValue.toInt().toShort()
                if (isUnsigned) UnsignedValue(shortValue) else ShortValue(shortValue)
            }
            ValueType.INT -> {
                val intValue = argument.intValue.toInt()
                if (isUnsigned) UnsignedValue(intValue) else IntValue(intValue)
            }
            ValueType.LONG -> {
                val longValue = argument.intValue
                if (isUnsigned) UnsignedValue(longValue) else LongValue(longValue)
            }
            ValueType.FLOAT -> PrimitiveValue(argument.floatValue)
            ValueType.DOUBLE -> PrimitiveValue(argument.doubleValue)
            // Any non-zero intValue means true.
            ValueType.BOOLEAN -> PrimitiveValue(argument.intValue != 0L)
            ValueType.STRING -> StringValue(resolver.getString(argument.stringValue))
            ValueType.CLASS -> {
                val classId = NameLookup.classId(resolver, argument.classId)
                ClassLiteralValue(classId, argument.arrayDimensionCount)
            }
            ValueType.ENUM -> {
                val enumClassId = NameLookup.classId(resolver, argument.classId)
                val enumEntryName = Identifier.of(resolver.getString(argument.enumValueId))
                EnumValue(enumClassId, enumEntryName)
            }
            ValueType.ANNOTATION -> {
                val annotationProto: AnnotationProto = argument.annotation
                val annotation: AnnotationEntity = resolveAnnotation(annotationProto, resolver)
                AnnotationValue(annotation)
            }
            ValueType.ARRAY -> {
                val elements: List<*> = argument.arrayElements
                val mapped = ArrayList<ConstantValue>(elements.size)
                for (element in elements) {
                    // Each element is resolved against the module's Any type, not the array
                    // element type; only the finished TypedArrayValue carries expectedType. Array
                    // arguments need a ModuleEntity in first.
                    val anyType = (first as ModuleEntity).builtIns().anyType()
                    mapped.add(resolveValueFromExpression(anyType, element as ArgumentValue, resolver))
                }
                TypedArrayValue(mapped, expectedType)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + argument.type + " (expected " + expectedType + ")"
            )
        }
    }

    /**
     * Kind 25: publishes the value with a counter one higher than the current one, so the pair
     * always differs; the counter wraps on overflow.
     */
    fun signal(value: Any?) {
        val state = first as MutableStateFlow<Pair<Int, Any?>>
        val next = Pair((state.value.first as Number).toInt() + 1, value)
        state.value = next
    }

    /**
     * first always keeps the latest event, including null, but only non-null events are emitted to
     * the shared flow in second.
     */
    fun setEvent(event: UiEvent?) {
        first = event
        if (event != null) {
            (second as MutableSharedFlow<Any?>).tryEmit(event)
        }
    }

    /**
     * Erases type-parameter upper bounds into a set. Only the first element of upperBounds is
     * read; an empty list gives an empty set. A class bound keeps its arguments except where an
     * argument is missing, its parameter is in visitedParameters, or the substitution has nothing
     * for its type; those become star projections. Flexible types do this for lower and upper
     * bounds separately.
     */
    fun eraseUpperBounds(substitutor: Substitutor, upperBounds: List<*>, attributes: ErasureAttributes): Set<AbstractType>? {
        val substitution = substitutor.substitution
        return buildSet {
            val iterator = upperBounds.iterator()
            if (iterator.hasNext()) {
                val bound = iterator.next() as AbstractType
                val classifier = bound.typeConstructor().declarationDescriptor()
                if (classifier is ClassEntity) {
                    val visited = attributes.visitedParameters
                    val unwrapped = bound.unwrap()
                    val erased: UnwrappedType
                    if (unwrapped is FlexibleType) {
                        var lower: SimpleType = unwrapped.lowerBound
                        if (lower.typeConstructor().parameters.isNotEmpty() && lower.typeConstructor().declarationDescriptor() != null) {
                            val parameters = lower.typeConstructor().parameters
                            val arguments = ArrayList<TypeProjection>(parameters.size)
                            for (parameter in parameters as Iterable<TypeParameter>) {
                                var projection = bound.arguments().getOrNull(parameter.index) as TypeProjection?
                                val isVisited = visited != null && visited.contains(parameter)
                                if (projection == null || isVisited || substitution.substitutionFor(projection.type()) == null) {
                                    projection = StarProjection(parameter)
                                }
                                arguments.add(projection)
                            }
                            lower = TypeOps.replaceArguments(lower, arguments, null, 2)
                        }
                        var upper: SimpleType = unwrapped.upperBound
                        if (upper.typeConstructor().parameters.isNotEmpty() && upper.typeConstructor().declarationDescriptor() != null) {
                            val parameters = upper.typeConstructor().parameters
                            val arguments = ArrayList<TypeProjection>(parameters.size)
                            for (parameter in parameters as Iterable<TypeParameter>) {
                                var projection = bound.arguments().getOrNull(parameter.index) as TypeProjection?
                                val isVisited = visited != null && visited.contains(parameter)
                                if (projection == null || isVisited || substitution.substitutionFor(projection.type()) == null) {
                                    projection = StarProjection(parameter)
                                }
                                arguments.add(projection)
                            }
                            upper = TypeOps.replaceArguments(upper, arguments, null, 2)
                        }
                        erased = TypeOps.flexibleType(lower, upper)
                    } else {
                        // Any unwrapped type that is neither flexible nor simple ends the erasure
                        // with null.
                        if (unwrapped !is SimpleType) {
                            androidx.media3.exoplayer.hls.playlist.a_2.d()
                            return null
                        }
                        if (unwrapped.typeConstructor().parameters.isNotEmpty() && unwrapped.typeConstructor().declarationDescriptor() != null) {
                            val parameters = unwrapped.typeConstructor().parameters
                            val arguments = ArrayList<TypeProjection>(parameters.size)
                            for (parameter in parameters as Iterable<TypeParameter>) {
                                var projection = bound.arguments().getOrNull(parameter.index) as TypeProjection?
                                val isVisited = visited != null && visited.contains(parameter)
                                if (projection == null || isVisited || substitution.substitutionFor(projection.type()) == null) {
                                    projection = StarProjection(parameter)
                                }
                                arguments.add(projection)
                            }
                            erased = TypeOps.replaceArguments(unwrapped, arguments, null, 2)
                        } else {
                            erased = unwrapped
                        }
                    }
                    // The erased type carries over the enhancement of the original and is
                    // substituted in OUT variance before it is added.
                    add(substitutor.safeSubstitute(TypeOps.withEnhancementOf(erased, unwrapped), Variance.OUT_VARIANCE))
                } else if (classifier is TypeParameter) {
                    val visited = attributes.visitedParameters
                    // A type parameter already in visitedParameters is replaced by the default or
                    // error type; otherwise its own bounds are erased recursively and merged into
                    // the result.
                    if (visited != null && visited.contains(classifier)) {
                        add(defaultTypeOrError(attributes))
                    } else {
                        val bounds = classifier.upperBounds
                        addAll(eraseUpperBounds(substitutor, bounds, attributes)!!)
                    }
                }
            }
        }
    }

    /**
     * Writes extension fields whose numbers are below fieldNumber, taking entries strictly in
     * iterator order and stopping at the first one that is not below. With numbers 5, 10 and 20,
     * writeUntil(12) writes 5 and 10 and leaves 20 in second for the next call; after the last
     * entry second becomes null.
     */
    fun writeUntil(fieldNumber: Int, output: CodedWriter) {
        val iterator = first as Iterator<*>
        while (true) {
            val current = second as Map.Entry<*, *>?
            if (current == null || (current.key as ExtensionDescriptor).number >= fieldNumber) {
                return
            }
            val descriptor = (second as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (second as Map.Entry<*, *>).value
            val type = descriptor.type
            val number = descriptor.number
            if (descriptor.isRepeated) {
                for (element in value as List<*>) {
                    // Groups are framed by start-group tag type 3 and end-group tag type 4 around
                    // the message body; every repeated element gets its own tag.
                    if (type == FieldType.GROUP) {
                        val message = element as Message
                        output.writeTag(number, 3)
                        message.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, type.wireType)
                    FieldSet.writeElement(output, type, element)
                }
            } else if (type == FieldType.GROUP) {
                val message = value as Message
                output.writeTag(number, 3)
                message.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                FieldSet.writeElement(output, type, value)
            }
            if (iterator.hasNext()) {
                second = iterator.next() as Map.Entry<*, *>
                continue
            }
            second = null
        }
    }

    /**
     * A missing type-annotation extension gives an empty list; each proto is resolved with the
     * given resolver through the kind 9 holder.
     */
    override fun loadTypeAnnotations(proto: TypeProto, resolver: NameResolver): ArrayList<AnnotationEntity> {
        var annotations = proto.getExtension((first as SerializerExtension).typeAnnotation) as List<*>?
        if (annotations == null) {
            annotations = emptyList<Any>()
        }
        val result = ArrayList<AnnotationEntity>(annotations.size)
        for (annotation in annotations) {
            result.add(deserializeAnnotation(annotation as AnnotationProto, resolver))
        }
        return result
    }

    /**
     * Same pattern as loadTypeAnnotations, reading the type-parameter annotation extension.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, resolver: NameResolver): ArrayList<AnnotationEntity> {
        var annotations = proto.getExtension((first as SerializerExtension).typeParameterAnnotation) as List<*>?
        if (annotations == null) {
            annotations = emptyList<Any>()
        }
        val result = ArrayList<AnnotationEntity>(annotations.size)
        for (annotation in annotations) {
            result.add(deserializeAnnotation(annotation as AnnotationProto, resolver))
        }
        return result
    }

    /**
     * Returns a new empty list each time, without looking at the proto.
     */
    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationEntity> {
        return ArrayList(0)
    }

    /**
     * Only the caller that moves the TaskGate from NOT_RUN to STARTED runs the call in second;
     * every later call gets the shared CancelledFuture.instance, or a new CancelledFuture when
     * that is null.
     */
    @Throws(Exception::class)
    override fun call(): FutureResult {
        val state = first as TaskGate
        if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            val cancelled = CancelledFuture.instance
            if (cancelled != null) {
                return cancelled
            }
            return CancelledFuture()
        }
        return (second as DeferredCall).call()
    }

    /**
     * Write query: like every DAO method here, it passes the database, the continuation and a
     * query object to room.j0.u0; writes pass false, true and reads pass true, false.
     */
    override suspend fun clearRemoteKeysForSubcategory(categoryId: Long, pageType: Int): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(first as ProductDatabase_Impl, continuation, u6_2(categoryId, pageType, 1), false, true)
        }

    /**
     * Write query for one filter combination; both filter values may be null and go into
     * TechFilterQuery with mode 0.
     */
    override suspend fun clearRemoteKeysForTechFilters(categoryId: Long, firstFilter: Long?, secondFilter: Int?): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(
                first as ProductDatabase_Impl, continuation,
                TechFilterQuery(categoryId, firstFilter, secondFilter, 0), false, true
            )
        }

    /**
     * Picks the annotation extension by proto class. For PropertyProto the kind's ordinal chooses
     * it: 1 for the property, 2 for the getter, 3 for the setter; any other ordinal, and any
     * message that is not a constructor, function or property, goes through the failure helper and
     * returns null.
     */
    override fun loadCallableAnnotations(container: ProtoContainer, proto: Message, kind: Int): List<AnnotationEntity>? {
        val extension = first as SerializerExtension
        var annotations: List<*>?
        if (proto is ConstructorProto) {
            annotations = proto.getExtension(extension.constructorAnnotation) as List<*>?
        } else if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                Errors.withValue(proto, "Unknown message: ")
                return null
            }
            val ordinal = EnumOrdinals.ordinal(kind)
            if (ordinal == 1) {
                annotations = proto.getExtension(extension.propertyAnnotation) as List<*>?
            } else if (ordinal == 2) {
                annotations = proto.getExtension(extension.propertyGetterAnnotation) as List<*>?
            } else {
                if (ordinal != 3) {
                    Failures.illegalState("Unsupported callable kind with property proto")
                    return null
                }
                annotations = proto.getExtension(extension.propertySetterAnnotation) as List<*>?
            }
        } else {
            annotations = proto.getExtension(extension.functionAnnotation) as List<*>?
        }
        if (annotations == null) {
            annotations = emptyList<Any>()
        }
        val result = ArrayList<AnnotationEntity>(annotations.size)
        for (annotation in annotations) {
            result.add(deserializeAnnotation(annotation as AnnotationProto, container.nameResolver))
        }
        return result
    }

    /**
     * A null parameter proto or a null result both come back as an empty list, so callers never
     * receive null.
     */
    override fun loadParameterAnnotationsOrEmpty(
        container: ProtoContainer,
        proto: Message,
        kind: Int,
        parameterIndex: Int,
        parameter: ValueParameterProto?,
    ): List<AnnotationEntity> {
        var list: List<AnnotationEntity>? = null
        if (parameter != null) {
            list = loadValueParameterAnnotations(container, proto, kind, parameterIndex, parameter)
        }
        if (list == null) {
            return emptyList()
        }
        return list
    }

    /**
     * Kind 5: turns the name into an absolute database path except for ":memory:". The thread lock
     * is held for the whole call and released in finally. The file lock is used only when
     * manager.a and manager.b are false and the database is on disk, and its channel is closed on
     * success and on failure, so it guards just the opening.
     */
    override fun open(fileName: String): Connection {
        var databaseName = fileName
        val manager = second as androidx.room.y_2
        if (databaseName != ":memory:") {
            databaseName = manager.c.a.getDatabasePath(databaseName).absolutePath
        }
        val exclusiveLock = ExclusiveLock(databaseName, !manager.a && !manager.b && databaseName != ":memory:")
        val threadLock = exclusiveLock.threadLock
        threadLock.lock()
        val fileLock = exclusiveLock.fileLock
        try {
            try {
                fileLock?.lock()
            } catch (e: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '" + databaseName +
                        "'. Was a proper path / name used in Room's database builder?", e
                )
            }
            val connection = try {
                // manager.b is true only while y_2.a runs below, so an open started from inside
                // that call hits this exception instead of recursing.
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val opened = (first as ConnectionFactory).open(databaseName)
                // When manager.a is false, y_2.a runs with manager.b set and the flag is reset in
                // finally even if it throws; otherwise y_2.b runs, synchronous is NORMAL in
                // write-ahead logging mode and FULL in any other, and manager.d.d gets the
                // connection.
                if (!manager.a) {
                    try {
                        manager.b = true
                        androidx.room.y_2.a(manager, opened)
                    } finally {
                        manager.b = false
                    }
                } else {
                    androidx.room.y_2.b(opened)
                    if (manager.c.g == androidx.room.b0_2.WRITE_AHEAD_LOGGING) {
                        Helpers.execSql(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        Helpers.execSql(opened, "PRAGMA synchronous = FULL")
                    }
                    manager.d.d(opened)
                }
                opened
            } catch (e: Throwable) {
                if (fileLock != null) {
                    val channel = fileLock.second as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.second = null
                        }
                    }
                }
                throw e
            }
            if (fileLock != null) {
                val channel = fileLock.second as FileChannel?
                if (channel != null) {
                    try {
                        channel.close()
                    } finally {
                        fileLock.second = null
                    }
                }
            }
            return connection
        } finally {
            threadLock.unlock()
        }
    }

    /**
     * Reads the parameter-annotation extension from the value parameter, not from the enclosing
     * proto, using the container's name resolver.
     */
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        proto: Message,
        kind: Int,
        parameterIndex: Int,
        parameter: ValueParameterProto,
    ): List<AnnotationEntity> {
        var annotations = parameter.getExtension((first as SerializerExtension).parameterAnnotation) as List<*>?
        if (annotations == null) {
            annotations = emptyList<Any>()
        }
        val result = ArrayList<AnnotationEntity>(annotations.size)
        for (annotation in annotations) {
            result.add(deserializeAnnotation(annotation as AnnotationProto, container.nameResolver))
        }
        return result
    }

    /**
     * Read query returning null when no row matches; u6_2 gets mode 2 here and mode 1 in the clear
     * call above.
     */
    override suspend fun getLastUpdateTimeForCategory(categoryId: Long, pageType: Int): Long? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(first as ProductDatabase_Impl, continuation, u6_2(categoryId, pageType, 2), true, false)
        }

    /**
     * Read query for categories without tech filters, keyed only by category id.
     */
    override suspend fun getLastUpdateTimeForNonTechCategory(categoryId: Long): Long? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(
                first as ProductDatabase_Impl, continuation,
                androidx.compose.foundation.text.b_2(categoryId, 5), true, false
            )
        }

    /**
     * Read query for the filter combination; TechFilterQuery mode 1 here, 0 for the clear.
     */
    override suspend fun getLastUpdateTimeForTechFilters(categoryId: Long, firstFilter: Long?, secondFilter: Int?): Long? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(
                first as ProductDatabase_Impl, continuation,
                TechFilterQuery(categoryId, firstFilter, secondFilter, 1), true, false
            )
        }

    /**
     * Kind for text sources: first must already hold a String.
     */
    override fun text(): String {
        return first as String
    }

    /**
     * Two-level serializer cache: one CacheEntry per Java class, then one Result per list of
     * TypeKey built from the type arguments. runCatching keeps a factory exception as a failed
     * Result, so failures are cached too. When two threads compute the same key, putIfAbsent keeps
     * the first stored Result and both return it.
     */
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val cache = second as ConcurrentHashMap<Class<*>, CacheEntry>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry()
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        val keys = ArrayList<TypeKey>(types.size)
        for (type in types) {
            keys.add(TypeKey(type))
        }
        val serializers = entry.serializers as ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any?>?>>
        var cached = serializers[keys]
        if (cached == null) {
            val computed = runCatching {
                (first as (KClass<Any>, List<KType>) -> Any?).invoke(key, types) as KSerializer<Any?>?
            }
            cached = serializers.putIfAbsent(keys, computed)
            if (cached == null) {
                cached = computed
            }
        }
        return cached
    }

    /**
     * Write query that hands this DAO and the keys to InsertAllTask mode 2.
     */
    override suspend fun insertAll(keys: List<ProductPageKey>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(first as ProductDatabase_Impl, continuation, InsertAllTask(2, this, keys), false, true)
        }

    /**
     * Binds the argument array in second to the statement at 1-based positions, so arrayOf("x", 3,
     * null) becomes bindString(1, "x"), bindLong(2, 3) and bindNull(3). Float is widened to
     * double, every integer type and Boolean (1 or 0) go through bindLong, a null array binds
     * nothing, and any other type throws with its 1-based index.
     */
    override fun bindTo(statement: Program) {
        val arguments = second as Array<Any?>?
        if (arguments != null) {
            val length = arguments.size
            var index = 0
            while (index < length) {
                val argument = arguments[index]
                // Bind positions are 1-based
                index++
                if (argument == null) {
                    statement.bindNull(index)
                    continue
                }
                if (argument is ByteArray) {
                    statement.bindBlob(index, argument)
                    continue
                }
                if (argument is Float) {
                    // bindDouble takes the value before the index, the reverse of the other bind
                    // calls.
                    statement.bindDouble(argument.toDouble(), index)
                    continue
                }
                if (argument is Double) {
                    statement.bindDouble(argument, index)
                    continue
                }
                if (argument is Long) {
                    statement.bindLong(index, argument)
                    continue
                }
                if (argument is Int) {
                    statement.bindLong(index, argument.toLong())
                    continue
                }
                if (argument is Short) {
                    statement.bindLong(index, argument.toLong())
                    continue
                }
                if (argument is Byte) {
                    statement.bindLong(index, argument.toLong())
                    continue
                }
                if (argument is String) {
                    statement.bindString(index, argument)
                    continue
                }
                if (argument !is Boolean) {
                    throw IllegalArgumentException(
                        "Cannot bind " + argument + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
                statement.bindLong(index, if (argument) 1L else 0L)
            }
        }
    }

    /**
     * Reads class annotations from the class proto in the container, resolving names with the
     * container's resolver.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<AnnotationEntity> {
        var annotations = container.classProto.getExtension((first as SerializerExtension).classAnnotation) as List<*>?
        if (annotations == null) {
            annotations = emptyList<Any>()
        }
        val result = ArrayList<AnnotationEntity>(annotations.size)
        for (annotation in annotations) {
            result.add(deserializeAnnotation(annotation as AnnotationProto, container.nameResolver))
        }
        return result
    }

    /**
     * Same pattern for enum entries; a missing extension gives an empty list.
     */
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<AnnotationEntity> {
        var annotations = proto.getExtension((first as SerializerExtension).enumEntryAnnotation) as List<*>?
        if (annotations == null) {
            annotations = emptyList<Any>()
        }
        val result = ArrayList<AnnotationEntity>(annotations.size)
        for (annotation in annotations) {
            result.add(deserializeAnnotation(annotation as AnnotationProto, container.nameResolver))
        }
        return result
    }

    /**
     * Default values are never loaded here; callers always get null.
     */
    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: AbstractType): Any? {
        return null
    }

    /**
     * Kind 27: sends true through the PagerState's refresh signal.
     */
    override fun refresh() {
        (second as PagerState).refreshSignal.signal(true)
    }

    /**
     * Returns a new empty list each time, without looking at the proto.
     */
    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationEntity> {
        return ArrayList(0)
    }

    /**
     * Returns a new empty list for functions and for properties with kind ordinal 1 to 3; other
     * property kinds throw with the kind's name, and other messages go through the failure helper
     * and return null.
     */
    override fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: Message, kind: Int): List<AnnotationEntity>? {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                Errors.withValue(proto, "Unknown message: ")
                return null
            }
            val ordinal = EnumOrdinals.ordinal(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                // The raw kind, not the ordinal, picks the name; kind values outside 1 to 4 are
                // reported as "null".
                val kindName = when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " + kindName
                )
            }
        }
        return ArrayList(0)
    }

    /**
     * Returns null when the property has no compile-time value extension; otherwise the kind 9
     * holder in second resolves it against expectedType.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: AbstractType): Any? {
        val value = Helpers.extensionOrNull(proto, (first as SerializerExtension).compileTimeValue) as ArgumentValue?
            ?: return null
        return (second as VersatileHolder).resolveValueFromExpression(expectedType, value, container.nameResolver)
    }

    /**
     * Delegates to the wrapped factory in first.
     */
    override fun hasConnectionPool(): Boolean {
        return (first as ConnectionFactory).hasConnectionPool()
    }

    /**
     * Read query for a product key without tech filters; null when no key matches.
     */
    override suspend fun remoteKeysNonTechProductId(productId: String, categoryId: Long, pageType: Int): ProductPageKey? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(
                first as ProductDatabase_Impl, continuation,
                NonTechKeyQuery(productId, categoryId, pageType), true, false
            )
        }

    /**
     * Read query for a product key under a filter combination, both filters nullable.
     */
    override suspend fun remoteKeysTechProduct(
        productId: String,
        categoryId: Long,
        firstFilter: Long?,
        secondFilter: Int?,
    ): ProductPageKey? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.j0.u0(
                first as ProductDatabase_Impl, continuation,
                androidx.compose.foundation.p_2(productId, categoryId, firstFilter, secondFilter), true, false
            )
        }

    /**
     * Kind 27: signals Unit through the kind 25 holder in first, bumping its counter so collectors
     * see a new pair.
     */
    override fun retry() {
        (first as VersatileHolder).signal(Unit)
    }

    /**
     * Creates a record through k1_2.a() on first use, stores info in c and sets bit 8, which a
     * later popPreLayoutInfo with flag 8 returns and clears.
     */
    fun addToPostLayout(viewHolder: androidx.recyclerview.widget.b1_2, info: j0) {
        val records = first as KeyedArrayMap
        var record = records.get(viewHolder) as k1_2?
        if (record == null) {
            record = k1_2.a()
            records.put(viewHolder, record)
        }
        record!!.c = info
        record.a = record.a or 8
    }

    /**
     * Marks every known position as -1 but keeps the array size, and drops the item list in
     * second.
     */
    fun clear() {
        val data = first as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        second = null
    }

    /**
     * Only kind 21 delegates to the DeferredCall in second; every other kind uses the default
     * object string.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> (second as DeferredCall).toString()
            else -> super.toString()
        }
    }

    /**
     * Resolves the annotation class through the module and lookup context. Arguments are kept only
     * when the proto has some, the class is not an error, is an annotation class and has exactly
     * one constructor; otherwise the map is empty. Arguments that match no parameter name are
     * dropped, and values that fail isValidArgument become an ErrorValue; for duplicate names
     * toMap keeps the last.
     */
    fun resolveAnnotation(proto: AnnotationProto, resolver: NameResolver): AnnotationEntity {
        val annotationClassId = NameLookup.classId(resolver, proto.id)
        val annotationClass: ClassEntity = ClassLookup.findClass(first as ModuleEntity, annotationClassId, second as LookupContext)
        val arguments: Map<Identifier, ConstantValue>
        if (proto.arguments.size != 0 && !ErrorUtils.isError(annotationClass)) {
            if (DescriptorChecks.isKind(annotationClass, ClassKind.ANNOTATION_CLASS)) {
                val constructors = annotationClass.constructors()
                val constructor: CallableEntity? = constructors.singleOrNull() as ConstructorEntity?
                if (constructor != null) {
                    val parameters = constructor.valueParameters()
                    val parametersByName = parameters.associateBy { (it as ParameterEntity).name }
                    val mutableArguments = ArrayList<Pair<Identifier, ConstantValue>>()
                    for (argument in proto.arguments as Iterable<AnnotationArgument>) {
                        val parameter = parametersByName[Identifier.of(resolver.getString(argument.nameId))] as VariableEntity?
                        var entry: Pair<Identifier, ConstantValue>? = null
                        if (parameter != null) {
                            val name = Identifier.of(resolver.getString(argument.nameId))
                            val type = parameter.type
                            val value = argument.value
                            val resolved = resolveValueFromExpression(type, value, resolver)
                            var fromExpr: ConstantValue? = null
                            if (isValidArgument(resolved, type, value)) {
                                fromExpr = resolved
                            }
                            if (fromExpr == null) {
                                fromExpr = ErrorValue("Unexpected argument value: actual type " + value.type + " != expected type " + type)
                            }
                            entry = Pair(name, fromExpr)
                        }
                        if (entry != null) {
                            mutableArguments.add(entry)
                        }
                    }
                    arguments = mutableArguments.toMap()
                } else {
                    arguments = emptyMap()
                }
            } else {
                arguments = emptyMap()
            }
        } else {
            arguments = emptyMap()
        }
        return AnnotationEntity(annotationClass.defaultType(), arguments, Sources.NONE)
    }

    /**
     * Checks a resolved value against the expected type. Scalars compare their type in the module
     * with expectedType. Arrays need an ArrayValue with the same element count and a known element
     * type, then check each element recursively; a non-ArrayValue or a size mismatch goes through
     * the failure helper and yields false.
     */
    fun isValidArgument(value: ConstantValue, expectedType: AbstractType, argument: ArgumentValue): Boolean {
        val module = first as ModuleEntity
        val type = argument.type
        if (type != ValueType.CLASS) {
            if (type != ValueType.ARRAY) {
                return value.typeIn(module) == expectedType
            }
            if (value is ArrayValue) {
                val elements = value.elements as List<*>
                if (elements.size == argument.arrayElements.size) {
                    val arrayType = module.builtIns().arrayElementTypeOrNull(expectedType) ?: return false
                    return elements.indices.all { index ->
                        isValidArgument(elements[index] as ConstantValue, arrayType, argument.arrayElements[index] as ArgumentValue)
                    }
                }
            }
            Failures.illegalStateFor(value, "Deserialized ArrayValue should have the same number of elements as the original array value: ")
            return false
        }
        // A class literal is valid when the expected type's classifier is not a class, or is the
        // built-in class-reference type; any other class gives false.
        val classifier = expectedType.typeConstructor().declarationDescriptor()
        val classDescriptor: ClassEntity? = if (classifier is ClassEntity) classifier else null
        if (classDescriptor == null) {
            return true
        }
        if (BuiltInChecks.matches(classDescriptor, BuiltInNames.CLASS_REFERENCE)) {
            return true
        }
        return false
    }

    /**
     * Creates the position array on first use with max(position, 10) + 1 slots, so position 3
     * gives 11. Later it doubles the length until it exceeds position, so 11 slots and position 30
     * give 44. New slots are always -1, marking unknown positions.
     */
    fun ensureSize(position: Int) {
        val data = first as IntArray?
        if (data == null) {
            val created = IntArray(maxOf(position, 10) + 1)
            first = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            first = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, which is excluded, stepping by plus or minus
     * 1. The first child matching preferredFlags is returned at once; otherwise the last child in
     * walk order matching acceptableFlags is returned, or null. A flags value of 0 skips that
     * check.
     */
    fun findOneViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val flags = second as j1_2
        val callback = first as l0_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = when (callback.a) {
                0 -> (callback.b as androidx.recyclerview.widget.n0).t(index)
                else -> (callback.b as androidx.recyclerview.widget.n0).t(index)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            flags.b = parentStart
            flags.c = parentEnd
            flags.d = childStart
            flags.e = childEnd
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * Lets block configure a FunctionBuilder, then keys the result by className + "." + name + "("
     * + transformed parameter types + ")" + return type. A one-character return type is appended
     * as is; longer ones go through Concat.join with ';' and "L". A later call with the same key
     * replaces the stored signature.
     */
    fun addFunction(name: String, descriptor: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (second as androidx.room.c0_2).a as MutableMap<String, PredefinedSignature>
        val builder = FunctionBuilder(this, name, descriptor)
        block.invoke(builder)
        val className = first as String
        val parameters = builder.parameters as ArrayList<Pair<*, *>>
        val parameterTypes = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            parameterTypes.add(parameter.first as String)
        }
        val returnType = builder.returnType.first as String
        val signature = className + "." + StringBuilder().append(name).append('(')
            .append(parameterTypes.joinToString("", transform = TypeNameTransform)).append(')')
            .append(if (returnType.length > 1) Concat.join(';', "L", returnType) else returnType).toString()
        val returnQualifiers = builder.returnType.second as TypeQualifiers
        val parameterQualifiers = ArrayList<TypeQualifiers>(parameters.size)
        for (parameter in parameters) {
            parameterQualifiers.add(parameter.second as TypeQualifiers)
        }
        signatures[signature] = PredefinedSignature(returnQualifiers, parameterQualifiers, builder.option)
    }

    companion object {
        /**
         * For positive benchmarks this equals limit / benchmarks, since counter resets on reaching
         * benchmarks and never passes it: limit 7 and benchmarks 3 give 2. For benchmarks of 0 or
         * less each step adds one and the final check adds one more, so the result is limit + 1.
         */
        @JvmStatic
        fun countWraps(limit: Int, benchmarks: Int): Int {
            var counter = 0
            var sum = 0
            for (charMarket in 0 until limit) {
                counter++
                if (counter == benchmarks) {
                    sum++
                    counter = 0
                } else if (counter > benchmarks) {
                    sum++
                    counter = 1
                }
            }
            return if (counter + 1 > benchmarks) sum + 1 else sum
        }

        /**
         * An empty list always maps to the shared AttributeList.EMPTY; any other list is wrapped
         * in a new AttributeList.
         */
        @JvmStatic
        fun ofList(list: List<*>): AttributeList {
            if (list.isEmpty()) {
                return AttributeList.EMPTY
            }
            return AttributeList(list)
        }
    }
}
