/*
 * Binds a DetailInfo to a fixed set of detail rows: five integer fields of the info decide which
 * rows are shown and what two text views say. executeBindings turns each field into a View.GONE or
 * View.VISIBLE code or a text value, then applies them all in one pass when either of the two low
 * dirty bits is set. invalidateAll marks bit 2 and asks for a rebind, and hasPendingBindings
 * reports whether any bit is still set. Within this class the dirty flags are read and written
 * only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.support2.AppUtils;

import com.rendania.partners.data.DetailInfo;

public final class DetailInfoBinding extends BaseDetailBinding {
    /**
     * Filled once at class load, pairing eight view ids with binding indexes 14 to 21.
     */
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    /**
     * Bit set of pending changes; a nonzero value means a binding pass is owed, and bits 1 and 2
     * are the ones executeBindings tests.
     */
    public long __dirtyFlags;

    static {
        __binding_viewIdsMap.put(2131363565, 14);
        __binding_viewIdsMap.put(2131363617, 15);
        __binding_viewIdsMap.put(2131363578, 16);
        __binding_viewIdsMap.put(2131362718, 17);
        __binding_viewIdsMap.put(2131363621, 18);
        __binding_viewIdsMap.put(2131363600, 19);
        __binding_viewIdsMap.put(2131362722, 20);
        __binding_viewIdsMap.put(2131363619, 21);
    }

    /**
     * Passes every view straight to BaseDetailBinding in the same order, so the row fields read in
     * executeBindings live in the base class.
     */
    public DetailInfoBinding(Object bindingComponent, View view, View rowOne, View rowTwo, View rowThree, View rowFour,
         AppCompatTextView rowFive, AppCompatTextView rowSix, AppCompatTextView rowSeven,
         AppCompatTextView rowEight, AppCompatTextView rowNine, AppCompatTextView rowTen,
         AppCompatTextView rowEleven, AppCompatTextView rowTwelve, AppCompatTextView rowThirteen,
         AppCompatTextView rowFourteen, AppCompatTextView rowFifteen) {

        super(bindingComponent, view, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, rowEight,
                rowNine, rowTen, rowEleven, rowTwelve, rowThirteen, rowFourteen, rowFifteen);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags together, so a change marked while this pass runs sets a
        // fresh bit and gets another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.__dirtyFlags;
            this.__dirtyFlags = 0L;
        }

        // Read once into a local so the whole pass works from one DetailInfo even if the field is
        // replaced meanwhile.
        DetailInfo info = this.detailInfo;
        // Only bits 1 and 2 matter here; any other bit alone skips every view update.
        long changed = dirtyFlags & 3L;
        int conceptVisibility = 0;
        String contractValue;
        int residentVisibility;
        int nearPartnerVisibility;
        String nearPartnerValue;
        int familyVisibility;
        if (changed != 0L) {
            int propertyContract;
            int resident;
            int wantNearPartner;
            int interiorConcept;
            int familyMember;
            if (info != null) {
                propertyContract = info.getPropertyContract();
                resident = info.getResident();
                wantNearPartner = info.getWantNearPartner();
                interiorConcept = info.getInteriorConcept();
                familyMember = info.getFamilyMember();
            } else {
                familyMember = 0;
                propertyContract = 0;
                resident = 0;
                wantNearPartner = 0;
                interiorConcept = 0;
            }
            // Each field has its own test: the contract text needs exactly 1, resident rows hide
            // below 1, near-partner and concept rows hide at 0 or below, and family rows hide
            // unless the count is above 0. For example wantNearPartner = 2 leaves the near-partner
            // row visible but its text a dash, because only 1 selects the localized string.
            boolean hasContract = propertyContract == 1;
            boolean noResident = resident < 1;
            boolean noNearPartner = wantNearPartner <= 0;
            boolean wantsNearPartner = wantNearPartner == 1;
            boolean noConcept = interiorConcept <= 0;
            boolean noFamily = true;
            if (familyMember > 0) {
                noFamily = false;
            }
            // Record which branch each condition took
            if (changed != 0L) {
                dirtyFlags |= hasContract ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noResident ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noNearPartner ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= wantsNearPartner ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noConcept ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noFamily ? 32L : 16L;
            }
            // Localized text is fetched through the view's own resources; any other value shows a
            // literal dash.
            contractValue = hasContract ? this.contractText.getResources().getString(2132017930) : "-";
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden row takes no layout space.
            residentVisibility = noResident ? 8 : 0;
            nearPartnerVisibility = noNearPartner ? 8 : 0;
            nearPartnerValue = wantsNearPartner ? this.nearPartnerText.getResources().getString(2132017969) : "-";
            conceptVisibility = noConcept ? 8 : 0;
            familyVisibility = noFamily ? 8 : 0;
        } else {
            // These defaults are never applied, because the update block below is skipped under
            // the same bit test.
            contractValue = null;
            nearPartnerValue = null;
            familyVisibility = 0;
            residentVisibility = 0;
            nearPartnerVisibility = 0;
        }
        // Each visibility drives several views: concept sets rowOne, rowSix and rowNine;
        // near-partner sets rowTwo, rowTen and nearPartnerText; family sets rowThree, rowFive and
        // rowEight; resident sets rowFour, rowSeven and rowEleven. For example familyMember = 0
        // hides rowThree, rowFive and rowEight together.
        if ((dirtyFlags & 3L) != 0L) {
            this.rowOne.setVisibility(conceptVisibility);
            this.rowTwo.setVisibility(nearPartnerVisibility);
            this.rowThree.setVisibility(familyVisibility);
            this.rowFour.setVisibility(residentVisibility);
            this.rowFive.setVisibility(familyVisibility);
            this.rowSix.setVisibility(conceptVisibility);
            AppUtils.setTextIfChanged(this.nearPartnerText, nearPartnerValue);
            this.nearPartnerText.setVisibility(nearPartnerVisibility);
            AppUtils.setTextIfChanged(this.contractText, contractValue);
            this.rowSeven.setVisibility(residentVisibility);
            this.rowEight.setVisibility(familyVisibility);
            this.rowNine.setVisibility(conceptVisibility);
            this.rowTen.setVisibility(nearPartnerVisibility);
            this.rowEleven.setVisibility(residentVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        // Unconditionally reports the change as unhandled, so no field notification marks this
        // binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3 tested by executeBindings, so the requested pass
            // recomputes every row.
            this.__dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.__dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
