/*
 * Holds the given list as passed and always passes the fixed code 5 to the base class.
 */
package app.community.state;

import app.font.TypefaceCompatBase;

import java.util.List;

public final class ResultsState extends TypefaceCompatBase
{
    public final List items;

    public ResultsState(String name, List items) {
        super(5);
        this.items = items;
    }
}
