/*
 * Provides an abstract base for typeface creation. Subclasses build Typeface objects from font
 * family entries or provided fonts, and a default loads a font resource by copying it to a
 * temporary file. A companion of static helpers sits alongside. The largest group turns
 * java.lang.reflect Type values into Kotlin KType objects: toKType dispatches on the kind of Type
 * and calls toTypeProjection for each type argument, which calls back into toKType, and results
 * are built through plainKType, toFlexibleArrayType and DualBoundKType lower/upper pairs. Other
 * helpers wrap futures, handle single-element coroutine contexts, build ClassIdentifier values, do
 * checked integer arithmetic and rounding, check a permission with its app op, run migration
 * clean-ups and pick the closest font for a style.
 */
package app.font

import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import androidx.core.view.f0
import androidx.fragment.app.a0
import androidx.media3.common.VideoFrameProcessingException
import androidx.room.j0
import app.collect.ArgumentChecks
import app.collect.FrozenList
import app.common.Named
import app.concurrent.CallbackListener
import app.concurrent.CheckedExceptionFactory
import app.concurrent.CollectingFuture
import app.concurrent.ExceptionClassCache
import app.concurrent.FailurePropagatingExecutor
import app.concurrent.FutureCallbackHandler
import app.concurrent.ObservableFuture
import app.concurrent.ResultMapper
import app.concurrent.SameThreadExecutor
import app.concurrent.SettableOutcome
import app.concurrent.TransformingFuture
import app.crypto.DigestKind
import app.datastore.InitializerScope
import app.datastore.MigrationUpdate
import app.enums.EnumEntryList
import app.errors.DispatchFailure
import app.errors.RangeErrors
import app.errors.UnexpectedError
import app.font.family.FontFamilyEntry
import app.font.provider.ProvidedFont
import app.lambdas.CompactLambda
import app.math.MathChecks
import app.reflect.ClassLookup
import app.reflect.ClassTypeProvider
import app.reflect.JavaTypeProvider
import app.reflect.KClassImplementation
import app.reflect.NullabilityPolicy
import app.reflect.ReflectLambdas
import app.reflect.Throwers
import app.reflect.descriptors.OwnerDescriptor
import app.reflect.loader.ClassFileFinder
import app.reflect.loader.FoundClass
import app.reflect.mapping.KotlinClassMap
import app.reflect.metadata.MetadataVersionInfo
import app.reflect.metadata.VersionNumbers
import app.reflect.names.ClassIdentifier
import app.reflect.names.SimpleName
import app.reflect.names.StandardPackages
import app.reflect.names.UnsafeQualifiedName
import app.reflect.types.BaseKType
import app.reflect.types.DualBoundKType
import app.reflect.types.PlainKType
import app.reflect.types.TypeFactories
import app.time.Timestamp
import dev.whyoleg.cryptography.bigint.BigInt
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.BigInteger
import java.math.RoundingMode
import java.time.DateTimeException
import java.time.Instant
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * The type value only changes toString: 7 makes it return name, and any other value uses the
 * inherited toString.
 */
abstract class TypefaceCompatBase(@JvmField val type: Int) : Named {

