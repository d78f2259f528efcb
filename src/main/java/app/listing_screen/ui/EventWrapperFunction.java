/*
 * Turns the value from a single-argument UI callback into an event object and passes it to the
 * captured handler. The selector, fixed at construction, decides how the value is cast and which
 * event wraps it. Most branches expect a String, one expects a Specialization and two expect an
 * Integer image index. No state is kept between calls, so one instance can be invoked any number
 * of times.
 */
package app.listing_screen.ui;

import com.zalrotor.app.databaseRepositories.Specialization;

import app.runtime.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * This adapts one-argument UI callbacks into listing events. Selectors 0 to 9 each pick an event
 * type, and any other value falls to the default. At runtime handler must be a Function1, or each
 * cast throws ClassCastException.
 */
public final class EventWrapperFunction implements Function1 {
    /**
     * Must match the type the callback will deliver, since the value is cast before any event is
     * built.
     */
    public final int selector;
    public final FunctionAdapter handler;

    public EventWrapperFunction(FunctionAdapter handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                String plainPrice = (String)value;
                // getClass() is called only to force a NullPointerException on a null value, so no
                // event is ever sent carrying null; the other String branches use it the same way.
                plainPrice.getClass();
                ((Function1)this.handler).invoke(new UpdatePrice(plainPrice));
                break;
            case 1:
                String selectedCondition = (String)value;
                selectedCondition.getClass();
                ((Function1)this.handler).invoke(new SelectCondition(selectedCondition));
                break;
            case 2:
                String newTitle = (String)value;
                newTitle.getClass();
                ((Function1)this.handler).invoke(new UpdateTitle(newTitle));
                break;
            case 3:
                String newBrand = (String)value;
                newBrand.getClass();
                ((Function1)this.handler).invoke(new UpdateCustomModel(newBrand));
                break;
            case 4:
                Specialization specialization = (Specialization)value;
                specialization.getClass();
                ((Function1)this.handler).invoke(new SelectSpecialization(specialization));
                break;
            case 5:
                String plainWholesaleString = (String)value;
                plainWholesaleString.getClass();
                ((Function1)this.handler).invoke(new UpdateWholesalePrice(plainWholesaleString));
                break;
            case 6:
                String newModel = (String)value;
                newModel.getClass();
                ((Function1)this.handler).invoke(new ItemCollector(newModel));
                break;
            case 7:
                // Unboxing a null Integer throws NullPointerException here, which gives the same
                // null check as getClass() in the String branches. For example, a value of 2
                // yields an event with index 2.
                int imageIndex = (Integer)value;
                ((Function1)this.handler).invoke(new RemoveImageEvent(imageIndex));
                break;
            case 8:
                int imageIndex2 = (Integer)value;
                ((Function1)this.handler).invoke(new SetProfileImageEvent(imageIndex2));
                break;
            case 9:
                String plainString = (String)value;
                plainString.getClass();
                ((Function1)this.handler).invoke(new UpdateCustomBrand(plainString));
                break;
            // The default also requires a non-null String, so a selector outside 0 to 9 paired
            // with a non-String value fails on the cast.
            default:
                String newBrand2 = (String)value;
                newBrand2.getClass();
                ((Function1)this.handler).invoke(new RetryClickHandler(newBrand2));
                break;
        }
        // Every selector returns Unit, whatever event was sent.
        return Unit.INSTANCE;
    }
}
