/*
 * Adapts EditProductViewModel_Factory to the EditProductViewModel.Factory interface, so
 * create(productId) forwards to the delegate's get. Two static methods each wrap a new adapter in
 * InstanceFactory: one returns a javax.inject Provider and the other a dagger.internal Provider.
 * Each such provider returns that same adapter on every get.
 */
package com.zalrotor.app.selling.editProduct;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EditProductViewModel_Factory_Impl implements EditProductViewModel.Factory {
  private final EditProductViewModel_Factory delegateFactory;

  // Package-private, so outside code obtains adapters through the static methods.
  EditProductViewModel_Factory_Impl(EditProductViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditProductViewModel create(String productId) {
    return delegateFactory.get(productId);
  }

  public static Provider<EditProductViewModel.Factory> create(
      EditProductViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditProductViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EditProductViewModel.Factory> createFactoryProvider(
      EditProductViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditProductViewModel_Factory_Impl(delegateFactory));
  }
}
