/*
 * Component with a one-shot setup step tied to its TalkRequestParams owner: construction
 * increments the owner's component count, and initialize runs the subclass hook and reports
 * completion to the owner.
 */
package app.measurement;

import base.Component;

public abstract class InitializableComponent extends Component {
    public boolean initialized;

    public InitializableComponent(TalkRequestParams talkRequestParams) {
        super(talkRequestParams);
        ((TalkRequestParams) owner).componentCount++;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!onInitialize()) {
            ((TalkRequestParams) owner).componentInitialized();
            initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
