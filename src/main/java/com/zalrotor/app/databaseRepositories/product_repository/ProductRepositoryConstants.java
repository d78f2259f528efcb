package com.zalrotor.app.databaseRepositories.product_repository;

/**
 * Has no fields or methods; only its implicit no-argument constructor exists.
 */
public final class ProductRepositoryConstants {
}
