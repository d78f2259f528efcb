/*
 * Holds many unrelated jobs in one class: the constructor picks a `kind` number and stores one
 * helper object in `delegate`, and most methods cast `delegate` to the single type their job
 * needs. An instance built for one job fails with a cast error if used for another. The jobs are:
 * appending declaration text to a StringBuilder through a shared renderer, logging profile-install
 * results, writing and reading tagged INTEGER elements, binding query arguments, checking a
 * database name before opening it, balancing rope pieces on a Stack, reading and writing
 * SharedPreferences, applying splash theme attributes and running a guarded suspend block. The
 * renderer methods call one another, for example accessors fall back to `renderFunction`.
 */
package app.dispatch

import ae.o_2
import android.content.SharedPreferences
import android.util.Log
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.firebase.datastorage.JavaDataStorage
import com.zalrotor.app.MainActivity
import com.zalrotor.app.R
import com.zalrotor.app.selling.data.GuardedRunBlock
import app.database.dao.u
import de.e0
import dev.whyoleg.cryptography.bigint.BigInt
import kotlin.Unit
import ib.d1_2
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import ob.l_2
import ob.x_2
import app.dispatch.a_2
import app.dispatch.f_2
import app.coroutines5.a0
import app.coroutines5.c1_2
import app.coroutines5.l2_2
import app.coroutines5.o2_2
import app.coroutines5.s_2
import app.coroutines5.t2
import app.coroutines5.v2_2
import rb.b0_2
import rb.f0
import rb.h0
import rb.i0
import rb.i_2
import rb.j0
import rb.p0_2
import rb.w
import rb.y_2
import format.k
import tc.h_2

class Dispatcher : m3.b_2, n3.d_2, r1.c_2, l_2, b9.a_2, w8.a_2, y2.c_2 {
	/**
	 * Set once by each constructor, and read later only by `toString`.
	 */
	@JvmField
	val kind: Int

	/**
	 * Starts out null and is left null only by the (Int, Boolean) constructor.
	 */
	@JvmField
	var delegate: Any? = null

	constructor(kind: Int) {
		this.kind = kind
		// For example, `Dispatcher(10)` holds an empty Stack, which is the state `balance`
		// expects. Kind 6 passes `this` to `dd.u`, so that object refers back to this instance.
		delegate = when (kind) {
			5 -> AtomicInteger(0)
			6 -> dd.u(this)
			10 -> Stack<Any>()
			else -> HashSet<Any>()
		}
	}

	/**
	 * Stores a ready-made helper unchanged, such as SharedPreferences or a renderer, for the
	 * methods that cast to it.
	 */
	constructor(delegate: Any?, kind: Int) {
		this.kind = kind
		this.delegate = delegate
	}

	/**
	 * Kind 0 with this helper is the form that `f` relies on.
	 */
	constructor(helper: n3.b_2) {
		kind = 0
		delegate = helper
	}

	constructor(flag: Boolean, kind: Int) {
		this.kind = kind
		// Only kind 17 gets a plain AtomicBoolean. Every other kind wraps the flag in an `o2_2`
		// that also receives `this`.
		delegate = when (kind) {
			17 -> AtomicBoolean(flag)
			else -> o2_2(this, flag)
		}
	}

	constructor(view: TextView) {
		kind = 20
		delegate = y1.g_2(view)
	}

	constructor(text: EditText) {
		kind = 19
		delegate = u4.e_2(text)
	}

	constructor(kind: Int, flag: Boolean) {
		// The flag is not stored, and `delegate` stays null.
		this.kind = kind
	}

	constructor(source: u6.d_2, options: u6.b_2) {
		kind = 13
		// Only `source` is kept.
		delegate = source
	}

