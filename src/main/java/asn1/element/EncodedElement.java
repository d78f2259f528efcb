/*
 * Final Asn1Element subclass passing its two flags, value and tag type unchanged to the parent.
 */
package asn1.element;

public final class EncodedElement extends Asn1Element {

    public EncodedElement(
            boolean flag,
            boolean otherFlag,
            int value,
            TagType tagType
    ) {
        super(flag, otherFlag, value, tagType);
    }
}
