/*
 * Six tab values; SellClickAction sets AVAILABLE before navigating to sell.
 */
package app.home.bottomBar;

public enum SellTab { WORKSHOP, AVAILABLE, AI, NEEDED, MESSAGES, NONE; SellTab() { } }
