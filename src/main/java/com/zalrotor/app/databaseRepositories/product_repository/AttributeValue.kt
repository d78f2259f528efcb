/*
 * Holds one attribute id paired with its value and compares instances by both strings, so equal
 * pairs match in sets and maps.
 */
package com.zalrotor.app.databaseRepositories.product_repository

class AttributeValue(val attributeId: String, val value: String) {
    override fun toString(): String {
        return "AttributeValue(attributeId=$attributeId, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeValue) return false

        if (attributeId != other.attributeId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the attributeId hash by 31 and adds the value hash, which keeps hashCode
        // consistent with equals over the same two fields.
        var result = attributeId.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}
