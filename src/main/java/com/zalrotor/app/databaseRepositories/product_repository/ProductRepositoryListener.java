package com.zalrotor.app.databaseRepositories.product_repository;

/**
 * Declares no methods, so implementing it places no obligations on a class.
 */
public interface ProductRepositoryListener {
}
