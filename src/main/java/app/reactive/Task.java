/*
 * Abstract base pairing a BaseChannel source with the Operation it carries; both fields are final
 * and set once by the constructor.
 */
package app.reactive;

import chat.channel.BaseChannel;

public abstract class Task {
    public final BaseChannel source;
    public final Operation operation;

    public Task(BaseChannel source, Operation operation) {
        this.source = source;
        this.operation = operation;
    }
}
