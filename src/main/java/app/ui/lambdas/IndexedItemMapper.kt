/*
 * Dispatches one-argument callbacks by a kind code fixed at construction, so a single class serves
 * many call sites. Most kinds treat the input as an index into payload, read as a list, and pass
 * the element at that index to target, cast to a mapper type. Kinds 21, 22 and 24 instead resolve
 * a class by name through a cache, module name sets, a binary finder or a class loader, and return
 * a ResolvedClass or null. Kind 23 returns name matches from a descriptor or a module. Kind 28
 * confirms a delivery and returns Unit.
 */
package app.ui.lambdas

import app.database.dao.ProductChatDaoImpl
import app.font.ColorListFactory
import app.home.ui.KeyExtractorMapper
import app.ai.ModelMapper
import app.search.ui.FunctionDispatchLambda
import app.task.CoroutineErrors
import unnamed.SwitchFunction1
import app.data.ResolverContext
import app.data.ClassEntry
import app.data.ResolvedClass
import app.data.ResolverFactory
import app.data.ClassNameHolder
import app.data.ClassObject
import app.data.ClassResolution
import app.data.ClassIdWithParent
import app.data.ClassIdHolderFor
import app.data.ClassEntryRef
import app.data.GenericModule
import app.data.ResolverLazy
import app.data.ResolverDefaults
import app.data.ResolverResultDefaults
import app.data.ResolverComponents
import app.checkout.ui.ActionThunk
import app.data.ModuleLookup
import app.data.SkippedLookup
import app.data.ClassLookupHolder
import app.data.FqNameKeys
import app.data.LazyValue
import app.data.DeclaredClass
import app.data.NameConversions
import app.data.QualifiedName
import app.data.PackageClassResolver
import app.data.ClassRequest
import com.zalrotor.app.delivery.data.DeliveryRpcSchemaConfigurator
import com.zalrotor.app.reviews.data.RpcSchemaConfigurator
import com.zalrotor.app.selling.data.LambdaDispatcher
import com.zalrotor.app.selling.data.SellerOrderSummary
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import app.functional.Callback1
import java.util.LinkedHashMap

/**
 * kind selects the branch in invoke. target and payload are cast only inside that branch, so a
 * wrong pair fails with ClassCastException when the callback is invoked, not when it is
 * constructed.
 */
