/*
 * Declares an empty interface with no members in the saved items package.
 */
package com.zalrotor.app.savedItems;

public interface SavedItemsContract {}
