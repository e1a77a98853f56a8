/*
 * Maps string names to int constants starting at 2131623936. The names from
 * abc_action_bar_home_description to abc_toolbar_collapse_description take 2131623936 through
 * 2131623962, one apart. The blank finals among them get their values in the static block at class
 * initialization. The rest are compile-time constants, copied into any code that reads them.
 */
package app.res;

public final class StringRes {

  public static final int abc_action_bar_home_description = 2131623936;

  /**
   * Blank final set to 2131623937 in the static block, between abc_action_bar_home_description
   * (2131623936) and abc_action_menu_overflow_description (2131623938).
   */
  public static final int abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = 2131623938;

  public static final int abc_action_mode_done = 2131623939;
  public static final int abc_activity_chooser_view_see_all = 2131623940;
  public static final int abc_activitychooserview_choose_application = 2131623941;
  public static final int abc_capital_off = 2131623942;
  public static final int abc_capital_on = 2131623943;

  /**
   * The ten names from here through abc_prepend_shortcut_label are all blank finals and take
   * 2131623944 to 2131623953 in the static block, so none of them can appear as a switch case
   * label.
   */
  public static final int abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label;
  public static final int abc_search_hint = 2131623954;
  public static final int abc_searchview_description_clear = 2131623955;
  public static final int abc_searchview_description_query = 2131623956;

  public static final int abc_searchview_description_search;

  public static final int abc_searchview_description_submit = 2131623958;
  public static final int abc_searchview_description_voice = 2131623959;
  public static final int abc_shareactionprovider_share_with = 2131623960;
  public static final int abc_shareactionprovider_share_with_application = 2131623961;
  public static final int abc_toolbar_collapse_description = 2131623962;
  /**
   * The sequence jumps from 2131623962 to 2131624067, then from 2131624074 to 2131624077.
   * Values run consecutively, one apart, from s1 through s7.
   */
  public static final int s1 = 2131624067;
  public static final int s2 = 2131624068;
  public static final int s3 = 2131624069;
  public static final int s4 = 2131624070;
  public static final int s5 = 2131624071;
  public static final int s6 = 2131624072;
  public static final int s7 = 2131624073;
  public static final int search_menu_title = 2131624074;
  public static final int status_bar_notification_info_overflow = 2131624077;

  static {
    // Each blank final above is assigned here exactly once; dropping a line is a compile error,
    // and reusing a value from an inline field would make the two names equal.
    abc_action_bar_up_description = 2131623937;
    abc_menu_alt_shortcut_label = 2131623944;
    abc_menu_ctrl_shortcut_label = 2131623945;
    abc_menu_delete_shortcut_label = 2131623946;
    abc_menu_enter_shortcut_label = 2131623947;
    abc_menu_function_shortcut_label = 2131623948;
    abc_menu_meta_shortcut_label = 2131623949;
    abc_menu_shift_shortcut_label = 2131623950;
    abc_menu_space_shortcut_label = 2131623951;
    abc_menu_sym_shortcut_label = 2131623952;
    abc_prepend_shortcut_label = 2131623953;
    // Gets 2131623957, between the query (2131623956) and submit (2131623958) descriptions
    // declared inline.
    abc_searchview_description_search = 2131623957;
  }
}
