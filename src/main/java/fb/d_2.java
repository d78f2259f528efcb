/*
 * Joins OrderFilter, ComposableLambdaHolder and ButtonContent, and adds a type-parameter list plus
 * several further members.
 */
package fb;

import app.runtime.ButtonContent;
import app.runtime.ComposableLambdaHolder;
import app.runtime.OrderFilter;

import java.util.Collection;
import java.util.List;

public interface d_2 extends OrderFilter, ComposableLambdaHolder, ButtonContent {
    boolean e();

    List g();

    List getTypeParameters();

    Collection h();

    /**
     * hashCode is redeclared here, though every implementing class already inherits one from
     * Object.
     */
    @Override
    int hashCode();

    boolean j(Object obj);

    String k();

    boolean l();

    String m();
}
