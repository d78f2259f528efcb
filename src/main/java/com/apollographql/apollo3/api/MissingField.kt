@file:JvmName("MissingField")

package com.apollographql.apollo3.api

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.exception.JsonDataException

/**
 * What the app's response adapters (com.zalrotor.app.adapter) call when a required field of the
 * response is missing or null; apollo-api 3.8.6, the version in the pom, has no such function.
 */
fun missingField(jsonReader: JsonReader, name: String): Nothing =
    throw JsonDataException("Field '$name' is missing or null at path ${jsonReader.getPath()}")