    /**
     * Defaults type to 20, so instances made through this constructor use the inherited toString
     * rather than name.
     */
    constructor() : this(20) {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Subclasses implement this and createFromFontInfo. style is an Int whose bits are read the
     * same way findBestMatch reads them: bit 1 for bold and bit 2 for italic.
     */
    abstract fun createFromFontFamilyFiles(
        context: Context?,
        entry: FontFamilyEntry?,
        resources: Resources?,
        style: Int,
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context?,
        fonts: Array<ProvidedFont?>?,
        style: Int,
    ): Typeface?

    open fun createFromFontInfoWithFallback(
        context: Context?,
        fonts: List<*>?,
        style: Int,
    ): Typeface? {
        // The base version always throws, so only a subclass override can return a typeface from
        // this method.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Returns null in three cases: no temporary file is available, the copy reports failure, or
     * the copy or load throws a RuntimeException. Errors and checked exceptions are not caught
     * here and reach the caller.
     */
    open fun createFromResourcesFontFile(
        context: Context?,
        resources: Resources?,
        id: Int,
        path: String?,
        style: Int,
    ): Typeface? {
        FontHelpers.getTempFile(context)?.let { tmpFile ->
            try {
                // Typeface.createFromFile reads from the file path, so the resource bytes must be
                // copied to disk first.
                if (FontHelpers.copyToFile(tmpFile, resources, id)) {
                    return Typeface.createFromFile(tmpFile.path)
                }
            } catch (e: RuntimeException) {
                // A RuntimeException from copying or loading is turned into a null result instead
                // of reaching the caller.
                return null
            } finally {
                // Runs on every exit, including the successful return, so no temporary font file
                // is left behind.
                tmpFile.delete()
            }
        }
        return null
    }

    override fun toString(): String {
        return when (type) {
            7 -> {
                name
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        /**
         * Zero values with names that say which kind of argument they stand for: flags, style,
         * offset, index, mode or state.
         */
        const val NO_FLAGS = 0
        const val NO_STYLE = 0
        const val NO_OFFSET = 0
        const val NO_INDEX = 0
        const val NO_MODE = 0
        const val NO_STATE = 0

        /**
         * A context holding one element is folded by applying operation once to initial and that
         * element.
         */
        @JvmStatic
        fun <R> foldElement(
            element: CoroutineContext.Element,
            initial: R,
            operation: (R, CoroutineContext.Element) -> R,
        ): R = operation(initial, element)

        /**
         * Compares the element's own key with key, so a one-element context answers a lookup with
         * itself or with null.
         */
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            if (element.key == key) {
                return element
            }
            return null
        }

        /**
         * Blocks on future and turns each failure into an exception. Before waiting, it checks
         * VideoFrameProcessingException once per cached class reference, and it remembers classes
         * that passed in ExceptionClassCache.validClasses.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun getChecked(future: Future<*>): Any? {
            val unit = TimeUnit.MILLISECONDS
            val validClasses = ExceptionClassCache.validClasses
            var alreadyValidated = false
            // Entries are weak references. A cleared reference returns null, never matches, and so
            // leads to a fresh check.
            for (reference in validClasses) {
                if (VideoFrameProcessingException::class.java == (reference as WeakReference<*>).get()) {
                    alreadyValidated = true
                    break
                }
            }
            if (!alreadyValidated) {
                // The exception type must not be a RuntimeException subclass. The result of this
                // test and the message go to j0.V.
                val assignableFrom = RuntimeException::class.java.isAssignableFrom(VideoFrameProcessingException::class.java)
                var constructible = true
                j0.V(
                    !assignableFrom,
                    "Futures.getChecked exception type (%s) must not be a RuntimeException",
                    VideoFrameProcessingException::class.java,
                )
                // Builds a sample exception through CheckedExceptionFactory. Any Throwable during
                // that build marks the type as not constructible for the second j0.V call.
                try {
                    CheckedExceptionFactory.create(Exception())
                } catch (e: Throwable) {
                    constructible = false
                }
                j0.V(
                    constructible,
                    "Futures.getChecked exception type (%s) must be an accessible class with an accessible constructor whose parameters (if any) must be of type String and/or Throwable",
                    VideoFrameProcessingException::class.java,
                )
                // Keeps the cache from growing without limit. Once it holds more than 1000 entries
                // it is emptied completely before the new reference is added.
                if (validClasses.size > 1000) {
                    validClasses.clear()
                }
                validClasses.add(WeakReference(VideoFrameProcessingException::class.java))
            }
            try {
                // The wait is limited to 500000 milliseconds, which is 500 seconds (8 minutes 20
                // seconds). Running out of time lands in the TimeoutException branch.
                return future.get(500000L, unit)
            } catch (e: InterruptedException) {
                // Sets the interrupt flag again, because catching InterruptedException clears it
                // and code further up would not see the interruption.
                Thread.currentThread().interrupt()
                throw CheckedExceptionFactory.create(e)
            } catch (e: TimeoutException) {
                throw CheckedExceptionFactory.create(e)
            } catch (e: ExecutionException) {
                // Sorts by the underlying cause. An Error is wrapped in UnexpectedError, a
                // RuntimeException is passed to a0, and anything else, including a null cause,
                // goes through CheckedExceptionFactory.
                val cause = e.cause
                if (cause is Error) {
                    throw UnexpectedError(cause)
                }
                if (cause is RuntimeException) {
                    throw a0(cause)
                }
                throw CheckedExceptionFactory.create(cause)
            }
        }

        /**
         * A Java type variable can be declared by a class, a method or a constructor. Only the
         * class case returns a KClassImplementation; the others send the message parts to a_2.i
         * and return null.
         */
        @JvmStatic
        fun typeParameterContainer(variable: TypeVariable<*>): KClassImplementation? {
            val genericDeclaration = variable.genericDeclaration
            if (genericDeclaration is Class<*>) {
                return genericDeclaration.kotlin as KClassImplementation
            }
            com.google.android.gms.common.a_2.i(
                "Non-class container of a type parameter is not supported: ",
                genericDeclaration,
                " (",
                variable,
            )
            return null
        }

        /**
         * Maps the DigestKind held in algorithm, fixed to SHA256 here, to its algorithm name.
         * SHA-2 names are written without a hyphen (SHA384) and SHA-3 names with one (SHA3-384).
         */
        @JvmStatic
        fun digestAlgorithmName(): String? {
            val algorithm = DigestKind.SHA256
            if (algorithm == DigestKind.SHA1) {
                return "SHA1"
            }
            if (algorithm == DigestKind.SHA224) {
                return "SHA224"
            }
            if (algorithm == algorithm) {
                return "SHA256"
            }
            if (algorithm == DigestKind.SHA384) {
                return "SHA384"
            }
            if (algorithm == DigestKind.SHA512) {
                return "SHA512"
            }
            if (algorithm == DigestKind.SHA3_224) {
                return "SHA3-224"
            }
            if (algorithm == DigestKind.SHA3_256) {
                return "SHA3-256"
            }
            if (algorithm == DigestKind.SHA3_384) {
                return "SHA3-384"
            }
            if (algorithm == DigestKind.SHA3_512) {
                return "SHA3-512"
            }
            // A kind with no matching branch is handed to Throwers.failWithValue, and null is
            // returned after that call.
            Throwers.failWithValue(algorithm, "Unsupported hash algorithm: ")
            return null
        }

        /**
         * Returns a future that is already complete with exception, so listeners added later see
         * the failure straight away.
         */
        @JvmStatic
        fun failedFuture(exception: Exception): SettableOutcome {
            val future = SettableOutcome()
            future.setFailure(exception)
            return future
        }

        /**
         * Returns the base-2 logarithm of x. The rounding mode is fixed to UNNECESSARY, so x must
         * be an exact power of two: for 8, (7 and 8) is 0 and the result is 31 - 28 = 3. For 12,
         * (11 and 12) is 8, so false goes to MathChecks.checkRoundingUnnecessary.
         */
        @JvmStatic
        fun log2Exact(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            if (x > 0) {
                when (mode) {
                    RoundingMode.UNNECESSARY ->
                        MathChecks.checkRoundingUnnecessary((x > 0) and (((x - 1) and x) == 0))
                    RoundingMode.DOWN, RoundingMode.FLOOR -> {}
                    // Rounds up by taking the bit length of x - 1. For x = 5,
                    // numberOfLeadingZeros(4) is 29, so the result is 32 - 29 = 3.
                    RoundingMode.UP, RoundingMode.CEILING ->
                        return 32 - Integer.numberOfLeadingZeros(x - 1)
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val leadingZeros = Integer.numberOfLeadingZeros(x)
                        // -1257966797 is 0xB504F333, the rounding threshold between two powers of two
                        return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x) ushr 31)
                    }
                    else -> throw AssertionError()
                }
                // Floor of log2: the index of the highest set bit. For 8 that is 31 - 28 = 3; the
                // DOWN and FLOOR cases also fall through to this line.
                return 31 - Integer.numberOfLeadingZeros(x)
            }
            // Zero and negative x are passed to Throwers.failArgument, and 0 is returned after
            // that call.
            Throwers.failArgument("x ($x) must be > 0")
            return 0
        }

        /**
         * Removing the element's own key leaves the empty context; any other key leaves the
         * element unchanged.
         */
        @JvmStatic
        fun minusKeyOf(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        /**
         * Adding to the empty context gives back the element alone. Otherwise context is folded
         * with element as the starting value and CompactLambda(19) as the combining step.
         */
        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            if (context === EmptyCoroutineContext) {
                return element
            }
            return context.fold(element as CoroutineContext, CompactLambda(19))
        }

        /**
         * Expects a big-endian Int count followed by that many Int values. For the bytes 00000002
         * 00000001 00000009 it returns 1 and 9.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readVersionNumbers(stream: InputStream): VersionNumbers {
            val input = DataInputStream(stream)
            // A count of zero or less makes the range 1..count empty, so no values are read and
            // the result is empty. A stream that ends early makes readInt throw IOException.
            val numbers = (1..input.readInt()).map { input.readInt() }.toIntArray()
            return VersionNumbers(*numbers.copyOf())
        }

        /**
         * In the covariant case, low found in qualifiers is preferred over high. If own is null,
         * that choice is returned. For qualifiers {low} with own == high, the result is null. For
         * qualifiers {high} with own == null, the result is high.
         */
        @JvmStatic
        fun selectQualifier(
            qualifiers: Set<Any?>,
            low: Enum<*>?,
            high: Enum<*>?,
            own: Enum<*>?,
            isCovariant: Boolean,
        ): Any? {
            if (isCovariant) {
                val supertypeQualifier = if (qualifiers.contains(low)) {
                    low
                } else if (qualifiers.contains(high)) {
                    high
                } else {
                    null
                }
                // Also true when nothing was found and low is null, so own == high then gives null
                // as well.
                if (supertypeQualifier == low && own == high) {
                    return null
                }
                if (own == null) {
                    return supertypeQualifier
                }
                return own
            }
            // Otherwise own is added to the set, and a value is returned only if exactly one
            // remains. {A} with own A gives A; {A} with own B gives {A, B}, so the result is null.
            return (if (own != null) (qualifiers + own).toSet() else qualifiers).singleOrNull()
        }

        /**
         * Zero reuses the shared BigInt.ZERO; every other value is wrapped from
         * BigInteger.valueOf.
         */
        @JvmStatic
        fun bigIntOf(value: Long): BigInt {
            if (value == 0L) {
                return BigInt.ZERO
            }
            return BigInt(BigInteger.valueOf(value))
        }

        /**
         * Builds the upper bound by giving every argument that has a type OUT variance and marking
         * the upper bound nullable. Star projections have a null type and stay unchanged. For
         * example, Array<String> gets the upper bound Array<out String>?. When both bounds are
         * equal, simple is returned alone.
         */
        @JvmStatic
        fun toFlexibleArrayType(simple: PlainKType, type: Type): BaseKType {
            val arguments = simple.arguments.map { projection ->
                val projectionType = projection.type
                if (projectionType != null) KTypeProjection(KVariance.OUT, projectionType) else projection
            }
            val upper = plainKType(type, simple.classifier, arguments, true)
            val computeJavaType = JavaTypeProvider(type, 3)
            return if (simple != upper) DualBoundKType(simple, upper, false, computeJavaType) else simple
        }

        /**
         * Resolves the Java class for the descriptor. If no class is found, the descriptor's
         * display name goes to a_2.r and null is returned.
         */
        @JvmStatic
        fun containingKClass(owner: OwnerDescriptor): KClassImplementation? {
            val javaClass = ClassLookup.classOfDescriptor(owner)
            val kClass = (if (javaClass != null) javaClass.kotlin else null) as KClassImplementation?
            if (kClass != null) {
                return kClass
            }
            com.google.android.gms.common.a_2.r(owner.displayName(), "Type parameter container is not resolved: ")
            return null
        }

        /**
         * Converts one reflected Type. A Class, GenericArrayType or ParameterizedType becomes a
         * KClass-based type, a TypeVariable becomes a type-parameter type, and a WildcardType
         * gives null. Plain classes, parameterized types and type variables then pass through the
         * collection mapping and the nullability step at the end. Array types and generic classes
         * used without arguments return early.
         */
        @JvmStatic
        fun toKType(
            type: Type,
            typeParameters: Map<TypeVariable<*>, KTypeParameter>,
            nullability: NullabilityPolicy = NullabilityPolicy.FLEXIBLE,
            isRaw: Boolean = false,
        ): KType? {
            var mutableName: UnsafeQualifiedName? = null
            val annotations = emptyList<Annotation>()
            var result: BaseKType
            val simple: PlainKType
            if (type is Class<*>) {
                // A generic class reached as a bare Class, with isRaw false, is a raw use. The
                // lower bound takes each type variable's bound as an invariant argument. The upper
                // bound is nullable and has a star for every parameter, including the parameters
                // of outer classes.
                if (classTypeParameters(type).isNotEmpty() && !isRaw) {
                    val kClass = TypeFactories.kotlinClassOf(type)
                    val arguments = classTypeParameters(type).map { variable ->
                        val bounds = generateSequence(variable, ReflectLambdas.NEXT_BOUND_VARIABLE).last().bounds
                        val bound = bounds.first()
                        KTypeProjection.invariant(toKType(bound, typeParameters, isRaw = true)!!)
                    }
                    val lower = plainKType(type, kClass, arguments, false)
                    val upper = plainKType(
                        type,
                        type.kotlin,
                        classTypeParameters(type).map { KTypeProjection.STAR },
                        true,
                    )
                    val computeJavaType = ClassTypeProvider(type, 15)
                    return if (lower != upper) DualBoundKType(lower, upper, true, computeJavaType) else lower
                }
                // Array classes take their component as the single argument, which may itself be a
                // type variable or generic, and then get the flexible array treatment.
                if (type.isArray) {
                    val componentType = type.componentType
                    return toFlexibleArrayType(
                        plainKType(
                            type,
                            type.kotlin,
                            FontHelpers.listOfSingle(toTypeProjection(componentType, typeParameters)),
                            false,
                        ),
                        type,
                    )
                }
                // Classes without type parameters get an empty argument list. The generic case
                // only reaches here when isRaw is true, and then gets a star for each parameter.
                simple = plainKType(type, type.kotlin, classTypeParameters(type).map { KTypeProjection.STAR }, false)
                result = simple
            } else if (type is GenericArrayType) {
                // The component projection and its type are asserted non-null with !!. The array
                // class is then derived from the component's classifier.
                val projection = toTypeProjection(type.genericComponentType, typeParameters)
                val componentType = projection!!.type!!
                val arrayClass = ClassLookup.javaClassOf(TypeFactories.arrayClassifierOf(j0.p0(componentType)))
                return toFlexibleArrayType(
                    plainKType(type, arrayClass.kotlin, FontHelpers.listOfSingle(projection), false),
                    type,
                )
            } else if (type is ParameterizedType) {
                val rawType = type.rawType as Class<*>
                val kClass = rawType.kotlin
                // Arguments come from the type first and then from each owner type along
                // OWNER_TYPE, in that order, so Outer<A>.Inner<B> gives [B, A]. With isRaw, every
                // one of them becomes a star.
                val arguments = if (isRaw) {
                    generateSequence(type, ReflectLambdas.OWNER_TYPE)
                        .flatMap(ReflectLambdas.TYPE_ARGUMENTS)
                        .toList()
                        .map { KTypeProjection.STAR }
                } else {
                    generateSequence(type, ReflectLambdas.OWNER_TYPE)
                        .flatMap(ReflectLambdas.TYPE_ARGUMENTS)
                        .toList()
                        .map { argument -> toTypeProjection(argument, typeParameters) }
                }
                simple = plainKType(type, kClass, arguments, false)
                result = simple
            } else if (type is TypeVariable<*>) {
                // A variable missing from typeParameters is found by name among its declaring
                // class's parameters. If no name matches, or more than one does, UnexpectedError
                // is thrown.
                var parameter = typeParameters[type]
                if (parameter == null) {
                    parameter = typeParameterContainer(type)!!.typeParameters.singleOrNull { it.name == type.name }
                        ?: throw UnexpectedError(
                            "Type parameter " + type.name + " is not found in " + typeParameterContainer(type),
                        )
                }
                simple = plainKType(type, parameter, emptyList(), false)
                result = simple
            } else if (type is WildcardType) {
                // Wildcards only make sense as type arguments and are handled by toTypeProjection.
                // Reaching this line sends the type to a_2.q and returns null.
                com.google.android.gms.common.a_2.q(type, "Wildcard type is not possible here: ")
                return null
            } else {
                // Any other Type implementation is rejected with UnexpectedError, which names both
                // the value and its runtime class.
                throw UnexpectedError("Type is not supported: " + type + " (" + type.javaClass + ")")
            }
            // Only a classifier that is a KClass with a qualified name can be looked up in
            // KotlinClassMap. Type variables and local or anonymous classes skip the mapping.
            val classifier = simple.classifier
            val kClass = if (classifier is KClass<*>) classifier else null
            if (kClass != null) {
                val qualifiedName = kClass.qualifiedName
                if (qualifiedName != null) {
                    mutableName = UnsafeQualifiedName(qualifiedName)
                }
            }
            // When a counterpart name exists, result becomes a DualBoundKType. The PlainKType
            // built from mutableCollectionOf is its lower bound and the earlier result its upper
            // bound. If the two are equal, the mutable type is kept alone.
            val mutableFqName = KotlinClassMap.mutableCounterpartOf(mutableName)
            if (mutableFqName != null && kClass != null) {
                val mutable = PlainKType(
                    classifier,
                    simple.arguments,
                    simple.isMarkedNullable,
                    annotations,
                    null,
                    false,
                    false,
                    false,
                    TypeFactories.mutableCollectionOf(kClass, mutableFqName),
                    JavaTypeProvider(type, 2),
                )
                val computeJavaType = JavaTypeProvider(type, 0)
                result = if (mutable == result) mutable else DualBoundKType(mutable, result, false, computeJavaType)
            }
            // The NullabilityPolicy ordinal decides the outcome. 0 returns result as built. 1
            // makes the whole type nullable. Any other ordinal gives a flexible pair whose upper
            // bound is nullable: String becomes String..String?, and an existing pair keeps its
            // lower bound and only makes its upper bound nullable.
            val ordinal = nullability.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    val lower = result.lowerBound() ?: result
                    val upper = (result.upperBound() ?: result).withNullability(true)
                    val computeJavaType = JavaTypeProvider(type, 1)
                    if (lower == upper) {
                        return lower
                    }
                    return DualBoundKType(lower, upper, false, computeJavaType)
                }
                return result.withNullability(true)
            }
            return result
        }

        /**
         * A non-wildcard argument becomes an invariant projection. Java reflection reports an
         * unbounded ? with Object as its single upper bound, so it becomes out Any with flexible
         * nullability; STAR is returned only when both bound arrays are empty.
         */
        @JvmStatic
        fun toTypeProjection(type: Type, typeParameters: Map<TypeVariable<*>, KTypeParameter>): KTypeProjection? {
            if (type !is WildcardType) {
                return KTypeProjection.invariant(toKType(type, typeParameters)!!)
            }
            val upperBounds = type.upperBounds
            val lowerBounds = type.lowerBounds
            if (upperBounds.size <= 1 && lowerBounds.size <= 1) {
                // Lower bounds are checked first because ? super X also reports Object as its
                // upper bound, so testing the upper bound first would give the wrong variance.
                if (lowerBounds.size == 1) {
                    return KTypeProjection.contravariant(toKType(lowerBounds.single(), typeParameters)!!)
                }
                if (upperBounds.size == 1) {
                    return KTypeProjection.covariant(toKType(upperBounds.single(), typeParameters)!!)
                }
                return KTypeProjection.STAR
            }
            // More than one upper or lower bound is not supported. The type goes to a_2.q and null
            // is returned, which makes callers that apply !! throw.
            com.google.android.gms.common.a_2.q(type, "Wildcard types with many bounds are not supported: ")
            return null
        }

        /**
         * Combines epoch seconds and nanoseconds into an Instant and converts it in the zone. A
         * DateTimeException, such as an instant outside the supported range, is passed to a0.
         */
        @JvmStatic
        fun toLocalDateTime(timestamp: Timestamp, timeZone: TimeZone): LocalDateTime = try {
            val instant = Instant.ofEpochSecond(timestamp.epochSeconds, timestamp.nanoseconds)
            LocalDateTime(java.time.LocalDateTime.ofInstant(instant, timeZone.zoneId))
        } catch (e: DateTimeException) {
            throw a0(e)
        }

        /**
         * Registers the output future as a listener on input. Any executor other than
         * SameThreadExecutor.INSTANCE is wrapped in FailurePropagatingExecutor together with
         * output.
         */
        @JvmStatic
        fun transform(input: ObservableFuture, function: ResultMapper, executor: Executor): TransformingFuture {
            val output = TransformingFuture(input, function)
            input.addListener(
                output,
                if (executor !== SameThreadExecutor.INSTANCE) FailurePropagatingExecutor(executor, output) else executor,
            )
            return output
        }

        /**
         * Builds a top-level class id from name in the package held in
         * StandardPackages.INTERNAL_PACKAGE.
         */
        @JvmStatic
        fun internalClassId(name: String): ClassIdentifier {
            return ClassIdentifier(StandardPackages.INTERNAL_PACKAGE, SimpleName.identifier(name))
        }

        /**
         * Same as internalClassId, but the package is StandardPackages.BASE_PACKAGE.
         */
        @JvmStatic
        fun baseClassId(name: String): ClassIdentifier {
            return ClassIdentifier(StandardPackages.BASE_PACKAGE, SimpleName.identifier(name))
        }

        /**
         * Same as internalClassId, but the package is StandardPackages.COLLECTIONS_PACKAGE.
         */
        @JvmStatic
        fun collectionsClassId(name: String): ClassIdentifier {
            return ClassIdentifier(StandardPackages.COLLECTIONS_PACKAGE, SimpleName.identifier(name))
        }

        /**
         * Swaps keys and values in iteration order. Duplicate values keep the last key but the
         * position of the first: {a→1, b→2, c→1} gives {1→c, 2→b}.
         */
        @JvmStatic
        fun invert(map: LinkedHashMap<*, *>): LinkedHashMap<Any?, Any?> {
            return map.entries.associateTo(LinkedHashMap()) { entry -> entry.value to entry.key }
        }

        /**
         * Adds the short name of StandardPackages.ARRAY_CLASS_ID to name and uses that id's
         * package. If the short name is Array, then Int gives IntArray.
         */
        @JvmStatic
        fun primitiveArrayClassId(name: SimpleName): ClassIdentifier {
            val arrayClassId = StandardPackages.ARRAY_CLASS_ID
            return ClassIdentifier(
                arrayClassId.packageName,
                SimpleName.identifier(name.asText() + arrayClassId.shortName().asText()),
            )
        }

        /**
         * Same as internalClassId, but the package is StandardPackages.REFLECT_PACKAGE.
         */
        @JvmStatic
        fun reflectClassId(name: String): ClassIdentifier {
            return ClassIdentifier(StandardPackages.REFLECT_PACKAGE, SimpleName.identifier(name))
        }

        /**
         * Hands the migrations and an empty clean-up list to scope.updateData through
         * MigrationUpdate, then runs each clean-up added to the list. If updateData throws, no
         * clean-up runs.
         */
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, scope: InitializerScope) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            scope.updateData(MigrationUpdate(migrations, cleanUps, null))
            var failure: Throwable? = null
            // Every clean-up runs even after an earlier one fails. The first failure is thrown at
            // the end, and each later failure is attached to it as a suppressed exception.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        /**
         * Adds the prefix U to the short name and always uses BASE_PACKAGE, so Int becomes UInt
         * whatever package classId came from.
         */
        @JvmStatic
        fun unsignedClassId(classId: ClassIdentifier): ClassIdentifier {
            return ClassIdentifier(
                StandardPackages.BASE_PACKAGE,
                SimpleName.identifier("U" + classId.shortName().asText()),
            )
        }

        /**
         * The callback runs on executor once future completes, through a CallbackListener built
         * with mode 0.
         */
        @JvmStatic
        fun addCallback(future: ObservableFuture, callback: FutureCallbackHandler, executor: Executor) {
            future.addListener(CallbackListener(0, future, callback), executor)
        }

        /**
         * Copies futures into a FrozenList and gives the CollectingFuture one null slot per input
         * future. The slots are filled in before init() is called. With no inputs, the values list
         * is the immutable empty list, and the fill loop never runs.
         */
        @JvmStatic
        fun allAsList(futures: ArrayList<*>): CollectingFuture {
            val frozen = FrozenList.copyOf(futures)
            val combined = CollectingFuture(frozen, true, true)
            val values: MutableList<Any?> = if (frozen.isEmpty()) {
                Collections.emptyList()
            } else {
                val size = frozen.size
                // Checks that the size is not negative before it is used as the ArrayList
                // capacity; a size taken from a list is always zero or more.
                ArgumentChecks.checkNonNegative(size, "initialArraySize")
                ArrayList(size)
            }
            for (index in 0 until frozen.size) {
                values.add(null)
            }
            combined.values = values
            combined.init()
            return combined
        }

        /**
         * Collects the class's own type parameters first and then those of each outer class along
         * OUTER_CLASS. For Outer<A>.Inner<B> this gives [B, A], the same order toKType uses for
         * arguments.
         */
        @JvmStatic
        fun classTypeParameters(type: Class<*>): List<TypeVariable<*>> =
            generateSequence(type, ReflectLambdas.OUTER_CLASS)
                .flatMap(ReflectLambdas.CLASS_TYPE_PARAMETERS)
                .toList()

        /**
         * Results follow Android's permission codes: 0 means granted, -1 means the permission
         * itself is denied, and -2 means the permission is held but its app op is not allowed. A
         * permission with no app op is granted once checkPermission passes.
         */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName = context.packageName
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // A missing package name is replaced by the first package registered for the
                    // uid. If there is none, the result is -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackageName = context.packageName
                    var mode: Int
                    // On API 29 and later, the op is checked for the calling uid and, if allowed,
                    // again for the uid with the package name from d_2.a; a missing AppOpsManager
                    // counts as mode 1. Earlier versions, and a uid or package mismatch, use
                    // noteProxyOpNoThrow.
                    if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOps = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            mode = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, packageName)
                            if (mode == 0) {
                                val opPackageName = androidx.core.app.d_2.a(context)
                                mode = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else 1
                            }
                        } else {
                            mode = context.getSystemService(AppOpsManager::class.java)!!
                                .noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java)!!
                            .noteProxyOpNoThrow(op, packageName)
                    }
                    // Only AppOpsManager.MODE_ALLOWED, which is 0, counts as allowed; any other
                    // mode, such as 1 for ignored, gives -2.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        /**
         * Adds in Long so the true sum is exact, then checks that it survives narrowing.
         * Int.MAX_VALUE + 1 gives 2147483648L, which narrows to -2147483648, so the call throws.
         */
        @JvmStatic
        fun checkedAdd(a: Int, b: Int): Int {
            val sum = a.toLong() + b
            val result = sum.toInt()
            if (sum != result.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        /**
         * The condition passed to j0.S is true only for 0..255. Values from 128 to 255 come out as
         * negative bytes, so 200 becomes -56.
         */
        @JvmStatic
        fun checkedCast(value: Long): Byte {
            j0.S("out of range: %s", (value shr 8) == 0L, value)
            return value.toInt().toByte()
        }

        /**
         * toIndex equal to size is accepted, as an exclusive end index. Larger values are passed
         * to RangeErrors.report.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex <= size) {
                return
            }
            RangeErrors.report("toIndex ($toIndex) is greater than size ($size).")
        }

        /**
         * Makes a PlainKType with no annotations and with the boolean flags false. Its Java type
         * comes from JavaTypeProvider built on the original reflected type.
         */
        @JvmStatic
        fun plainKType(
            type: Type,
            classifier: KClassifier?,
            arguments: List<KTypeProjection?>,
            isMarkedNullable: Boolean,
        ): PlainKType {
            val computeJavaType = JavaTypeProvider(type, 2)
            return PlainKType(
                classifier,
                arguments,
                isMarkedNullable,
                emptyList<Annotation>(),
                null,
                false,
                false,
                false,
                null,
                computeJavaType,
            )
        }

        /**
         * BigInteger reads the bytes as big-endian two's complement, so [0xFF] gives -1 and [0x00,
         * 0xFF] gives 255. An empty array makes BigInteger throw NumberFormatException.
         */
        @JvmStatic
        fun bigIntFromBytes(bytes: ByteArray): BigInt {
            return BigInt(BigInteger(bytes))
        }

        /**
         * Removes one layer of DispatchFailure, resumes the continuation with that failure, and
         * then also throws it to the caller.
         */
        @JvmStatic
        fun reportDispatchFailure(exception: Throwable, continuation: Continuation<Any?>) {
            var failure = exception
            if (failure is DispatchFailure) {
                failure = failure.wrapped
            }
            continuation.resumeWith(Result.failure(failure))
            throw failure
        }

        /**
         * The mode is fixed to CEILING. For 7 / 2, the quotient 3 leaves remainder 1 and sign 1,
         * so the result is 4. For -7 / 2, the quotient -3 leaves remainder -1 and sign -1, so
         * nothing is added and the result is -3.
         */
        @JvmStatic
        fun divideCeiling(p: Int, q: Int): Int {
            val mode = RoundingMode.CEILING
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Kotlin's / rounds toward zero, so the remainder has the sign of p. A non-zero
            // remainder is what triggers the mode-specific adjustment.
            var quotient = p / q
            val remainder = p - q * quotient
            if (remainder != 0) {
                // sign is 1 when p and q have the same sign, -1 otherwise
                val sign = ((p xor q) shr 31) or 1
                val increment = when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        MathChecks.checkRoundingUnnecessary(remainder == 0)
                        false
                    }
                    RoundingMode.DOWN -> false
                    RoundingMode.FLOOR -> sign < 0
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> sign > 0
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRemainder = abs(remainder)
                        val comparison = absRemainder - (abs(q) - absRemainder)
                        // an exact tie keeps the truncated quotient
                        comparison > 0
                    }
                    else -> throw AssertionError()
                }
                if (increment) {
                    quotient += sign
                }
            }
            return quotient
        }

        @JvmStatic
        fun enumEntryListOf(entries: Array<Enum<*>>): EnumEntryList {
            return EnumEntryList(entries)
        }

        /**
         * Gets the [ProvidedFont] from [fonts] that best matches the requested [style].
         */
        @JvmStatic
        fun findBestMatch(fonts: Array<ProvidedFont>, style: Int): ProvidedFont? {
            // Bit 1 of style asks for bold (weight 700, otherwise 400), and bit 2 asks for italic.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val italic = (style and 2) != 0
            var best: ProvidedFont? = null
            var bestDistance = Int.MAX_VALUE
            for (font in fonts) {
                // A weight difference counts double and a style mismatch counts one. For a bold
                // non-italic request, a regular 600 font scores 200 and an italic 700 font scores
                // 1, so the italic 700 font wins. Because the comparison is strict, the earliest
                // of equally close fonts is kept; an empty array gives null.
                val distance = abs(font.weight - targetWeight) * 2 + (if (font.italic == italic) 0 else 1)
                if (best == null || bestDistance > distance) {
                    best = font
                    bestDistance = distance
                }
            }
            return best
        }

        /**
         * Turns a nested class path into binary-name form and prefixes the package unless it is
         * the root package. The package a.b with Outer.Inner gives a.b.Outer$Inner.
         */
        @JvmStatic
        fun findClass(finder: ClassFileFinder, classId: ClassIdentifier, version: MetadataVersionInfo): FoundClass? {
            val relativeName = classId.relativeName.unsafe.text.replace('.', '$')
            val packageName = classId.packageName
            val result: f0? = finder.find(
                if (!packageName.unsafe.isRoot()) packageName.toString() + "." + relativeName else relativeName,
            )
            if (result != null) {
                return result.j as FoundClass
            }
            return null
        }
    }
}
