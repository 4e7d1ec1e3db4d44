/*
 * Implements CommandCallback without declaring any members of its own.
 */
package core.command;

import callback.CommandCallback;

public final class NoOpCallback implements CommandCallback {
}
