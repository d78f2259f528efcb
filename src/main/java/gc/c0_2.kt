/*
 * Describes an invariant type parameter at a given index, named after t.h, and works out its upper
 * bounds. k0 reads the raw bounds from t.h and converts them, and j0 runs each bound through a
 * supertype resolver unless a check passes.
 */
package gc

import hd.a1
import hd.v0_2
import hd.x0_2

internal class c0_2(
    private val s: dd.u,
    private val t: ub.b0_2,
    index: Int,
    containing: ob.k
) : rb.c_2(
    (s.j as fc.a_2).a,
    containing,
    fc.c_2(s, t, false),
    rc.e_2.e(t.h.name),
    a1.INVARIANT,
    false,
    index,
    (s.j as fc.a_2).m
) {
    override fun j0(bounds: List<hd.x_2>): List<hd.x_2> {
        val supertypeResolver = (s.j as fc.a_2).r
        // A bound that passes x0_2.c is kept as is, and a null result from the resolver also falls
        // back to the original bound.
        return bounds.map { bound ->
            if (x0_2.c(
                    bound,
                    jc.o_2.l,
                    null
                )
            ) bound else supertypeResolver.b(
                jc.q(
                    this,
                    false,
                    s,
                    cc.a_2.TYPE_PARAMETER_BOUNDS,
                    false
                ), bound, emptyList(), null, false
            ) ?: bound
        }
    }

    override fun k0(): List<hd.x_2> {
        val bounds = t.h.bounds.map { ub.q(it) }
        val anyType = ia.t_2.S0(bounds)
        // A bound that is plain Object counts as no bound at all
        val javaBounds = when ((anyType?.a)) {
            Any::class.java -> emptyList()
            else -> bounds
        }

        // With no bounds left, whether none were declared or Object was dropped, the result is a
        // single bound built from o.b().
        if (javaBounds.isEmpty()) {
            return listOf(
                hd.c_2.e(
                    (s.j as fc.a_2).o.b().e(),
                    (s.j as fc.a_2).o.b().o()
                )
            )
        }

        return javaBounds.map {
            (s.m as androidx.recyclerview.widget.d_2).I(
                it,
                sd.f_2.T(v0_2.COMMON, false, this, 3)
            )
        }
    }
}