class IndexedItemMapper(val kind: Int, val target: Any?, val payload: Any?) : Callback1<Any?, Any?> {
    /**
     * In the index kinds, input must be a Number within payload's bounds. Number.toInt truncates,
     * so for kind 0 with payload [a, b, c], input 1.9 returns target(b), and input 3 throws
     * IndexOutOfBoundsException from the list get.
     */
    override fun invoke(input: Any?): Any? {
        // This is shared by the resolving kinds 21, 22 and 24. It stays null when they find
        // nothing, and that null is what they return.
        var result: ResolvedClass? = null
        when (kind) {
        0 -> {
                val index = input as Number
                val mapper = target as SwitchFunction1
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        1 -> {
                val index = input as Number
                val mapper = target as KeyExtractorMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        2 -> {
                val index = input as Number
                val mapper = target as KeyExtractorMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        3 -> {
                val index = input as Number
                val mapper = target as KeyExtractorMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        4 -> {
                val index = input as Number
                val mapper = target as SwitchFunction1
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        5 -> {
                val index = input as Number
                val mapper = target as KeyExtractorMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        6 -> {
                val index = input as Number
                val mapper = target as KeyExtractorMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        // Kinds 7, 8, 9, 11, 12 and 13 all cast target to ModelMapper and run the same steps.
        7 -> {
                val index = input as Number
                val mapper = target as ModelMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        8 -> {
                val index = input as Number
                val mapper = target as ModelMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        9 -> {
                val index = input as Number
                val mapper = target as ModelMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        10 -> {
                val index = input as Number
                // Unlike the other index kinds, this mapper receives two arguments: the integer
                // index and then the element.
                val mapper = target as androidx.compose.ui.text.d_2
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(index.toInt(), item)
            }
        11 -> {
                val index = input as Number
                val mapper = target as ModelMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        12 -> {
                val index = input as Number
                val mapper = target as ModelMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        13 -> {
                val index = input as Number
                val mapper = target as ModelMapper
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        14 -> {
                val index = input as Number
                val mapper = target as DeliveryRpcSchemaConfigurator
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        15 -> {
                val index = input as Number
                val mapper = target as DeliveryRpcSchemaConfigurator
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        16 -> {
                val index = input as Number
                val mapper = target as RpcSchemaConfigurator
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        17 -> {
                val index = input as Number
                val mapper = target as LambdaDispatcher
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        18 -> {
                val index = input as Number
                val mapper = target as LambdaDispatcher
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        19 -> {
                val index = input as Number
                val mapper = target as LambdaDispatcher
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        20 -> {
                val index = input as Number
                val mapper = target as FunctionDispatchLambda
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        21 -> {
                // The name is looked up in the resolver's cache. A miss returns null. A hit builds
                // the class through ResolverFactory, using the shared storage, the context as
                // owner and a lazy value whose thunk captures the context and the cached entry.
                val resolver = target as ProductChatDaoImpl
                val context = payload as ResolverContext
                val types = context.types
                val name = input as rc.e_2
                // The cache is read as a LinkedHashMap keyed by name. A non-null value that is not
                // a ClassEntry throws ClassCastException.
                val entry = (resolver.cache as LinkedHashMap<Any?, Any?>)[name] as ClassEntry?
                return if (entry != null) {
                        ResolverFactory.create(types.components.sharedStorage, context, name, resolver.store as LazyValue, ResolverLazy(types.components.sharedStorage, ActionThunk(14, context, entry)), ResolverDefaults.EMPTY)
                    } else {
                        result
                    }
            }
        22 -> {
                // Three sources are checked in a fixed order: the module's class names, then its
                // generated names, then its declared-classes map. Only the first set that contains
                // the name is used. A name listed in classNames that fails to load therefore
                // returns null and never reaches the later sources.
                val module = target as GenericModule
                val resolver = payload as ProductChatDaoImpl
                val name = input as rc.e_2
                val classNames = module.classNames
                val container = module.container
                if ((classNames.invoke() as Set<Any?>).contains(name)) {
                    val finder = (resolver.owner as ResolverComponents).classFinder
                    val containerId = ClassIdHolderFor.of(container)
                    // The class id is the container's id with the requested name nested under it.
                    val classId = containerId.nested(name)
                    val packageName = classId.packageName
                    var className = ud.r_2.F(classId.relativeName.path.text, '.', '$')
                    // A class in the root package keeps only its converted relative name.
                    // Otherwise the package text and a dot are put in front of it.
                    if (!packageName.path.isRoot()) {
                        className = packageName.path.text + "." + className
                    }
                    val classLoader = finder.classLoader
                    // A class missing from the class loader leaves the result empty.
                    var loadedClass: Class<*>? = null
                    try {
                        // The second argument false loads the class without initializing it, so
                        // the class's static initializers do not run here.
                        loadedClass = Class.forName(className, false, classLoader)
                    } catch (_: ClassNotFoundException) {}
                    val classObject = if (loadedClass != null) ClassObject(loadedClass) else null
                    if (classObject != null) {
                        result = ClassResolution(resolver, container, classObject, null)
                    }
                } else if ((module.generatedNames.invoke() as Set<Any?>).contains(name)) {
                    // Exactly one generated declaration becomes the result, and none leaves result
                    // null. More than one is passed to CoroutineErrors.fail with the message. If
                    // that call returns, result stays null.
                    val builder = ColorListFactory.newBuilder()
                    val validDeclarations = ColorListFactory.build(builder)
                    val size = validDeclarations.size
                    if (size != 0) {
                        if (size == 1) {
                            result = ia.t_2.Q0(validDeclarations) as ResolvedClass
                        } else {
                            CoroutineErrors.fail(validDeclarations, "Multiple classes with same name are generated: ")
                        }
                    }
                } else {
                    // A declared class is built lazily. Its parent comes from a LazyValue over a
                    // ClassIdWithParent thunk for this module, and its source is derived from the
                    // resolver and the declaration.
                    val declared = (module.declaredClasses.invoke() as Map<Any?, Any?>)[name] as DeclaredClass?
                    if (declared != null) {
                        val components = resolver.owner as ResolverComponents
                        val storage = components.storage
                        val thunk = ClassIdWithParent(module, 2)
                        val lazyValue = LazyValue(storage, thunk)
                        val resultStorage = components.storage
                        val owner = module.container
                        val source = androidx.room.j0.x0(resolver, declared)
                        result = ResolverFactory.create(resultStorage, owner, name, lazyValue, source, ClassNameHolder(declared))
                    }
                }
                return result
            }
        23 -> {
                val descriptor = target as rb.k0
                val module = payload as GenericModule
                val nameToFind = input as rc.e_2
                // When the descriptor's own name matches, the result is a one-element collection
                // holding that descriptor. Otherwise it is built from the module's primary and
                // secondary matches for the name.
                return if (descriptor.name == nameToFind) {
                        ColorListFactory.singleton(descriptor)
                    } else {
                        ia.t_2.F0(module.primaryMatches(nameToFind), module.secondaryMatches(nameToFind))
                    }
            }
        24 -> {
                // A request is resolved within one package. The binary finder is tried first for a
                // compiled class, and loading by name is the fallback when that lookup yields
                // nothing usable.
                val packageResolver = target as PackageClassResolver
                val outerResolver = packageResolver.resolver
                val resolver = payload as ProductChatDaoImpl
                val request = input as ClassRequest
                val packageDescriptor = packageResolver.packageDescriptor
                val packagePath = packageDescriptor.packagePath
                val requestedName = request.name
                val packageSegments = packagePath.path
                val root = QualifiedName.ROOT
                val relativePath = NameConversions.qualify(requestedName).path
                relativePath.isRoot()
                val relativeText = relativePath.text
                var knownClass = request.knownClass
                val components = resolver.owner as ResolverComponents
                val found: androidx.core.view.f0?
                if (knownClass != null) {
                    val finder = components.binaryFinder
                    (outerResolver.owner as ResolverComponents).deserializer.settings()
                    val version = FqNameKeys.DEFAULT
                    val qualified = knownClass.qualifiedName()
                    if (qualified != null) {
                        val text = qualified.path.text
                        found = if (text != null) finder.findByName(text) else null
                    } else {
                        found = null
                    }
                } else {
                    val finder = components.binaryFinder
                    (outerResolver.owner as ResolverComponents).deserializer.settings()
                    val version = FqNameKeys.DEFAULT
                    // Without a known class, the lookup name is the converted relative name,
                    // prefixed with the package path and a dot unless the package is the root.
                    val nestedName = ud.r_2.F(relativeText, '.', '$')
                    found = finder.findByName(if (!packageSegments.isRoot()) "$packagePath.$nestedName" else nestedName)
                }
                val lookup = if (found != null) found.j as ClassLookupHolder else null
                val lookupId = if (lookup != null) ClassEntryRef.of(lookup.loadedClass) else null
                // Nested and local classes are skipped and return null. A missing lookup id still
                // enters this block, so the name-based fallback can run.
                if (lookupId == null || !lookupId.isNested() && !lookupId.isLocal) {
                    var outcome: androidx.room.j0 = ResolverResultDefaults.NOT_FOUND
                    if (lookup != null) {
                        // Only class-kind headers are deserialized. Any other kind becomes
                        // SKIPPED, which returns null without the fallback. A class header whose
                        // data or descriptor comes back null stays NOT_FOUND.
                        if ((lookup.header.kind as lc.a_2) == lc.a_2.CLASS) {
                            val deserializer = (outerResolver.owner as ResolverComponents).deserializer
                            val classData = deserializer.readClassData(lookup)
                            val descriptor = if (classData == null) {
                                    null
                                } else {
                                    deserializer.settings().classResolver.resolveClass(ClassEntryRef.of(lookup.loadedClass), classData)
                                }
                            if (descriptor != null) {
                                outcome = ModuleLookup(descriptor)
                            }
                        } else {
                            outcome = SkippedLookup.SKIPPED
                        }
                    }
                    if (outcome is ModuleLookup) {
                        result = outcome.descriptor
                    } else if (outcome !is SkippedLookup) {
                        if (outcome is ResolverResultDefaults) {
                            // Without a binary class, the class is loaded directly by name.
                            if (knownClass == null) {
                                val finder = components.classFinder
                                var className = ud.r_2.F(relativeText, '.', '$')
                                if (!packageSegments.isRoot()) {
                                    className = packageSegments.text + "." + className
                                }
                                val classLoader = finder.classLoader
                                var loadedClass: Class<*>? = null
                                try {
                                    loadedClass = Class.forName(className, false, classLoader)
                                } catch (_: ClassNotFoundException) {}
                                knownClass = if (loadedClass != null) ClassObject(loadedClass) else null
                            }
                            val qualified = if (knownClass != null) knownClass.qualifiedName() else null
                            // The class is accepted only if its qualified name is not root and its
                            // parent equals this package's path. For example, a.b.C matches
                            // package a.b, but a.b.c.D does not.
                            if (qualified != null && !qualified.path.isRoot() && qualified.parent() == packageDescriptor.packagePath) {
                                result = ClassResolution(resolver, packageDescriptor, knownClass, null)
                            }
                        } else {
                            androidx.media3.exoplayer.hls.playlist.a_2.d()
                        }
                    }
                }
                return result
            }
        25 -> {
                val index = input as Number
                val mapper = target as FunctionDispatchLambda
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        26 -> {
                val index = input as Number
                val mapper = target as FunctionDispatchLambda
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        27 -> {
                val index = input as Number
                val mapper = target as FunctionDispatchLambda
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        28 -> {
                // The input is the one-time code and the order id comes from the payload summary.
                // After confirmDelivery the branch leaves the when, so invoke returns Unit.
                val otp = input as String
                val id = payload as SellerOrderSummary
                val orderId = id.orderId
                (target as OrderManagementViewmodel).confirmDelivery(orderId, otp)
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, acts like kind 20: it indexes
                // payload and calls a FunctionDispatchLambda.
                val index = input as Number
                val mapper = target as FunctionDispatchLambda
                val items = payload as List<Any?>
                val item = items[index.toInt()]
                return mapper.invoke(item)
            }
        }
        return Unit
    }
}
