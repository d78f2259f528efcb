/*
 * Hosts one class whose five untyped slots, kind, first, second, third and fourth, are filled
 * differently by each constructor, so a single type serves as the product, wishlist, recently
 * viewed and chat DAO and also in several unrelated roles: annotation argument collecting, class
 * lookup, view-model holding, action-mode wrapping, socket wrapping, enum bit-field access and a
 * one-time sync guard. A constructor sets kind and decides what every slot holds. Methods then
 * cast the slots to the types their constructor stored, without checking kind, so calling a method
 * on an instance built for another role can throw a ClassCastException or NullPointerException.
 * Only k() and toString() branch on kind.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.database.dao

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z0_2
import androidx.room.j0
import com.zalrotor.app.database.ProductDatabase_Impl
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductEntity
import com.zalrotor.app.database.product_dao_and_entity_data_classes.RecentlyViewedProduct
import com.zalrotor.app.database.product_dao_and_entity_data_classes.WishlistItem
import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductDao
import com.zalrotor.app.messages.model.ChatDao
import com.zalrotor.app.messages.model.ConversationEntity
import com.zalrotor.app.messages.model.MessageEntity
import com.zalrotor.app.messages.model.MessageRemoteKey
import de.h1_2
import de.i1_2
import l4.b2_2
import mc.h0
import n.h3_2
import ob.l0_2
import app.coroutines5.z1_2
import s.q1_2
import xb.n0
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Room DAO for products, wishlist, recently viewed items and chat data.
 * The same fields are shared with several other helpers; [kind] tells which one an instance is.
 */
class ProductChatDaoImpl : dd.f_2, kc.n_2, kc.l_2, kc.m_2, me.c_2, nf.r0_2, ProductDao, ChatDao, xb.s0_2 {

    /**
     * Role selector. k() treats 7 and 8 specially and every other value as the annotation-array
     * collector, while toString() treats 14 and 17 specially; no other method reads it.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var fourth: Any? = null

    /**
     * Holds the database in DAO instances, the socket for kind 14, the ActionMode.Callback for
     * kind 10, the lock for kind 18 and the element list for kind 9.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(typeface: Typeface, metadataList: x1.b_2) {
        this.kind = 23
        fourth = typeface
        first = metadataList
        third = w1.r_2(1024)
        // Field slot 6 is read as a vector length. b(6) gives the field's offset inside the table,
        // with 0 meaning the field is absent. Adding the table position i gives the spot holding a
        // relative offset, which is added to that spot to reach the vector. The vector's first int
        // is its count. Example: offset 8 and i 100 give 108; if 108 holds 20, the count is read
        // at 128.
        val listOffset = metadataList.b(6)
        val listSize: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.i
            val vectorStart = (metadataList.l as ByteBuffer).getInt(position) + position
            listSize = (metadataList.l as ByteBuffer).getInt(vectorStart)
        } else {
            listSize = 0
        }
        // Two chars are reserved per entry because Character.toChars writes a surrogate pair for
        // codepoints above the Basic Multilingual Plane. A codepoint inside that plane fills only
        // index*2 and leaves the second char as zero.
        second = CharArray(listSize * 2)
        // This reads the same slot 6 again, so count equals listSize and the loop writes only
        // inside second.
        val countOffset = metadataList.b(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.i
            val vectorStart = (metadataList.l as ByteBuffer).getInt(position) + position
            count = (metadataList.l as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = w1.u(this, index)
            val idTable = metadata.b()
            val idOffset = idTable.b(4)
            // Field slot 4 of the entry's table gives the codepoint stored at position index*2. An
            // absent field writes codepoint 0.
            Character.toChars(
                if (idOffset != 0) (idTable.l as ByteBuffer).getInt(idOffset + idTable.i) else 0,
                second as CharArray,
                index * 2
            )
            val lengthTable = metadata.b()
            val lengthOffset = lengthTable.b(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthTable.i
                val vectorStart = (lengthTable.l as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthTable.l as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry whose slot 16 vector is absent or empty stops construction with
            // IllegalArgumentException.
            require(codepointsLength > 0) { "invalid metadata codepoint length" }
            val root = third as w1.r_2
            val endTable = metadata.b()
            // This reads the same slot 16 again, so endLength equals codepointsLength. The call
            // passes 0 and the last index, for example 0 and 2 for three codepoints.
            val endOffset = endTable.b(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endTable.i
                val vectorStart = (endTable.l as ByteBuffer).getInt(position) + position
                endLength = (endTable.l as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            root.a(metadata, 0, endLength - 1)
        }
    }

    /**
     * Stores the arguments unchanged, for roles whose slots are prepared by the caller.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 26 backs getFlagValue and setFlagValue: first is the property holding the packed int,
     * second decodes it, third lists the enum entries and fourth gives one bit-field description
     * per enum ordinal.
     */
    constructor(flags: kotlin.jvm.internal.u, valueMap: oc.d_2, entries: pa.a_2, fields: ArrayList<*>) {
        kind = 26
        first = flags
        second = valueMap
        third = entries
        fourth = fields
    }

