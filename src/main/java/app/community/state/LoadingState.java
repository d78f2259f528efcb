/*
 * Passes the given type code straight to the base class and stores nothing of its own.
 */
package app.community.state;

import app.font.TypefaceCompatBase;

public final class LoadingState extends TypefaceCompatBase
{
    public LoadingState(int type) {
        super(type);
    }
}
