/*
 * Wraps a d_2 value so that equality and hashing both follow the wrapped value.
 */
package app.reflect

import app.runtime.d_2
import sd.RelativeTimeFormatter

class ClassKey(val kClass: d_2) {
    override fun equals(other: Any?) = other is ClassKey && kClass == other.kClass
    override fun hashCode() = kClass.hashCode()
    /**
     * Shows the name of the class that javaClassOf returns for kClass.
     */
    override fun toString(): String = RelativeTimeFormatter.javaClassOf(kClass).name
}
