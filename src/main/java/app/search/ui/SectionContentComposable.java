/*
 * Recomposition lambda for three suggestion sections of the search screen: it takes the Composer
 * passed in and calls SuggestionsSection, RecentSearchesSection or PopularSearchesSection with the
 * stored list, selection callback and changed flags, choosing by kind.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentComposable implements Function2 {
    public final int changedFlags;
    public final int $callbackKind;
    public final List<String> $suggestions;
    public final Function1<String, Unit> $onSuggestionSelected;

    /**
     * Constructor order is changed flags, kind, list, callback; kinds 0 and 1 pick suggestions and
     * recent searches, and any other value picks popular searches.
     */
    public SectionContentComposable(int i, int i2, List list, Function1 callback1) {
        this.$callbackKind = i2;
        this.$suggestions = list;
        this.$onSuggestionSelected = callback1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is not read; only the Composer in p1 is used.
        switch (this.$callbackKind) {
            case 0:
                SearchScreenKt.SuggestionsSection(this.$suggestions, this.$onSuggestionSelected, (Composer) p1, this.changedFlags);
                break;
            case 1:
                SearchScreenKt.RecentSearchesSection(this.$suggestions, this.$onSuggestionSelected, (Composer) p1, this.changedFlags);
                break;
            default:
                SearchScreenKt.PopularSearchesSection(this.$suggestions, this.$onSuggestionSelected, (Composer) p1, this.changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
