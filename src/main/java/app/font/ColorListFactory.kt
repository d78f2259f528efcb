/*
 * Static helpers sit on an abstract registry entry and fall into loose groups. They cover list
 * builders and binary searches, overflow-aware long arithmetic with rounding division and binary
 * GCD, and an undispatched coroutine start. Reflection code rebuilds annotations and Kotlin types
 * from metadata, and Android helpers handle bitmaps, bundles, font temp files and direct-boot
 * errors. The companion declares no fields, so calls share no state. toClassId turns slash-style
 * class names into ClassId values that findClassDescriptor, createAnnotation and createKotlinType
 * hand to the class loader, and createAnnotation and createAnnotationValue call each other for
 * nested values.
 */
package app.font

import android.content.Context
import android.content.res.Resources
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import androidx.compose.ui.unit.Dp
import annotations.AnnotationDescriptor
import annotations.Annotations
import annotations.DefaultAnnotations
import builders.ListBuilder
import builtins.ClassMappings
import callables.FunctionDescriptor
import checks.Check
import com.zalrotor.app.authentication.UserStatus
import compat.BundleApi33
import concurrent.ListeningDecorator
import concurrent.ListeningExecutorService
import concurrent.ScheduledListeningDecorator
import coroutines.CompletedExceptionally
import coroutines.DispatchException
import coroutines.JobStates
import coroutines.ReflectionError
import coroutines.TimeoutCancellationException
import descriptors.DescriptorVisibilities
import descriptors.Modality
import descriptors.SourceElements
import functions.FunctionClassDescriptor
import functions.FunctionInvokeDescriptor
import impl.ValueParameterDescriptorImpl
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import jvmextensions.JvmTypeExtension
import jvmsignatures.JvmFieldSignature
import jvmsignatures.JvmMethodSignature
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.CallableReference
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import math.MathChecks
import jvm.metadata.MemberSignature
import metadata.AnnotationArgument
import metadata.ArrayArgument
import metadata.ClassArgument
import metadata.ClassReferenceArgument
import metadata.ClassTypeClassifier
import metadata.EnumArgument
import metadata.LiteralArgument
import metadata.MetadataAnnotation
import metadata.MetadataType
import metadata.NestedAnnotationArgument
import metadata.TypeAliasTypeClassifier
import metadata.TypeAttributes
import metadata.TypeParameterTypeClassifier
import names.ClassId
import names.FqName
import names.Name
import protobuf.ExtendableMessage
import protobuf.GeneratedExtension
import reflection.CallableImpl
import reflection.ClassLoading
import reflection.DefaultTypes
import reflection.MissingTypeParameter
import reflection.TypeAliasKClassifier
import reflection.TypeArgumentMapper
import reflection.TypeFunctions
import reflection.TypeParameterTable
import registry.Entry
import registry.Named
import scope.ScopeCoroutine
import signatures.JvmMemberSignature
import sqlite.SQLiteConnection
import storage.DirectBootException
import typeimpl.KTypes
import typeimpl.MutableCollectionClass
import typeimpl.ReflectedType
import types.Variance
import util.ExtensionLookup
import widget.ResourceManager

/**
 * Keeps a kind code in a public JVM field. toString shows getName() only when that code is 7, and
 * uses the default Object text for every other kind.
 */
abstract class ColorListFactory(@JvmField val kind: Int) : Entry, Named {

