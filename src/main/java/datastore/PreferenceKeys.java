package datastore;

import preferences.EntryKey;

/**
 * The strings are what is persisted; renaming one loses any value saved under the old name.
 */
public abstract class PreferenceKeys {
    public static final EntryKey userSessionJson = new EntryKey("user_session_json");

    public static final EntryKey pendingVerificationEmail = new EntryKey("pending_verification_email");

    public static final EntryKey userEnteredAppUnverified = new EntryKey("user_entered_app_unverified");

    public static final EntryKey recentSearchesJson = new EntryKey("recent_searches_json");

    public static final EntryKey accountPreferencesJson = new EntryKey("account_preferences_json");

    /**
     * SaveStringSuspend removes this entry when given null instead of storing null.
     */
    public static final EntryKey activeSellerAccountId = new EntryKey("active_seller_account_id");

    public static final EntryKey hasSeenWelcome = new EntryKey("has_seen_welcome");

    public static final EntryKey hasSeenDarkThemeHomeHint = new EntryKey("has_seen_dark_theme_home_hint");

    public static final EntryKey productDraftV1 = new EntryKey("product_draft_v1");

    /**
     * Each high-score key has a _sig partner, and SaveHighScoreSuspend writes both in the same
     * edit.
     */
    public static final EntryKey tetrisHighScore = new EntryKey("tetris_high_score");

    public static final EntryKey tetrisHighScoreSig = new EntryKey("tetris_high_score_sig");

    public static final EntryKey game2048HighScore = new EntryKey("game_2048_high_score");

    public static final EntryKey game2048HighScoreSig = new EntryKey("game_2048_high_score_sig");

    public static final EntryKey snakeHighScore = new EntryKey("snake_high_score");

    public static final EntryKey snakeHighScoreSig = new EntryKey("snake_high_score_sig");

    public static final EntryKey cachedUserStatus = new EntryKey("cached_user_status");

    public static final EntryKey multiCartStateV1 = new EntryKey("multi_cart_state_v1");

    public static final EntryKey appThemeMode = new EntryKey("app_theme_mode");

    public static final EntryKey neededDraftV2 = new EntryKey("needed_draft_v2");
}
