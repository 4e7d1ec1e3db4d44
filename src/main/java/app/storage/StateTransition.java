/*
 * Enumerates message status changes among pending, failed and succeeded, plus translated and
 * nothing.
 */
package app.storage;

public enum StateTransition {
    PENDING_CREATED,
    PENDING_TO_FAILED,
    PENDING_TO_SUCCEEDED,
    FAILED_TO_SUCCEEDED,
    FAILED_TO_PENDING,
    TRANSLATED,
    NOTHING
}
