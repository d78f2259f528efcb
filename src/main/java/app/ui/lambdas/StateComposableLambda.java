/*
 * Wraps one Compose State as a content lambda. invoke unpacks the Composer and the changed-flags
 * integer and passes them, after the state, to one of thirteen composables picked by caseId,
 * returning that call's result.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.categories.PublicMenuViewKt;
import app.cart.CartScreenKt;
import app.filters.FilterMainScreen;
import kotlin.jvm.functions.Function2;
import app.game2048.ui.Game2048ScreenKt;
import app.search.ui.SearchScreenKt;
import app.snake.ui.SnakeGameScreenKt;
import app.ui.actions.UserProfileScreenKt;
import app.userprofile.EditProfileScreenKt;

// Composable lambda taking a State argument; caseId selects the target composable.
public final class StateComposableLambda implements Function2 {
	/**
	 * Values 0 to 11 select a target directly; any other value calls
	 * CartScreenKt.cartTitleContent.
	 */
	public final int caseId;
	public final State state;

	/**
	 * The State comes first and caseId second, the reverse of FunctionComposableLambda's
	 * constructor.
	 */
	public StateComposableLambda(State state2, int i) {
		this.caseId = i;
		this.state = state2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		State state2 = this.state;
		Composer composer = (Composer) obj;
		// Unboxed before the switch, so a null second argument throws NullPointerException
		// whatever caseId is.
		int intValue = ((Integer) obj2).intValue();
		switch (this.caseId) {
			case 0:
				return TetrisScreensKt.scoreBadgeContent(state2, composer, intValue);
			case 1:
				return TetrisScreensKt.muteIconContent(state2, composer, intValue);
			case 2:
				return PublicMenuViewKt.homeViewLabel(state2, composer, intValue);
			case 3:
				return UserProfileScreenKt.invokeScreenTitle(state2, composer, intValue);
			case 4:
				return SearchScreenKt.searchPlaceholderText(state2, composer, intValue);
			case 5:
				return EditProfileScreenKt.statusRowContent(state2, composer, intValue);
			case 6:
				return EditProfileScreenKt.filterSheetFooter(state2, composer, intValue);
			case 7:
				return FilterMainScreen.filterSectionArrowIcon(state2, composer, intValue);
			case 8:
				return Game2048ScreenKt.hudContent(state2, composer, intValue);
			case 9:
				return Game2048ScreenKt.muteIconContent(state2, composer, intValue);
			case 10:
				return SnakeGameScreenKt.hiScoreRow(state2, composer, intValue);
			case 11:
				return SnakeGameScreenKt.muteButtonIcon(state2, composer, intValue);
			default:
				return CartScreenKt.cartTitleContent(state2, composer, intValue);
		}
	}
}
