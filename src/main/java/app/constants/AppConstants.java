/*
 * Holds shared constants: intent action names, intent extra keys, numeric status codes, a retry
 * limit, animation and toast timings, and a default color, plus event name strings in the nested
 * Events class. All fields are static and all but DEFAULT_COLOR are final constant expressions.
 * The compiler therefore copies those values into every class that reads them, so changing one
 * means recompiling its readers. The class has no methods and no instance state.
 */
package app.constants;

public class AppConstants {

	public static final String KEY_UPPER_A = "OY6oZepcf";
	/**
	 * Not final, so this field is not inlined, and any code can overwrite it at run time for every
	 * reader. Read as a packed ARGB color, the leading 0xff byte is full opacity.
	 */
	public static int DEFAULT_COLOR = 0xff494644;
	public static final String KEY_UPPER_B = "quoSa0Ldg";
	public static final String KEY_UPPER_C = "yo9equeDa";
	public static final String KEY_UPPER_D = "AhNg8ohn";
	public static final String KEY_UPPER_E = "ONgoy1ee1";
	public static final String KEY_UPPER_F = "cohhoRae6shi";
	public static final String KEY_UPPER_G = "xou4EiCh";
	public static final String KEY_UPPER_H = "aiSiequ6";
	/**
	 * The status codes are plain ints. 200, 303, 304 and 500 fall in the HTTP range of 100 to 599.
	 * The others, from 802 up to 1001, lie outside it.
	 */
	public static final int STATUS_CODE_200 = 200;
	public static final int STATUS_CODE_303 = 303;
	public static final int STATUS_CODE_304 = 304;
	public static final int STATUS_CODE_802 = 802;
	public static final int STATUS_CODE_803 = 803;
	public static final int STATUS_CODE_804 = 804;
	public static final int STATUS_CODE_807 = 807;
	public static final int STATUS_CODE_808 = 808;
	public static final int STATUS_CODE_809 = 809;
	public static final int STATUS_CODE_810 = 810;
	public static final int STATUS_CODE_811 = 811;
	public static final int STATUS_CODE_817 = 817;
	public static final int STATUS_CODE_500 = 500;
	public static final int STATUS_CODE_900 = 900;
	public static final int STATUS_CODE_901 = 901;
	public static final int STATUS_CODE_1000 = 1000;
	public static final int STATUS_CODE_1001 = 1001;
	public static final int MAX_RETRY_COUNT = 5;

	/**
	 * Action names are bare ACTION_ strings with no package prefix, and matching is by exact,
	 * case-sensitive text.
	 */
	public static final String LIST_WIDGET_ITEM_CLICK_ACTION = "ACTION_LIST_WIDGET_ITEM_CLICK";
	public static final String EXTRA_ITIME = "iTime";
	public static final String LIST_WIDGET_SORT_CLICK_ACTION = "ACTION_LIST_WIDGET_SORT_CLICK";
	public static final String EXTRA_COUNTDOWN = "countdown";
	public static final String LIST_WIDGET_TAG_CLICK_ACTION = "ACTION_LIST_WIDGET_TAG_CLICK";
	public static final String KEY_C = "Uo9ASNArjMhcdj";
	public static final String MINI_WIDGET_NEXT_MOMENT_ACTION = "ACTION_MINI_WIDGET_NEXT_MOMENT";
	public static final String KEY_D = "meiYaigieh5A";
	public static final String IMAGE_WIDGET_NEXT_MOMENT_ACTION = "ACTION_IMAGE_WIDGET_NEXT_MOMENT";
	public static final String KEY_E = "icEptoRM";
	public static final String NORMAL_WIDGET_NEXT_MOMENT_ACTION = "ACTION_NORMAL_WIDGET_NEXT_MOMENT";
	public static final String KEY_F = "GS4hkVve3O4t";
	public static final String WIDGET_NEXT_MOMENT_ACTION = "ACTION_WIDGET_NEXT_MOMENT";
	public static final String KEY_G = "qF7RaBem";
	public static final String TIME_PROGRESS_NEXT_TYPE_ACTION = "ACTION_TIME_PROGRESS_NEXT_TYPE";
	public static final String KEY_H = "we5Gaegh";
	public static final String TIME_PROGRESS_REFRESH_ACTION = "ACTION_TIME_PROGRESS_REFRESH";
	public static final String KEY_I = "1p6wSwLr";
	public static final String START_FOCUS_ACTIVITY_ACTION = "ACTION_START_FOCUS_ACTIVITY";
	public static final String KEY_J = "aXa2thegee7d";
	public static final String TOAST_TIME_ACTION = "ACTION_TOAST_TIME";
	public static final String KEY_K = "yJL9LhUm";
	public static final String ALARM_VIBERATE_ACTION = "ACTION_ALARM_VIBERATE";
	public static final String KEY_L = "Eefahvoh3aeg";
	public static final String MANUAL_REFRESH_ACTION = "ACTION_MANUAL_REFRESH";
	public static final String KEY_M = "aese3Ke8quae";
	public static final String DELETE_MOMENT_ACTION = "ACTION_DELETE_MOMENT";
	public static final String KEY_N = "QXx8JqIH";
	public static final String KEY_N0 = "woach3eew5Ee";
	public static final String KEY_O = "ahVeD9ab";
	public static final String IGNORE_COUNTDOWN_ACTION = "ACTION_IGNORE_COUNTDOWN";
	public static final String KEY_P = "ejooY2uu";
	/**
	 * The only action name here with a dotted, package-style prefix; the action names around it
	 * are bare ACTION_ strings.
	 */
	public static final String ALARM_ACTION = "com.briverex.itime.ACTION_ALARM";
	public static final String KEY_Q = "Quu7ooth";
	/**
	 * Timings are in milliseconds: 1250 is 1.25 seconds here, and the toast duration of 2000 below
	 * is 2 seconds.
	 */
	public static final int ANIMATION_DELAY_MILLIS = 1250;
	public static final String KEY_R = "eingia5O";
	public static final int TOAST_DURATION_MILLIS = 2000;
	public static final String KEY_S = "Iefei1je0Aez";
	/**
	 * Extra keys are case-sensitive strings, so "id" and "ID" would name different entries in an
	 * intent's extras.
	 */
	public static final String EXTRA_ID = "id";
	public static final String KEY_T = "Ab0kiphi";
	public static final String EXTRA_TYPE = "type";
	public static final String KEY_U = "Nah0ooco";
	public static final String EXTRA_BREAK = "break";
	public static final String KEY_V = "Tiev5eem6doo";
	public static final String EXTRA_ACTION = "action";
	public static final String KEY_W = "Daexieceij9o";
	public static final String EXTRA_FROM = "from";
	public static final String KEY_X = "ub1xaiS8pee7";
	/**
	 * Unlike the short lowercase extra keys, this value repeats the constant's own name in upper
	 * case.
	 */
	public static final String EXTRA_SHOW_FOREGROUND = "EXTRA_SHOW_FOREGROUND";
	public static final String KEY_Y = "ashaiph7Iera";
	public static final String EXTRA_WIDGET = "widget";
	public static final String KEY_Z = "vu5Chnabe";

