/*
 * Draws the text label of one category filter chip: invoke renders the captured category's name in
 * the theme's labelLarge style with medium weight. CategoryFilterChipItem creates one label per
 * category and wraps it with rememberComposableLambda under the same key that appears in this
 * trace call.
 */
package app.priberex.ui;

import androidx.compose.material3.MaterialTheme;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zalrotor.app.database.data_classes.MainCategory;

public final class CategoryChipLabel implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the category whose name is shown; it stays fixed for the life of this label object.
     */
    public final MainCategory $category;

    public CategoryChipLabel(MainCategory $category) {
        this.$category = $category;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer it, int $changed) {
        // Runs unless the low two bits of $changed equal 2 with the force bit clear. For example,
        // 2 skips and 0 draws.
        if (it.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1810171314, $changed, -1, "com.zalrotor.app.pribeRex.presentation.NeededCategoryFilterRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NeededScreen.kt:667)");
            }
            String name = this.$category.getName();
            // Typography is read through the composer, so the label follows the current
            // MaterialTheme; the Medium weight then overrides only the weight of labelLarge.
            TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography(it, MaterialTheme.$stable).getLabelLarge();
            FontWeight Medium = FontWeight.Companion.getMedium();
            TextKt.Text_Nvy7gAk(name, null, 0L, null, 0L, null, Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, it, 1572864, 0, 131006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        it.skipToGroupEnd();
    }
}
