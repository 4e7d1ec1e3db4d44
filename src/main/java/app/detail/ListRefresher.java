/*
 * Runnable posted on the UI thread when the construct file request returns no content. It rebuilds
 * the flattened file list from the current site entries and rebinds the adapter.
 */
package app.detail;

public final class ListRefresher implements Runnable {
    public final ConstructFileResponseListener owner;

    public ListRefresher(ConstructFileResponseListener listener) {
        this.owner = listener;

    }

    @Override
    public final void run() {
       try {
           // SiteWorkDateUpdater runs the same rebuild after appending new dates.
           this.owner.owner.fileList = ContractInfoView.flattenFiles(this.owner.owner, this.owner.owner.siteFiles);
           this.owner.owner.adapter.listener = this.owner.owner.fileList;
           this.owner.owner.adapter.items = this.owner.owner.siteFiles;
           this.owner.owner.adapter.notifyDataSetChanged();
       } catch (Exception e) {
           e.printStackTrace();
       }

    }
}
