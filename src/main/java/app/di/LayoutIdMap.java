/*
 * Builds a static lookup from layout tag strings of the form "layout/<name>_0" to the generated
 * R.layout ids. The map is filled once, by the static block, when the class is first initialized.
 * Each BuilderHelper.putPair call is handed two id/tag pairs, and the last unpaired layout is
 * added with a direct put. After that, readers only query layoutIds.
 */
package app.di;

import app.ui.callbacks.BuilderHelper;

import com.rendania.partners.R;

import java.util.HashMap;

// layout 標籤與 layout id 的對照表
public abstract class LayoutIdMap {
    /**
     * The initial capacity 37 matches the 37 tag strings named in the static block: 18 putPair
     * calls with two tags each, plus one direct put. HashMap rounds this up to a 64-slot table
     * with a resize threshold of 48, so loading never rehashes. The map is a plain public static
     * HashMap, so any code can still add or overwrite entries after loading.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(37);
    static {
        // Arguments go in the order first id, target map, first tag, second id, second tag. Keep
        // each tag beside the id of the same layout name, because a swapped pair still compiles
        // and silently maps a tag to the wrong layout.
        BuilderHelper.putPair(R.layout.activity_change_password, layoutIds, "layout/activity_change_password_0", R.layout.activity_construct_file, "layout/activity_construct_file_0");
        BuilderHelper.putPair(R.layout.activity_construct_file_list_item, layoutIds, "layout/activity_construct_file_list_item_0", R.layout.activity_construct_file_list_sub_item,
                "layout/activity_construct_file_list_sub_item_0");
        BuilderHelper.putPair(R.layout.activity_contract_files_viwer, layoutIds, "layout/activity_contract_files_viwer_0", R.layout.activity_estimate, "layout/activity_estimate_0");
        BuilderHelper.putPair(R.layout.activity_guide_detail_construct_file, layoutIds, "layout/activity_guide_detail_construct_file_0", R.layout.activity_launcher,
                "layout/activity_launcher_0");
        BuilderHelper.putPair(R.layout.activity_login_v2, layoutIds, "layout/activity_login_v2_0", R.layout.activity_login_v3, "layout/activity_login_v3_0");
        BuilderHelper.putPair(R.layout.activity_webview_join, layoutIds, "layout/activity_webview_join_0", R.layout.dialog_base, "layout/dialog_base_0");
        BuilderHelper.putPair(R.layout.dialog_construct_file_category, layoutIds, "layout/dialog_construct_file_category_0", R.layout.dialog_guide_construct_file_popup,
                "layout/dialog_guide_construct_file_popup_0");
        BuilderHelper.putPair(R.layout.dialog_notice, layoutIds, "layout/dialog_notice_0", R.layout.dialog_safety_number_expiration, "layout/dialog_safety_number_expiration_0");
        BuilderHelper.putPair(R.layout.dialog_safety_number_guide, layoutIds, "layout/dialog_safety_number_guide_0", R.layout.dialog_set_alarm_policy, "layout/dialog_set_alarm_policy_0");
        BuilderHelper.putPair(R.layout.fragment_estimate, layoutIds, "layout/fragment_estimate_0", R.layout.grid_photo_item, "layout/grid_photo_item_0");
        BuilderHelper.putPair(R.layout.include_common_title_03, layoutIds, "layout/include_common_title_03_0", R.layout.item_apply_style, "layout/item_apply_style_0");
        BuilderHelper.putPair(R.layout.item_collection_style, layoutIds, "layout/item_collection_style_0", R.layout.item_contract, "layout/item_contract_0");
        BuilderHelper.putPair(R.layout.item_contract_request, layoutIds, "layout/item_contract_request_0", R.layout.item_detail_info, "layout/item_detail_info_0");
        BuilderHelper.putPair(R.layout.item_reference, layoutIds, "layout/item_reference_0", R.layout.item_request_style, "layout/item_request_style_0");
        BuilderHelper.putPair(R.layout.item_space_info, layoutIds, "layout/item_space_info_0", R.layout.item_user_info, "layout/item_user_info_0");
        BuilderHelper.putPair(R.layout.item_wanted_style, layoutIds, "layout/item_wanted_style_0", R.layout.photo_detail_fragment, "layout/photo_detail_fragment_0");
        BuilderHelper.putPair(R.layout.photo_item, layoutIds, "layout/photo_item_0", R.layout.photo_list_fragment, "layout/photo_list_fragment_0");
        BuilderHelper.putPair(R.layout.photo_viewer, layoutIds, "layout/photo_viewer_0", R.layout.view_type_touch, "layout/view_type_touch_0");
        // The last layout has no partner, so it goes in with a direct put. A new layout can join
        // it in a putPair call or be added the same way.
        layoutIds.put("layout/wanted_style_item_0", R.layout.wanted_style_item);
    }
}