    constructor(storage: gd.l_2, module: ob.y_2) {
        kind = 13
        first = storage
        second = module
        // fourth is what findClass invokes with a class id and a list of type-parameter counts.
        third = storage.b(ob.a0(this, 0))
        fourth = storage.b(ob.a0(this, 1))
    }

    constructor(proto: h0, nameResolver: oc.h_2, metadataVersion: nc.a_2, classSource: dd.c0_2) {
        this.kind = 0
        first = nameResolver
        second = metadataVersion
        third = classSource
        val classes = proto.o as Iterable<mc.k>
        // associateBy returns a LinkedHashMap, which is the cast I() relies on. When two classes
        // resolve to the same name, the later one replaces the earlier.
        fourth = classes.associateBy { a.a_2.m(first as oc.h_2, it.m) }
    }

    constructor(scope: kotlinx.coroutines.CoroutineScope, handlerOwner: p9.c_2, handlerAction: o8.b_2, settings: g3.a_2) {
        kind = 19
        first = scope
        second = settings
        third = fb.g0.G(Int.MAX_VALUE, 6, null)
        fourth = p3.b_2(5)
        // A handler built from handlerOwner, this and handlerAction is registered only when the
        // scope's context holds an element under h1_2.i. Otherwise nothing is attached.
        val job = scope.coroutineContext.get(h1_2.i) as i1_2?
        job?.f0(a7.c1_2(handlerOwner, this, handlerAction, 27))
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                first = s.e_2(0)
                second = SparseArray<Any>()
                third = s.a0(null)
                fourth = s.e_2(0)
            }
            25 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>(0)
                val extensions = zb.d_2.a() as Iterable<zb.e_2>
                // The element itself is only cast, and a non-bc.d_2 element throws. The result is
                // a fresh bc.e_2 for each element, so fourth has as many entries as the source
                // list.
                fourth = extensions.map { extension ->
                    extension as bc.d_2
                    bc.e_2()
                }
            }
            else -> {
                // Any kind other than 21 and 25 gets an empty map in fourth and three ha.o_2
                // wrappers built around this.
                fourth = LinkedHashMap<Any?, Any?>()
                first = ha.o_2(i9.d_2(this, 0))
                second = ha.o_2(i9.d_2(this, 1))
                third = ha.o_2(h8.a0(this))
            }
        }
    }

    constructor(store: f1_2, factory: c1_2, defaultExtras: i2.b_2) {
        kind = 6
        first = store
        second = factory
        third = defaultExtras
        // fourth serves only as the monitor that getViewModel synchronizes on, so lookups and
        // replacements in the store are serialized.
        fourth = k2.c_2()
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        // For kind 14, source and sink expose third and fourth, cancel() closes the socket and
        // toString() shows it.
        kind = 14
        first = socket
        second = AtomicInteger()
        third = of.h_2(this)
        fourth = of.g_2(this)
    }

    /**
     * Kind 16 and every other kind differ only in the o6.f_2 numbers placed in second to fourth.
     * DAO methods read the database from first and pass this to several operation objects, which
     * can reach the other slots.
     */
    constructor(database: ProductDatabase_Impl, kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                first = database
                second = o6.f_2(6)
                third = o6.f_2(7)
                fourth = o6.f_2(8)
            }
            else -> {
                first = database
                second = o6.f_2(3)
                third = o6.f_2(4)
                fourth = o6.f_2(5)
            }
        }
    }

    /**
     * Leaves first to fourth null, for roles that fill them later.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(owner: p3.b_2) {
        kind = 20
        first = a3.d_2(26)
        second = a3.d_2(26)
        fourth = r.a_2(4)
    }

    constructor(owner: p3.b_2, first: Any?, second: Any?, arguments: Array<Any?>) {
        kind = 17
        // For kind 17, toString() returns the owner's string.
        fourth = owner
        this.first = first
        this.second = second
        third = arguments
    }

    constructor(loader: a3.d_2, signature: kc.p_2) {
        // For kind 7, second collects annotations through c(), and k() files them under the
        // signature in first. parameterAnnotationVisitor also uses first and the loader in fourth.
        kind = 7
        fourth = loader
        kind = 7
        third = loader
        first = signature
        second = ArrayList<Any?>()
    }

    constructor(source: fc.a_2, target: fc.f_2, callback: kotlin.Lazy) {
        kind = 1
        first = source
        second = target
        third = callback
        fourth = androidx.recyclerview.widget.d_2(this, target)
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        // third caches one wrapper per ActionMode and fourth caches one wrapped Menu per menu, so
        // callbacks see the same objects on repeated calls.
        kind = 10
        second = context
        first = callback
        third = ArrayList<Any?>()
        fourth = q1_2<Any?, Any?>(0)
    }

    constructor(owner: b2_2, name: rc.e_2, visitor: h3_2) {
        // For kind 9, first gathers array elements added by R, l and w. k() then stores them on
        // the visitor under name.
        kind = 9
        second = owner
        third = name
        fourth = visitor
        first = ArrayList<Any?>()
    }

    /**
     * For kind 8, first and second both hold the visitor, so m, n, o, p and q forward to it. k()
     * adds the finished annotation to the parent's first list.
     */
    constructor(visitor: h3_2, parent: ProductChatDaoImpl, annotations: ArrayList<*>) {
        kind = 8
        second = visitor
        third = parent
        fourth = annotations
        first = visitor
    }

    constructor(deserializedClass: fd.l_2) {
        this.kind = 2
        third = deserializedClass
        val enumEntries = deserializedClass.m.B as Iterable<mc.w>
        // Maps resolved entry names to enum entry protos; on a name clash the later entry wins.
        fourth = enumEntries.associateBy { a.a_2.q(deserializedClass.t.b, it.l) }
        val owner = third as fd.l_2
        first = owner.t.a.a.c(a6.w(21, this, owner))
        val storage = (third as fd.l_2).t.a.a
        val compute = bd.g_2(this, 7)
        second = gd.i_2(storage, compute)
    }

    constructor(tracker: r1.x_2, tables: List<*>) {
        kind = 18
        fourth = tracker
        first = oe.c_2()
        second = de.e0.b()
        // third keeps the table list that runSync tests for emptiness.
        third = ia.t_2.b1(tables)
    }

    /**
     * Inserts the given products
     */
    override suspend fun insertProducts(products: List<ProductEntity>) {
        // This is a write: j0.u0 receives false and true, while reads such as getProductCount pass
        // true and false.
        j0.u0(first as ProductDatabase_Impl, n7.d_2(5, this, products), false, true)
    }

    /**
     * Clears all products for a specific category
     */
    override suspend fun clearProductsForCategory(categoryId: Long) {
        // The number 6 keeps this operation apart from getProductCount's, which builds the same
        // helper type with 7.
        j0.u0(first as ProductDatabase_Impl, androidx.compose.foundation.text.b_2(categoryId, 6), false, true)
    }

    /**
     * Clears all products for a category and, when given, a subcategory
     */
    override suspend fun clearProductsForCategory(categoryId: Long, subcategoryId: Long?) {
        j0.u0(first as ProductDatabase_Impl, q6.a_2(categoryId, subcategoryId, 1), false, true)
    }

    /**
     * Retrieves a paging source for products by category
     */
    override fun getPagedProducts(categoryId: Long): z1_2<Int, ProductEntity> {
        val sql = "SELECT * FROM productentity WHERE categoryId = ?"
        val query = androidx.room.o0_2(sql, q6.d_2(categoryId))

        // The trailing 1 selects this query's variant in q6.c_2. The subcategory version passes 0
        // and the message source passes 2.
        return q6.c_2(this, query, first as ProductDatabase_Impl, arrayOf("productentity"), 1) as z1_2<Int, ProductEntity>
    }

    /**
     * Retrieves a paging source for products by category and subcategory
     */
    override fun getPagedProducts(categoryId: Long, subcategoryId: Long?): z1_2<Int, ProductEntity> {
        // When subcategoryId is null, the second condition holds, so every product in the category
        // matches. The separate IS NULL test exists because subcategoryId = NULL is never true in
        // SQL. Both ids go to q6.b_2 for the three placeholders.
        val sql = "SELECT * FROM productentity WHERE categoryId = ? AND (subcategoryId = ? OR ? IS NULL)"
        val query = androidx.room.o0_2(sql, q6.b_2(categoryId, subcategoryId))

        return q6.c_2(this, query, first as ProductDatabase_Impl, arrayOf("productentity"), 0) as z1_2<Int, ProductEntity>
    }

    /**
     * Gets count of products for a category
     */
    override suspend fun getProductCount(categoryId: Long): Int =
        j0.u0(first as ProductDatabase_Impl, androidx.compose.foundation.text.b_2(categoryId, 7), true, false) as Int

    /**
     * Gets count of all products
     */
    override suspend fun getProductCount(): Int =
        j0.u0(first as ProductDatabase_Impl, l7.a0(20), true, false) as Int

    /**
     * Gets count of products for a category and, when given, a subcategory
     */
    override suspend fun getProductCountForCategory(categoryId: Long, subcategoryId: Long?): Int =
        j0.u0(first as ProductDatabase_Impl, q6.a_2(categoryId, subcategoryId, 0), true, false) as Int

    // Conversation operations
    override suspend fun insertConversations(conversations: List<ConversationEntity>) {
        j0.u0(first as ProductDatabase_Impl, q7.a_2(this, conversations, 1), false, true)
    }

    override suspend fun insertMessages(messages: List<MessageEntity>) {
        j0.u0(first as ProductDatabase_Impl, q7.a_2(this, messages, 0), false, true)
    }

    override suspend fun insertAllRemoteKeys(remoteKeys: List<MessageRemoteKey>) {
        j0.u0(first as ProductDatabase_Impl, q7.a_2(this, remoteKeys, 2), false, true)
    }

    /**
     * b6.d0 pairs the id with a number that tells the operations apart: 13 here, 14 for
     * getConversationById, and 9 through 17 for the other single-id operations.
     */
    override suspend fun getRemoteKeyForMessage(messageId: String): MessageRemoteKey? =
        j0.u0(first as ProductDatabase_Impl, b6.d0(messageId, 13), true, false) as MessageRemoteKey?

    override suspend fun clearRemoteKeys() {
        j0.u0(first as ProductDatabase_Impl, l7.a0(24), false, true)
    }

    override fun getMessagesPagingSource(conversationId: String): z1_2<Int, MessageEntity> {
        // Newest messages come first because rows are sorted by createdAt descending.
        val sql = "SELECT * FROM messages WHERE conversationId = ? ORDER BY createdAt DESC"

        val query = androidx.room.o0_2(sql, jc.l_2(conversationId, 7))

        return q6.c_2(this, query, first as ProductDatabase_Impl, arrayOf("messages"), 2) as z1_2<Int, MessageEntity>
    }

    override suspend fun markMessagesAsReadLocal(conversationId: String, lastReadMessageId: String) {
        j0.u0(first as ProductDatabase_Impl, f6.m0_2(lastReadMessageId, conversationId, 3), false, true)
    }

    /**
     * Unlike the suspend reads, this builds its result through j0.k0, naming conversations as the
     * table it reads.
     */
    override fun getAllConversationsFlow(): ge.i_2<List<ConversationEntity>> =
        j0.k0(first as ProductDatabase_Impl, false, arrayOf("conversations"), l7.a0(21)) as ge.i_2<List<ConversationEntity>>

    override suspend fun getConversationById(conversationId: String): ConversationEntity? =
        j0.u0(first as ProductDatabase_Impl, b6.d0(conversationId, 14), true, false) as ConversationEntity?

    override suspend fun clearUnreadCount(conversationId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(conversationId, 12), false, true)
    }

    override suspend fun clearMessagesForConversation(conversationId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(conversationId, 16), false, true)
    }

    override suspend fun clearSyncedMessagesForConversation(conversationId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(conversationId, 10), false, true)
    }

    override suspend fun markMessageSending(messageId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(messageId, 17), false, true)
    }

    override suspend fun markMessageFailed(messageId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(messageId, 15), false, true)
    }

    override suspend fun deleteMessageById(messageId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(messageId, 11), false, true)
    }

    override suspend fun clearAllConversations() {
        j0.u0(first as ProductDatabase_Impl, l7.a0(22), false, true)
    }

    override suspend fun clearAllMessages() {
        j0.u0(first as ProductDatabase_Impl, l7.a0(23), false, true)
    }

    // Wishlist operations
    override suspend fun addToWishlist(item: WishlistItem) {
        j0.u0(first as ProductDatabase_Impl, n7.d_2(4, this, item), false, true)
    }

    override suspend fun removeFromWishlist(productId: String) {
        j0.u0(first as ProductDatabase_Impl, b6.d0(productId, 9), false, true)
    }

    override suspend fun getWishlistProducts(): List<WishlistItem> =
        j0.u0(first as ProductDatabase_Impl, l7.a0(19), true, false) as List<WishlistItem>

    // Recently viewed operations
    override suspend fun insertRecentlyViewed(product: RecentlyViewedProduct) {
        j0.u0(first as ProductDatabase_Impl, n7.d_2(3, this, product), false, true)
    }

    override fun I(classId: rc.b_2): dd.e_2? {
        // An id missing from the kind 0 map returns null without invoking the class source in
        // third.
        val classProto = (fourth as LinkedHashMap<Any?, Any?>)[classId] as mc.k? ?: return null
        return dd.e_2(first as oc.h_2, classProto, second as nc.a_2, (third as dd.c0_2).invoke(classId) as l0_2)
    }

    override fun R(value: Any?) {
        val elements = first as ArrayList<Any?>
        val owner = second as b2_2
        val name = third as rc.e_2
        // A value that wc.h_2.b cannot convert is still recorded, as a wc.j_2 error constant
        // naming the argument, so one element is added per call.
        var constant: wc.g_2? = wc.h_2.b(value, owner.k_2 as rb.z)
        if (constant == null) {
            val message = "Unsupported annotation argument: $name"
            constant = wc.j_2(message)
        }
        elements.add(constant)
    }

    override fun Y(classId: rc.b_2): kc.l_2 {
        val list = ArrayList<Any?>()
        // The nested instance receives this as its parent, so when its k() runs, the finished
        // annotation lands in this instance's first list.
        val visitor = (second as b2_2).T(classId, l0_2.c, list)
        return ProductChatDaoImpl(visitor, this, list)
    }

    /**
     * For kind 25, a, b and d expose the second, third and first lists.
     */
    override fun a(): ArrayList<*> = second as ArrayList<*>

    override fun b(): ArrayList<*> = third as ArrayList<*>

    /**
     * Annotations gathered by b2_2.U go into the kind 7 list in second, which k() later stores
     * under the signature.
     */
    override fun c(classId: rc.b_2, source: tb.a_2): kc.l_2? =
        ((third as a3.d_2).j as b2_2).U(classId, source, second as ArrayList<Any?>)

    /**
     * Closing a java.net.Socket also closes its input and output streams, which back source and
     * sink.
     */
    override fun cancel() {
        (first as Socket).close()
    }

    override fun d(): ArrayList<*> = first as ArrayList<*>

    /**
     * Brings the tracker's triggers up to date, through the tracker's connection when
     * there are tables to observe.
     */
    suspend fun runSync() {
        val tracker = fourth as r1.x_2
        // A null or empty table list skips tracker.h().b and goes straight to r1.x_2.g with false.
        // Either result is then handed to tracker.h.c.
        val tables = third as List<*>?
        val result: r1.d_2 = if (tables != null && !tables.isEmpty()) {
            tracker.h().b(r1.k(tracker, this, null)) as r1.d_2
        } else {
            r1.x_2.g(tracker, false) as r1.d_2
        }
        tracker.h.c(result)
    }

    fun getActionModeWrapper(mode: l.a_2): l.e_2 {
        val wrappers = third as ArrayList<Any?>
        val size = wrappers.size
        // The search compares each wrapper's b with mode using equals. Nothing in this class
        // removes entries, so the list grows by one for every new mode.
        for (index in 0 until size) {
            val wrapper = wrappers[index] as l.e_2?
            if (wrapper != null && wrapper.b == mode) {
                return wrapper
            }
        }
        val wrapper = l.e_2(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun findClass(classId: rc.b_2, typeParametersCount: List<*>): rb.y_2 =
        (fourth as gd.e_2).invoke(ob.b0_2(classId, typeParametersCount)) as rb.y_2

    override val sink: nf.q0
        get() = fourth as of.g_2

    override val source: nf.s0_2
        get() = third as of.h_2

    /**
     * Reads the enum value stored in the flag bits of [thisRef].
     */
    fun getFlagValue(thisRef: n0, property: fb.u): Enum<*> {
        val entries = third as pa.a_2
        val number = ((second as oc.d_2).d(((first as kotlin.jvm.internal.u).get(thisRef) as Number).toInt()) as sc.p_2).number
        return (entries as pa.b_2).get(number) as Enum<*>
    }

    fun getViewModel(modelClass: fb.d_2, key: String): z0_2 {
        // Holding the lock on fourth keeps two callers from each creating a model for the same
        // key.
        synchronized(fourth as k2.c_2) {
            val store = first as f1_2
            val existing = store.a[key] as z0_2?
            if (modelClass.j(existing)) {
                val factory = second as c1_2
                if (factory is x0_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e!!
                        u0_2.a(existing!!, registry, lifecycle)
                    }
                }
                return existing!!
            }
            val extras = i2.c_2(third as i2.b_2)
            // The key is put into the creation extras so the factory can see it.
            extras.a.put(e1_2.b, key)
            val factory = second as c1_2
            // An AbstractMethodError means the factory class lacks the called method, so the
            // three-step chain tries c with the class and extras, then a with the Java class and
            // extras, then b with the Java class alone.
            val viewModel: z0_2 = try {
                factory.c(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.a(sd.n_2.j(modelClass), extras)
                } catch (e2: AbstractMethodError) {
                    factory.b(sd.n_2.j(modelClass))
                }
            }
            // A model already stored under the key, for example one that modelClass.j rejected, is
            // replaced and then cleared so it is not left uncleared.
            val previous = (first as f1_2).a.put(key, viewModel) as z0_2?
            previous?.`clear$lifecycle_viewmodel`()
            return viewModel
        }
    }

    /**
     * Whether [descriptor] is this scope's own or one of its parents'.
     */
    fun containsDescriptor(descriptor: rb.f_2): Boolean {
        // The check walks the parent chain in first recursively. With chain A→B, a descriptor
        // equal to B's second returns true, and the result is false once a null parent is reached
        // without a match.
        if ((second as rb.f_2) != descriptor) {
            val parent = first as ProductChatDaoImpl?
            if (parent == null || !parent.containsDescriptor(descriptor)) {
                return false
            }
        }
        return true
    }

    override fun k() {
        when (kind) {
            7 -> {
                val annotations = second as ArrayList<Any?>
                // An empty list is not stored, so signatures without annotations never appear in
                // the map.
                if (!annotations.isEmpty()) {
                    ((third as a3.d_2).k as HashMap<Any?, Any?>).put(first as kc.p_2, annotations)
                }
            }
            8 -> {
                (second as h3_2).k()
                ((third as ProductChatDaoImpl).first as ArrayList<Any?>)
                    .add(wc.a_2(ia.t_2.Q0(fourth as ArrayList<*>) as pb.b_2))
            }
            else -> {
                val visitor = fourth as h3_2
                val name = third as rc.e_2
                val elements = first as ArrayList<*>
                val parameter = sd.f_2.z(name, visitor.l as rb.y_2)
                if (parameter != null) {
                    val arguments = visitor.j as HashMap<Any?, Any?>
                    val list = qd.k.c(elements)
                    val type = parameter.type
                    arguments.put(name, wc.x_2(list, type))
                } else if ((visitor.k as b2_2).R(visitor.m as rc.b_2) && name.b() == "value") {
                    val list = ArrayList<wc.a_2>()
                    for (element in elements) {
                        if (element is wc.a_2) {
                            list.add(element)
                        }
                    }
                    val annotations = visitor.n as MutableList<Any?>
                    for (annotation in list) {
                        annotations.add(annotation.a as pb.b_2)
                    }
                }
            }
        }
    }

    override fun l(classId: rc.b_2, enumEntryName: rc.e_2) {
        (first as ArrayList<Any?>).add(wc.i_2(classId, enumEntryName))
    }

    override fun m(name: rc.e_2, enumClassId: rc.b_2, enumEntryName: rc.e_2) {
        (first as h3_2).m(name, enumClassId, enumEntryName)
    }

    override fun n(name: rc.e_2, classId: rc.b_2): kc.l_2? = (first as h3_2).n(name, classId)

    override fun o(name: rc.e_2, value: wc.f_2) {
        (first as h3_2).o(name, value)
    }

    override fun p(name: rc.e_2): kc.m_2? = (first as h3_2).p(name)

    override fun q(name: rc.e_2, value: Any?) {
        (first as h3_2).q(name, value)
    }

    /**
     * The MenuItem is wrapped with m.t_2 anew on each click, while the ActionMode wrapper is
     * reused from the cache.
     */
    fun actionItemClicked(mode: l.a_2, item: MenuItem): Boolean =
        (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            m.t_2(second as Context, item as r0.a_2)
        )

    fun createActionMode(mode: l.a_2, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = fourth as q1_2<Any?, Any?>
        // The wrapped Menu is created once per menu and then reused from fourth.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = m.b0_2(second as Context, menu as m.m_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Runs [runSync] once under the lock, unless it has already completed.
     */
    suspend fun syncIfNeeded() {
        val synced: de.q1_2 = second as de.s_2
        // This fast path returns without taking the lock once an earlier call has finished.
        if (synced.b()) {
            return
        }
        val mutex = first as oe.c_2
        mutex.b()
        try {
            // The flag is checked again under the lock so that concurrent callers that waited do
            // not repeat runSync. second is marked done only after runSync returns. If it throws,
            // the flag stays unset, the finally block unlocks, and a later call retries.
            if (!synced.b()) {
                runSync()
                synced.F(Unit)
            }
        } finally {
            mutex.m(null)
        }
    }

    override fun toString(): String = when (kind) {
        14 -> (first as Socket).toString()
        17 -> (fourth as p3.b_2).toString()
        else -> super.toString()
    }

    /**
     * Writes [value] into its bit field within the flags of [thisRef].
     */
    fun setFlagValue(thisRef: n0, property: fb.u, value: Enum<*>) {
        val flags = first as kotlin.jvm.internal.u
        val field = (fourth as ArrayList<*>)[value.ordinal] as yb.h_2
        val current = (flags.get(thisRef) as Number).toInt()
        // field.b is the width and field.a the shift. Example: width 2, shift 3, value 1 and
        // current 31 give mask 3. Clearing bits 3 and 4 leaves 7, and adding 8 yields 15. field.c
        // must fit in b bits, or the sum carries into neighbouring bits.
        val mask = (1 shl field.b) - 1
        val offset = field.a
        flags.set(thisRef, (current and (mask shl offset).inv()) + (field.c shl offset))
    }

    fun parameterAnnotationVisitor(index: Int, classId: rc.b_2, source: tb.a_2): h3_2 {
        val signature = first as kc.p_2
        // The parameter index is appended after "@", for example signature m and index 2 give m@2.
        // Annotations are then filed for each parameter separately.
        val parameterSignature = kc.p_2("${signature.a}@$index")
        val loader = fourth as a3.d_2
        val memberAnnotations = loader.k as HashMap<Any?, Any?>
        var list = memberAnnotations.get(parameterSignature) as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            memberAnnotations.put(parameterSignature, list)
        }
        return (loader.j as b2_2).U(classId, source, list)
    }

    /**
     * The value is converted by wc.q and wrapped as wc.s_2 before being added to the kind 9
     * element list.
     */
    override fun w(value: wc.f_2) {
        (first as ArrayList<Any?>).add(wc.s_2(wc.q(value)))
    }
}
