/*
 * Compares two models by name using Kotlin's compareValues, which puts a null name before any
 * non-null name.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import com.zalrotor.app.database.data_classes.Model;

import java.util.Comparator;

/**
 * Orders models by name.
 */
public final class ProductNameComparator implements Comparator<Model> {
    @Override public final int compare(Model first, Model second) { return kotlin.comparisons.ComparisonsKt.compareValues(first.getName(), second.getName()); }
}
