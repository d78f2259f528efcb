/*
 * Four sync states, declared in order from IDLE to PENDING_NETWORK.
 */
package app.game2048.ui;

public enum SyncState {
    IDLE, SYNCING, SYNCED, PENDING_NETWORK
}
