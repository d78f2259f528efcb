/*
 * Function1 that formats a String name: names of length 0 or 1 pass through unchanged, and longer
 * ones go to UiPathHelpers.concatWithChar with ';' and "L".
 */
package jvm.metadata;

import app.ui.graphics.UiPathHelpers;

import kotlin.jvm.functions.Function1;

public final class DescriptorFormatter implements Function1 {

    public static final DescriptorFormatter INSTANCE = new DescriptorFormatter();

    @Override
    public final Object invoke(Object value) {
        String name = (String) value;
        if (name.length() <= 1) {
            return name;
        }
        return UiPathHelpers.concatWithChar(';', "L", name);
    }
}
