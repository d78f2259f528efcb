/*
 * Wraps one AMREntry in a no-argument Kotlin function that forwards it to a static AMREntry helper
 * picked by a selector fixed at construction.
 */
package io.github.jan.supabase.auth.jwt;

import kotlin.jvm.functions.Function0;

public final class AmrEntryInvoker implements Function0 {
    public final int selector;
    public final AMREntry entry;

    public AmrEntryInvoker(AMREntry entry, int selector) {
        this.selector = selector;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        // Only 0 reaches a; any other value, negatives included, reaches b.
        switch (selector) {
            case 0:
                return AMREntry.a(entry);
            default:
                return AMREntry.b(entry);
        }
    }
}