	/**
	 * An empty nested class with no members to read.
	 */
	public static final class Reserved {

	}

	/**
	 * Each value is the constant's name without the _EVENT suffix; for example,
	 * CHANGE_THEME_COLOR_EVENT holds "CHANGE_THEME_COLOR". New entries should keep this pattern so
	 * that names and values can be matched by eye.
	 */
	public static final class Events {


		public static final String WIDGET_FRAGMENT_EVENT = "WIDGET_FRAGMENT";
		public static final String ACTIVITY_PREMIUM_EVENT = "ACTIVITY_PREMIUM";


		public static final String CHANGE_THEME_COLOR_EVENT = "CHANGE_THEME_COLOR";
		public static final String CHANGE_LANGUAGE_EVENT = "CHANGE_LANGUAGE";
		public static final String CHANGE_UI_MODE_EVENT = "CHANGE_UI_MODE";
		public static final String CHANGE_LOCK_SCREEN_MOMENTS_EVENT = "CHANGE_LOCK_SCREEN_MOMENTS";
		public static final String CHANGE_AUTO_NOTIFY_EVENT = "CHANGE_AUTO_NOTIFY";
		public static final String CHANGE_AVATAR_EVENT = "CHANGE_AVATAR";
		public static final String CHANGE_ROUND_DAYS_EVENT = "CHANGE_ROUND_DAYS";
		public static final String CHANGE_NUMERALS_TYPEFACE_EVENT = "CHANGE_NUMERALS_TYPEFACE";
		public static final String CHANGE_ANNIVERSARY_SHOW_TYPE_EVENT = "CHANGE_ANNIVERSARY_SHOW_TYPE";
		public static final String DISABLE_LOCK_SCREEN_EVENT = "DISABLE_LOCK_SCREEN";
		public static final String ENABLE_LOCK_SCREEN_EVENT = "ENABLE_LOCK_SCREEN";
		public static final String ENABLE_CALENDAR_EVENT = "ENABLE_CALENDAR";
		public static final String ENABLE_SHORTCUT_EVENT = "ENABLE_SHORTCUT";
		public static final String ENABLE_OVERLAP_WINDOW_EVENT = "ENABLE_OVERLAP_WINDOW";
		public static final String IMPORT_CONTACT_BIRTHDAY_EVENT = "IMPORT_CONTACT_BIRTHDAY";
		public static final String NONE_CONTACT_BIRTHDAY_EVENT = "NONE_CONTACT_BIRTHDAY";
		public static final String PICK_MOMENT_IMAGE_EVENT = "PICK_MOMENT_IMAGE";
		public static final String CHNAGE_SHARE_PICTURE_EVENT = "CHNAGE_SHARE_PICTURE";
		public static final String PICK_TEMPLATE_IMAGE_EVENT = "PICK_TEMPLATE_IMAGE";
		public static final String USER_SIGN_IN_EVENT = "USER_SIGN_IN";
		public static final String USER_TRASH_CAN_EVENT = "USER_TRASH_CAN";


		public static final String CLICK_PREMIUM_YEARLY_EVENT = "CLICK_PREMIUM_YEARLY";
		public static final String CLICK_PREMIUM_PERMANENT_EVENT = "CLICK_PREMIUM_PERMANENT";

		public static final String CLICK_RATE_APP_EVENT = "CLICK_RATE_APP";
		public static final String CLICK_PAUSE_EVENT = "CLICK_PAUSE";
		public static final String SAVE_SHARE_IMAGE_EVENT = "SAVE_SHARE_IMAGE";
	}
}
