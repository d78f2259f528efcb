/*
 * Abstract base that passes its integer straight to ColorListFactory and adds the TagMarker
 * interface.
 */
package app.viewmodel.factories;

import app.font.ColorListFactory;

import app.markers.TagMarker;

public abstract class AbstractTaggedEntry extends ColorListFactory implements TagMarker {
    public AbstractTaggedEntry(int i) {
        super(i);
    }
}
