/*
 * Wraps another AttachmentListener and passes selection and file-list changes straight on to it.
 * The kind code chosen at construction selects a branch in each callback. Both branches of
 * onSelectionChanged and onFilesChanged forward in the same way, while onFileRemoved calls private
 * handlers with empty bodies, so removals stop here.
 */
package app.detail;

import java.util.List;

import app.attach.task.AttachmentListener;

public final class ForwardingListener implements AttachmentListener {

    public final int kind;
    public final AttachmentListener delegate;

    /**
     * The delegate may be null; every forwarding call checks it first.
     */
    public ForwardingListener(AttachmentListener listener, int i) {
        this.kind = i;

        this.delegate = listener;

    }

    private void handleIndexA(int section) {
    }

    private void handleIndexB(int position) {
    }

    @Override
    public final void onSelectionChanged(List selected, List all) {
        switch (kind) {
            case 0:
                if (this.delegate != null) {
                    this.delegate.onSelectionChanged(selected, all);
                }   break;
            default:
                if (this.delegate != null) {
                    this.delegate.onSelectionChanged(selected, all);
                }
        }
    }

    @Override
    public final void onFileRemoved(int position) {
        switch (kind) {
            case 0: handleIndexA(position); break;
            default: handleIndexB(position); break;
        }
    }

    @Override
    public final void onFilesChanged(List files) {
        switch (kind) {
            case 0:
                if (this.delegate != null) {
                    this.delegate.onFilesChanged(files);
                }   break;
            default:
                if (this.delegate != null) {
                    this.delegate.onFilesChanged(files);
                }
        }
    }
}
