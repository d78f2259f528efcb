/*
 * Concrete ColorListFactory that only forwards its integer to the parent constructor.
 */
package app.viewmodel.factories;

import app.font.ColorListFactory;

public final class TaggedCallbackHolder extends ColorListFactory {
    public TaggedCallbackHolder(int i) {
        super(i);
    }
}
