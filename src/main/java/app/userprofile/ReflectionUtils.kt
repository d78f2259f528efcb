/*
 * Static helpers for reading annotations and types reflectively, plus two instance methods that
 * read and write a view's alpha. Both alpha methods share the companion flag useAlphaCompat: the
 * first NoSuchMethodError from the p0.b_2 route clears it, and from then on both use the View
 * property. Annotation values are read by invoking each declared member and forwarding the result
 * to kc.l_2 visitors; Class values go through mapJavaClass, and nested annotations are handled by
 * recursion. parseOrThrow works through a stack of pending parse states and throws once every
 * branch has failed, while the remaining helpers close resources, load a platform emoji set and
 * build type lists.
 */
package app.userprofile

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.View

import hd.a1
import hd.g0
import hd.i0
import hd.p0_2
import hd.r0_2
import hd.s0_2
import hd.z

import ib.d1_2

import java.lang.reflect.Field
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import ob.j0
import ob.o0_2

import xb.h1_2
import xb.i1_2
import xb.j1_2

abstract class ReflectionUtils {

    /**
     * While useAlphaCompat is set, the value comes from p0.b_2.a; a NoSuchMethodError clears the
     * flag, and this call and every later one read View.alpha instead.
     */
    open fun getViewAlpha(view: View): Float {
        if (useAlphaCompat) {
            try {
                return p0.b_2.a(view)
            } catch (_: NoSuchMethodError) {
                useAlphaCompat = false
            }
        }
        return view.alpha
    }

    /**
     * Uses the same flag as getViewAlpha, so a failure on either path switches both methods to the
     * plain View property.
     */
    open fun setViewAlpha(view: View, f: Float) {
        if (useAlphaCompat) {
            try {
                p0.b_2.f(view, f)
                return
            } catch (_: NoSuchMethodError) {
                useAlphaCompat = false
            }
        }
        view.setAlpha(f)
    }

    companion object {
        const val MAX_DEPTH_ZERO: Int = 0

        @JvmField
        var useAlphaCompat = true

        @JvmField
        var emojiConsistencyField: Field? = null

        @JvmField
        var emojiFlagLoaded = false

        const val DEFAULT_OFFSET: Int = 0
        const val DEFAULT_FLAGS: Int = 0
        const val DEFAULT_INDEX: Int = 0
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_STATE: Int = 0
        const val DEFAULT_LEVEL: Int = 0
        const val DEFAULT_COUNT: Int = 0

        @JvmStatic
        fun mapJavaClass(klass: Class<*>): wc.f_2 {
            var dimensions = 0
            var currentClass: Class<*> = klass
            // Peels off array levels: for String[][] the loop ends with dimensions 2 and
            // currentClass String.
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                if (currentClass == Void.TYPE) {
                    // void is handled apart from the other primitives and yields the id built from
                    // lb.o_2.d, with the array count unchanged.
                    val unitFqName = lb.o_2.d.i()
                    val parentFqName = unitFqName.b()
                    val shortName = unitFqName.a.g()
                    return wc.f_2(rc.b_2(parentFqName, shortName), dimensions)
                }
                val primitiveType = zc.c_2.b(currentClass.name).c()
                // For int[][], dimensions is 2 here; the name from primitiveType.l takes up one
                // level, so the result carries that name with dimensions 1.
                if (dimensions > 0) {
                    // The innermost array level maps to the primitive array type itself
                    val arrayFqName = (primitiveType.l as kotlin.Lazy).getValue() as rc.c_2
                    val parentFqName = arrayFqName.b()
                    val shortName = arrayFqName.a.g()
                    dimensions--
                    return wc.f_2(rc.b_2(parentFqName, shortName), dimensions)
                }
                val typeFqName = (primitiveType.k as kotlin.Lazy).getValue() as rc.c_2
                val parentFqName = typeFqName.b()
                val shortName = typeFqName.a.g()
                return wc.f_2(rc.b_2(parentFqName, shortName), dimensions)
            }
            val classId = ub.d_2.a(currentClass)
            // nb.d_2.g may replace the id computed from the class; when it returns null, the
            // original id is kept.
            val mappedClassId = nb.d_2.g(classId.a())
            return wc.f_2(mappedClassId ?: classId, dimensions)
        }

