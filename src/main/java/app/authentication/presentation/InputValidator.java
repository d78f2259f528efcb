/*
 * Checks and cleans user-entered email addresses and full names. isValidEmail and isValidFullName
 * trim before measuring, while sanitizeName trims only the start, so its output can end in a
 * space.
 */
package app.authentication.presentation;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * InputValidator - Shared validation utilities for email addresses and names.
 */
public abstract class InputValidator {

    /**
     * Matches any character that is not a letter, combining mark, space, period, apostrophe or
     * hyphen, so tabs and digits are removed too.
     */
    public static final Regex invalidNameChars =
            new Regex("[^\\p{L}\\p{M} .'-]");

    /** Strict email: user@domain.tld, at most 254 characters. */
    public static boolean isValidEmail(String email) {
        email.getClass();
        // Length is checked after trimming, so surrounding spaces do not count toward the 254.
        String trimmed = StringsKt.trim((CharSequence) email).toString();
        if (trimmed.length() > 254) return false;
        Pattern pattern = Pattern.compile(
                "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
        );
        pattern.getClass();
        return pattern.matcher(trimmed).matches();
    }

    /** At least two non-blank words. */
    public static boolean isValidFullName(String name) {
        name.getClass();
        String trimmed = StringsKt.trim((CharSequence) name).toString();
        if (trimmed.length() < 2 || trimmed.length() > 50) return false;
        // Splits on single spaces: "Ann  Lee" yields "Ann", "" and "Lee", and the blank entry is
        // not counted, giving 2.
        List<String> words = StringsKt.split(trimmed, new String[]{" "}, false, 0);
        int validWords = 0;
        for (String word : words) {
            if (!StringsKt.isBlank(word)) {
                if (++validWords < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return validWords >= 2;
    }

    /** Drops line breaks and disallowed characters, collapses whitespace and caps the length at 50. */
    public static String sanitizeName(String input) {
        input.getClass();
        String replaced = input.replace('\n', ' ');
        replaced.getClass();
        replaced = replaced.replace('\r', ' ');
        replaced = invalidNameChars.replace(replaced, "");
        Pattern compiled = Pattern.compile("\\s+");
        compiled.getClass();
        replaced = compiled.matcher(replaced).replaceAll(" ");
        replaced.getClass();
        // Example: "  Ann\nLee!!" becomes "  Ann Lee" once the break and the marks go, then " Ann
        // Lee" once the spaces collapse, then "Ann Lee" before the 50-character cap.
        return StringsKt.take(StringsKt.trimStart((CharSequence) replaced).toString(), 50);
    }
}
