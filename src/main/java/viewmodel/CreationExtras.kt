/*
 * Base class whose equality, hash code and string form all derive from the extras map; because
 * these are final, subclasses cannot override them.
 */
package viewmodel

import java.util.LinkedHashMap

abstract class CreationExtras {
    val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Only the map contents are compared, so two different subclasses holding equal maps count as
     * equal.
     */
    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && this.extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
