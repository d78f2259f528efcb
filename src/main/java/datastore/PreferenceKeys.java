/*
 * Holds the shared table of DataStore preference keys. Each key is identified only by the string
 * name given to Preferences.Key, so changing a string leaves data stored under the old name
 * unread. SaveHighScoreSuspend and SaveStringSuspend write through these constants.
 */
package datastore;

import androidx.datastore.preferences.core.Preferences;

public abstract class PreferenceKeys {
    public static final Preferences.Key userSessionJson = new Preferences.Key("user_session_json");

    /**
     * SaveStringSuspend variant 0 writes this key.
     */
    public static final Preferences.Key pendingVerificationEmail = new Preferences.Key("pending_verification_email");

    public static final Preferences.Key userEnteredAppUnverified = new Preferences.Key("user_entered_app_unverified");

    public static final Preferences.Key recentSearchesJson = new Preferences.Key("recent_searches_json");

    public static final Preferences.Key accountPreferencesJson = new Preferences.Key("account_preferences_json");

    /**
     * SaveStringSuspend variant 2 sets this key, or removes it when its value is null, so readers
     * find the key absent rather than holding null.
     */
    public static final Preferences.Key activeSellerAccountId = new Preferences.Key("active_seller_account_id");

    public static final Preferences.Key hasSeenWelcome = new Preferences.Key("has_seen_welcome");

    public static final Preferences.Key hasSeenDarkThemeHomeHint = new Preferences.Key("has_seen_dark_theme_home_hint");

    public static final Preferences.Key productDraftV1 = new Preferences.Key("product_draft_v1");

    /**
     * Each game's score key has a partner _sig key, and SaveHighScoreSuspend writes both in the
     * same edit so the pair changes together.
     */
    public static final Preferences.Key tetrisHighScore = new Preferences.Key("tetris_high_score");

    public static final Preferences.Key tetrisHighScoreSig = new Preferences.Key("tetris_high_score_sig");

    public static final Preferences.Key game2048HighScore = new Preferences.Key("game_2048_high_score");

    public static final Preferences.Key game2048HighScoreSig = new Preferences.Key("game_2048_high_score_sig");

    public static final Preferences.Key snakeHighScore = new Preferences.Key("snake_high_score");

    public static final Preferences.Key snakeHighScoreSig = new Preferences.Key("snake_high_score_sig");

    /**
     * SaveStringSuspend variant 1 writes this key as a plain string.
     */
    public static final Preferences.Key cachedUserStatus = new Preferences.Key("cached_user_status");

    public static final Preferences.Key multiCartStateV1 = new Preferences.Key("multi_cart_state_v1");

    public static final Preferences.Key appThemeMode = new Preferences.Key("app_theme_mode");

    public static final Preferences.Key neededDraftV2 = new Preferences.Key("needed_draft_v2");
}
