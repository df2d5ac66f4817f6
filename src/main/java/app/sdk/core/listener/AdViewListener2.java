package app.sdk.core.listener;

/**
 * Handle type under which AdView keeps its player implementation.
 */
public interface AdViewListener2 {
}
