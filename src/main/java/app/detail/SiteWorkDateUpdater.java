/*
 * Runnable posted on the UI thread with a parsed construct file response. It appends the
 * response's site work dates to the view's site list, rebuilds the flattened file list and rebinds
 * the adapter.
 */
package app.detail;

import com.rendania.partners.http.json.ConstructFileRes;
import com.rendania.partners.http.json.JSSiteWorkDate;

import java.util.List;

public final class SiteWorkDateUpdater implements Runnable {

    public final ConstructFileRes constructFile;
    public final ConstructFileResponseListener owner;
    public SiteWorkDateUpdater(ConstructFileResponseListener listener, ConstructFileRes construct) {
        this.owner = listener;
        this.constructFile = construct;

    }

    @Override
    public final void run() {
        ConstructFileRes fileRes = this.constructFile;
        // If reading the dates throws, for instance because the response object is null, the view
        // is left unchanged.
        List<JSSiteWorkDate> dates = null;
            try {
                dates = fileRes.getSite_work_dates();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        try {
        if (dates != null && fileRes.getSite_work_dates().size() > 0) {
            for (int i = 0; i < fileRes.getSite_work_dates().size(); i++) {
                // Dates are appended, not replaced, so entries already in siteFiles stay;
                // SaveResponseListener clears that list before it requests the contract again.
                this.owner.owner.siteFiles.add(fileRes.getSite_work_dates().get(i));
            }
        }
        // A null or empty date list still rebuilds the file list and rebinds the adapter from the
        // existing entries.
        this.owner.owner.fileList = ContractInfoView.flattenFiles(this.owner.owner, this.owner.owner.siteFiles);
        this.owner.owner.adapter.listener = this.owner.owner.fileList;
        this.owner.owner.adapter.items = this.owner.owner.siteFiles;
        this.owner.owner.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
