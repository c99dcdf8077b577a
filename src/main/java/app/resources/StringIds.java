/*
 * Gives each string a named int constant in a final class with no methods or mutable state, so
 * text lookups can pass a name rather than a number. Names ascend by character code and their
 * values ascend with them, and no value repeats.
 */
package app.resources;

/**
 * All constants related to string resources for the library.
 */
public final class StringIds {
  // @formatter:off
  public static final int abc_action_bar_home_description=
      2131755009;
  public static final int abc_action_bar_up_description=
      2131755010;
  public static final int abc_action_menu_overflow_description=
      2131755011;
  public static final int abc_action_mode_done=
      2131755012;
  public static final int abc_activity_chooser_view_see_all=
      2131755013;
  /**
   * abc_activity_chooser_view_see_all (2131755013) comes before this name (2131755014) because an
   * underscore sorts below the letter c, not because of how the words read.
   */
  public static final int abc_activitychooserview_choose_application=
      2131755014;
  public static final int abc_capital_off=
      2131755015;
  public static final int abc_capital_on=
      2131755016;
  public static final int abc_menu_alt_shortcut_label=
      2131755017;
  public static final int abc_menu_ctrl_shortcut_label=
      2131755018;
  public static final int abc_menu_delete_shortcut_label=
      2131755019;
  public static final int abc_menu_enter_shortcut_label=
      2131755020;
  public static final int abc_menu_function_shortcut_label=
      2131755021;
  public static final int abc_menu_meta_shortcut_label=
      2131755022;
  public static final int abc_menu_shift_shortcut_label=
      2131755023;
  public static final int abc_menu_space_shortcut_label=
      2131755024;
  public static final int abc_menu_sym_shortcut_label=
      2131755025;
  public static final int abc_prepend_shortcut_label=
      2131755026;
  public static final int abc_search_hint=
      2131755027;
  public static final int abc_searchview_description_clear=
      2131755028;
  public static final int abc_searchview_description_query=
      2131755029;
  public static final int abc_searchview_description_search=
      2131755030;
  public static final int abc_searchview_description_submit=
      2131755031;
  public static final int abc_searchview_description_voice=
      2131755032;
  public static final int abc_shareactionprovider_share_with=
      2131755033;
  public static final int abc_shareactionprovider_share_with_application=
      2131755034;
  public static final int abc_toolbar_collapse_description=
      2131755035;
  /**
   * Values are consecutive up to abc_toolbar_collapse_description at 2131755035, then jump to
   * 2131755171 and 2131755175. So the number of fields says nothing about the range the values
   * cover, and new entries cannot be numbered by counting.
   */
  public static final int search_menu_title=
      2131755171;
  public static final int status_bar_notification_info_overflow=
      2131755175;
  // @formatter:on
}
