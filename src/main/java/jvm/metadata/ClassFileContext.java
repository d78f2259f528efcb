/*
 * Describes a class from a JVM class file as a ClassSource. Its JvmClassName comes from the
 * ProtoClass's JVM class, and for multifile class parts only, a facade class name comes from the
 * class header. The constructor computes both names once and keeps the ProtoClass. classId() later
 * rebuilds a ClassId from the stored internal name, and describe() formats the package of that
 * ClassId.
 */
package jvm.metadata;

import proto.ProtoPackage;

import runtime.ProtoClass;

import tables.StringTable;

import sources.ClassSource;

import sources.ClassSourceOptions;

import header.ClassHeader;

import header.ClassKind;

import protobuf.JvmProtoBuf;

import extensions.ProtoExtension;

import app.font.ColorListFactory;

import mapping.JvmClassMapper;

import text.StringUtils;

import naming.ClassId;

import naming.Name;

import naming.PackageFqName;

import jvmnames.JvmClassName;

public final class ClassFileContext implements ClassSource {

    public final JvmClassName className;

    public final JvmClassName facadeName;

    public final ProtoClass classProto;

    public ClassFileContext(ProtoClass protoClass, ProtoPackage proto, StringTable stringTable, boolean flag, ClassSourceOptions options) {
        // The getClass calls throw NullPointerException at once when protoClass, proto or
        // stringTable is null.
        protoClass.getClass();
        proto.getClass();
        stringTable.getClass();
        ClassId classId = JvmClassMapper.mapJvmClassToClassId(protoClass.jvmClass);
        JvmClassName jvmClassNameByClassId = new JvmClassName(JvmClassName.byClassId(classId));
        ClassHeader header = protoClass.header;
        String facadeName = header.facadeName;
        ClassKind kind = (ClassKind) header.kind;
        // The header's facade name is discarded unless the class kind is MULTIFILE_CLASS_PART.
        if (kind != ClassKind.MULTIFILE_CLASS_PART) {
            facadeName = null;
        }
        // An empty facade name is treated like a missing one, leaving facadeName null.
        JvmClassName facadeClassName = facadeName != null && facadeName.length() > 0 ? JvmClassName.create(facadeName) : null;
        this.className = jvmClassNameByClassId;
        this.facadeName = facadeClassName;
        this.classProto = protoClass;
        ProtoExtension protoExtension = JvmProtoBuf.classModuleName;
        protoExtension.getClass();
        Number num = (Integer) ColorListFactory.getExtension(proto, protoExtension);
        if (num != null) {
            stringTable.getString(num.intValue());
        }
    }

    public final ClassId classId() {
        JvmClassName jvmClassName = this.className;
        String internalName = jvmClassName.internalName;
        // Splits the internal name at its last slash: for a/b/C the package becomes a.b, and a
        // name with no slash lands in the root package.
        int lastIndexOf = internalName.lastIndexOf("/");
        PackageFqName packageFqName;
        if (lastIndexOf == -1) {
            packageFqName = PackageFqName.ROOT;
            if (packageFqName == null) {
                JvmClassName.nullValueError(9);
                throw null;
            }
        } else {
            packageFqName = new PackageFqName(internalName.substring(0, lastIndexOf).replace('/', '.'));
        }
        String fullName = jvmClassName.asString();
        Name shortName = Name.identifier(StringUtils.substringAfterLast('/', fullName, fullName));
        return new ClassId(packageFqName, shortName);
    }

    @Override
    public final String describe() {
        // The text is Class ' followed by the package name of classId() and a closing quote, so
        // a/b/C gives Class 'a.b'.
        return new StringBuilder("Class '").append(classId().packageFqName().fqName.value).append('\'').toString();
    }

    @Override
    public final String toString() {
        return ClassFileContext.class.getSimpleName() + ": " + this.className;
    }
}
