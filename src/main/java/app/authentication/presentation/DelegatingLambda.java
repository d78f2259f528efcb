/*
 * Wraps one Function2 so that calling the wrapper hands both call arguments, plus the wrapped
 * function, to a static helper. Composable targets receive a Composer and an Integer changed mask.
 * Kinds 3 and 4 receive a String name and a List.
 */
package app.authentication.presentation;

import androidx.compose.runtime.Composer;

import app.accounts.ui.AccountKt;
import app.listing_screen.ui.ListingScreenKt;
import io.github.jan.supabase.compose.auth.ui.AuthStateKt;
import io.ktor.client.engine.UtilsKt;
import io.ktor.util.StringValuesKt;
import kotlin.jvm.functions.Function2;

import java.util.List;

// Two-argument lambda that forwards its arguments together with the wrapped lambda; kind selects the target.
public final class DelegatingLambda implements Function2 {
    public final int kind;
    /**
     * Passed on in every branch: last for the composable targets, first for kinds 3 and 4.
     */
    public final Function2 content;

    public DelegatingLambda(final Function2 content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Any kind other than 1 to 5 lands here, so an unexpected value draws the account
            // section card instead of failing.
            default:
                return AccountKt.sectionCardContent((Composer)o, (Integer)o2, this.content);
            case 5:
                return ListingScreenKt.renderSectionWrapper((Composer)o, (Integer)o2, this.content);
            case 4:
                // Kinds 3 and 4 cast their arguments to String and List; a Composer pair reaching
                // them throws ClassCastException.
                String name = (String)o;
                return StringValuesKt.b(this.content, name, (List)o2);
            case 3:
                String headerName = (String)o;
                return UtilsKt.b(this.content, headerName, (List)o2);
            case 2:
                return AuthStateKt.d((Composer)o, (Integer)o2, this.content);
            case 1:
                return AuthComponentsKt.fieldTrailingContent((Composer)o, (Integer)o2, this.content);
            case 0:
                return AuthComponentsKt.fieldLeadingContent((Composer)o, (Integer)o2, this.content);
        }
    }
}
