/*
 * Wraps a no-argument callback as a Function0 whose invoke picks a branch by an integer mode fixed
 * at construction. Nearly every mode runs the wrapped callback and returns Unit, so one adapter
 * class serves many different handlers. Mode 1 instead returns the result of Handshake.a applied
 * to the callback. Mode 17 is the only branch that checks the callback for null first.
 */
package app.listing_screen.ui;

import kotlin.jvm.functions.Function0;
import okhttp3.Handshake;

/**
 * Both fields are final, so a given instance always takes the same branch on every invoke.
 */
public final class ActionDispatcher implements Function0 {

    public final int mode;
    
    /**
     * Every branch except mode 17 calls this directly, so it must be non-null unless the mode is
     * 17.
     */
    public final Function0 action;
    public ActionDispatcher(int i2, Function0 callback0) {
        this.mode = i2;
        this.action = callback0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
    
                // Unlike the other branches, this one does not call action itself, and it returns
                // the value from Handshake.a rather than Unit.
                return Handshake.a(this.action);
            }
            case 2: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
        
                Function0 callback0 = this.action;
                // With a null action this branch just returns Unit without making any call.
                if (callback0 != null) {
                    
                    callback0.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            // Reached for any mode not listed, including negative values and values above 19, and
            // behaves the same as mode 0.
            default: {
        
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
