/*
 * Implements a two-argument Kotlin function whose behaviour is chosen by an integer fixed at
 * construction, so one class serves many small bodies across screens. Most cases cast the first
 * argument to Composer and the second to the changed-flags int, then forward both to a static
 * content function. Cases 21 to 23 work on plain values instead. SavedItemComposables builds its
 * three icon lambdas with indexes 0 to 2, and arguments of the wrong type for an index fail their
 * casts.
 */
package com.zalrotor.app.savedItems;

import androidx.compose.runtime.Composer;

import app.authentication.presentation.AuthBottomSheetLambdasKt;
import app.authentication.presentation.AuthSheetKt;
import app.authentication.presentation.ChangePasswordSingletons;
import app.authentication.presentation.EmailSignUpSingletons;
import app.authentication.presentation.EmailVerificationSingletons;
import app.authentication.presentation.ForgotPasswordSingletons;
import app.idverification.IdVerificationComposables;
import reviews.WriteReviewComposables;
import actions.ActionComposables;

import kotlin.coroutines.CoroutineContext;

import com.zalrotor.app.subscription.SpecializationScreenSingletons;
import com.zalrotor.app.subscription.SubscriptionScreenSingletons;
import com.zalrotor.app.subscription.SubscriptionSuccessComposablesKt;

import kotlin.jvm.functions.Function2;

/** Compose-lambda bodies dispatched by index. */
public final class SavedItemsLambdaDispatcher implements Function2 {
    /**
     * Read only in invoke and never reassigned, so each instance always runs the same branch.
     */
    public final int index;

    /**
     * No range check is made, so any value outside 0 to 28 falls through to the default branch.
     */
    public SavedItemsLambdaDispatcher(int index) {
        this.index = index;
    }

    @Override
    
    public final Object invoke(Object _this, Object _that) {
        // Each case number is part of the contract with whoever built the instance: renumbering a
        // case redirects every lambda created with the old number, and a new body needs a new
        // case.
        switch (index) {
            case 0: {
                return SavedItemComposables.invokeBackIcon((Composer) _this, (Integer) _that);
            }
            case 1: {
                return SavedItemComposables.invokeClearIcon((Composer) _this, (Integer) _that);
            }
            case 2: {
                return SavedItemComposables.invokeUnsaveIcon((Composer) _this, (Integer) _that);
            }
            case 3: {
                // Indexes 3 to 6 forward to subscription screen content.
                return SpecializationScreenSingletons.content((Composer) _this, (Integer) _that);
            }
            case 4: {
                return SubscriptionScreenSingletons.upgradeTitleContent((Composer) _this, (Integer) _that);
            }
            case 5: {
                return SubscriptionScreenSingletons.backIconContent((Composer) _this, (Integer) _that);
            }
            case 6: {
                return SubscriptionSuccessComposablesKt.successIcon((Composer) _this, (Integer) _that);
            }
            case 7: {
                // Indexes 7 to 20 forward to authentication screens, and 9 to 11 select three
                // separate lock-reset icon bodies.
                return AuthSheetKt.sheetInsets((Composer) _this, (Integer) _that);
            }
            case 8: {
                return AuthBottomSheetLambdasKt.dragHandleContent((Composer) _this, (Integer) _that);
            }
            case 9: {
                return ChangePasswordSingletons.lockResetIconOneContent((Composer) _this, (Integer) _that);
            }
            case 10: {
                return ChangePasswordSingletons.lockResetIconTwoContent((Composer) _this, (Integer) _that);
            }
            case 11: {
                return ChangePasswordSingletons.lockResetIconThreeContent((Composer) _this, (Integer) _that);
            }
            case 12: {
                return EmailSignUpSingletons.backArrowIconPlainContent((Composer) _this, (Integer) _that);
            }
            case 13: {
                return EmailSignUpSingletons.personIconContent((Composer) _this, (Integer) _that);
            }
            case 14: {
                return EmailSignUpSingletons.countryCodeTextContent((Composer) _this, (Integer) _that);
            }
            case 15: {
                return EmailSignUpSingletons.emailIconContent((Composer) _this, (Integer) _that);
            }
            case 16: {
                return EmailSignUpSingletons.lockIconContent((Composer) _this, (Integer) _that);
            }
            case 17: {
                return EmailSignUpSingletons.backArrowIconTitledContent((Composer) _this, (Integer) _that);
            }
            case 18: {
                return EmailVerificationSingletons.personIconContent((Composer) _this, (Integer) _that);
            }
            case 19: {
                return EmailVerificationSingletons.countryCodeTextContent((Composer) _this, (Integer) _that);
            }
            case 20: {
                return ForgotPasswordSingletons.emailIcon((Composer) _this, (Integer) _that);
            }
            case 21: {
                // Returns the first argument cast to Boolean and ignores the second.
                return (Boolean) _this;
            }
            case 22: {
                // CoroutineContext.plus returns a combined context in which the element replaces
                // any existing element with the same key.
                return ((CoroutineContext) _this).plus((CoroutineContext.Element) _that);
            }
            case 23: {
                // Does the same as case 22, so both indexes give the same result.
                return ((CoroutineContext) _this).plus((CoroutineContext.Element) _that);
            }
            case 24: {
                // Indexes 24 to 27 forward to action and ID verification content.
                return ActionComposables.primaryActionContent((Composer) _this, (Integer) _that);
            }
            case 25: {
                return ActionComposables.secondaryActionContent((Composer) _this, (Integer) _that);
            }
            case 26: {
                return IdVerificationComposables.title((Composer) _this, (Integer) _that);
            }
            case 27: {
                return IdVerificationComposables.closeIcon((Composer) _this, (Integer) _that);
            }
            case 28: {
                return WriteReviewComposables.ratingStarsContent((Composer) _this, (Integer) _that);
            }
            default: {
                // Index 29 and every unmatched value, negatives included, reach the review text
                // body.
                return WriteReviewComposables.reviewTextContent((Composer) _this, (Integer) _that);
            }
        }
    }
}
