package app.runtime;

import app.functional.p_2;

/**
 * Marker combining BackButtonContent with p_2; it declares no members.
 */
public interface AppColors3 extends BackButtonContent, p_2 {
}
