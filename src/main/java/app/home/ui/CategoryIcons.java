/*
 * Maps each category display name to the drawable resource shown as its icon, built once as a
 * read-only Kotlin map when the class loads. Eighteen category names are listed, each paired with
 * one drawable id.
 */
package app.home.ui;

import com.zalrotor.app.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class CategoryIcons {

    /**
     * Typed as Object, so callers must cast it to a Map before a lookup. Keys must match exactly,
     * including the mixed use of "&" and "and" (for example "Home and Living" but "Beauty &
     * Care"). A lookup for an unlisted name returns null.
     */
    public static final Object icons = MapsKt.mapOf(
            new Pair<>("Agriculture & Farm Goods", R.drawable.agriculture_final2),
            new Pair<>("Beauty & Care", R.drawable.beauty_and_care),
            new Pair<>("Education & Books", R.drawable.ngumieducation),
            new Pair<>("Electronics", R.drawable.zalrotor_electronics),
            new Pair<>("Family & Kids", R.drawable.family_final),
            new Pair<>("Fashion", R.drawable.fashion),
            new Pair<>("Food & Groceries", R.drawable.agriculture_final),
            new Pair<>("Hobbies Art & Sport", R.drawable.zalrotor5hobbies),
            new Pair<>("Home and Living", R.drawable.home_final),
            new Pair<>("Industrial Tools & Equipments", R.drawable.industrial_tools),
            new Pair<>("Jobs & Careers", R.drawable.jobs_final),
            new Pair<>("Land & Properties", R.drawable.lands_final),
            new Pair<>("Laptops and Computers", R.drawable.laptops_and_computers),
            new Pair<>("Phones and Tablets", R.drawable.phones_and_tablets_final),
            new Pair<>("Repair & Construction", R.drawable.repair_and_construction),
            new Pair<>("Services", R.drawable.service_two),
            new Pair<>("Share & Bless", R.drawable.zalrotor_logo_boss),
            new Pair<>("Vehicles", R.drawable.vehicles_final)
    );

}