    override fun toString(): kotlin.String {
        return when (this.kind) {
            7 -> this.getName()
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun hasReceiver(callable: CallableImpl<*>): kotlin.Boolean {
            // A callable reference counts as bound when its receiver differs from the NO_RECEIVER
            // sentinel.
            return callable.boundReceiver != CallableReference.NO_RECEIVER
        }

        @JvmStatic
        fun <T> singletonList(item: T): List<T> {
            // Returns an immutable one-element list. T has no bound, so a null item is kept as the
            // single element.
            return Collections.singletonList<T>(item)
        }

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> {
            // A non-empty vararg is wrapped by asList, so the list is backed by the argument array
            // rather than copied. An empty call returns the shared emptyList().
            return if (elements.size > 0) elements.asList() else emptyList()
        }

        @JvmStatic
        fun <T : Any> listOfNotNull(element: T?): List<T> {
            // null gives an empty list, and any other value gives an immutable one-element list.
            return if (element != null) singletonList(element) else emptyList()
        }

        @JvmStatic
        fun ExecutorService.toScheduledExecutor(): ListeningExecutorService {
            // Already-listening executors are returned unwrapped. A scheduled executor gets the
            // scheduled decorator, and anything else gets the plain one. Because the listening
            // test comes first, a service that is both listening and scheduled is never wrapped.
            return if (this is ListeningExecutorService) this else if (this is ScheduledExecutorService) ScheduledListeningDecorator(this) else ListeningDecorator(this)
        }

        @JvmStatic
        fun findClassDescriptor(
            name: kotlin.String,
            loader: kotlin.ClassLoader
        ): KClass<*>? {
            // The name passes through toClassId, so packages use slashes and nesting uses dots.
            // The result is null when the loader cannot find the class.
            return ClassLoading.loadClass(loader, toClassId(name), 0)?.kotlin
        }

        @JvmStatic
        fun maxOf(a: kotlin.Int, vararg other: kotlin.Int): kotlin.Int {
            // Starts from the required first argument, so an empty vararg returns a. For example,
            // maxOf(3, 7, 5) keeps 3, then 7, then stays at 7.
            var max = a

            for (i in other) {
                max = kotlin.math.max(max, i)
            }

            return max
        }

        @JvmStatic
        fun maxDp(dp1: Dp, dp2: Dp): Dp {
            // When the two values compare equal, dp1 is returned.
            return if (dp1.compareTo(dp2) >= 0) dp1 else dp2
        }

        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            // Maps the whole file read-only, from offset 0 to the channel size. The use blocks
            // close the descriptor and the stream before returning, and a mapping outlives its
            // channel.
            val resolver = context.contentResolver
            return try {
                val pfd = resolver.openFileDescriptor(uri, "r", null)
                pfd?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        stream.channel.map(FileChannel.MapMode.READ_ONLY, 0L, stream.channel.size())
                    }
                }
            } catch (e: IOException) {
                // Yields null on any IOException, including FileNotFoundException for a missing
                // URI. It also yields null when the provider returns no descriptor. Other
                // exceptions, such as a SecurityException, propagate.
                null
            }
        }

        @JvmStatic
        fun <T> newArrayListOf(vararg elements: T): ArrayList<T> {
            // Unlike listOf, the arguments are copied into a new growable list, so later changes
            // to the array and the list don't affect each other.
            return if (elements.isEmpty()) ArrayList() else ArrayList<T>(
                elements.asList()
            )
        }

        @JvmStatic
        fun <T> List<T>.singletonOrSelf(): List<T> {
            // Small lists are normalized: empty becomes the shared emptyList(), and one element
            // becomes an immutable singleton. Larger lists are returned unchanged and may stay
            // mutable.
            return when (this.size) {
                0 -> emptyList()
                1 -> singletonList(this[0])
                else -> this
            }
        }

        @JvmStatic
        fun checkToIndex(size: Int, toIndex: Int) {
            // The start index is fixed at 0, so a negative toIndex is reported as 0 being greater
            // than it. With size 5, toIndex 5 passes and toIndex 6 throws
            // IndexOutOfBoundsException.
            when {
                toIndex < 0 -> throw IllegalArgumentException("fromIndex (${0}) is greater than toIndex ($toIndex).")
                toIndex > size -> throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun saturatingMultiply(a: Long, b: Long): Long {
            // For each factor, one of the two leading-zero counts is 0 and the other counts the
            // redundant sign bits, so the total measures the free high bits of both operands. For
            // example, a=3 and b=5 give 62+0+61+0 = 123, which is above 65, so 15 is returned
            // directly.
            val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
            val oneInverted = java.lang.Long.numberOfLeadingZeros(a.inv())
            val leadingZerosB = java.lang.Long.numberOfLeadingZeros(b)
            val oneInvertedB = java.lang.Long.numberOfLeadingZeros(b.inv())
            val totalLeadingZeros = leadingZerosA + oneInverted + leadingZerosB + oneInvertedB
            // Enough free high bits: the product cannot overflow
            if (totalLeadingZeros > 65) {
                return a * b
            }

            // Saturated value with the sign of the exact product
            val result = java.lang.Long.MAX_VALUE + ((a xor b) ushr 63)

            // A total below 64 means the product surely overflows, so the saturated value comes
            // back at once. A negative a with b == MIN_VALUE also overflows, and the division test
            // below would miss it because MIN_VALUE / -1 wraps back to MIN_VALUE.
            val needCheck1 =
                totalLeadingZeros < 64 || (b == Long.MIN_VALUE && a < 0L)
            return if (needCheck1) {
                result
            } else {
                // Totals of 64 or 65 are borderline: the code multiplies, then divides back by a.
                // If that doesn't recover b, the product wrapped and the saturated value is used.
                // a == 0 skips the division because the product is simply 0.
                val resultCandidate = a * b
                if (a != 0L && (resultCandidate / a != b)) result else resultCandidate
            }
        }

        // Runs the block in the current thread and returns its result, or COROUTINE_SUSPENDED
        @JvmStatic
        fun runUndispatched(
            completion: ScopeCoroutine<Any?>,
            catchException: Boolean,
            receiver: ScopeCoroutine<Any?>,
            block: suspend ScopeCoroutine<Any?>.() -> Any?
        ): Any? {
            // Starts the block directly on this thread with no dispatcher. The call returns the
            // block's value, or COROUTINE_SUSPENDED if the block suspended.
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, completion)
            } catch (e: DispatchException) {
                // A DispatchException wraps the real failure. The completion is failed with the
                // unwrapped cause, and that cause is rethrown to the caller.
                val cause = e.originalCause
                completion.resumeWithFailure(CompletedExceptionally(cause, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable becomes a CompletedExceptionally value, so it flows through
                // makeCompletingOnce like an ordinary result.
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // COMPLETING_WAITING_CHILDREN means child jobs are still running. The caller then sees
            // suspension, and the final state arrives later instead of here.
            val state = completion.makeCompletingOnce(result)
            if (state === JobStates.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            completion.afterCompletionUndispatched()
            if (state is CompletedExceptionally) {
                // When catchException is true, any failure is thrown. When it is false, failures
                // are still thrown, except a timeout raised for this very coroutine.
                if (!catchException) {
                    val cause = state.cause
                    // A timeout of this very coroutine is returned instead of thrown
                    if (cause is TimeoutCancellationException && cause.coroutine === completion) {
                        // For that own-timeout case, the block's own outcome wins: its exception
                        // is thrown if the block failed, otherwise its value is returned.
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            // A successful state is unboxed before being handed back, so the caller gets the plain
            // value.
            return JobStates.unboxState(state)
        }

        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun throwSQLiteException(errorCode: Int, message: String) {
            // The code and the message are combined into the text of an
            // android.database.SQLException.
            throw SQLException("Error code: $errorCode, message: $message")
        }

        @JvmStatic
        fun createAnnotation(annotation: MetadataAnnotation, loader: ClassLoader): Annotation {
            val className = annotation.className
            val annotationClass = ClassLoading.loadClass(loader, toClassId(className), 0)
                ?: throw ReflectionError("Annotation class not found: $className")
            val values = annotation.arguments.mapValues { (name, value) ->
                createAnnotationValue(value, className, name, loader)
            }
            return JvmMemberSignature.createAnnotationInstance(annotationClass, values) as Annotation
        }

        @JvmStatic
        fun createAnnotationValue(
            s: AnnotationArgument,
            clazz: String,
            value: String?,
            clalo: ClassLoader
        ): Any? {
            // clazz is the owning annotation's class name, and value is the parameter's name. Only
            // the array branch uses them, to find the declared array type.
            return when (s) {
                is NestedAnnotationArgument -> createAnnotation(s.annotation, clalo)

                is ClassArgument -> {
                    val className = s.className
                    val kClass = findClassDescriptor(className, clalo)
                        ?: throw ReflectionError("Unresolved class: $className")
                    var javaClass: Class<*> = kClass.java
                    // The loop runs arrayDimensionCount times and applies createArrayType to the
                    // previous result each time. A count of 0 leaves the plain class.
                    for (i in 0 until s.arrayDimensionCount) {
                        javaClass = ClassLoading.createArrayType(javaClass)
                    }
                    javaClass
                }

                is ArrayArgument -> {
                    // Element types are not stored in the argument. The owning annotation's sole
                    // constructor is searched for the parameter named value, and that parameter's
                    // declared array type supplies the component type. Zero or several
                    // constructors, or no single matching parameter, throws ReflectionError.
                    val annotationClass = findClassDescriptor(clazz, clalo)?.takeIf { it.java.isAnnotation }
                        ?: throw ReflectionError("Not an annotation class: $clazz")
                    val parameter = annotationClass.constructors.singleOrNull()
                        ?.parameters
                        ?.singleOrNull { it.name == value }
                        ?: throw ReflectionError("No parameter $value found in annotation constructor of $clazz")
                    val parameterType = parameter.type
                    val arrayClass = parameterType.classifier as? KClass<*>
                    if (arrayClass == null) {
                        com.google.android.gms.common.a_2.q(parameterType, "Array parameter type is not a class: ")
                        return null
                    }
                    val arrayJavaClass = arrayClass.java
                    // KClass elements are stored as java.lang.Class
                    val componentType =
                        if (arrayJavaClass.componentType == KClass::class.java) Class::class.java
                        else arrayJavaClass.componentType
                    val elements = s.elements
                    val array = java.lang.reflect.Array.newInstance(componentType, elements.size)
                    var index = 0
                    for (element in elements) {
                        // Each element is converted recursively and stored with reflective
                        // Array.set, which unboxes wrappers when the component type is primitive.
                        java.lang.reflect.Array.set(array, index, createAnnotationValue(element, clazz, null, clalo))
                        index++
                    }
                    array
                }

                is EnumArgument -> {
                    val entryName = s.enumEntryName
                    val enumClassName = s.enumClassName
                    val enumClass = ClassLoading.loadClass(clalo, toClassId(enumClassName), 0)
                        ?: throw ReflectionError("Unresolved enum class: $enumClassName")
                    // The constant is found by name among enumConstants. Zero matches, or more
                    // than one, throws ReflectionError.
                    enumClass.enumConstants.singleOrNull { (it as Enum<*>).name == entryName }
                        ?: throw ReflectionError("Unresolved enum entry: $enumClassName.$entryName")
                }

                is ClassReferenceArgument -> {
                    val className = s.className
                    // Unlike ClassArgument, this branch applies no array dimensions and returns
                    // the loaded class as is.
                    ClassLoading.loadClass(clalo, toClassId(className), 0)
                        ?: throw ReflectionError("Unresolved class: $className")
                }

                is LiteralArgument -> s.value

                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            w: Int,
            h: Int
        ): Bitmap {
            val config = Bitmap.Config.ARGB_8888
            // A BitmapDrawable whose bitmap is already ARGB_8888 is reused. It is returned as is
            // when the size matches, and otherwise a filtered scaled copy is made. Other configs
            // fall through to redrawing.
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }

                if (drawable.bitmap.config == config) {
                    return if (w != drawable.bitmap.width || h != drawable.bitmap.height) {
                        Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
                    } else drawable.bitmap
                }
            }

            // The current bounds are saved, because drawing stretches the drawable over the new
            // bitmap. Restoring them afterwards leaves the drawable as the caller had it.
            val l: Int
            val t: Int
            val r: Int
            val b: Int
            l = drawable.bounds.left
            t = drawable.bounds.top
            r = drawable.bounds.right
            b = drawable.bounds.bottom

            val bitmap = Bitmap.createBitmap(w, h, config)
            drawable.setBounds(0, 0, w, h)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(l, t, r, b)

            return bitmap
        }

        // Parses "package/path/Outer.Inner"; a leading dot marks a local class
        @JvmStatic
        fun toClassId(qualifiedClassName: String): ClassId {
            // For example, "kotlin/collections/Map.Entry" has its last slash at index 18. That
            // gives package "kotlin.collections", relative name "Map.Entry", and absolute false.
            var q = qualifiedClassName
            val absolute: Boolean
            var packageFqName: FqName
            var relativeClassName: FqName

            absolute = q.startsWith(".")
            if (absolute) q = q.substring(1)

            val lastSlash = q.lastIndexOf('/')
            // With no slash, the class is in the root package, and the whole string becomes the
            // relative name.
            if (lastSlash == -1) {
                packageFqName = FqName("");
                relativeClassName = FqName(q.substringAfterLast('/'));
            } else {
                packageFqName = FqName(q.substring(0, lastSlash).replace('/', '.'));
                relativeClassName = FqName(q.substringAfterLast('/'));
            }
            return ClassId(packageFqName, relativeClassName, absolute);
        }

        @JvmStatic
        fun createKotlinType(
            s: MetadataType,
            clazz: kotlin.ClassLoader,
            name: TypeParameterTable,
            javaTypeProvider: (() -> java.lang.reflect.Type)?
        ): ReflectedType {
            // Filled in once the type exists, for the argument mapper
            val resultHolder = kotlin.jvm.internal.h0(0)
            // Walks from s through TypeFunctions.nextType until it yields null. The type arguments
            // of each step are flattened in order and mapped with the same loader, parameter table
            // and holder. toList runs every mapper before the classifier is resolved.
            val arguments = generateSequence(s, TypeFunctions.nextType)
                .flatMap(TypeFunctions.typeArguments)
                .map(TypeArgumentMapper(clazz, name, javaTypeProvider, resultHolder))
                .toList()

            val classifier = s.classifier
            val kClassifier: KClassifier = when (classifier) {
                is ClassTypeClassifier -> {
                    val className = classifier.name
                    if (className == "kotlin/Array") {
                        // kotlin/Array has no class of its own. The single argument's type, or Any
                        // when that argument has no type, gives the element class, and the array
                        // class is built from it. single() throws unless there is exactly one
                        // argument.
                        val elementType = arguments.single().type
                        val arrayClass = ClassLoading.createArrayType(
                            androidx.room.j0.p0(elementType ?: DefaultTypes.anyType).java
                        )
                        arrayClass.kotlin
                    } else {
                        findClassDescriptor(className, clazz)
                            ?: throw ReflectionError("Class not found: $className")
                    }
                }

                is TypeAliasTypeClassifier -> TypeAliasKClassifier(toClassId(classifier.name).asSingleFqName())

                is TypeParameterTypeClassifier -> {
                    // Type parameters resolve through the table. An unknown id yields a
                    // MissingTypeParameter instead of failing.
                    val id = classifier.id
                    name.get(id) ?: MissingTypeParameter(id)
                }

                else -> throw NoWhenBranchMatchedException()
            }

            val isMarkedNullable = TypeAttributes.nullableFlag.getValue(s, TypeAttributes.delegatedProperties[46])
            // The cast is to a non-null type, so a type without the JVM extension throws here. The
            // extension's annotations are rebuilt through createAnnotation.
            val annotations = (ExtensionLookup.getExtension(s.extensions, JvmTypeExtension.TYPE) as JvmTypeExtension)
                .annotations
                .map { createAnnotation(it, clazz) }
            val outerType = s.outerType
            // Outer types are built recursively with no Java type provider.
            val outerKType = if (outerType != null) createKotlinType(outerType, clazz, name, null) else null
            val isDefinitelyNonNull =
                TypeAttributes.definitelyNonNullFlag.getValue(s, TypeAttributes.delegatedProperties[48])
            val isNothing = (s.classifier as? ClassTypeClassifier)?.name == "kotlin/Nothing"
            val isSuspend = TypeAttributes.suspendFlag.getValue(s, TypeAttributes.delegatedProperties[47])

            var mutableCollectionClass: MutableCollectionClass? = null
            (s.classifier as? ClassTypeClassifier)?.name?.let { className ->
                val classId = toClassId(className)
                // Only class names listed in the mutability mappings get a mutable collection
                // class. The cast to KClass holds because both results of the class branch are
                // KClass values.
                if (ClassMappings.mutabilityMappings.containsKey(classId)) {
                    mutableCollectionClass =
                        KTypes.mutableCollectionClassFor(kClassifier as KClass<*>, classId.asSingleFqName())
                }
            }

            val result = ReflectedType(
                kClassifier,
                arguments,
                isMarkedNullable,
                annotations,
                outerKType,
                isDefinitelyNonNull,
                isNothing,
                isSuspend,
                mutableCollectionClass,
                javaTypeProvider
            )
            // The mappers captured this holder before the type existed. Filling it only after
            // construction is what lets them reach the finished type later.
            resultHolder.i = result
            return result
        }

        @JvmStatic
        fun createDirectBootException(s: String?, e: FileNotFoundException): Exception {
            // Reads sys.user.<id>.ce_available through reflection on SystemProperties, and only
            // the exact string "true" counts as unlocked. Any reflection failure is attached to e
            // as a suppressed exception, and unlocked stays false.
            var userUnlocked = false
            try {
                val method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)
                val currentUserId = try {
                    // The user handle is written into a parcel, and its first int is read back as
                    // the user id. If that fails, id 0 is used.
                    val parcel = Parcel.obtain()
                    android.os.Process.myUserHandle().writeToParcel(parcel, 0)
                    parcel.setDataPosition(0)
                    parcel.readInt()
                } catch (t: Throwable) {
                    Log.d(
                        "DirectBootExceptionUtil",
                        "Error when reading current user id. Selected default user id `0`."
                    )
                    0
                }
                userUnlocked = (method.invoke(null, "sys.user.$currentUserId.ce_available", "false") as String) == "true"
            } catch (t: Throwable) {
                e.addSuppressed(t)
            }
            // An unlocked user, or no directory to probe, returns the original exception
            // unchanged.
            if (userUnlocked || s == null) {
                return e
            }
            // Test whether a file in the same directory is writable
            // Detect and remove existing sibling test file
            val testFile = File(s, "siblingTestFile.txt")
            // An old probe file is removed first, so createNewFile below tests writability rather
            // than returning false for an existing file.
            if (testFile.exists()) testFile.delete()

            try {
                // Create new sibling test file
                testFile.createNewFile()
            } catch (ex: IOException) {
                // If the directory refuses a new file, e is wrapped in DirectBootException. If the
                // probe succeeds, e itself is returned, and finally deletes the probe in both
                // cases.
                return DirectBootException(e)
            } finally {
                // Clean up sibling test file
                testFile.delete()
            }
            return e
        }

        @JvmStatic
        fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
            return if (elements.isEmpty()) ArrayList() else ArrayList<T>(
                elements.asList()
            )
        }

        @JvmStatic
        fun <K> binarySearchByKey(key: Int, list: List<K>, selector: (K) -> Int): Int {
            // key is the exclusive end of the searched range and is checked against the list size
            // first. The selector's sign steers the search: negative moves right, positive moves
            // left, and zero is a hit. For example, with key 3 and every selector value negative,
            // low ends at 3 and -4 is returned.
            checkToIndex(list.size, key);
            var low = 0;
            var high = key - 1;
            while (low <= high) {
                val mid = (low + high) ushr 1;
                val midKey = selector(list[mid]).toInt();
                when {
                    midKey < 0 -> low = mid + 1;
                    midKey > 0 -> high = mid - 1;
                    else -> return mid;
                }
            }
            // A miss returns -(insertion point + 1), which is always negative.
            return -(low + 1);
        }

        @JvmStatic
        infix fun <T : Comparable<T>> List<T?>.binarySearch(element: T?): Int {
            checkToIndex(size, size);
            var low = 0;
            var high = size - 1;
            while (low <= high) {
                val mid = (low + high) ushr 1;
                val midVal = get(mid);
                // compareNullable puts null before any non-null value, so the list must be sorted
                // that way. For example, searching [null, 2, 5] for 3 probes 2 and then 5, and
                // returns -3.
                val cmp = compareNullable(midVal, element);
                when {
                    cmp < 0 -> low = mid + 1;
                    cmp > 0 -> high = mid - 1;
                    else -> return mid;
                }
            }
            return -(low + 1);
        }

        @JvmStatic
        fun finishOrEmpty(builder: ListBuilder<*>): ListBuilder<*> {
            // checkIsMutable runs before the builder is marked read-only. Even when the shared
            // ListBuilder.Empty is returned, the passed builder stays read-only.
            builder.checkIsMutable()
            builder.isReadOnly = true

            val result: ListBuilder<*> = if (builder.length > 0) {
                builder
            } else {
                ListBuilder.Empty
            }

            return result
        }

        @JvmStatic
        fun UserStatus.hasTierRank(): Boolean {
            // True if any one role holds a positive rank. For sellers, that means at least one
            // workspace whose role isn't "Personal" and whose seller rank is positive. A null or
            // empty workspace list leaves the seller part false.
            val technicianBool = isTechnician && technicianTierRank > 0
            val mechanicBool = isMechanic && mechanicTierRank > 0
            var sellerBool = false

            if (isSeller && (workspaces != null && workspaces.isNotEmpty())) {
                for (status in workspaces) {
                    if (status.userRole != "Personal" && status.sellerTierRank > 0) {
                        sellerBool = true
                        break
                    }
                }
            }

            return technicianBool || mechanicBool || sellerBool
        }

        @JvmStatic
        fun checkedAdd3(a: Long, b: Long): Long {
            val result = a + b
            // Overflow needs operands of the same sign and a sum whose sign differs from a. For
            // example, MAX_VALUE + 1 wraps to MIN_VALUE, both xor tests fail, and the call throws.
            if ((a xor b < 0 || a xor result >= 0)) {
                return result
            }
            else {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            // The same reference, including two nulls, compares as 0, and null sorts before any
            // non-null value. Otherwise the natural order of a decides.
            return if (a === b) 0
            else if (a == null) -1
            else if (b == null) 1
            else (a as Comparable<Any>).compareTo(b)
        }

        // Seconds since 1904-01-01 00:00 UTC
        @JvmStatic
        fun toSecondsSince1904(date: Date): Long {
            // Integer division drops the milliseconds, so date.time 0 gives 2082844800. Because
            // the division truncates toward zero, dates before 1970 that carry milliseconds round
            // up.
            return date.time / 1000L + 2082844800L
        }

        @JvmStatic
        fun copyRawResource(targetFile: File, resources: Resources, id: Int): Boolean {
            // The resource stream is always closed, and errors while closing are ignored. An
            // unknown id throws from openRawResource rather than returning false, because only
            // copyStreamToFile catches IOException.
            var input: InputStream? = null
            return try {
                input = resources.openRawResource(id)
                copyStreamToFile(targetFile, input)
            } finally {
                if (input != null) {
                    try {
                        input.close()
                    } catch (e2: IOException) {
                        // Ignore
                    }
                }
            }
        }

        @JvmStatic
        fun copyStreamToFile(targetFile: File, inputStream: InputStream): Boolean {
            // Disk writes are allowed on this thread during the copy so StrictMode doesn't flag
            // them. The previous policy is restored in finally, even on failure.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            return try {
                // append=false truncates any existing file before writing.
                out = FileOutputStream(targetFile, false)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                }
                true
            } catch (e: IOException) {
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.message
                )
                // IO failures are logged and reported as false, and the target file may be left
                // partly written.
                false
            } finally {
                if (out != null) {
                    try {
                        out.close()
                    } catch (e2: IOException) {
                        // ignore
                    }
                }
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        @JvmStatic
        fun FunctionClassDescriptor.createConstructorCopy(isPrimary: kotlin.Boolean): FunctionInvokeDescriptor {
            // Builds an invoke descriptor from the function class's type parameters. Leading
            // IN-variance parameters become value parameters, and the last type parameter's type
            // becomes the return type, so last() throws when there are none.
            val typeParameters = declaredParameters
            val copy = FunctionInvokeDescriptor(this, null, 1, isPrimary)
            val receiver = thisAsReceiverParameter

            // Leading "in" type parameters become the value parameters
            val valueParameters = typeParameters
                .takeWhile { it.variance == Variance.IN_VARIANCE }
                .withIndex()
                .map { (index, typeParameter) ->
                    val typeParameterName = typeParameter.name.asString()
                    // T becomes instance, E becomes receiver, and other names are lowercased, so
                    // P1 becomes p1.
                    val parameterName = when (typeParameterName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeParameterName.lowercase()
                    }
                    ValueParameterDescriptorImpl(
                        copy,
                        null,
                        index,
                        DefaultAnnotations.EMPTY,
                        Name.identifier(parameterName),
                        typeParameter.defaultType,
                        false,
                        false,
                        false,
                        null,
                        SourceElements.NO_SOURCE
                    )
                }

            copy.initialize(
                null,
                receiver,
                emptyList(),
                emptyList(),
                valueParameters,
                typeParameters.last().defaultType,
                Modality.ABSTRACT,
                DescriptorVisibilities.PUBLIC
            )

            // Marks the parameter names as made up here rather than declared in source.
            copy.hasSynthesizedParameterNames = true
            return copy
        }

        @JvmStatic
        fun newBuilder() = ListBuilder<Any?>(10)

        @JvmStatic
        fun divideRounding(a: Long, b: Long, rm: RoundingMode): Long {
            // Kotlin division truncates toward zero, so div is already rounded DOWN and rem
            // carries the sign of a. Exact divisions return at once.
            val div = a / b
            val rem = a - b * div
            if (rem == 0L) {
                return div
            }

            // The arithmetic shift of the xor gives 0 or -1, and OR 1 turns that into 1 or -1. The
            // result is the direction of one step away from zero: 1 when a and b share a sign, -1
            // otherwise.
            val signum = 1 or ((a xor b) shr (Long.SIZE_BITS - 1)).toInt()
            var increment = false
            when (rm) {
                RoundingMode.UNNECESSARY -> {
                    // rem is never 0 here because exact quotients returned earlier, so the check
                    // always receives false.
                    MathChecks.checkRoundingUnnecessary(rem == 0L)
                    return div
                }

                RoundingMode.DOWN -> {
                    increment = false
                }

                RoundingMode.UP -> {
                    increment = true
                }

                RoundingMode.CEILING -> {
                    increment = signum > 0
                }

                RoundingMode.FLOOR -> {
                    increment = signum < 0
                }

                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = abs(rem)
                    // Compares |rem| with |b| - |rem| instead of |b|/2, which avoids halving odd
                    // divisors. For example, a=7 and b=2 give div 3, rem 1 and a difference of 0,
                    // a tie. HALF_EVEN then rounds 3 up to 4 because 3 is odd.
                    val cmpRemToHalfDivisor = absRem - (abs(b) - absRem)
                    if (cmpRemToHalfDivisor == 0L) {
                        increment = rm == RoundingMode.HALF_UP ||
                                    rm == RoundingMode.HALF_EVEN && (div and 1L) != 0L
                    } else {
                        increment = cmpRemToHalfDivisor > 0
                    }
                }

                else -> {
                    throw AssertionError()
                }
            }
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun SQLiteConnection.executeStatement(statement: String) {
            // use closes the prepared statement even when step throws. step runs once, so rows
            // past the first are not read.
            prepare(statement).use {
                it.step()
            }
        }

        @JvmStatic
        fun Annotations.findByFqName(name: FqName): AnnotationDescriptor? {
            // The first match wins if the name appears more than once, and the result is null when
            // none match.
            return firstOrNull { it.fqName == name }
        }

        @JvmStatic
        val JvmMemberSignature.jvmMemberSignature: MemberSignature
            get() = when (this) {
                is JvmMethodSignature -> MemberSignature(this.name + this.desc)
                is JvmFieldSignature -> MemberSignature(
                    this.name + "#" + this.desc
                )

                else -> throw NoWhenBranchMatchedException()
            }

        // Binary GCD
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both arguments must be non-negative. A zero argument returns the other one, so
            // gcd(0, 0) is 0.
            MathChecks.checkNonNegative(a, "a")
            MathChecks.checkNonNegative(b, "b")
            if (a == 0L)
                return b
            if (b == 0L)
                return a

            // Shared factors of two are counted as the smaller trailing-zero count and reapplied
            // at the end, so the loop works only on odd parts.
            val xZeros = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr xZeros
            val yZeros = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr yZeros
            val shift = kotlin.math.min(xZeros, yZeros)

            while (x != y) {
                // Branch-free step: deltaSign is -1 when x < y. x becomes |x - y| and y becomes
                // min(x, y), then the even difference is shifted down to odd. For example, gcd(12,
                // 18) gives x=3, y=9, shift 1, then x=3 and y=3, and returns 6.
                val delta = x - y
                val deltaSign = delta shr (Long.SIZE_BITS - 1)
                x = (delta xor deltaSign) - deltaSign

                y += delta and deltaSign
                x = x shr java.lang.Long.numberOfTrailingZeros(x)
            }

            return x shl shift
        }

        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return ResourceManager
                .get()
                .getDrawable(context, resId)
        }

        @JvmStatic
        fun ExtendableMessage.getFieldOrNull(field: GeneratedExtension): Any? {
            // null when the extension isn't set, instead of any default value.
            return if (this.hasExtension(field)) this.getExtension(field) else null
        }

        @JvmStatic
        fun ExtendableMessage.getRepeatedFieldElement(
            field: GeneratedExtension,
            index: kotlin.Int
        ): Any? {
            this.verifyExtensionContainingType(field)
            val fieldSet = this.extensions
            val descriptor = field.descriptor
            val fields = fieldSet.fields
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val value = fields.get(descriptor)
            // Any index at or past the element count returns null instead of throwing, including
            // when the field is unset. A negative index reaches get and throws.
            if (index >= (if (value == null) 0 else (value as List<*>).size)) {
                return null
            }
            this.verifyExtensionContainingType(field)
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val repeated = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
            return field.fromFieldSetType((repeated as List<*>).get(index))
        }

        @JvmStatic
        fun indicesOf(collection: Collection<*>): IntRange {
            // An empty collection gives 0..-1, which is an empty range.
            return IntRange(0, collection.size - 1)
        }

        @JvmStatic
        fun List<*>.getLastIndex(): Int {
            // An empty list gives -1.
            return size - 1
        }

        @JvmStatic
        fun Bundle.getParcelableCompat(
            key: String,
            clazz: Class<*>,
        ): Any? {
            // From API 34 the typed lookup is used. Below that, the deprecated untyped call is
            // filtered with isInstance, so a value of another class comes back as null.
            return if (Build.VERSION.SDK_INT >= 34) {
                BundleApi33.getParcelable(this, key, clazz)
            } else {
                @Suppress("DEPRECATION")
                val p = getParcelable<Parcelable>(key)
                if (clazz.isInstance(p)) p else null
            }
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // The name combines the pid, the thread id and a counter, such as .font1234-5678-0, so
            // threads don't collide. Names 0 to 99 are tried, and createNewFile succeeds only for
            // a name not yet taken.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // Continue
                }
            }
            // Returns null when every one of the 100 names fails, and also returns null earlier
            // when there is no cache directory.
            return null
        }

        @JvmStatic
        fun Annotations.hasAnnotation(fqName: FqName): Boolean {
            return findAnnotation(fqName) != null
        }

        @JvmStatic
        fun Check.failureDescription(function: FunctionDescriptor): String? {
            // Gives the check's description only when the function fails it; null means the check
            // passed.
            return if (!check(function)) description else null
        }
    }
}
