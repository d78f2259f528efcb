/*
 * Creates a ClassVisitor for a ClassId and its ClassAnnotations.
 */
package jvm.metadata;

import naming.ClassId;
import runtime.ClassAnnotations;

public interface ClassVisitorFactory {
    ClassVisitor createClassVisitor(ClassId classId, ClassAnnotations classAnnotations);
}
