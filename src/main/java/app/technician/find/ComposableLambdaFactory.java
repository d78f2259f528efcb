/*
 * A single Function2 that picks one of many two-argument callbacks by a fixed id, so each use
 * needs only an int rather than its own class. Most ids treat the arguments as a Composer and a
 * changed-flags int and delegate to a screen's composable content function. Id 2 instead takes an
 * h0 and a Throwable and completes an update with a failure.
 * ComposableSingletonsSpecializationPicker builds one with id 0 for its cached back-arrow lambda.
 */
package app.technician.find;

import androidx.compose.runtime.Composer;

import app.coroutines4.h0;

import app.category.ui.CategoryScreenComposables;
import app.category.ui.CategoryScreenKt;
import app.messages.ui.ConversationScreenComposables;
import app.messages.ui.MessageListComposableSingletons;
import app.address.ui.AddressScreenComposables;
import app.location.compose.BackIconSingletons;
import app.userprofile.UserProfileComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

import com.zalrotor.app.navigation.ComposableSingletons;

public final class ComposableLambdaFactory implements Function2 {
    /**
     * The id is set at construction and never changes, so every call on an instance runs the same
     * branch.
     */
    public final int id;
    public ComposableLambdaFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Each branch casts its arguments without checking them first. Passing the wrong types for
        // an id throws ClassCastException at the cast, not when the factory is built.
        switch (this.id) {
            case 0:
                return ComposableSingletonsSpecializationPicker.arrowBackIcon((Composer) first, ((Integer) second).intValue());
            case 1:
                return BackIconSingletons.BackIcon((Composer) first, ((Integer) second).intValue());
            case 2:
                // Completes the pending update with the scope's failure, or a cancellation when there is none.
                h0 state = (h0) first;
                // A null cause is replaced with a CancellationException carrying a fixed message;
                // any non-null throwable is passed on unchanged.
                Throwable cause = (Throwable) second;
                Unit unit = Unit.INSTANCE;
                // Dereferences state, so a null first argument fails here with
                // NullPointerException before the cause is read.
                state.getClass();
                state.b.T(cause == null ? new CancellationException(
                    "DataStore scope was cancelled before updateData could complete")
                    : cause);
                // Returns Unit whether the cause was null or not.
                return unit;
            case 3:
                return CategoryScreenKt.filterBottomSheetInsets((Composer) first, ((Integer) second).intValue());
            case 4:
                return CategoryScreenComposables.gridViewIcon((Composer) first, ((Integer) second).intValue());
            case 5:
                return CategoryScreenComposables.allLabel((Composer) first, ((Integer) second).intValue());
            case 6:
                return CategoryScreenComposables.filtersIcon((Composer) first, ((Integer) second).intValue());
            case 7:
                return CategoryScreenComposables.minPriceLabel((Composer) first, ((Integer) second).intValue());
            case 8:
                return CategoryScreenComposables.maxPriceLabel((Composer) first, ((Integer) second).intValue());
            case 9:
                return ConversationScreenComposables.conversationStartText((Composer) first, ((Integer) second).intValue());
            case 10:
                return ConversationScreenComposables.backIcon((Composer) first, ((Integer) second).intValue());
            case 11:
                return ConversationScreenComposables.moreOptionsIcon((Composer) first,
                    ((Integer) second).intValue());
            case 12:
                return ConversationScreenComposables.attachImageIcon((Composer) first,
                    ((Integer) second).intValue());
            case 13:
                return ConversationScreenComposables.messagePlaceholderText(
                    (Composer) first, ((Integer) second).intValue());
            case 14:
                return MessageListComposableSingletons.backIcon((Composer) first, ((Integer) second).intValue());
            case 15:
                return MessageListComposableSingletons.editIcon((Composer) first, ((Integer) second).intValue());
            case 16:
                return MessageListComposableSingletons.emptyContent((Composer) first,
                    ((Integer) second).intValue());
            case 17:
                return AddressScreenComposables.invokePrimaryBadgeText(
                    (Composer) first, ((Integer) second).intValue());
            case 18:
                return AddressScreenComposables.invokeMoreVertIcon((Composer) first,
                    ((Integer) second).intValue());
            case 19:
                return AddressScreenComposables.invokeEditAddressText(
                    (Composer) first, ((Integer) second).intValue());
            case 20:
                return AddressScreenComposables.invokeEditIcon((Composer) first, ((Integer) second).intValue());
            case 21:
                return AddressScreenComposables.invokeSetAsPrimaryText(
                    (Composer) first, ((Integer) second).intValue());
            case 22:
                return AddressScreenComposables.invokeStarIcon((Composer) first, ((Integer) second).intValue());
            case 23:
                return AddressScreenComposables.invokeDeleteText((Composer) first, ((Integer) second).intValue());
            case 24:
                return AddressScreenComposables.invokeDeleteIcon((Composer) first, ((Integer) second).intValue());
            case 25:
                return AddressScreenComposables.invokeBackArrowIcon((Composer) first,
                    ((Integer) second).intValue());
            case 26:
                // Content from the navigation package shares this factory with the screen-level
                // entries.
                return ComposableSingletons.backIconContent((Composer) first, ((Integer) second).intValue());
            case 27:
                return UserProfileComposables.profileHeader((Composer) first, ((Integer) second).intValue());
            case 28:
                return UserProfileComposables.profileDetails((Composer) first, ((Integer) second).intValue());
            // Every id above 28, and any negative id, reaches this branch, so such ids call
            // profileFooter instead of failing.
            default:
                return UserProfileComposables.profileFooter((Composer) first, ((Integer) second).intValue());
        }
    }
}
