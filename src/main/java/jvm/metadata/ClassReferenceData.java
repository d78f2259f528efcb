/*
 * ClassSource that keeps only a ProtoClass. Unlike ClassFileContext, it maps its JVM class to a
 * ClassId on every describe() call instead of storing names up front.
 */
package jvm.metadata;

import sources.ClassSource;
import sources.ClassSourceOptions;
import sources.ClassDataContext;
import runtime.ProtoClass;
import mapping.JvmClassMapper;

public final class ClassReferenceData implements ClassSource {
    public final ProtoClass protoClass;

    public ClassReferenceData(ProtoClass protoClass, ClassDataContext context, ClassSourceOptions options) {
        this.protoClass = protoClass;
    }

    @Override
    public final String describe() {
        return new StringBuilder("Class '").append(JvmClassMapper.mapJvmClassToClassId(protoClass.jvmClass).packageFqName().fqName.value).append('\'').toString();
    }

    @Override
    public final String toString() {
        return ClassReferenceData.class.getSimpleName() + ": " + this.protoClass;
    }
}
