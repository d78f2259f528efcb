/*
 * Computes one of three values on demand, chosen by i: 0 turns j.b.h into a notation and resolves
 * it, 1 finds the class for the annotation's fully qualified name, and any other value collects
 * the annotation's named arguments.
 */
package gc

internal class e_2(
        private val j: f_2,
        private val i: Int
    ) : () -> Any? {
    override fun invoke(): Any? {
        when (i) {
            0 -> {
                val notation = sd.n_2.j(sd.n_2.h(j.b.h))
                return ub.d_2.a(notation).a()
            }
            1 -> {
                // A missing name returns an error value naming the annotation instead of throwing.
                val fqName = j.b() ?: run {
                    val annotation = j.b
                    return jd.l_2.c(jd.k.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, annotation.toString())
                }
                val javaResolverCache = (j.a.j as fc.a_2)
                val module = javaResolverCache.o
                val builtIns = module.b()
                val classId = nb.d_2.g(fqName)
                // Lookup order is builtIns by class id when nb.d_2.g yields one, then the resolver
                // on the Java class, then ob.v.e with the name's parts.
                val resolved = (if (classId != null) builtIns.j(classId.a()) else null) ?: run {
                    val javaClass = ub.o_2(sd.n_2.j(sd.n_2.h(j.b.h)))
                    val resolver = javaResolverCache.k.j as p3.b_2? ?: run {
                        kotlin.jvm.internal.p_2.h("resolver")
                        throw NullPointerException()
                    }
                    resolver.v(javaClass)
                        ?: ob.v.e(module, rc.b_2(fqName.b(), fqName.a.g()), javaResolverCache.d.c().l)
                }
                return resolved.E()
            }
            else -> {
                return ia.g0.h0(
                    j.b.u()
                        .mapNotNull { argument ->
                            val name = argument.a ?: cc.y_2.b
                            // Arguments for which j.c gives null are left out, and unnamed ones
                            // take cc.y_2.b.
                            j.c(argument)?.let { kotlin.Pair(name, it) }
                        }
                )
            }
        }
    }
}
