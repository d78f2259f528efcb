package app.selling.settings;

/**
 * The outcome of saving the shop's settings: {@link SaveSuccess} or {@link SaveError}.
 */
public interface SaveResult {
}
