/*
 * Function0 over one ModuleDescriptorImpl, where variant picks what it supplies. Variant 0 gives
 * the member scope of the root package, and variant 1 gives a new ModuleBuiltInsProvider for the
 * module. Any other value gives a CompositeProvider that joins the package fragment providers of
 * all the module's dependencies. That last path requires the module's dependencies to be set
 * beforehand.
 */
package builtins.loader;

import descriptors.CompositeProvider;
import descriptors.ModuleDescriptorImpl;

import errors.CoroutineErrors;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import modules.ModuleDependencies;

import providers.ModuleBuiltInsProvider;

public final class ModuleContentSupplier implements Function0 {
    public final int variant;
    public final ModuleDescriptorImpl module;

    public ModuleContentSupplier(ModuleDescriptorImpl module, int variant) {
        this.variant = variant;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.module.getPackageProvider(BuiltInNames.rootPackage).memberScope;
            case 1:
                return new ModuleBuiltInsProvider(this.module);
            default:
                ModuleDescriptorImpl moduleDescriptorImpl = this.module;
                // dependencies is null until it is set; querying before then fails through
                // failWithParts with the module's name.
                ModuleDependencies dependencies = moduleDescriptorImpl.dependencies;
                if (dependencies != null) {
                    List dependencyDescriptors = dependencies.allDependencies;
                    // The module's validity is asserted before its dependency list is turned into
                    // providers.
                    moduleDescriptorImpl.assertValid();
                    dependencyDescriptors.contains(moduleDescriptorImpl);
                    ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(dependencyDescriptors, 10));
                    // Each dependency contributes its packageFragmentProvider in allDependencies
                    // order, and each element must be a ModuleDescriptorImpl or the cast throws.
                    for (Object dependency : dependencyDescriptors) {
                        destination.add(((ModuleDescriptorImpl) dependency).packageFragmentProvider);
                    }
                    // The provider's debug name embeds the module name, so different modules'
                    // composites can be told apart.
                    return new CompositeProvider(destination, "CompositeProvider@ModuleDescriptor for " + moduleDescriptorImpl.getName());
                }
                String moduleName = moduleDescriptorImpl.getName().name;
                CoroutineErrors.failWithParts("Dependencies of module ", moduleName, " were not set before querying module content");
                // null is returned only if failWithParts returns instead of throwing.
                return null;
        }
    }
}
