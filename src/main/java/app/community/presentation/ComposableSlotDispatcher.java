/*
 * Routes a two-argument call to one of many pieces chosen by a selector fixed at construction. For
 * most selectors the arguments are a Composer and boxed change flags, and the call draws a piece
 * of community, post creation, post detail, listing or seller settings UI. Selectors 13 to 15
 * instead act as fold steps over coroutine context elements: the first argument is the running
 * value, the second is one element, and the returned value is passed on to the next step. Callers
 * and this switch must agree on every number, so renumbering a case changes what existing callers
 * receive.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.chart.SellerDashboardComposableSingletons;
import app.community.detail.CommunityPostDetailComposables;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import listing.helpers.AttributesKt;
import listing.helpers.ImageSectionComposables;
import listing.helpers.PriceAndConditionKt;
import listing.helpers.TitleRegionSingletonsKt;
import app.selling.settings.SellerSettingsComposables;

public final class ComposableSlotDispatcher implements Function2 {
    /**
     * This is a fixed code chosen by the creator. Values without a case, such as 29 or any
     * negative number, reach the change-cover content.
     */
    public final int selector;

    public ComposableSlotDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // For the UI cases the casts assume first is a Composer and second is a Number; anything
        // else throws ClassCastException before the target runs.
        switch (this.selector) {
            case 0:
                return CommunityScreenComposables.deleteText((Composer)first, ((Number)second).intValue());
            case 1:
                return CommunityScreenComposables.reportText((Composer)first, ((Number)second).intValue());
            case 2:
                return CommunityScreenComposables.blockUserText((Composer)first, ((Number)second).intValue());
            case 3:
                return CommunityScreenComposables.clearText((Composer)first, ((Number)second).intValue());
            case 4:
                return CommunityScreenComposables.restrictedAccountNotice((Composer)first, ((Number)second).intValue());
            case 5:
                return CreatePostComposables.upgradeToPostVideosContent((Composer)first, ((Number)second).intValue());
            case 6:
                return CreatePostComposables.sharingVideosContent((Composer)first, ((Number)second).intValue());
            case 7:
                return CreatePostComposables.accessRestrictedContent((Composer)first, ((Number)second).intValue());
            case 8:
                return CreatePostComposables.closeIconContent((Composer)first, ((Number)second).intValue());
            case 9:
                return CreatePostComposables.addCaptionContent((Composer)first, ((Number)second).intValue());
            case 10:
                return ComposableHolder.firstContent((Composer)first, ((Number)second).intValue());
            case 11:
                return ComposableHolder.secondContent((Composer)first, ((Number)second).intValue());
            case 12:
                return SellerDashboardComposableSingletons.moreVertIconContent((Composer)first, ((Number)second).intValue());
            case 13: {
                // Counts the thread context elements of a coroutine context
                CoroutineContext.Element element = (CoroutineContext.Element)second;
                if (element instanceof ThreadContextElement) {
                    Integer count;
                    if (first instanceof Integer) {
                        count = (Integer)first;
                    } else {
                        count = null;
                    }

                    // A running value that is not an Integer counts as 1, so the first thread
                    // element after a non-number start yields 2. A running 3 becomes 4.
                    int countValue = count != null ? (int)count : 1;
                    // A running count of exactly 0 is replaced by the element itself rather than
                    // incremented. Elements that are not a ThreadContextElement leave the running
                    // value untouched.
                    first = countValue == 0 ? (element) : (countValue + 1);
                }

                return first;
            }
            case 14: {
                // Keeps the first thread context element found
                ThreadContextElement found = (ThreadContextElement)first;
                CoroutineContext.Element element = (CoroutineContext.Element)second;
                // Once a thread element has been kept, later elements are ignored. The result is
                // therefore the earliest such element in fold order, or null if there is none.
                if (found == null) {
                    if (element instanceof ThreadContextElement) {
                        found = (ThreadContextElement)element;
                    } else {
                        found = null;
                    }
                }

                return found;
            }
            case 15: {
                // Applies each thread context element and records its previous value
                je.z state = (je.z)first;
                CoroutineContext.Element element = (CoroutineContext.Element)second;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement)element;
                    // The value returned by updateThreadContext is what the element expects back
                    // when its context is restored, so it is saved beside the element.
                    Object oldValue = threadElement.updateThreadContext(state.a);
                    Object[] values = state.b;
                    int index = state.d;
                    // Arrays b and c are filled in step at position d, so entry i of each array
                    // belongs to the same element. Both arrays must have room for every thread
                    // element in the context, or the store throws ArrayIndexOutOfBoundsException.
                    values[index] = oldValue;
                    ThreadContextElement[] elements = state.c;
                    // d is advanced before the element is stored, but the element still lands at
                    // the saved index, not the new one.
                    state.d = index + 1;
                    elements[index] = threadElement;
                }

                return state;
            }
            case 16:
                return CommunityPostDetailComposables.titleContent((Composer)first, ((Number)second).intValue());
            case 17:
                return CommunityPostDetailComposables.backIconContent((Composer)first, ((Number)second).intValue());
            case 18:
                return CommunityPostDetailComposables.shareIconContent((Composer)first, ((Number)second).intValue());
            case 19:
                return CommunityPostDetailComposables.sendIconContent((Composer)first, ((Number)second).intValue());
            case 20:
                return AttributesKt.sheetWindowInsets((Composer) first, ((Number) second).intValue());
            case 21:
                return ImageSectionComposables.coverBadgeContent((Composer) first, ((Number) second).intValue());
            case 22:
                return ImageSectionComposables.closeIconContent((Composer) first, ((Number) second).intValue());
            case 23:
                return ImageSectionComposables.setCoverPhotoContent((Composer) first, ((Number) second).intValue());
            case 24:
                return ImageSectionComposables.primaryHintContent((Composer) first, ((Number) second).intValue());
            case 25:
                return TitleRegionSingletonsKt.tapContent((Composer) first, ((Number) second).intValue());
            case 26:
                return PriceAndConditionKt.getSectionInsets((Composer) first, ((Number) second).intValue());
            case 27:
                return SellerSettingsComposables.shopSettingsTitleContent((Composer) first, ((Number) second).intValue());
            case 28:
                return SellerSettingsComposables.backIconContent((Composer) first, ((Number) second).intValue());
            default:
                return SellerSettingsComposables.changeCoverContent((Composer)first, ((Number)second).intValue());
        }
    }
}