	fun encodeInteger(tag: t9.d_2?, value: BigInt) {
		val output = delegate as o_2
		if (tag == null) {
			// 2 is the INTEGER tag
			output.g(2.toByte())
			// toByteArray gives the minimal two's-complement big-endian form, so 255 becomes two
			// bytes, 0x00 0xFF, and the length written is 2.
			val bytes = value.javaBigInteger.toByteArray()
			u9.a_2.j(output, bytes.size)
			output.h(bytes)
			return
		}
		// With a tag, its byte replaces the INTEGER header, and the ordinal decides whether the
		// content follows directly (0) or is nested (1).
		output.g(u9.a_2.h(tag))
		when (tag.type().ordinal) {
			0 -> {
				val bytes = value.javaBigInteger.toByteArray()
				u9.a_2.j(output, bytes.size)
				output.h(bytes)
			}
			1 -> {
				// the tagged value wraps a complete INTEGER element
				val inner = o_2(0.toByte(), 5)
				inner.g(2.toByte())
				val bytes = value.javaBigInteger.toByteArray()
				u9.a_2.j(inner, bytes.size)
				inner.h(bytes)
				u9.a_2.e(output, inner)
			}
			else -> androidx.media3.exoplayer.hls.playlist.a_2.d()
		}
	}

	/**
	 * Setters reuse the shared accessor path, and the keyword only changes the "setter for"
	 * prefix.
	 */
	override fun C(descriptor: j0, data: Any?): Any? {
		renderAccessor(descriptor, data as StringBuilder, "setter")
		return Unit
	}

	override fun F(descriptor: w, data: Any?): Any? {
		val builder = data as StringBuilder
		val renderer = delegate as tc.g_2
		val fqName = descriptor.l
		builder.append(renderer.H("package"))
		val unsafeName = fqName.a
		val rendered = renderer.o(k.l(rc.d_2.f(unsafeName)))
		// A space is added only when the rendered name is non-empty, so an empty name leaves the
		// keyword on its own.
		if (rendered.length > 0) {
			builder.append(" ")
			builder.append(rendered)
		}
		// The containing declaration is appended only when `renderer.a.n()` allows it.
		if (renderer.a.n()) {
			val target = builder.append(" in context of ")
			renderer.O(descriptor.k, target, false)
		}
		return Unit
	}

	override fun N(descriptor: h0, data: Any?): Any? {
		val builder = data as StringBuilder
		tc.g_2.n(delegate as tc.g_2, descriptor, builder)
		return Unit
	}

	override fun O(descriptor: rb.u, data: Any?): Any? {
		(data as StringBuilder).append(descriptor.getName())
		return Unit
	}

	override fun R(descriptor: i_2, data: Any?): Any? {
		val isPrimary = descriptor.L
		val builder = data as StringBuilder
		val renderer = delegate as tc.g_2
		renderer.x(builder, descriptor, null)
		val options = renderer.a
		val properties = tc.k.Y
		// Visibility is written whenever option 13 is on, or when the owner's modality is not
		// SEALED.
		val visibilityRendered =
			if ((options.o.getValue(options, properties[13]) as Boolean) || descriptor.L().I() != x_2.SEALED) {
				renderer.f0(descriptor.getVisibility(), builder)
			} else {
				false
			}
		renderer.I(descriptor, builder)
		val renderKeyword =
			(options.P.getValue(options, properties[40]) as Boolean) || !isPrimary || visibilityRendered
		if (renderKeyword) {
			builder.append(renderer.H("constructor"))
		}
		val owner = descriptor.g()
		if (options.A.getValue(options, properties[25]) as Boolean) {
			if (renderKeyword) {
				builder.append(" ")
			}
			renderer.O(owner, builder, true)
			renderer.b0(builder, descriptor.getTypeParameters(), false)
		}
		val valueParameters = descriptor.t()
		renderer.e0(builder, valueParameters, descriptor.N())
		// For secondary constructors under option 15, a ": this(...)" call is shown. It lists only
		// the primary constructor's parameters for which `k0()` is false and `r` is null. If none
		// qualify, nothing is appended.
		if ((options.q.getValue(options, properties[15]) as Boolean) && !isPrimary) {
			val primary = owner.k0()
			if (primary != null) {
				val parameters = primary.t()
				val withoutDefaults = ArrayList<Any?>()
				for (parameter in parameters) {
					val valueParameter = parameter as p0_2
					if (!valueParameter.k0() && valueParameter.r == null) {
						withoutDefaults.add(parameter)
					}
				}
				if (!withoutDefaults.isEmpty()) {
					builder.append(" : ")
					builder.append(renderer.H("this"))
					builder.append(ia.t_2.w0(withoutDefaults, ", ", "(", ")", tc.e_2.k_2, 24))
				}
			}
		}
		// This reads the same option 25 as above, so type-parameter constraints go with the owner
		// name and type parameters.
		if (options.A.getValue(options, tc.k.Y[25]) as Boolean) {
			renderer.g0(descriptor.getTypeParameters(), builder)
		}
		return Unit
	}

