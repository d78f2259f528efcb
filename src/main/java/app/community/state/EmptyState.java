/*
 * Passes the given type code straight to the base class and adds nothing of its own.
 */
package app.community.state;

import app.font.TypefaceCompatBase;

public final class EmptyState extends TypefaceCompatBase
{
    public EmptyState(int type) {
        super(type);
    }
}
