/*
 * Lets screen-level composables from several features be passed around as Function2 values by
 * capturing three arguments and a changed mask, then replaying the call when invoked with a
 * Composer. Each case reads the shared slots as its own types, sets bit 0 on the stored mask,
 * passes it through updateChangedFlags and returns Unit. The mask argument given to invoke is
 * unboxed and discarded.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account.theme.ThemeMode;
import app.accounts.ui.AccountKt;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.accounts.ui.UserContext;
import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.databaseRepositories.product_repository.CategoryFacet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.zalrotor.app.messages.presentation.MessageListViewModel;
import app.messages.ui.MessagesListScreenKt;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import app.priberex.ui.NeededScreenKt;
import com.zalrotor.app.notification.data.NotificationCategory;
import app.notification.ui.NotificationScreenKt;
import app.userprofile.EditProfileScreenKt;

import kotlin.Function;

import java.util.List;
import java.util.Map;

/**
 * Wraps one of eight composable calls as a Function2. caseIndex picks the call, and first, second
 * and third hold its arguments. Each case casts the slots to its own types, so the stored objects
 * must match the chosen case or invoke throws ClassCastException.
 */
public final class ScreenComposable implements Function2 {
    /**
     * Chooses the call in invoke: values 0 to 6 each name one call, and every other value reaches
     * the notification filter row.
     */
    public final int caseIndex;
    public final Object first;
    public final Function second;
    public final Object third;
    /**
     * The mask is captured at construction and reused on each invoke.
     */
    public final int changedFlags;

    // BestMatchBanner wrapper
    public ScreenComposable(CategoryFacet facet, Function1 onBannerAction, String suggestedTitle, int changedFlags) {
        // The index is fixed at 0, so the slots are read back as CategoryFacet, Function1 and
        // String.
        caseIndex = 0;
        this.first = facet;
        this.second = onBannerAction;
        this.third = suggestedTitle;
        this.changedFlags = changedFlags;
    }

    // showProfilePicture wrapper
    public ScreenComposable(String profileUrl, Function0 onPickImageClick, int changedFlags, Object userContext) {
        // The index is fixed at 2; the user context goes in first and the URL in third, which is
        // where case 2 reads them.
        caseIndex = 2;
        this.third = profileUrl;
        this.first = userContext;
        this.second = onPickImageClick;
        this.changedFlags = changedFlags;
    }

    public ScreenComposable(Object userContext, Object workspaceStatus, Function1 onNavigateToWorkspace, int changedFlags, int caseIndex) {
        // The caller supplies caseIndex and must pick a case whose casts fit these slots; for
        // example, case 3 reads first as WorkspaceStatus and third as UserContext.
        this.caseIndex = caseIndex;
        this.first = userContext;
        this.third = workspaceStatus;
        this.second = onNavigateToWorkspace;
        this.changedFlags = changedFlags;
    }

    public ScreenComposable(Function1 translateContent, Object navController, Object content, int changedFlags, int caseIndex) {
        // Fills first from navController, second from translateContent and third from content;
        // cases 4 to 6 each read these slots as their own types, so the objects passed in decide
        // which case can run.
        this.caseIndex = caseIndex;
        this.second= translateContent;
        this.first = navController;
        this.third = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                // Setting bit 0 of the stored mask makes BestMatchBanner run its body; with a
                // stored mask of 0, the value handed to updateChangedFlags is 1.
                CategoryFacet it= (CategoryFacet) this.first;
                Function1 onBannerAction = (Function1) this.second;
                String suggestedTitle= (String) this.third ;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                CategoryScreenKt.BestMatchBanner(it,onBannerAction,suggestedTitle, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }

            // Case 1 reads first as the back callback, a Function0, and second as the conversation
            // callback, a Function1, so the two callbacks must not be swapped.
            case 1: {
                Function1 onConversationClick = (Function1) this.second;
                Function0 onBackClick = (Function0) this.first;
                MessageListViewModel messagesViewModel = (MessageListViewModel) this.third;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                MessagesListScreenKt.MessageListScreen(
                        onConversationClick,
                        onBackClick,
                        messagesViewModel,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                // Case 2 casts only third and second; first goes to showProfilePicture without a
                // cast, so no cast here can fail for it.
                String profileUrl = (String) this.third;

                Function0 onPickImageClick = (Function0) this.second;

                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // As in the other cases, bit 0 is set so this call runs its body instead of
                // skipping.
                EditProfileScreenKt.showProfilePicture(
                        profileUrl,
                        this.first,
                        onPickImageClick,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                Function1 onNavigateToWorkspace = (Function1) this.second;

                // first must hold a WorkspaceStatus and third a UserContext, or these casts throw
                // ClassCastException.
                WorkspaceStatus workspaceStatus = (WorkspaceStatus) this.first;
                UserContext userContext = (UserContext) this.third;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                AccountKt.sellingSection(onNavigateToWorkspace, workspaceStatus, userContext, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                // Case 4 expects a Function0 in first, a ThemeMode in third and a Function1 in
                // second.
                Function0 navController = (Function0) this.first;
                ThemeMode themeMode = (ThemeMode) this.third;
                Function1 content = (Function1) this.second;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                ApplicationSettingsScreenKt.ThemeSettingsScreen(
                        navController,
                        themeMode,
                        content,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
            }

            case 5: {
                List items = (List) this.first;

                // A null in third passes the Long cast, so NeededCategoryFilterRow can receive
                // null here; first must be a List and second a Function1.
                Long userImage = (Long) this.third;
                Function1 onItemSelected = (Function1) this.second;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                NeededScreenKt.NeededCategoryFilterRow(
                        items,
                        userImage,
                        onItemSelected,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                Function1 perMessageInfo = (Function1) this.second;

                // Case 6 reads a NeededViewModel from first, the per-message Function1 from second
                // and a Function2 from third.
                NeededViewModel viewModel = (NeededViewModel) this.first;
                Function2 content = (Function2) this.third;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                NeededScreenKt.NeededRoute(
                        perMessageInfo,
                        viewModel,
                        content,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
            }

            // Any caseIndex other than 0 to 6, including 7 and negative values, renders the
            // notification filter row, which reads first as a NotificationCategory and third as a
            // Map of unread counts.
            default: {
                NotificationCategory selectedCategory = (NotificationCategory) this.first;

                Map unreadCounts = (Map) this.third;
                Function1 onCategorySelected = (Function1) this.second;
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                NotificationScreenKt.FilterRow(
                        selectedCategory,
                        unreadCounts,
                        onCategorySelected,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