	override fun a() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
	}

	override fun b(code: Int, data: Any?) {
		// Any code not in the table, such as 9, logs an empty message.
		val message = when (code) {
			1 -> "RESULT_INSTALL_SUCCESS"
			2 -> "RESULT_ALREADY_INSTALLED"
			3 -> "RESULT_UNSUPPORTED_ART_VERSION"
			4 -> "RESULT_NOT_WRITABLE"
			5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
			6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
			7 -> "RESULT_IO_EXCEPTION"
			8 -> "RESULT_PARSE_EXCEPTION"
			10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
			11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
			else -> ""
		}
		// Codes 6, 7 and 8 log at error level with `data` as the throwable. All other codes log at
		// debug level. Every code is then passed to the receiver.
		if (code != 6 && code != 7 && code != 8) {
			Log.d("ProfileInstaller", message)
		} else {
			Log.e("ProfileInstaller", message, data as Throwable?)
		}
		(delegate as ProfileInstallReceiver).setResultCode(code)
	}

	fun processHint(hint: v2_2) {
		val inner = (delegate as c1_2).g
		val handler = inner.delegate as u
		val access = if (hint is t2) hint else null
		// The whole update runs under the lock of `handler.m`, so the stored hint and both checks
		// change together.
		synchronized(handler.m as r.a_2) {
			// Only a `t2` hint is remembered in `handler.l`. Other hints still reach the checks
			// below.
			if (access != null) {
				handler.l = access
			}
			val prepend = handler.j as a3.d_2
			val append = handler.k_2 as a3.d_2
			// The prepend and append sides are tested independently, so one hint can update both,
			// one or neither.
			if (s_2.a(hint, prepend.j as v2_2?, a0.PREPEND)) {
				prepend.U(hint)
			}
			if (s_2.a(hint, append.j as v2_2?, a0.APPEND)) {
				append.U(hint)
			}
		}
	}

	override fun d(descriptor: p0_2, data: Any?): Any? {
		val builder = data as StringBuilder
		(delegate as tc.g_2).d0(descriptor, true, builder, true)
		return Unit
	}

	override fun e(typeAlias: rb.f_2, data: Any?): Any? {
		val builder = data as StringBuilder
		val renderer = delegate as tc.g_2
		// Output order is annotations, visibility, modifiers, the keyword, the name, type
		// parameters, constraints, then " = " and the type from `l0()`.
		renderer.x(builder, typeAlias, null)
		renderer.f0(typeAlias.n, builder)
		renderer.J(typeAlias, builder)
		builder.append(renderer.H("typealias"))
		builder.append(" ")
		renderer.O(typeAlias, builder, true)
		renderer.b0(builder, typeAlias.G(), false)
		renderer.z(typeAlias, builder)
		builder.append(" = ").append(renderer.W(typeAlias.l0()))
		return Unit
	}

	override fun f(fileName: String): m3.a_2? {
		val helper = delegate as n3.b_2
		val databaseName = helper.getDatabaseName()
		// A helper with no name accepts only ":memory:". Any other request is reported through
		// `nf.i_2.t` and yields null.
		if (databaseName == null) {
			if (fileName != ":memory:") {
				nf.i_2.t(
					androidx.compose.animation.core.b_2.r(
						"This driver is configured to open an in-memory database but a file-based named '",
						fileName, "' was requested."
					)
				)
				return null
			}
		} else if (databaseName != fileName && ud.k.w0('/', databaseName, databaseName) != ud.k.w0('/', fileName, fileName)) {
			androidx.media3.exoplayer.hls.playlist.a_2.k(
				"This driver is configured to open a database named '",
				helper.getDatabaseName(), "' but '", fileName, "' was requested."
			)
			return null
		}
		// Opening happens only after the name check passes, and the writable database is wrapped
		// in `a_2`.
		return a_2(helper.getWritableDatabase())
	}

	override fun g(descriptor: b0_2, data: Any?): Any? {
		val builder = data as StringBuilder
		val renderer = delegate as tc.g_2
		val fqName = descriptor.m
		builder.append(renderer.H("package-fragment"))
		val unsafeName = fqName.a
		val rendered = renderer.o(k.l(rc.d_2.f(unsafeName)))
		if (rendered.length > 0) {
			builder.append(" ")
			builder.append(rendered)
		}
		if (renderer.a.n()) {
			val target = builder.append(" in ")
			renderer.O(descriptor.g_3(), target, false)
		}
		return Unit
	}

	override fun h(): String {
		return (delegate as f_2).j
	}

	override fun i(descriptor: y_2, data: Any?): Any? {
		val builder = data as StringBuilder
		val renderer = delegate as tc.g_2
		val options = renderer.a
		val isEnumEntry = descriptor.w() == ob.e_2.ENUM_ENTRY
		// When `renderer.q()` is true, the whole prefix (annotations, modifiers, keyword) is
		// skipped and only name-related parts follow.
		if (!renderer.q()) {
			val receivers = descriptor.l()
			renderer.B(receivers, builder)
			renderer.x(builder, descriptor, null)
			if (!isEnumEntry) {
				renderer.f0(descriptor.getVisibility(), builder)
			}
			// Modality is left out for an abstract interface, and for a final class whose kind
			// makes `w().a()` true.
			if ((descriptor.w() != ob.e_2.INTERFACE || descriptor.I() != x_2.ABSTRACT) &&
				(!descriptor.w().a() || descriptor.I() != x_2.FINAL)
			) {
				renderer.K(descriptor.I(), builder, tc.g_2.u(descriptor))
			}
			renderer.J(descriptor, builder)
			// Each modifier appears only if it is enabled in `renderer.p()` and the class actually
			// has that property.
			renderer.M(builder, renderer.p().contains(h_2.INNER) && descriptor.e(), "inner")
			renderer.M(builder, renderer.p().contains(h_2.DATA) && descriptor.n0(), "data")
			renderer.M(builder, renderer.p().contains(h_2.INLINE) && descriptor.isInline(), "inline")
			renderer.M(builder, renderer.p().contains(h_2.VALUE) && descriptor.p0(), "value")
			renderer.M(builder, renderer.p().contains(h_2.FUN) && descriptor.o0(), "fun")
			val keyword = if (descriptor.m0()) {
				"companion object"
			} else {
				when (descriptor.w().ordinal) {
					0 -> "class"
					1 -> "interface"
					2 -> "enum class"
					3 -> "enum entry"
					4 -> "annotation class"
					5 -> "object"
					else -> {
						androidx.media3.exoplayer.hls.playlist.a_2.d()
						return null
					}
				}
			}
			builder.append(renderer.H(keyword))
		}
		// When `uc.e_2.k` rejects the class, its name is simply appended. Otherwise option 31 may
		// add "of " plus the container's name, and the class's own name is added only if
		// `renderer.t()` is set or the name differs from `rc.g_2.b`.
		if (!uc.e_2.k(descriptor)) {
			if (!renderer.q()) {
				tc.g_2.V(builder)
			}
			renderer.O(descriptor, builder, true)
		} else {
			if (options.G.getValue(options, tc.k.Y[31]) as Boolean) {
				if (renderer.q()) {
					builder.append("companion object")
				}
				tc.g_2.V(builder)
				val container = descriptor.g_3()
				if (container != null) {
					builder.append("of ")
					builder.append(renderer.N(container.getName(), false))
				}
			}
			if (renderer.t() || descriptor.getName() != rc.g_2.b) {
				if (!renderer.q()) {
					tc.g_2.V(builder)
				}
				builder.append(renderer.N(descriptor.getName(), true))
			}
		}
		// Enum entries stop after the name. Type parameters, constructor and supertypes are only
		// for other kinds.
		if (!isEnumEntry) {
			val typeParameters = descriptor.G()
			renderer.b0(builder, typeParameters, false)
			renderer.z(descriptor, builder)
			if (!descriptor.w().a() && (options.i.getValue(options, tc.k.Y[7]) as Boolean)) {
				val primary = descriptor.k0()
				if (primary != null) {
					builder.append(" ")
					renderer.x(builder, primary, null)
					renderer.f0(primary.getVisibility(), builder)
					builder.append(renderer.H("constructor"))
					renderer.e0(builder, primary.t(), primary.N())
				}
			}
			// Supertypes are skipped under option 22 or when `lb.i_2.E` accepts the class. A
			// single supertype accepted by `lb.i_2.x` is also omitted.
			if (!(options.x.getValue(options, tc.k.Y[22]) as Boolean) && !lb.i_2.E(descriptor.E())) {
				val supertypes = descriptor.d().g()
				if (!supertypes.isEmpty() &&
					(supertypes.size != 1 || !lb.i_2.x(supertypes.iterator().next() as hd.x_2))
				) {
					tc.g_2.V(builder)
					builder.append(": ")
					ia.t_2.v0(supertypes, builder, ", ", null, null, tc.f_2(renderer, 1), 60)
				}
			}
			renderer.g0(typeParameters, builder)
		}
		return Unit
	}

	override fun j(statement: n3.c_2) {
		val query = delegate as f_2
		val length = query.l.size
		// slot 0 is unused, arguments are bound from index 1
		for (index in 1 until length) {
			// Each code in `l` selects which array supplies the value. For example, `l = [0, 2,
			// 5]` binds `n[1]` through `f`, with the value before the index, and calls `g(2)`.
			// Codes outside 1 to 5 bind nothing.
			when (query.l[index]) {
				1 -> statement.e(index, query.m[index])
				2 -> statement.f(query.n[index], index)
				3 -> statement.P(index, query.o[index])
				4 -> statement.c0(index, query.p[index])
				5 -> statement.g(index)
			}
		}
	}

	override fun k(request: r1.b_2): Any? {
		// Forwards the request together with the stored `j` of `a_2`.
		return JavaDataStorage.b((delegate as com.google.firebase.datastorage.a_2).j, request)
	}

	override fun l(descriptor: i0, data: Any?): Any? {
		renderAccessor(descriptor, data as StringBuilder, "getter")
		return Unit
	}

	fun balance(piece: sc.e_2) {
		// A piece for which `g()` is true is placed on the stack. A `sc.y_2` pair is split and its
		// halves are processed left then right. Any other type is reported as an error.
		if (piece.g()) {
			val size = piece.size()
			val lengths = sc.y_2.p
			// After a miss, `index` ends at the insertion point minus one, the largest entry not
			// above `size`. If `p` were [1, 2, 3, 5, 8] and size 4, the search gives -4, then -3,
			// then 2, so the limit is `p[3]` = 5. This requires an entry larger than `size`, or
			// `index + 1` overruns.
			var index = Arrays.binarySearch(lengths, size)
			if (index < 0) {
				index++
				index = -index - 1
			}
			val limit = lengths[index + 1]
			@Suppress("UNCHECKED_CAST")
			val stack = delegate as Stack<sc.e_2>
			// If the top piece is already at least `limit`, the new piece is simply pushed.
			if (!stack.isEmpty() && stack.peek().size() < limit) {
				val smallerLimit = lengths[index]
				var left: sc.e_2 = stack.pop()
				// Popped pieces go on the left because deeper stack entries come earlier in
				// sequence, which keeps the original order.
				while (!stack.isEmpty() && stack.peek().size() < smallerLimit) {
					val next = stack.pop()
					left = sc.y_2(next, left)
				}
				var rope = sc.y_2(left, piece)
				while (!stack.isEmpty()) {
					val minimums = sc.y_2.p
					// This uses the same index rule, but on the merged rope's `j`. Merging stops
					// once the piece below is at least the next entry.
					var slot = Arrays.binarySearch(minimums, rope.j)
					if (slot < 0) {
						slot++
						slot = -slot - 1
					}
					slot++
					val threshold = minimums[slot]
					if (stack.peek().size() >= threshold) {
						break
					}
					val next = stack.pop()
					rope = sc.y_2(next, rope)
				}
				stack.push(rope)
				return
			}
			stack.push(piece)
			return
		}
		if (piece is sc.y_2) {
			balance(piece.k)
			balance(piece.l)
			return
		}
		val className = piece.javaClass.toString()
		d1_2.w(
			b0.a_2.d(
				StringBuilder(className.length + 49),
				"Has a new type of ByteString been created? Found ",
				className
			)
		)
	}

	fun getString(key: String): String? {
		val preferences = delegate as SharedPreferences
		// Returns null for a missing key, so callers can tell it apart from a stored value. The ""
		// default is never reached for a present key.
		if (preferences.contains(key)) {
			return preferences.getString(key, "")
		}
		return null
	}

	fun applySplashTheme() {
		val value = TypedValue()
		val activity = delegate as MainActivity
		val theme = activity.theme
		theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
		// The animated icon is applied only if the attribute resolves.
		if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
			i5.g_2.r(activity, value.resourceId)
		}
		theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
		if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
			val resourceId = value.resourceId
			// Resource id 0 means no resource, so the theme is switched only for a real id.
			if (resourceId != 0) {
				activity.setTheme(resourceId)
			}
		}
	}

	fun putString(key: String, value: String) {
		val editor = (delegate as SharedPreferences).edit().putString(key, value)
		// `apply` updates memory immediately and writes to disk in the background, without
		// reporting failures.
		editor.apply()
	}

	override fun q(data: Any?, descriptor: rb.z): Any? {
		val builder = data as StringBuilder
		(delegate as tc.g_2).O(descriptor, builder, true)
		return Unit
	}

	override fun r(): Boolean {
		return true
	}

	fun decodeInteger(tag: t9.d_2?): BigInt? {
		val input = delegate as q5.b_2
		if (tag == null) {
			// 2 is the INTEGER tag
			u9.a_2.d(input, 2.toByte())
			// Mirrors `encodeInteger`. The expected tag byte is checked, the length is read, and
			// that many content bytes are converted.
			return i5.e_2.u(input.c(u9.a_2.b(input)))
		}
		u9.a_2.d(input, u9.a_2.h(tag))
		when (tag.type().ordinal) {
			0 -> return i5.e_2.u(input.c(u9.a_2.b(input)))
			1 -> {
				// the tagged value wraps a complete INTEGER element
				val inner = input.d(u9.a_2.b(input))
				u9.a_2.d(inner, 2.toByte())
				return i5.e_2.u(inner.c(u9.a_2.b(inner)))
			}
			else -> {
				androidx.media3.exoplayer.hls.playlist.a_2.d()
				return null
			}
		}
	}

	fun remove(key: String) {
		val editor = (delegate as SharedPreferences).edit().remove(key)
		editor.apply()
	}

	override fun toString(): String {
		when (kind) {
			3 -> {
				qf.b_2.e
				// For kind 3, substring(7) turns "method-execution" into "execution", giving
				// "execution(" plus `a()` plus ")".
				return StringBuffer().append("method-execution".substring(7)).append("(")
					.append((delegate as lc.b_2).a()).append(")").toString()
			}
			else -> return super.toString()
		}
	}

	override fun u(descriptor: rb.h_2, data: Any?): Any? {
		val builder = data as StringBuilder
		(delegate as tc.g_2).Z(descriptor, builder, true)
		return Unit
	}

	fun resolveClass(reflectClass: ub.o_2): y_2? {
		val fqName = reflectClass.v()
		val declaringClass = reflectClass.h.declaringClass
		// Nested classes are resolved through their declaring class first. Recursion goes as deep
		// as the nesting, and if any outer class is not found, the result is null.
		val outer = if (declaringClass != null) ub.o_2(declaringClass) else null
		if (outer != null) {
			val outerDescriptor = resolveClass(outer)
			val scope = outerDescriptor?.h0()
			val found = scope?.g(reflectClass.x(), wb.b_2.FROM_JAVA_LOADER)
			// Only a class result from the outer scope's lookup is returned. Anything else falls
			// through to null.
			if (found is y_2) {
				return found
			}
		} else if (fqName != null) {
			// Top-level classes go through the package fragment found via the delegate for
			// `fqName.b()`. A nested class never takes this path, even if it has an `fqName`.
			val packageFragment = ia.t_2.s0(i5.g_2.B((delegate as fc.d_2).c(fqName.b()))) as gc.o_2?
			if (packageFragment != null) {
				val resolver = packageFragment.r.d
				return resolver.v(reflectClass.x(), reflectClass)
			}
		}
		return null
	}

	suspend fun runGuarded(priority: Int, block: kotlin.jvm.functions.Function1): Any {
		try {
			e0.m(GuardedRunBlock(this, priority, block, null))
		} catch (cancellation: l2_2) {
			// only a cancellation raised for this runner is swallowed
			if (cancellation.i !== this) {
				throw cancellation
			}
		}
		return Unit
	}

	override fun x(descriptor: ob.s_2, data: Any?): Any? {
		renderFunction(descriptor, data as StringBuilder)
		return Unit
	}

	fun renderFunction(function: ob.s_2, builder: StringBuilder) {
		val renderer = delegate as tc.g_2
		val options = renderer.a
		if (!renderer.q()) {
			val properties = tc.k.Y
			// Option 5 suppresses annotations, visibility, modality and modifiers, but "fun" and
			// type parameters are still written.
			if (!(options.g.getValue(options, properties[5]) as Boolean)) {
				renderer.B(function.V(), builder)
				renderer.x(builder, function, null)
				renderer.f0(function.getVisibility(), builder)
				renderer.L(function, builder)
				// Without option 44, only "suspend" is written from the modifier set.
				if (options.T.getValue(options, properties[44]) as Boolean) {
					renderer.J(function, builder)
				}
				com.zalrotor.app.R(function, builder)
				if (options.T.getValue(options, properties[44]) as Boolean) {
					// the modifier is shown unless an overridden function already carries it
					val renderOperator = function.isOperator() &&
						(function.h().none { (it as ob.s_2).isOperator() } ||
							(options.O.getValue(options, tc.k.Y[39]) as Boolean))
					val renderInfix = function.isInfix() &&
						(function.h().none { (it as ob.s_2).isInfix() } ||
							(options.O.getValue(options, tc.k.Y[39]) as Boolean))
					renderer.M(builder, function.q(), "tailrec")
					renderer.M(builder, function.isSuspend(), "suspend")
					renderer.M(builder, function.isInline(), "inline")
					renderer.M(builder, renderInfix, "infix")
					renderer.M(builder, renderOperator, "operator")
				} else {
					renderer.M(builder, function.isSuspend(), "suspend")
				}
				renderer.I(function, builder)
				// `renderer.t()` adds the hidden-function markers as inline comments.
				if (renderer.t()) {
					if (function.Z()) {
						builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
					}
					if (function.c0()) {
						builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
					}
				}
			}
			builder.append(renderer.H("fun"))
			builder.append(" ")
			renderer.b0(builder, function.getTypeParameters(), true)
			renderer.T(function, builder)
		}
		renderer.O(function, builder, true)
		renderer.e0(builder, function.t(), function.N())
		renderer.U(function, builder)
		val returnType = function.getReturnType()
		val properties = tc.k.Y
		// Option 10 hides the return type entirely. Otherwise it is skipped only when option 9 is
		// off and `lb.i_2.D` matches the type against `lb.o_2.d`. A null type prints "[NULL]".
		if (!(options.l.getValue(options, properties[10]) as Boolean)) {
			if (!(options.k.getValue(options, properties[9]) as Boolean) && returnType != null) {
				lb.i_2.e
				if (!lb.i_2.D(returnType, lb.o_2.d)) {
					builder.append(": ")
					builder.append(if (returnType == null) "[NULL]" else renderer.W(returnType))
				}
			} else {
				builder.append(": ")
				builder.append(if (returnType == null) "[NULL]" else renderer.W(returnType))
			}
		}
		renderer.g0(function.getTypeParameters(), builder)
	}

	fun renderAccessor(accessor: f0, builder: StringBuilder, keyword: String) {
		val renderer = delegate as tc.g_2
		val options = renderer.a
		// Option 32 picks the style. Ordinal 0 writes, for example, "getter for " followed by the
		// property. Ordinal 1 renders the accessor as a full function. Ordinal 2 writes nothing.
		when ((options.H.getValue(options, tc.k.Y[32]) as tc.p_2).ordinal) {
			0 -> {
				renderer.J(accessor, builder)
				builder.append(keyword + " for ")
				val property = accessor.j0()
				tc.g_2.n(renderer, property, builder)
			}
			1 -> renderFunction(accessor, builder)
			2 -> return
			else -> androidx.media3.exoplayer.hls.playlist.a_2.d()
		}
	}
}
