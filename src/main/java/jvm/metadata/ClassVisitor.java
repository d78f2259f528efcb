/*
 * Callbacks for visiting annotations, constants, fields and methods. visitMemberAnnotations and
 * visitMethod return nested collectors or visitors, and visitEnd closes the visit.
 */
package jvm.metadata;

import naming.ClassId;
import naming.Name;
import annotations.AnnotationData;

public interface ClassVisitor {
    void visitAnnotation(Name name, AnnotationData annotationData);

    void visitConstant(Name name, Object value);

    ClassCollector visitMemberAnnotations(Name name);

    void visitEnd();

    void visitField(Name name, ClassId classId, Name name2);

    ClassVisitor visitMethod(ClassId classId, Name name);
}
