package app.account.theme

/**
 * The app's colour mode as chosen in the settings: SYSTEM follows the device's dark setting.
 * Stored by name under PreferenceKeys.appThemeMode.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