        /**
         * Does nothing for a null closeable. With a pending exception e, closing goes through
         * dd.a_2.r, and any throwable raised there is handed to ha.a_2.a together with e instead
         * of escaping this method.
         */
        @JvmStatic
        fun closeResource(closeable: AutoCloseable?, e: Throwable?) {
            if (closeable != null) {
                if (e != null) {
                    try {
                        dd.a_2.r(closeable)
                    } catch (closeException: Throwable) {
                        ha.a_2.a(e, closeException)
                    }
                    return
                }
                if (closeable is AutoCloseable) {
                    // Without a pending exception, any exception from close() reaches the caller.
                    closeable.close()
                } else if (closeable is ExecutorService) {
                    if (closeable !== ForkJoinPool.commonPool()) {
                        var terminated = closeable.isTerminated
                        if (!terminated) {
                            closeable.shutdown()
                            var shutdownNowExecuted = false
                            // Waits in one-day slices until termination; only the first
                            // interruption escalates to shutdownNow, and the interrupt status is
                            // restored once waiting ends.
                            while (!terminated) {
                                try {
                                    terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (interruption: InterruptedException) {
                                    if (!shutdownNowExecuted) {
                                        closeable.shutdownNow()
                                        shutdownNowExecuted = true
                                    }
                                }
                            }
                            if (shutdownNowExecuted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else if (closeable is TypedArray) {
                    closeable.recycle()
                } else if (closeable is MediaMetadataRetriever) {
                    closeable.release()
                } else if (closeable is MediaDrm) {
                    closeable.release()
                } else {
                    nf.i_2.r()
                }
            }
        }

        @JvmStatic
        fun withVariance(projection: p0_2, parameter: o0_2?): p0_2 {
            // A null parameter or an INVARIANT projection passes through unchanged. When the
            // parameter's f() matches the projection's a(), the result wraps either a type from z
            // built with gd.l_2.e (when c() is true) or projection.b(); a mismatch wraps a type
            // built by vc.a_2 around the projection.
            if (parameter != null && projection.a() != a1.INVARIANT) {
                if (parameter.f() == projection.a()) {
                    if (projection.c()) {
                        val storageManager = gd.l_2.e
                        return g0(z(storageManager, j0(projection, 8)))
                    }
                    return g0(projection.b())
                }
                val capturedConstructor = vc.c_2(projection)
                val capturedType = vc.a_2(projection, capturedConstructor, false, i0.k)
                return g0(capturedType)
            }
            return projection
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: rc.c_2): ub.e_2? {
            // Scans in array order and stops at the first annotation whose class id matches
            // fqName; an empty array or no match gives null.
            val result = annotations.find {
                ub.d_2.a(sd.n_2.j(sd.n_2.h(it))).a() == fqName
            }
            return result?.let { ub.e_2(it) }
        }

        @JvmStatic
        fun checkBooleanFlag(flag: yb.h_2) {
            // Returns quietly only when b and c both equal 1; any other combination builds a
            // message that includes the flag and passes it to nf.i_2.t.
            if (flag.b == 1 && flag.c == 1) {
                return
            }
            nf.i_2.t(
                x.e_2.b(
                    "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ",
                    flag,
                    " was passed"
                )
            )
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ub.e_2> {
            // Presized to the array length, with wrappers in the same order as the array.
            val copiedList = ArrayList<ub.e_2>(annotations.size)
            for (item in annotations) {
                copiedList.add(ub.e_2(item))
            }
            return copiedList
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                // Looks the method up by name and invokes it statically; a missing class or
                // method, a null result, a non-Set result or any other throwable ends in the empty
                // set.
                val result: Any = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                    ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                // Only a set made entirely of code point arrays is accepted
                for (element in set) {
                    if (element !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (_: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun parseOrThrow(format: ue.o_2, input: String, initialContainer: ue.b_2): ue.b_2? {
            // Errors from every failed branch accumulate here, so the final message can report all
            // of them.
            val errorList = ArrayList<ue.i_2>()
            // The stack starts with one state: the initial container, the full format and position
            // 0.
            val parseStack: ArrayList<ue.k> = i5.g_2.J(arrayOf(ue.k(initialContainer, format, 0)))
            outer@ while (true) {
                // The top state is taken from parseStack; a null result means every branch has
                // failed, and the collected errors are thrown.
                val top = ia.t_2.N0(parseStack) as ue.k?
                if (top == null) {
                    if (errorList.size > 1) {
                        ia.w.a0(errorList, ue.l_2())
                    }
                    val errors: String
                    if (errorList.size == 1) {
                        // With one error, the message reads like "Position 3: " followed by that
                        // error's text; with several, they are first passed to ia.w.a0 with
                        // ue.l_2, then joined with ", " after an "Errors: " prefix.
                        errors = "Position " + errorList[0].a + ": " + (errorList[0].b.invoke() as String)
                    } else {
                        val builder = StringBuilder(errorList.size * 33)
                        ia.t_2.v0(errorList, builder, ", ", "Errors: ", null, SelectorLambda(13), 56)
                        errors = builder.toString()
                    }
                    throw ue.j_2(errors)
                }
                val container = (top.a as ue.b_2).a() as ue.b_2
                var position = top.c
                val parser = top.b
                val followedBy = parser.b
                val size = parser.a.size
                var index = 0
                while (index < size) {
                    // Each step returns either the new position as an Int or an ue.i_2 error; an
                    // error is recorded and this state is abandoned, so the next stacked state is
                    // tried.
                    val result = (parser.a[index] as ue.n_2).a(container, input, position)
                    if (result is Int) {
                        position = result
                        index++
                        continue
                    }
                    if (result is ue.i_2) {
                        errorList.add(result)
                        continue@outer
                    }
                    // Any other result type is reported through d1_2.x, and the method returns
                    // null.
                    d1_2.x(androidx.compose.runtime.b_2.m(result, "Unexpected parse result: "))
                    return null
                }
                if (followedBy.isEmpty()) {
                    // A state with no follow-ups succeeds only if it consumed the whole input: for
                    // input "12", ending at position 2 returns the container, while ending at 1
                    // records an error at position 1 and the search goes on.
                    if (position == input.length) {
                        return container
                    }
                    errorList.add(ue.i_2(position, ue.m_2.i))
                    continue
                }
                // Push the follow-up parsers in reverse so the first one is tried first
                var current = followedBy.size - 1
                if (current >= 0) {
                    while (true) {
                        val next = current - 1
                        // Each pushed state shares this container and resumes at the current
                        // position; for three follow-ups, indices 2, 1 and 0 are pushed in that
                        // order.
                        parseStack.add(ue.k(container, followedBy[current] as ue.o_2, position))
                        if (next < 0) {
                            break
                        }
                        current = next
                    }
                }
            }
        }

        @JvmStatic
        fun buildTypeListFor(u1: kotlin.jvm.internal.u): dd.u {
            val d1 = oc.e_2.d
            val entries = j1_2.l
            // The name list is presized from entries through ia.u.X and collects each entry's i in
            // order; both lists then go into dd.u with d1.
            val names = ArrayList<Any?>(ia.u.X(entries, 10))
            for (entry in entries) {
                names.add((entry as j1_2).i)
            }
            return dd.u(u1, d1, entries, names)
        }

        @JvmStatic
        fun listH1Names(u1: kotlin.jvm.internal.u) {
            val entries = h1_2.k
            val names = ArrayList<Any?>(ia.u.X(entries, 10))
            for (entry in entries) {
                names.add((entry as h1_2).i)
            }
        }

        @JvmStatic
        fun buildTypeList(u1: kotlin.jvm.internal.u): dd.u {
            // Built the same way as buildTypeListFor, but with oc.e_2.e and the i1_2.o entries.
            val d1 = oc.e_2.e
            val entries = i1_2.o
            val names = ArrayList<Any?>(ia.u.X(entries, 10))
            for (entry in entries) {
                names.add((entry as i1_2).i)
            }
            return dd.u(u1, d1, entries, names)
        }

        @JvmStatic
        fun visitAnnotation(n: kc.n_2, annotation: Annotation) {
            val c1 = sd.n_2.j(sd.n_2.h(annotation))
            // A null visitor from n.c means the annotation is skipped and none of its arguments
            // are read.
            val l = n.c(
                ub.d_2.a(c1),
                tb.a_2(annotation)
            ) ?: return
            visitAnnotationArguments(l, annotation, c1)
        }

        @JvmStatic
        fun visitAnnotationArguments(l: kc.l_2, annotation: Annotation, c1: Class<*>) {
            // Every declared member is invoked on the annotation to get its value; a member that
            // throws IllegalAccessException is skipped, and the runtime class of the value decides
            // which visitor call receives it.
            for (method in c1.declaredMethods) {
                val o1: Any = try {
                    method.invoke(annotation)
                } catch (e: IllegalAccessException) {
                    continue
                }
                val name = rc.e_2.e(method.name)
                var c3: Class<*> = o1.javaClass
                if (c3 == Class::class.java) {
                    l.o(name, mapJavaClass(o1 as Class<*>))
                } else if (tb.d_2.a.contains(c3)) {
                    l.q(name, o1)
                } else if (Enum::class.java.isAssignableFrom(c3)) {
                    // Enum constants with bodies are subclasses of the enum
                    if (!c3.isEnum) {
                        c3 = c3.enclosingClass
                    }
                    l.m(name, ub.d_2.a(c3), rc.e_2.e((o1 as Enum<*>).name))
                } else if (Annotation::class.java.isAssignableFrom(c3)) {
                    // Annotation instances are proxy classes, so the annotation type is taken from
                    // the first interface that the value's class implements.
                    val annotationClass = ia.s_2.M0(c3.interfaces) as Class<*>
                    l.n(ub.d_2.a(annotationClass), name)?.let {
                        visitAnnotationArguments(it, o1 as Annotation, annotationClass)
                    }
                } else {
                    if (!c3.isArray) {
                        throw UnsupportedOperationException("Unsupported annotation argument value (${c3}): ${o1}")
                    }

                    // An array value opens a nested visitor from p; a null visitor skips the
                    // array, otherwise elements are reported according to the component type, and
                    // it.k() closes that visitor.
                    l.p(name)?.let {
                        val componentType = c3.componentType
                        if (componentType.isEnum) {
                            val enumClassId = ub.d_2.a(componentType)
                            for (enumObj in o1 as Array<*>) {
                                it.l(enumClassId, rc.e_2.e((enumObj as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (javaClass in o1 as Array<*>) {
                                it.w(mapJavaClass(javaClass as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (annotationObj in o1 as Array<*>) {
                                // A separate visitor is requested for each element; elements for
                                // which Y returns null are left out.
                                val arrayType = it.Y(ub.d_2.a(componentType))
                                if (arrayType != null) {
                                    visitAnnotationArguments(arrayType, annotationObj as Annotation, componentType)
                                }
                            }
                        } else {
                            for (other in o1 as Array<*>) {
                                it.R(other)
                            }
                        }
                        it.k()
                    }
                }
            }

            // l.k() runs only after every member has been visited, including nested annotations
            // and arrays.
            l.k()
        }

        @JvmStatic
        fun isUnsignedType(type: hd.x_2): Boolean {
            // Returns true straight away when a descriptor exists and either uc.g_2.b and uc.g_2.e
            // both hold with yc.d_2.g not equal to lb.p_2.h, or uc.g_2.f holds for the type.
            val descriptor = type.f0().o()
            if (descriptor == null ||
                (!uc.g_2.b(descriptor) || !uc.g_2.e(descriptor) ||
                    yc.d_2.g(descriptor as rb.y_2).equals(lb.p_2.h)) && !uc.g_2.f(type)
            ) {
                // Otherwise the result is true only if the descriptor is an o0_2 whose type from
                // i5.c_2.x passes the same check recursively; a null descriptor gives false.
                val typeParameter = type.f0().o() as? o0_2
                if (typeParameter == null || !isUnsignedType(i5.c_2.x(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun createCodec(a1: w8.a_2): u4.e_2 {
            val codec = x8.a_2.a
            // Reads x8.a_2.a on each call and combines it with the constant 4 and the given
            // argument.
            return u4.e_2(4, a1, codec)
        }

        // Replaces each argument of an indexed substitution by its variance-adjusted form
        @JvmStatic
        fun createParser(substitution: s0_2): s0_2 {
            // Arguments c are paired with parameters b by position through ia.s_2.U0, and each
            // pair goes through withVariance; the result keeps the same parameters with true as
            // the last argument, while any other substitution is wrapped in r0_2 with 1.
            if (substitution is hd.t_2) {
                val parameters = substitution.b
                val pairs = ia.s_2.U0(substitution.c, parameters)
                val arguments = ArrayList<p0_2>(ia.u.X(pairs, 10))
                for (pair in pairs) {
                    val argumentPair = pair as kotlin.Pair<*, *>
                    arguments.add(withVariance(argumentPair.i as p0_2, argumentPair.j as o0_2?))
                }
                return hd.t_2(parameters, arguments.toTypedArray(), true)
            }
            return r0_2(substitution, 1)
        }
    }
}
