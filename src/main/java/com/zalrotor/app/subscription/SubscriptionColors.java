/*
 * Four color values for subscription screens, with the palette chosen by the constructor argument.
 */
package com.zalrotor.app.subscription;

import androidx.compose.ui.graphics.ColorKt;

public final class SubscriptionColors {
	public final long primary;
	public final long secondary;
	public final long tertiary;
	public final long surface;

	public SubscriptionColors(int state) {
		super();
		// Only state 1 differs. It moves the default surface color into tertiary and uses another
		// surface color. Primary and secondary are the same in both sets, and every state other
		// than 1 gets the default set.
		switch (state) {
			default:
				this.primary = ColorKt.Color(4278914836L);
				this.secondary = ColorKt.Color(4279638818L);
				this.tertiary = ColorKt.Color(4281349693L);
				this.surface = ColorKt.Color(4281303543L);
				break;
			case 1:
				this.primary = ColorKt.Color(4278914836L);
				this.secondary = ColorKt.Color(4279638818L);
				this.tertiary = ColorKt.Color(4281303543L);
				this.surface = ColorKt.Color(4287337630L);
				break;
		}
	}
}
