/*
 * Turns Android layout resource ids into data binding objects for the app's screens, dialogs and
 * list rows. A static table maps each layout id to a local case number from 1 to 37. getDataBinder
 * looks the id up and checks that the root view carries the tag expected for that layout. It then
 * gathers the layout's views by binding index, builds the matching binding, clears the tags it
 * consumed, attaches the binding to the root and marks every flag dirty. getLayoutId goes the
 * other way, from a tag string to a layout id through LayoutIdMap, and unknown ids or tags yield
 * null or 0 so other mappers, such as the one from collectDependencies, can answer instead.
 */
package com.rendania.partners;

import app.di.LayoutIdMap;
import app.databinding.ButtonEditTextBinding;
import app.databinding.CardBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.ContractBinding;
import app.databinding.DetailFormBinding;
import app.databinding.DetailInfoBinding;
import app.databinding.DualButtonContentBinding;
import app.databinding.EmptyBinding;
import app.databinding.EstimateImageBinding;
import app.databinding.FileAttachBinding;
import app.databinding.ImageCardDetailBinding;
import app.databinding.ImageListBinding;
import app.databinding.ImagePagerTextBinding;
import app.databinding.IncludeTitleBinding;
import app.databinding.InfoDetailBinding;
import app.databinding.InteriorBinding2;
import app.databinding.LinearDetailBinding;
import app.databinding.LinearIconsBinding;
import app.databinding.LinearListItemBinding;
import app.databinding.ListItemBinding;
import app.databinding.PhotoBinding;
import app.databinding.ProfileInfoBinding;
import app.databinding.RecyclerDetailBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecyclerTextViewBinding;
import app.databinding.ReferenceBinding2;
import app.databinding.SearchBinding;
import app.databinding.SimpleBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.StyleThumbnailBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.ToolbarSimpleBinding;
import app.databinding.UserInfoBinding;
import app.databinding.ViewerBinding;
import app.databinding.ViewerToolbarBinding;
import app.databinding.WantedStyleBinding;
import app.databinding.WebViewRelativeBinding;

import util.ErrorMessageFormatter;

import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.photo.FileAttachViewNew;

