/*
 * Function1 tied to one BuiltInsModule, with two behaviours chosen by variant. Variant 0 maps an
 * FqName to the class descriptor found in the member scope of the package under
 * BuiltInNames.cloneable. Any other variant wraps a class descriptor's type constructor with the
 * module's storage manager.
 */
package builtins.loader;

import classifiers.ClassDescriptorBase;
import classifiers.ClassifierDescriptor;

import descriptors.ClassDescriptorImpl;
import descriptors.ModuleDescriptorImpl;

import errors.CoroutineErrors;

import kotlin.jvm.functions.Function1;

import lookup.LookupLocation;

import names.ClassId;
import names.FqName;

import scopes.PackageScope;

public final class BuiltInClassResolver implements Function1 {
    public final int variant;
    public final BuiltInsModule builtIns;

    public BuiltInClassResolver(BuiltInsModule builtIns, int variant) {
        this.variant = variant;
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                FqName fqName = (FqName) obj;
                ModuleDescriptorImpl moduleDescriptor = this.builtIns.moduleDescriptor();
                ClassId packageId = BuiltInNames.cloneable;
                PackageScope memberScope = moduleDescriptor.getPackageProvider(packageId).memberScope;
                // A null scope is reported with code 11; if reportNullValue returns, throw null
                // raises a NullPointerException, so this path never yields a value.
                if (memberScope == null) {
                    BuiltInsModule.reportNullValue(11);
                    throw null;
                }
                ClassifierDescriptor classifier = memberScope.getContributedClassifier(fqName, LookupLocation.FROM_BUILTINS);
                ClassDescriptorImpl result;
                if (classifier != null) {
                    // A classifier found under the name that is not a ClassDescriptorImpl ends in
                    // an AssertionError that names both the FqName and the classifier.
                    if (!(classifier instanceof ClassDescriptorImpl)) {
                        throw new AssertionError("Must be a class descriptor " + fqName + ", but was " + classifier);
                    }
                    result = (ClassDescriptorImpl) classifier;
                } else {
                    // The failure message carries the full class id (cloneable package plus
                    // fqName); result is null only if failWithParts returns.
                    CoroutineErrors.failWithParts("Built-in class ", packageId.child(fqName), " is not found");
                    result = null;
                }
                return result;
            default:
                // Every non-zero variant expects a ClassDescriptorBase argument and throws
                // ClassCastException on anything else.
                return ((ClassDescriptorBase) obj).getTypeConstructor().wrap(this.builtIns.storageManager());
        }
    }
}
