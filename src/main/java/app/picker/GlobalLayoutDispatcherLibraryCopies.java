/*
 * Cases of GlobalLayoutDispatcher (R8-merged layout listener) that are library-internal bodies (appcompat spinner,
 * dropdown list and menu popups), moved out of the merged class and kept out of the build.
 */
package app.picker;

import android.view.View;
import android.view.ViewTreeObserver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import androidx.appcompat.widget.I_2;
import androidx.appcompat.widget.J_2;
import androidx.appcompat.widget.P_2;
import androidx.appcompat.widget.T_2;
import app.view.ViewHelper;
import app.menu.ListPopupMenu;
import app.menu.MenuItemHolder;
import app.menu.SimplePopupMenu;

            case 1:
                /**
                 * Case 1 runs on each layout pass: w.m is called only while a() of the internal
                 * popup is false, and the observer step is skipped when getViewTreeObserver gives
                 * null.
                 */
                T_2 spinner = (T_2) this.target;
                if (!spinner.getInternalPopup().a()) {
                    spinner.w.m(J_2.b(spinner), J_2.a(spinner));
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    I_2.a(viewTreeObserver, this);
                    return;
                }
                return;
            case 2:
                /**
                 * Case 2 keeps the dropdown only while its j0 view is attached and some part of it
                 * is visible on screen (getGlobalVisibleRect writes that area into h0 and returns
                 * false when there is none); then s and c run in that order, otherwise the
                 * dropdown is dismissed.
                 */
                P_2 dropdown = (P_2) this.target;
                View view = dropdown.j0;
                WeakHashMap weakHashMap = ViewHelper.viewMap;
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dropdown.h0)) {
                    dropdown.s();
                    dropdown.c();
                    return;
                }
                dropdown.dismiss();
                return;
            case 4:
                ListPopupMenu listPopupMenu = (ListPopupMenu) this.target;
                /**
                 * Case 4 acts only while the popup is showing and its first open menu is not
                 * modal; an empty menu list or a modal first menu leaves everything as it is.
                 */
                if (listPopupMenu.isShowing()) {
                    ArrayList arrayList = listPopupMenu.showingMenus;
                    if (arrayList.size() > 0 && !((MenuItemHolder) arrayList.get(0)).window.modal) {
                        View view2 = listPopupMenu.anchorView;
                        // isShown is false when the anchor or any ancestor is hidden or detached;
                        // a missing or hidden anchor closes the whole popup.
                        if (view2 == null || !view2.isShown()) {
                            listPopupMenu.dismiss();
                            return;
                        }
                        Iterator it = arrayList.iterator();
                        // Otherwise show is called again on every open menu's window, not just the
                        // first one whose modal flag was checked.
                        while (it.hasNext()) {
                            ((MenuItemHolder) it.next()).window.show();
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                /**
                 * The default case applies the same rule to a single popup: while it is showing
                 * and not modal, a null or hidden anchor dismisses it and a shown anchor gets show
                 * called on its window again.
                 */
                SimplePopupMenu menuPopup = (SimplePopupMenu) this.target;
                if (menuPopup.isShowing()) {
                    if (!menuPopup.popupWindow.modal) {
                        View view3 = menuPopup.anchorView;
                        if (view3 == null || !view3.isShown()) {
                            menuPopup.dismiss();
                            return;
                        } else {
                            menuPopup.popupWindow.show();
                            return;
                        }
                    }
                    return;
                }
                return;