import common.ui.edittext.EditTextEx;
import common.ui.list.RecyclerViewEx;
import common.ui.pager.ViewPagerEx02;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, only the static table, so every instance behaves alike. Every method
 * is final. Adding a layout takes three matching edits: a new constant, a new put in the static
 * block and a new case in the single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. A constant of 0 could not be told apart from "layout not mapped", and the lookup tests
     * only for a value above zero. Each constant is also a switch label, so no two may share a
     * value.
     */
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

    private static final int LAYOUT_ACTIVITYCONSTRUCTFILE = 2;

    private static final int LAYOUT_ACTIVITYCONSTRUCTFILELISTITEM = 3;

    private static final int LAYOUT_ACTIVITYCONSTRUCTFILELISTSUBITEM = 4;

    private static final int LAYOUT_ACTIVITYCONTRACTFILESVIWER = 5;

    private static final int LAYOUT_ACTIVITYESTIMATE = 6;

    private static final int LAYOUT_ACTIVITYGUIDEDETAILCONSTRUCTFILE = 7;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 8;

    private static final int LAYOUT_ACTIVITYLOGINV2 = 9;

    private static final int LAYOUT_ACTIVITYLOGINV3 = 10;

    private static final int LAYOUT_ACTIVITYWEBVIEWJOIN = 11;

    private static final int LAYOUT_DIALOGBASE = 12;

    private static final int LAYOUT_DIALOGCONSTRUCTFILECATEGORY = 13;

    private static final int LAYOUT_DIALOGGUIDECONSTRUCTFILEPOPUP = 14;

    private static final int LAYOUT_DIALOGNOTICE = 15;

    private static final int LAYOUT_DIALOGSAFETYNUMBEREXPIRATION = 16;

    private static final int LAYOUT_DIALOGSAFETYNUMBERGUIDE = 17;

    private static final int LAYOUT_DIALOGSETALARMPOLICY = 18;

    private static final int LAYOUT_FRAGMENTESTIMATE = 19;

    private static final int LAYOUT_GRIDPHOTOITEM = 20;

    private static final int LAYOUT_INCLUDECOMMONTITLE03 = 21;

    private static final int LAYOUT_ITEMAPPLYSTYLE = 22;

    private static final int LAYOUT_ITEMCOLLECTIONSTYLE = 23;

    private static final int LAYOUT_ITEMCONTRACT = 24;

    private static final int LAYOUT_ITEMCONTRACTREQUEST = 25;

    private static final int LAYOUT_ITEMDETAILINFO = 26;

    private static final int LAYOUT_ITEMREFERENCE = 27;

    private static final int LAYOUT_ITEMREQUESTSTYLE = 28;

    private static final int LAYOUT_ITEMSPACEINFO = 29;

    private static final int LAYOUT_ITEMUSERINFO = 30;

    private static final int LAYOUT_ITEMWANTEDSTYLE = 31;

    private static final int LAYOUT_PHOTODETAILFRAGMENT = 32;

    private static final int LAYOUT_PHOTOITEM = 33;

    private static final int LAYOUT_PHOTOLISTFRAGMENT = 34;

    private static final int LAYOUT_PHOTOVIEWER = 35;

    private static final int LAYOUT_VIEWTYPETOUCH = 36;

    /**
     * Highest case number. It equals both the count of puts in the static block and the initial
     * capacity given to the table, so the next layout added would take 38.
     */
    private static final int LAYOUT_WANTEDSTYLEITEM = 37;

    /**
     * Keyed by R.layout resource id, not by view id, with the case number as the value; for
     * example R.layout.dialog_base maps to 12. The capacity of 37 only sizes the first allocation,
     * and the array grows if more puts arrive. Both getDataBinder overloads read it, and the
     * static block fills it once when the class loads, before any lookup can run.
     */
    public static final SparseIntArray layoutIdsByViewId = new SparseIntArray(37);
    static {
        // Each put pairs one layout with one case. If two puts used the same layout key, the later
        // value would overwrite the earlier one and leave that earlier case unreachable. If two
        // layouts mapped to one case, the second would fail the tag check in that case and throw.
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_construct_file, LAYOUT_ACTIVITYCONSTRUCTFILE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_construct_file_list_item, LAYOUT_ACTIVITYCONSTRUCTFILELISTITEM);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_construct_file_list_sub_item, LAYOUT_ACTIVITYCONSTRUCTFILELISTSUBITEM);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_contract_files_viwer, LAYOUT_ACTIVITYCONTRACTFILESVIWER);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_estimate, LAYOUT_ACTIVITYESTIMATE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_guide_detail_construct_file, LAYOUT_ACTIVITYGUIDEDETAILCONSTRUCTFILE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_login_v3, LAYOUT_ACTIVITYLOGINV3);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.activity_webview_join, LAYOUT_ACTIVITYWEBVIEWJOIN);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_base, LAYOUT_DIALOGBASE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_construct_file_category, LAYOUT_DIALOGCONSTRUCTFILECATEGORY);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_guide_construct_file_popup, LAYOUT_DIALOGGUIDECONSTRUCTFILEPOPUP);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_safety_number_expiration, LAYOUT_DIALOGSAFETYNUMBEREXPIRATION);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_safety_number_guide, LAYOUT_DIALOGSAFETYNUMBERGUIDE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.dialog_set_alarm_policy, LAYOUT_DIALOGSETALARMPOLICY);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.fragment_estimate, LAYOUT_FRAGMENTESTIMATE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.grid_photo_item, LAYOUT_GRIDPHOTOITEM);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.include_common_title_03, LAYOUT_INCLUDECOMMONTITLE03);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_apply_style, LAYOUT_ITEMAPPLYSTYLE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_collection_style, LAYOUT_ITEMCOLLECTIONSTYLE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_contract, LAYOUT_ITEMCONTRACT);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_contract_request, LAYOUT_ITEMCONTRACTREQUEST);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_detail_info, LAYOUT_ITEMDETAILINFO);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_reference, LAYOUT_ITEMREFERENCE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_request_style, LAYOUT_ITEMREQUESTSTYLE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_space_info, LAYOUT_ITEMSPACEINFO);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.item_wanted_style, LAYOUT_ITEMWANTEDSTYLE);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.photo_detail_fragment, LAYOUT_PHOTODETAILFRAGMENT);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.photo_item, LAYOUT_PHOTOITEM);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.photo_list_fragment, LAYOUT_PHOTOLISTFRAGMENT);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.photo_viewer, LAYOUT_PHOTOVIEWER);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.view_type_touch, LAYOUT_VIEWTYPETOUCH);
        layoutIdsByViewId.put(com.rendania.partners.R.layout.wanted_style_item, LAYOUT_WANTEDSTYLEITEM);
    }

    /**
     * Names the other mappers whose layouts and ids the data binding runtime should also consult.
     * Lookups this class answers with null or 0 can then be served by them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized for its single entry, so a caller that changes
        // the returned list does not affect later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The library's base adapters mapper is the only dependency returned, and a new instance
        // is created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. The layout id picks a case through the table,
     * and the root's tag must name that same layout. Most cases call mapBindings to collect the
     * views into an array indexed by binding slot and pass some of them to the binding's
     * constructor. They then reset the dirty flags, clear tags, attach the binding to the root and
     * invalidate it. Returns null only for layout ids the table does not hold.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout from outside this table, get yields 0. That skips the switch and falls
        // through to the final return null, which leaves the layout to a dependent mapper.
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        // Any mapped id yields 1 to 37, and every one of those values has its own case below, so a
        // mapped id always enters a case.
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, and every case compares it against its own
            // expected string.
            final Object tag = view.getTag();
            if(tag == null) {
                // A mapped layout whose root has no tag fails here, before any case runs. This
                // covers all 37 layouts and throws instead of returning null, so it never falls
                // through to another mapper.
                throw new RuntimeException("view must have a tag");
            }
            // Each case collects the layout's views by binding index; the casts check their types.
            switch(localizedLayoutId) {
                // Change password screen. A count of 9 gives slots 0 to 8, with the FrameLayout
                // root at 0 and a LinearLayout at 1. The binding is built from the root alone,
                // with 0 and null, so the views cast from slots 2 to 8 are not handed to it. A
                // view of the wrong type at any of those slots still throws ClassCastException
                // here.
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    // The string literal is the receiver of equals, so a tag that is not a String
                    // simply fails the comparison and reaches the throw below instead of failing
                    // on a cast. A root tagged for any other layout lands there too.
                    if ("layout/activity_change_password_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 9, null, SimpleLayoutBinding.viewIdMap);
                        Button button8 = (Button) bindings[8];
                        EditTextEx editText3 = (EditTextEx) bindings[3];
                        EditTextEx editText5 = (EditTextEx) bindings[5];
                        EditTextEx editText6 = (EditTextEx) bindings[6];
                        LinearLayout layout2 = (LinearLayout) bindings[2];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView7 = (TextView) bindings[7];
                        SimpleLayoutBinding binding = new SimpleLayoutBinding(view, 0, null);
                        // Setting -1L turns on all 64 bits, so the first rebind treats every
                        // tracked expression as changed. Classes name this field differently
                        // (dirtyFlags, mDirtyFlags, __dirtyFlags), and each case must write the
                        // field of its own binding class.
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        // Runs after the mapped tags are cleared, so the root carries the binding
                        // and no stale layout tags.
                        BindingAccess.setRootTag(binding, view);
                        // Comes last, after the dirty flags and root tag are set, so the full
                        // rebind it requests starts from a complete binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    // The message combines the received tag with fixed text naming this layout.
                    // Like every case's throw, it is reached only when the root's tag is non-null
                    // but is not the expected string.
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_change_password is invalid. Received: "));
                }
                // Construct file screen with eleven slots, 0 to 10. The includes table
                // FileAttachBinding.includes lets mapBindings place a binding object for an
                // included layout in slot 2, which is why that slot is cast to ImageCardBinding
                // rather than to a View.
                case  LAYOUT_ACTIVITYCONSTRUCTFILE: {
                    if ("layout/activity_construct_file_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 11, FileAttachBinding.includes, FileAttachBinding.viewIdMap);
                        FileAttachViewNew fileAttachView9 = (FileAttachViewNew) bindings[9];
                        Button button10 = (Button) bindings[10];
                        AppCompatButton button7 = (AppCompatButton) bindings[7];
                        ImageCardBinding includedTitle = (ImageCardBinding) bindings[2];
                        LinearLayout layout8 = (LinearLayout) bindings[8];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        NestedScrollView scrollView3 = (NestedScrollView) bindings[3];
                        TextView textView5 = (TextView) bindings[5];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        // The constructor receives the included binding and seven views, out of
                        // the ten non-root slots.
                        FileAttachBinding binding = new FileAttachBinding(null, view, fileAttachView9, button10, button7,
                                includedTitle, textView5, textView6);
                        binding.dirtyFlags = -1L;
                        // The included binding is read back from the field the constructor set. It
                        // is registered as a contained binding only when present, so a null
                        // include is skipped without failing.
                        ViewDataBinding titleBinding = binding.titleBar;
                        if (titleBinding != null) {
                            BindingAccess.setContainedBinding(binding, titleBinding);
                        }
                        ((LinearLayout) bindings[0]).setTag(null);
                        ((RelativeLayout) bindings[1]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_construct_file is invalid. Received: "));
                }
                // Construct file list row with three slots: the root at 0, a text view at 1 and an
                // extended RecyclerView at 2, and both non-root views go to the constructor.
                case  LAYOUT_ACTIVITYCONSTRUCTFILELISTITEM: {
                    if ("layout/activity_construct_file_list_item_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, RecyclerTextViewBinding.viewIdIndex);
                        RecyclerViewEx recyclerView2 = (RecyclerViewEx) bindings[2];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        RecyclerTextViewBinding binding = new RecyclerTextViewBinding(null, view, recyclerView2, textView1);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_construct_file_list_item is invalid. Received: "));
                }
                // List sub-row with six slots. The image, layout and both text views go to the
                // constructor, but the Spinner at slot 4 is only cast.
                case  LAYOUT_ACTIVITYCONSTRUCTFILELISTSUBITEM: {
                    if ("layout/activity_construct_file_list_sub_item_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 6, null, ImageListBinding.idToIndex);
                        AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                        LinearLayout layout5 = (LinearLayout) bindings[5];
                        Spinner spinner4 = (Spinner) bindings[4];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        ImageListBinding binding = new ImageListBinding(null, view, imageView3, layout5, textView1, textView2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_construct_file_list_sub_item is invalid. Received: "));
                }
                // Contract files screen with four slots. Like case 1, the binding is built from
                // the root alone, and tags are cleared on the FrameLayout at 0 and the
                // LinearLayout at 1.
                case  LAYOUT_ACTIVITYCONTRACTFILESVIWER: {
                    if ("layout/activity_contract_files_viwer_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, SimpleBinding.idToIndex);
                        View view2 = (View) bindings[2];
                        LinearLayout layout3 = (LinearLayout) bindings[3];
                        SimpleBinding binding = new SimpleBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_contract_files_viwer is invalid. Received: "));
                }
                // Estimate screen with four slots: the Toolbar at 1, a text view at 2 and a
                // fragment container at 3. Only the Toolbar is given to the binding.
                case  LAYOUT_ACTIVITYESTIMATE: {
                    if ("layout/activity_estimate_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, ToolbarSimpleBinding.idToIndex);
                        FragmentContainerView container3 = (FragmentContainerView) bindings[3];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        Toolbar toolbar1 = (Toolbar) bindings[1];
                        ToolbarSimpleBinding binding = new ToolbarSimpleBinding(null, view, toolbar1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_estimate is invalid. Received: "));
                }
                // Guide detail screen. The included title binding sits in slot 1 of four and is
                // registered as contained only when its field is non-null, the same pattern as
                // case 2.
                case  LAYOUT_ACTIVITYGUIDEDETAILCONSTRUCTFILE: {
                    if ("layout/activity_guide_detail_construct_file_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, IncludeTitleBinding.includeBindings, IncludeTitleBinding.idToIndex);
                        ImageCardBinding includedTitle = (ImageCardBinding) bindings[1];
                        LinearLayout layout3 = (LinearLayout) bindings[3];
                        LinearLayout layout2 = (LinearLayout) bindings[2];
                        IncludeTitleBinding binding = new IncludeTitleBinding(null, view, includedTitle, layout3, layout2);
                        binding.dirtyFlags = -1L;
                        ViewDataBinding titleBinding = binding.includedTitle;
                        if (titleBinding != null) {
                            BindingAccess.setContainedBinding(binding, titleBinding);
                        }
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_guide_detail_construct_file is invalid. Received: "));
                }
                // Launcher screen. A count of 1 with no id map yields a one-slot array, so slot 0,
                // the ConstraintLayout root, is the only index that exists. The binding is built
                // from the view alone.
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 1, null, null);
                        EmptyBinding binding = new EmptyBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_launcher is invalid. Received: "));
                }
                // Login screen with six slots and the root LinearLayout at slot 0. Only the root
                // goes to the constructor. This case and the other cases using a fixed-key setTag
                // store the binding through View.setTag(int, Object) instead of setRootTag, so
                // that key must match wherever the binding is read back from the view.
                case  LAYOUT_ACTIVITYLOGINV2: {
                    if ("layout/activity_login_v2_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 6, null, LinearListItemBinding.idToIndex);
                        Button button3 = (Button) bindings[3];
                        EditTextEx editText1 = (EditTextEx) bindings[1];
                        EditTextEx editText2 = (EditTextEx) bindings[2];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        TextView textView5 = (TextView) bindings[5];
                        LinearListItemBinding binding = new LinearListItemBinding(null, view, rootLayout);
                        binding.dirtyFlags = -1L;
                        // The root is kept in a local because it is both passed to the constructor
                        // and cleared, so it is cast only once.
                        rootLayout.setTag(null);
                        // tags the root view with its binding
                        view.setTag(2131362689, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_login_v2 is invalid. Received: "));
                }
                // Second login screen with eight slots, built the same way as case 9, and it
                // stores the binding on the root under the same fixed key.
                case  LAYOUT_ACTIVITYLOGINV3: {
                    if ("layout/activity_login_v3_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 8, null, LinearDetailBinding.idToIndex);
                        Button button3 = (Button) bindings[3];
                        EditTextEx editText1 = (EditTextEx) bindings[1];
                        EditTextEx editText2 = (EditTextEx) bindings[2];
                        LinearLayout layout5 = (LinearLayout) bindings[5];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView4 = (TextView) bindings[4];
                        LinearDetailBinding binding = new LinearDetailBinding(null, view, rootLayout);
                        binding.dirtyFlags = -1L;
                        rootLayout.setTag(null);
                        view.setTag(2131362689, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_login_v3 is invalid. Received: "));
                }
                // Web view join screen with four slots: a plain View at 1, a RelativeLayout at 2
                // and the WebView at 3, all passed to the constructor.
                case  LAYOUT_ACTIVITYWEBVIEWJOIN: {
                    if ("layout/activity_webview_join_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, WebViewRelativeBinding.idToIndex);
                        View view1 = (View) bindings[1];
                        RelativeLayout layout2 = (RelativeLayout) bindings[2];
                        WebView webView3 = (WebView) bindings[3];
                        WebViewRelativeBinding binding = new WebViewRelativeBinding(null, view, view1, layout2, webView3);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for activity_webview_join is invalid. Received: "));
                }
                // Base dialog with nine slots. The Barrier at slot 5 and the View at slot 6 are
                // only cast. The four views whose tags are cleared below (root, image and two
                // texts) are among those the constructor receives.
                case  LAYOUT_DIALOGBASE: {
                    if ("layout/dialog_base_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 9, null, CardBinding.sViewsWithIds);
                        Barrier barrier5 = (Barrier) bindings[5];
                        AppCompatButton button7 = (AppCompatButton) bindings[7];
                        AppCompatButton button8 = (AppCompatButton) bindings[8];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        View view4 = (View) bindings[4];
                        View view6 = (View) bindings[6];
                        AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        // Argument order differs from slot order here and in later cases; for
                        // example textView2 comes before textView1, so the parameter list of each
                        // binding class decides the order, not the index.
                        CardBinding binding = new CardBinding(null, view, button7, button8, rootLayout, view4, imageView3,
                                textView2, textView1);
                        // This class names its flag field mDirtyFlags; writing -1L to it has the
                        // same all-bits effect as in the other cases.
                        binding.mDirtyFlags = -1L;
                        rootLayout.setTag(null);
                        imageView3.setTag(null);
                        textView2.setTag(null);
                        textView1.setTag(null);
                        view.setTag(2131362689, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_base is invalid. Received: "));
                }
                // Category dialog with five slots. The two buttons at 3 and 4 and the EditText at
                // 2 reach the constructor, while the text view at 1 does not.
                case  LAYOUT_DIALOGCONSTRUCTFILECATEGORY: {
                    if ("layout/dialog_construct_file_category_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 5, null, ButtonEditTextBinding.idToIndex);
                        Button button3 = (Button) bindings[3];
                        Button button4 = (Button) bindings[4];
                        EditText editText2 = (EditText) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        ButtonEditTextBinding binding = new ButtonEditTextBinding(null, view, button3, button4, editText2);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_construct_file_category is invalid. Received: "));
                }
                // Guide popup dialog with seven slots: one image, three LinearLayouts and two text
                // views, all six passed on. Only the RelativeLayout root's tag is cleared.
                case  LAYOUT_DIALOGGUIDECONSTRUCTFILEPOPUP: {
                    if ("layout/dialog_guide_construct_file_popup_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 7, null, LinearIconsBinding.idToIndex);
                        ImageView imageView1 = (ImageView) bindings[1];
                        LinearLayout layout2 = (LinearLayout) bindings[2];
                        LinearLayout layout5 = (LinearLayout) bindings[5];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView6 = (TextView) bindings[6];
                        LinearIconsBinding binding = new LinearIconsBinding(null, view, imageView1, layout2, layout5, layout4,
                                textView3, textView6);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_guide_construct_file_popup is invalid. Received: "));
                }
                // Notice dialog with eleven slots: one button and nine text views at slots 1 to
                // 10. Nine of those ten non-root views go to the constructor, and textView7 is
                // only cast.
                case  LAYOUT_DIALOGNOTICE: {
                    if ("layout/dialog_notice_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 11, null, ProfileInfoBinding.__binding_viewIdsMap);
                        AppCompatButton button9 = (AppCompatButton) bindings[9];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        ProfileInfoBinding binding = new ProfileInfoBinding(null, view, button9, textView10, textView2,
                                textView4, textView8, textView6, textView5, textView1, textView3);
                        // The double-underscore field is this class's dirty flag word, set to all
                        // bits as in the other cases.
                        binding.__dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_notice is invalid. Received: "));
                }
                // Expiration dialog with seven slots. Only the two buttons at 5 and 6 go to the
                // constructor.
                case  LAYOUT_DIALOGSAFETYNUMBEREXPIRATION: {
                    if ("layout/dialog_safety_number_expiration_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 7, null, DualButtonContentBinding.__binding_viewIdsMap);
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        AppCompatButton button6 = (AppCompatButton) bindings[6];
                        LinearLayout layout2 = (LinearLayout) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView4 = (TextView) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        DualButtonContentBinding binding = new DualButtonContentBinding(null, view, button5, button6);
                        binding.__dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_safety_number_expiration is invalid. Received: "));
                }
                // Safety number guide dialog with twelve slots, 0 to 11. The button at 11 and four
                // text views reach the constructor.
                case  LAYOUT_DIALOGSAFETYNUMBERGUIDE: {
                    if ("layout/dialog_safety_number_guide_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 12, null, InfoDetailBinding.__binding_viewIdsMap);
                        AppCompatButton button11 = (AppCompatButton) bindings[11];
                        FrameLayout layout2 = (FrameLayout) bindings[2];
                        LinearLayout layout5 = (LinearLayout) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView10 = (TextView) bindings[10];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        InfoDetailBinding binding = new InfoDetailBinding(null, view, button11, textView6, textView10,
                                textView3, textView4);
                        binding.__dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_safety_number_guide is invalid. Received: "));
                }
                // Alarm policy dialog with six slots. Like case 1, the binding is built from the
                // root alone, so the two RadioGroups and buttons here are only cast.
                case  LAYOUT_DIALOGSETALARMPOLICY: {
                    if ("layout/dialog_set_alarm_policy_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 6, null, ListItemBinding.__binding_viewIdsMap);
                        Button button4 = (Button) bindings[4];
                        Button button5 = (Button) bindings[5];
                        RadioGroup radioGroup2 = (RadioGroup) bindings[2];
                        RadioGroup radioGroup3 = (RadioGroup) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        ListItemBinding binding = new ListItemBinding(view, 0, null);
                        binding.__dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for dialog_set_alarm_policy is invalid. Received: "));
                }
                // Estimate fragment with three slots. The button at 1 and the RecyclerView at 2
                // are passed on, and the button's tag is cleared along with the root's.
                case  LAYOUT_FRAGMENTESTIMATE: {
                    if ("layout/fragment_estimate_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, SearchBinding.__binding_viewIdsMap);
                        AppCompatButton button1 = (AppCompatButton) bindings[1];
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        SearchBinding binding = new SearchBinding(null, view, button1, recyclerView2);
                        binding.__dirtyFlags = -1L;
                        button1.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for fragment_estimate is invalid. Received: "));
                }
                // Photo grid cell. No slots are mapped here: the ThumbnailBinding constructor
                // receives only the root view. Flags, tag clearing and root tagging are therefore
                // left to that class, and nothing in this case sets them.
                case  LAYOUT_GRIDPHOTOITEM: {
                    if ("layout/grid_photo_item_0".equals(tag)) {
                        return new ThumbnailBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for grid_photo_item is invalid. Received: "));
                }
                // Common title include with three slots. The ConstraintLayout root at 0 is passed
                // on and cleared, and the binding is stored under the same fixed key as case 9.
                case  LAYOUT_INCLUDECOMMONTITLE03: {
                    if ("layout/include_common_title_03_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ImageCardDetailBinding.__binding_viewIdsMap);
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        ImageCardDetailBinding binding = new ImageCardDetailBinding(null, view, imageView1, rootLayout, textView2);
                        binding.__dirtyFlags = -1L;
                        rootLayout.setTag(null);
                        view.setTag(2131362689, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for include_common_title_03 is invalid. Received: "));
                }
                // Apply style row with four slots. All four views go to the constructor, but
                // textView3's tag is not cleared while those of the root, the image and textView2
                // are.
                case  LAYOUT_ITEMAPPLYSTYLE: {
                    if ("layout/item_apply_style_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, InteriorBinding2.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        InteriorBinding2 binding = new InteriorBinding2(null, view, rootLayout, imageView1, textView3, textView2);
                        binding.mDirtyFlags = -1L;
                        rootLayout.setTag(null);
                        imageView1.setTag(null);
                        textView2.setTag(null);
                        view.setTag(2131362689, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_apply_style is invalid. Received: "));
                }
                // Collection style row; the StyleThumbnailBinding constructor receives only the
                // root view, as in case 20.
                case  LAYOUT_ITEMCOLLECTIONSTYLE: {
                    if ("layout/item_collection_style_0".equals(tag)) {
                        return new StyleThumbnailBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_collection_style is invalid. Received: "));
                }
                // Contract row; built from the root view alone by ContractBinding's constructor.
                case  LAYOUT_ITEMCONTRACT: {
                    if ("layout/item_contract_0".equals(tag)) {
                        return new ContractBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_contract is invalid. Received: "));
                }
                // Contract request row with four slots. The root, the RecyclerView at 3 and
                // textView2 go to the constructor, while textView1 is only cast.
                case  LAYOUT_ITEMCONTRACTREQUEST: {
                    if ("layout/item_contract_request_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, RecyclerDetailBinding.__binding_viewIdsMap);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        RecyclerDetailBinding binding = new RecyclerDetailBinding(null, view, rootLayout, recyclerView3, textView2);
                        binding.__dirtyFlags = -1L;
                        rootLayout.setTag(null);
                        view.setTag(2131362689, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_contract_request is invalid. Received: "));
                }
                // Detail info row. A count of 22 gives slots 0 to 21: the root, six plain Views
                // and fifteen text views. Seventeen of the twenty-one non-root views reach the
                // constructor.
                case  LAYOUT_ITEMDETAILINFO: {
                    if ("layout/item_detail_info_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 22, null, DetailInfoBinding.__binding_viewIdsMap);
                        View view3 = (View) bindings[3];
                        View view17 = (View) bindings[17];
                        View view6 = (View) bindings[6];
                        View view11 = (View) bindings[11];
                        View view9 = (View) bindings[9];
                        View view20 = (View) bindings[20];
                        AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                        AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        AppCompatTextView textView18 = (AppCompatTextView) bindings[18];
                        DetailInfoBinding binding = new DetailInfoBinding(null, view, view3, view6, view11, view9, textView13,
                                textView2, textView16, textView5, textView10, textView8, textView19, textView12, textView1,
                                textView4, textView7);
                        // Tags are cleared on fourteen views here: the four Views and nine text
                        // views below, which were also passed to the constructor, plus the root.
                        binding.__dirtyFlags = -1L;
                        view3.setTag(null);
                        view6.setTag(null);
                        view11.setTag(null);
                        view9.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        textView13.setTag(null);
                        textView2.setTag(null);
                        textView5.setTag(null);
                        textView10.setTag(null);
                        textView8.setTag(null);
                        textView12.setTag(null);
                        textView1.setTag(null);
                        textView4.setTag(null);
                        textView7.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_detail_info is invalid. Received: "));
                }
                // Reference row with three slots. Only textView1 goes to the constructor, and its
                // tag is cleared with the root's.
                case  LAYOUT_ITEMREFERENCE: {
                    if ("layout/item_reference_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ReferenceBinding2.viewIdMap);
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        ReferenceBinding2 binding = new ReferenceBinding2(null, view, textView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        textView1.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_reference is invalid. Received: "));
                }
                // Request style row; EstimateImageBinding's constructor receives only the root
                // view.
                case  LAYOUT_ITEMREQUESTSTYLE: {
                    if ("layout/item_request_style_0".equals(tag)) {
                        return new EstimateImageBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_request_style is invalid. Received: "));
                }
                // Space info row. A count of 23 gives slots 0 to 22: the root, six Views and
                // sixteen text views. Only the root's tag is cleared before the root is tagged
                // with the binding.
                case  LAYOUT_ITEMSPACEINFO: {
                    if ("layout/item_space_info_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 23, null, DetailFormBinding.viewIdMap);
                        View view14 = (View) bindings[14];
                        View view7 = (View) bindings[7];
                        View view10 = (View) bindings[10];
                        View view4 = (View) bindings[4];
                        View view17 = (View) bindings[17];
                        View view20 = (View) bindings[20];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        AppCompatTextView textView18 = (AppCompatTextView) bindings[18];
                        AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                        AppCompatTextView textView22 = (AppCompatTextView) bindings[22];
                        DetailFormBinding binding = new DetailFormBinding(null, view, view17, view20, textView6, textView13,
                                textView12, textView9, textView3, textView18, textView21, textView16, textView19, textView22);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_space_info is invalid. Received: "));
                }
                // User info row with twelve slots. Three images and four text views go to the
                // constructor. Tags are cleared on imageView3, textView2, textView1 and the root.
                case  LAYOUT_ITEMUSERINFO: {
                    if ("layout/item_user_info_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 12, null, UserInfoBinding.viewIdMap);
                        View view7 = (View) bindings[7];
                        AppCompatImageView imageView10 = (AppCompatImageView) bindings[10];
                        AppCompatImageView imageView11 = (AppCompatImageView) bindings[11];
                        AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        UserInfoBinding binding = new UserInfoBinding(null, view, imageView10, imageView11, imageView3,
                                textView9, textView4, textView2, textView1);
                        binding.dirtyFlags = -1L;
                        imageView3.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        textView2.setTag(null);
                        textView1.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_user_info is invalid. Received: "));
                }
                // Wanted style row with eleven slots, including three RecyclerViews at 8, 9 and
                // 10. All three are passed on, and tags are cleared on two Views, three texts and
                // the root.
                case  LAYOUT_ITEMWANTEDSTYLE: {
                    if ("layout/item_wanted_style_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 11, null, WantedStyleBinding.viewIdMap);
                        View view4 = (View) bindings[4];
                        View view2 = (View) bindings[2];
                        RecyclerView recyclerView9 = (RecyclerView) bindings[9];
                        RecyclerView recyclerView10 = (RecyclerView) bindings[10];
                        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        WantedStyleBinding binding = new WantedStyleBinding(null, view, view4, view2, recyclerView9,
                                recyclerView10, recyclerView8, textView5, textView1, textView3);
                        binding.dirtyFlags = -1L;
                        view4.setTag(null);
                        view2.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        textView5.setTag(null);
                        textView1.setTag(null);
                        textView3.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for item_wanted_style is invalid. Received: "));
                }
                // Photo detail fragment; ViewerBinding's constructor receives only the root view.
                case  LAYOUT_PHOTODETAILFRAGMENT: {
                    if ("layout/photo_detail_fragment_0".equals(tag)) {
                        return new ViewerBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for photo_detail_fragment is invalid. Received: "));
                }
                // Photo row; PhotoBinding's constructor receives only the root view.
                case  LAYOUT_PHOTOITEM: {
                    if ("layout/photo_item_0".equals(tag)) {
                        return new PhotoBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for photo_item is invalid. Received: "));
                }
                // Photo list fragment with two slots: the root at 0 and the RecyclerView at 1.
                case  LAYOUT_PHOTOLISTFRAGMENT: {
                    if ("layout/photo_list_fragment_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 2, null, RecyclerItemBinding.idToIndex);
                        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                        RecyclerItemBinding binding = new RecyclerItemBinding(null, view, recyclerView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for photo_list_fragment is invalid. Received: "));
                }
                // Photo viewer with four slots. The text view at 1 and Toolbar at 2 are passed on,
                // while the fragment container at 3 is only cast.
                case  LAYOUT_PHOTOVIEWER: {
                    if ("layout/photo_viewer_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, ViewerToolbarBinding.idToIndex);
                        FragmentContainerView container3 = (FragmentContainerView) bindings[3];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        Toolbar toolbar2 = (Toolbar) bindings[2];
                        ViewerToolbarBinding binding = new ViewerToolbarBinding(null, view, textView1, toolbar2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        textView1.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for photo_viewer is invalid. Received: "));
                }
                // Touch view with eight slots: three ImageViews, an extended ViewPager at 5 and
                // two text views. The FrameLayout at 1 is only cast, and only the LinearLayout
                // root's tag is cleared.
                case  LAYOUT_VIEWTYPETOUCH: {
                    if ("layout/view_type_touch_0".equals(tag)) {
                        Object[] bindings = BindingAccess.mapBindings(view, 8, null, ImagePagerTextBinding.idToIndex);
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView7 = (ImageView) bindings[7];
                        ImageView imageView6 = (ImageView) bindings[6];
                        ViewPagerEx02 pager5 = (ViewPagerEx02) bindings[5];
                        FrameLayout layout1 = (FrameLayout) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        ImagePagerTextBinding binding = new ImagePagerTextBinding(null, view, imageView2, imageView7,
                                imageView6, pager5, textView4, textView3);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for view_type_touch is invalid. Received: "));
                }
                // Wanted style cell; ConstraintImageBinding's constructor receives only the root
                // view.
                case  LAYOUT_WANTEDSTYLEITEM: {
                    if ("layout/wanted_style_item_0".equals(tag)) {
                        return new ConstraintImageBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessageFormatter.format(tag, "The tag for wanted_style_item is invalid. Received: "));
                }
            }
        }
        // Since every value from 1 to 37 has a case and each case returns or throws, this line is
        // reached only when the lookup gave 0, that is, for an unmapped layout id.
        return null;
    }

    /**
     * Overload for layouts whose binding spans several root views. Every path ends in null or an
     * exception, so no layout here gets a binding through it.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the table is consulted, so views[0] below is never
        // read out of range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        // For a mapped layout, the first view must carry a tag or a RuntimeException is thrown;
        // its value is not compared with anything.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unmapped ids and for mapped ids whose first view has a tag; both get null.
        return null;
    }

    /**
     * Resolves a layout tag string, such as "layout/dialog_base_0", to a layout resource id
     * through LayoutIdMap, returning 0 when there is no match.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 at once, so the map is never queried with a null key.
        if (tag == null) {
            return 0;
        }
        // The stored value is cast to Integer, so a non-Integer value under that tag would throw
        // ClassCastException here.
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        // A missing tag gives 0, the same "not found" value the table lookups above rely on.
        // Otherwise the Integer is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The app keeps no table of its binding variable names, so no id has one here.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // Every id, including 0 and negative values, maps to null, so callers must accept null as
        // "no name".
        return null;
    }
}
