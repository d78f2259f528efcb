/*
 * Callback target for collected annotations, constants, enum classes (each returning a
 * ClassVisitor for further visits) and enum entries, ended by visitEnd.
 */
package jvm.metadata;

import naming.ClassId;
import naming.Name;
import annotations.AnnotationData;

public interface ClassCollector {
    void collectAnnotation(AnnotationData annotationData);

    void collectConstant(Object value);

    ClassVisitor collectEnumClass(ClassId classId);

    void collectEnumEntry(ClassId classId, Name name);

    void visitEnd();
}
