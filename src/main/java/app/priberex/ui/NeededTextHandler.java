/*
 * Text-change callback that caps input length before forwarding it to the add-post view model.
 * Kind 0 forwards item names of up to 100 characters to onItemNameChanged. Any other kind forwards
 * descriptions of up to 1000 characters to onDescriptionChanged. Longer input is not forwarded at
 * all.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NeededTextHandler implements Function1 {
    public final int kind;
    public final AddNeededPostViewModel viewModel;

    public NeededTextHandler(AddNeededPostViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object a1) {
        switch (kind) {
            case 0: {
                String val = (String) a1;
                // A null value throws NullPointerException here, before the length check.
                val.getClass();
                // The limit is inclusive: a 100-character name is forwarded and a 101-character
                // one is ignored. An empty string has length 0 and is forwarded.
                if (val.length() <= 100) {
                    viewModel.onItemNameChanged(val);
                }
                return Unit.INSTANCE;
            }
            default: {
                String val = (String) a1;
                val.getClass();
                // Same inclusive rule for descriptions: 1000 characters pass and 1001 do not.
                if (val.length() <= 1000) {
                    viewModel.onDescriptionChanged(val);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
