/*
 * An immutable event carrying a field name, with value equality, so two events naming the same
 * field compare equal and hash alike.
 */
package app.listing_screen.ui;

public final class FieldInteractedEvent implements AppAction {
    
    public final String fieldName;
    
    public FieldInteractedEvent(String fieldName) {
        super();
        this.fieldName = fieldName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FieldInteractedEvent)) return false;
        FieldInteractedEvent fieldInteractedEvent = (FieldInteractedEvent)object;
        // Equality rests on fieldName alone, matching hashCode below, which returns the name's own
        // hash. Both methods dereference fieldName, so it must be non-null.
        if (this.fieldName.equals(fieldInteractedEvent.fieldName)) return true;
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.fieldName.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return ("FieldInteracted(fieldName=" + this.fieldName + ")");
    }
}
