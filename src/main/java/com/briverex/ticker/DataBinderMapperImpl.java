/*
 * Maps each data-binding layout id to the factory that builds its binding, after checking the tag
 * its root view carries. A static block fills four lookup tables once, when the class loads, and
 * after that they are only read. getDataBinder goes from layout id to factory and tag, and
 * getLayoutId goes back from tag to id. The merge variant serves layouts whose root is a merge.
 * convertBrIdToString turns a BR id back into its field name, and collectDependencies adds the
 * base adapters mapper so its layouts are found too.
 */
package com.briverex.ticker;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.databinding.ActivityAddBindingImpl;
import com.briverex.ticker.databinding.ActivityBaseFragmentBindingImpl;
import com.briverex.ticker.databinding.ActivityBirthdayShareBindingImpl;
import com.briverex.ticker.databinding.ActivityLockScreenBindingImpl;
import com.briverex.ticker.databinding.ActivityDetailBindingImpl;
import com.briverex.ticker.databinding.ActivityFocusBindingImpl;
import com.briverex.ticker.databinding.ActivityLabelConfigBindingImpl;
import com.briverex.ticker.databinding.ActivityLoginBindingImpl;
import com.briverex.ticker.databinding.ActivityCodeLoginBindingImpl;
import com.briverex.ticker.databinding.ActivityRegisterBindingImpl;
import com.briverex.ticker.databinding.ActivityBindPhoneBindingImpl;
import com.briverex.ticker.databinding.ActivityForgotBindingImpl;
import com.briverex.ticker.databinding.ActivityUpdatePasswordBindingImpl;
import com.briverex.ticker.databinding.IncludeLayoutAccountInputCodeBindingImpl;
import com.briverex.ticker.databinding.IncludeLayoutAccountPasswordBindingImpl;
import com.briverex.ticker.databinding.LayoutAccountAppbarBindingImpl;
import com.briverex.ticker.databinding.IncludeLayoutAccountInputBindingImpl;
import com.briverex.ticker.databinding.IncludeLayoutAccountLoginPasswordBindingImpl;
import com.briverex.ticker.databinding.ActivityLabelEditBindingImpl;
import com.briverex.ticker.databinding.ActivityMainBindingImpl;
import com.briverex.ticker.databinding.ActivityMediaPickerBindingImpl;
import com.briverex.ticker.databinding.ActivityPhotoViewerBindingImpl;
import com.briverex.ticker.databinding.ActivityPremiumBindingImpl;
import com.briverex.ticker.databinding.ActivityProfileBindingImpl;
import com.briverex.ticker.databinding.ActivitySearchBindingImpl;
import com.briverex.ticker.databinding.ActivityShareMomentBindingImpl;
import com.briverex.ticker.databinding.ActivityWebBindingImpl;
import com.briverex.ticker.databinding.ActivityWidgetSettingsBindingImpl;
import com.briverex.ticker.databinding.ActivityWidgetStyleBindingImpl;
import com.briverex.ticker.databinding.ActivityWidgetsPreviewBindingImpl;
import com.briverex.ticker.databinding.FragmentBgPictureBindingImpl;
import com.briverex.ticker.databinding.FragmentBgVideoBindingImpl;
import com.briverex.ticker.databinding.FragmentFontsBindingImpl;
import com.briverex.ticker.databinding.FragmentFocusCalendarBindingImpl;
import com.briverex.ticker.databinding.FragmentStatisticsBindingImpl;
import com.briverex.ticker.databinding.ActivityFocusDetailBindingImpl;
import com.briverex.ticker.databinding.ActivityFocusSettingsBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsSwitchBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsSeekbarBindingImpl;
import com.briverex.ticker.databinding.ActivityFoucusHistoryBindingImpl;
import com.briverex.ticker.databinding.ItemFoucusHistoryBindingImpl;
import com.briverex.ticker.databinding.FragmentMediaBindingImpl;
import com.briverex.ticker.databinding.FragmentMomentBindingImpl;
import com.briverex.ticker.databinding.FragmentMomentFunctionsBindingImpl;
import com.briverex.ticker.databinding.FragmentMomentListBindingImpl;
import com.briverex.ticker.databinding.FragmentPicturesBindingImpl;
import com.briverex.ticker.databinding.FragmentBirthdayShareBindingImpl;
import com.briverex.ticker.databinding.FragmentMomentBindingImpl;
import com.briverex.ticker.databinding.FragmentMomentListBindingImpl;
import com.briverex.ticker.databinding.FragmentMultiShareStyleBindingImpl;
import com.briverex.ticker.databinding.FragmentSettingsBindingImpl;
import com.briverex.ticker.databinding.FragmentShareMomentBindingImpl;
import com.briverex.ticker.databinding.FragmentTopMenuBindingImpl;
import com.briverex.ticker.databinding.FragmentWebBindingImpl;
import com.briverex.ticker.databinding.ItemAnniversaryBindingImpl;
import com.briverex.ticker.databinding.ItemBirthdayBindingImpl;
import com.briverex.ticker.databinding.ItemBirthdayExpandBindingImpl;
import com.briverex.ticker.databinding.ItemDialogWidgetBindingImpl;
import com.briverex.ticker.databinding.ItemDiscoveryHeaderBindingImpl;
import com.briverex.ticker.databinding.ItemImportFromContactsCardBindingImpl;
import com.briverex.ticker.databinding.ItemLatesdWeekMomentBindingImpl;
import com.briverex.ticker.databinding.ItemMediaBindingImpl;
import com.briverex.ticker.databinding.ItemMomentBindingImpl;
import com.briverex.ticker.databinding.ItemMomentExpandBindingImpl;
import com.briverex.ticker.databinding.ItemMomentProgressBindingImpl;
import com.briverex.ticker.databinding.ItemMomentProgressExpandBindingImpl;
import com.briverex.ticker.databinding.ItemPickMomentBindingImpl;
import com.briverex.ticker.databinding.ItemPremiumPlanBindingImpl;
import com.briverex.ticker.databinding.ItemSearchMomentBindingImpl;
import com.briverex.ticker.databinding.ItemSearchResultHeaderBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsPictureBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsSeekbar2BindingImpl;
import com.briverex.ticker.databinding.ItemShareItemBindingImpl;
import com.briverex.ticker.databinding.ItemTimeProgressBindingImpl;
import com.briverex.ticker.databinding.ItemTimeProgressViewBindingImpl;
import com.briverex.ticker.databinding.ItemTimeUsageBindingImpl;
import com.briverex.ticker.databinding.ItemWelcomeCardBindingImpl;
import com.briverex.ticker.databinding.LayoutActivityTitleBindingImpl;
import com.briverex.ticker.databinding.LayoutFocusDataCardBindingImpl;
import com.briverex.ticker.databinding.LayoutShareStyleSimpleBindingImpl;
import com.briverex.ticker.databinding.ViewLoadMoreBindingImpl;
import com.briverex.ticker.databinding.ViewMomentFunctionButtonBindingImpl;
import com.briverex.ticker.databinding.OverlapCountdownViewBindingImpl;
import com.briverex.ticker.databinding.OverlapTimeUsageViewBindingImpl;
import com.briverex.ticker.databinding.OverlapSettingsBindingImpl;
import com.briverex.ticker.databinding.OverlapWindowBindingImpl;
import com.briverex.ticker.databinding.ItemOverlapMomentBindingImpl;
import com.briverex.ticker.databinding.ActivityTodayInHistoryBindingImpl;
import com.briverex.ticker.databinding.FragmentColorBindingImpl;
import com.briverex.ticker.databinding.ItemColorBindingImpl;
import com.briverex.ticker.databinding.ActivityAlertBindingImpl;
import com.briverex.ticker.databinding.ActivityComposeBindingImpl;
import com.briverex.ticker.databinding.FragmentAnniversaryBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsDefaultBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsColorBindingImpl;
import com.briverex.ticker.databinding.ItemSettingsAlphaBindingImpl;
import com.briverex.ticker.databinding.FragmentWidgetBackgroundBindingImpl;
import com.briverex.ticker.databinding.FragmentBirthdayBindingImpl;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the module mapper the data binding compiler generates: maps each built data-binding
 * layout (and the tag its root carries) to its binding class. A layout whose binding comes in gets
 * one line in the table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A binding constructor that takes the component and the root view. Every BindingImpl::new
     * passed to add must have exactly this shape, or the static block does not type-check.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /** Builds the binding of a layout whose root is a merge, from its several root views. */
    private interface MergeFactory {
        ViewDataBinding create(DataBindingComponent component, View[] roots);
    }

    /**
     * Holds only layouts whose root is a merge, keyed by layout id; they get no tag and no entry
     * in the other three tables.
     */
    private static final SparseArray<MergeFactory> MERGE_FACTORIES = new SparseArray<>();
    /**
     * Maps a layout id to the tag getDataBinder requires on the root view; add always fills it
     * together with FACTORIES and LAYOUT_IDS.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Maps a layout id to its single-root binding constructor; a missing key makes getDataBinder
     * return null before any tag check.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * The reverse of TAGS, from tag to layout id, used by getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each entry pairs the layout id, the exact tag its root view must carry and the
        // constructor. The tag is the layout name with "layout/" in front and "_0" behind, so
        // activity_login gives "layout/activity_login_0". A layout left out here gets no binding
        // from this mapper.
        add(R.layout.activity_login, "layout/activity_login_0", ActivityLoginBindingImpl::new);
        add(R.layout.include_layout_account_input, "layout/include_layout_account_input_0", IncludeLayoutAccountInputBindingImpl::new);
        add(R.layout.include_layout_account_login_password, "layout/include_layout_account_login_password_0", IncludeLayoutAccountLoginPasswordBindingImpl::new);
        add(R.layout.activity_code_login, "layout/activity_code_login_0", ActivityCodeLoginBindingImpl::new);
        add(R.layout.activity_register, "layout/activity_register_0", ActivityRegisterBindingImpl::new);
        add(R.layout.activity_bind_phone, "layout/activity_bind_phone_0", ActivityBindPhoneBindingImpl::new);
        add(R.layout.activity_forgot, "layout/activity_forgot_0", ActivityForgotBindingImpl::new);
        add(R.layout.activity_update_password, "layout/activity_update_password_0", ActivityUpdatePasswordBindingImpl::new);
        add(R.layout.include_layout_account_input_code, "layout/include_layout_account_input_code_0", IncludeLayoutAccountInputCodeBindingImpl::new);
        add(R.layout.include_layout_account_password, "layout/include_layout_account_password_0", IncludeLayoutAccountPasswordBindingImpl::new);
        add(R.layout.layout_account_appbar, "layout/layout_account_appbar_0", LayoutAccountAppbarBindingImpl::new);
        add(R.layout.activity_label_config, "layout/activity_label_config_0", ActivityLabelConfigBindingImpl::new);
        add(R.layout.activity_label_edit, "layout/activity_label_edit_0", ActivityLabelEditBindingImpl::new);
        // layout_activity_title is registered only as a merge layout. The single-view
        // getDataBinder therefore returns null for it, and getLayoutId never yields its id.
        MERGE_FACTORIES.put(R.layout.layout_activity_title, LayoutActivityTitleBindingImpl::new);
        // Back to single-root entries. Their order does not matter, since each layout id and each
        // tag is a separate key.
        add(R.layout.activity_focus, "layout/activity_focus_0", ActivityFocusBindingImpl::new);
        add(R.layout.layout_focus_data_card, "layout/layout_focus_data_card_0", LayoutFocusDataCardBindingImpl::new);
        add(R.layout.fragment_focus_calendar, "layout/fragment_focus_calendar_0", FragmentFocusCalendarBindingImpl::new);
        add(R.layout.fragment_statistics, "layout/fragment_statistics_0", FragmentStatisticsBindingImpl::new);
        add(R.layout.activity_focus_detail, "layout/activity_focus_detail_0", ActivityFocusDetailBindingImpl::new);
        add(R.layout.activity_focus_settings, "layout/activity_focus_settings_0", ActivityFocusSettingsBindingImpl::new);
        add(R.layout.item_settings_switch, "layout/item_settings_switch_0", ItemSettingsSwitchBindingImpl::new);
        add(R.layout.item_settings_seekbar, "layout/item_settings_seekbar_0", ItemSettingsSeekbarBindingImpl::new);
        // The tag must repeat the layout name character for character, so it is built from
        // activity_foucus_history as written; any difference makes getDataBinder throw for that
        // layout.
        add(R.layout.activity_foucus_history, "layout/activity_foucus_history_0", ActivityFoucusHistoryBindingImpl::new);
        add(R.layout.item_foucus_history, "layout/item_foucus_history_0", ItemFoucusHistoryBindingImpl::new);
        add(R.layout.activity_widget_settings, "layout/activity_widget_settings_0", ActivityWidgetSettingsBindingImpl::new);
        add(R.layout.item_settings_picture, "layout/item_settings_picture_0", ItemSettingsPictureBindingImpl::new);
        // The name itself ends in _2 and the _0 is added after it, giving
        // "layout/item_settings_seekbar_2_0"; the suffix never replaces part of the name.
        add(R.layout.item_settings_seekbar_2, "layout/item_settings_seekbar_2_0", ItemSettingsSeekbar2BindingImpl::new);
        add(R.layout.activity_widget_style, "layout/activity_widget_style_0", ActivityWidgetStyleBindingImpl::new);
        add(R.layout.activity_media_picker, "layout/activity_media_picker_0", ActivityMediaPickerBindingImpl::new);
        add(R.layout.activity_widgets_preview, "layout/activity_widgets_preview_0", ActivityWidgetsPreviewBindingImpl::new);
        // The entry traced in getDataBinder: its root must carry "layout/activity_main_0".
        add(R.layout.activity_main, "layout/activity_main_0", ActivityMainBindingImpl::new);
        add(R.layout.activity_web, "layout/activity_web_0", ActivityWebBindingImpl::new);
        add(R.layout.fragment_moment_list, "layout/fragment_moment_list_0", FragmentMomentListBindingImpl::new);
        add(R.layout.item_welcome_card, "layout/item_welcome_card_0", ItemWelcomeCardBindingImpl::new);
        add(R.layout.item_import_from_contacts_card, "layout/item_import_from_contacts_card_0", ItemImportFromContactsCardBindingImpl::new);
        // A list item layout missing from this table gets null back from getDataBinder, not an
        // exception.
        add(R.layout.item_moment, "layout/item_moment_0", ItemMomentBindingImpl::new);
        add(R.layout.item_moment_expand, "layout/item_moment_expand_0", ItemMomentExpandBindingImpl::new);
        add(R.layout.item_birthday, "layout/item_birthday_0", ItemBirthdayBindingImpl::new);
        add(R.layout.item_birthday_expand, "layout/item_birthday_expand_0", ItemBirthdayExpandBindingImpl::new);
        add(R.layout.item_anniversary, "layout/item_anniversary_0", ItemAnniversaryBindingImpl::new);
        add(R.layout.item_moment_progress, "layout/item_moment_progress_0", ItemMomentProgressBindingImpl::new);
        add(R.layout.item_moment_progress_expand, "layout/item_moment_progress_expand_0", ItemMomentProgressExpandBindingImpl::new);
        add(R.layout.item_time_progress, "layout/item_time_progress_0", ItemTimeProgressBindingImpl::new);
        add(R.layout.item_time_progress_view, "layout/item_time_progress_view_0", ItemTimeProgressViewBindingImpl::new);
        add(R.layout.item_latesd_week_moment, "layout/item_latesd_week_moment_0", ItemLatesdWeekMomentBindingImpl::new);
        add(R.layout.item_time_usage, "layout/item_time_usage_0", ItemTimeUsageBindingImpl::new);
        add(R.layout.item_discovery_header, "layout/item_discovery_header_0", ItemDiscoveryHeaderBindingImpl::new);
        add(R.layout.view_load_more, "layout/view_load_more_0", ViewLoadMoreBindingImpl::new);
        add(R.layout.activity_search, "layout/activity_search_0", ActivitySearchBindingImpl::new);
        add(R.layout.item_search_moment, "layout/item_search_moment_0", ItemSearchMomentBindingImpl::new);
        add(R.layout.item_search_result_header, "layout/item_search_result_header_0", ItemSearchResultHeaderBindingImpl::new);
        add(R.layout.item_pick_moment, "layout/item_pick_moment_0", ItemPickMomentBindingImpl::new);
        add(R.layout.activity_add, "layout/activity_add_0", ActivityAddBindingImpl::new);
        add(R.layout.activity_detail, "layout/activity_detail_0", ActivityDetailBindingImpl::new);
        add(R.layout.fragment_moment, "layout/fragment_moment_0", FragmentMomentBindingImpl::new);
        add(R.layout.fragment_top_menu, "layout/fragment_top_menu_0", FragmentTopMenuBindingImpl::new);
        add(R.layout.fragment_bg_picture, "layout/fragment_bg_picture_0", FragmentBgPictureBindingImpl::new);
        add(R.layout.fragment_bg_video, "layout/fragment_bg_video_0", FragmentBgVideoBindingImpl::new);
        add(R.layout.fragment_media, "layout/fragment_media_0", FragmentMediaBindingImpl::new);
        add(R.layout.fragment_pictures, "layout/fragment_pictures_0", FragmentPicturesBindingImpl::new);
        add(R.layout.item_media, "layout/item_media_0", ItemMediaBindingImpl::new);
        add(R.layout.activity_share_moment, "layout/activity_share_moment_0", ActivityShareMomentBindingImpl::new);
        add(R.layout.activity_birthday_share, "layout/activity_birthday_share_0", ActivityBirthdayShareBindingImpl::new);
        add(R.layout.fragment_multi_share_style, "layout/fragment_multi_share_style_0", FragmentMultiShareStyleBindingImpl::new);
        add(R.layout.fragment_share_moment, "layout/fragment_share_moment_0", FragmentShareMomentBindingImpl::new);
        add(R.layout.fragment_birthday_share, "layout/fragment_birthday_share_0", FragmentBirthdayShareBindingImpl::new);
        add(R.layout.layout_share_style_simple, "layout/layout_share_style_simple_0", LayoutShareStyleSimpleBindingImpl::new);
        add(R.layout.item_share_item, "layout/item_share_item_0", ItemShareItemBindingImpl::new);
        add(R.layout.activity_photo_viewer, "layout/activity_photo_viewer_0", ActivityPhotoViewerBindingImpl::new);
        add(R.layout.fragment_moment_functions, "layout/fragment_moment_functions_0", FragmentMomentFunctionsBindingImpl::new);
        add(R.layout.view_moment_function_button, "layout/view_moment_function_button_0", ViewMomentFunctionButtonBindingImpl::new);
        add(R.layout.fragment_settings, "layout/fragment_settings_0", FragmentSettingsBindingImpl::new);
        add(R.layout.item_dialog_widget, "layout/item_dialog_widget_0", ItemDialogWidgetBindingImpl::new);
        add(R.layout.activity_base_fragment, "layout/activity_base_fragment_0", ActivityBaseFragmentBindingImpl::new);
        add(R.layout.fragment_web, "layout/fragment_web_0", FragmentWebBindingImpl::new);
        add(R.layout.activity_lock_screen, "layout/activity_lock_screen_0", ActivityLockScreenBindingImpl::new);
        add(R.layout.fragment_fonts, "layout/fragment_fonts_0", FragmentFontsBindingImpl::new);
        add(R.layout.activity_premium, "layout/activity_premium_0", ActivityPremiumBindingImpl::new);
        add(R.layout.item_premium_plan, "layout/item_premium_plan_0", ItemPremiumPlanBindingImpl::new);
        add(R.layout.activity_profile, "layout/activity_profile_0", ActivityProfileBindingImpl::new);
        add(R.layout.overlap_countdown_view, "layout/overlap_countdown_view_0", OverlapCountdownViewBindingImpl::new);
        add(R.layout.overlap_time_usage_view, "layout/overlap_time_usage_view_0", OverlapTimeUsageViewBindingImpl::new);
        add(R.layout.overlap_settings, "layout/overlap_settings_0", OverlapSettingsBindingImpl::new);
        add(R.layout.overlap_window, "layout/overlap_window_0", OverlapWindowBindingImpl::new);
        add(R.layout.item_overlap_moment, "layout/item_overlap_moment_0", ItemOverlapMomentBindingImpl::new);
        add(R.layout.activity_today_in_history, "layout/activity_today_in_history_0", ActivityTodayInHistoryBindingImpl::new);
        add(R.layout.fragment_color, "layout/fragment_color_0", FragmentColorBindingImpl::new);
        add(R.layout.item_color, "layout/item_color_0", ItemColorBindingImpl::new);
        add(R.layout.activity_alert, "layout/activity_alert_0", ActivityAlertBindingImpl::new);
        add(R.layout.activity_compose, "layout/activity_compose_0", ActivityComposeBindingImpl::new);
        add(R.layout.fragment_anniversary, "layout/fragment_anniversary_0", FragmentAnniversaryBindingImpl::new);
        add(R.layout.item_settings_default, "layout/item_settings_default_0", ItemSettingsDefaultBindingImpl::new);
        add(R.layout.item_settings_color, "layout/item_settings_color_0", ItemSettingsColorBindingImpl::new);
        add(R.layout.item_settings_alpha, "layout/item_settings_alpha_0", ItemSettingsAlphaBindingImpl::new);
        add(R.layout.fragment_widget_background, "layout/fragment_widget_background_0", FragmentWidgetBackgroundBindingImpl::new);
        // Last entry. A new layout takes one more add call, or a MERGE_FACTORIES.put when its root
        // is a merge.
        add(R.layout.fragment_birthday, "layout/fragment_birthday_0", FragmentBirthdayBindingImpl::new);
    }

    /**
     * Writes the same pair into three tables so that both lookup directions agree. A second call
     * for the same layout id replaces its tag and factory, but the old tag stays in LAYOUT_IDS and
     * still maps to that id.
     */
    private static void add(int layoutId, String tag, Factory factory) {
        TAGS.put(layoutId, tag);
        FACTORIES.put(layoutId, factory);
        // Without this reverse entry, getLayoutId could not find the layout from its tag.
        LAYOUT_IDS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The factory lookup comes first, so for a layout this table does not know, the root view
        // is never examined.
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            // Null here means this table has no binding for the layout; the caller decides what
            // happens next.
            return null;
        }
        // A registered layout whose root has no tag cannot be checked, so it is refused outright
        // rather than bound unchecked.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // add fills TAGS whenever it fills FACTORIES, so this get cannot return null here. A root
        // from activity_main tagged "layout/activity_main_0" passes and gets an
        // ActivityMainBindingImpl; any other tag throws, with both values in the message.
        if (!TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // There is no tag check on this path: the roots go to the merge factory as they come. Any
        // layout not in MERGE_FACTORIES, every one registered by add included, gives null.
        MergeFactory factory = MERGE_FACTORIES.get(layoutId);
        return factory == null ? null : factory.create(component, views);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag; 0 is never a valid resource id,
        // so it reads as not found.
        if (tag == null) {
            return 0;
        }
        Integer id = LAYOUT_IDS.get(tag);
        // Unboxes only after the null check. "layout/item_color_0" gives R.layout.item_color,
        // while "layout/layout_activity_title_0" gives 0 because merge layouts are never added to
        // LAYOUT_IDS.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Scans every public field of BR on each call and takes the first whose value equals the
        // id. The ids are distinct, so the field order from getFields does not change the result:
        // 45 gives "moment".
        for (Field field : BR.class.getFields()) {
            try {
                // getInt(null) works because the fields are static, so no instance is needed.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An access failure ends the whole search with null instead of trying the
                // remaining fields.
                return null;
            }
        }
        // Reached when no BR field holds the id, for example a number never declared there.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list on every call, sized for its one entry: the mapper of the data binding
        // library's baseAdapters package.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
