/*
 * Holds a list of items and always passes the fixed code 5 to the base class.
 */
package app.community.state;

import app.font.TypefaceCompatBase;

import java.util.List;

public final class ItemsState extends TypefaceCompatBase
{
    public final List items;

    public ItemsState(String name, List items) {
        super(5);
        this.items = items;
    }
}
