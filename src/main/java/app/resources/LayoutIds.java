/*
 * Maps each layout name to a fixed int through public static final fields of a final class, so
 * code can name a layout instead of repeating its number. There is no logic, state or call order.
 * As in the drawable table, names ascend by character code, values ascend with them, and each
 * value is used once.
 */
package app.resources;

/**
 * All constants related to layout resources for the library.
 */
public final class LayoutIds {
  // @formatter:off
  public static final int abc_action_bar_title_item=
      2131492864;
  /**
   * Values run consecutively from 2131492864 here to 2131492891 for abc_tooltip. Inserting a new
   * name inside this run would mean renumbering every later field to keep name order and value
   * order matching.
   */
  public static final int abc_action_bar_up_container=
      2131492865;
  public static final int abc_action_menu_item_layout=
      2131492866;
  public static final int abc_action_menu_layout=
      2131492867;
  public static final int abc_action_mode_bar=
      2131492868;
  public static final int abc_action_mode_close_item_material=
      2131492869;
  public static final int abc_activity_chooser_view=
      2131492870;
  public static final int abc_activity_chooser_view_list_item=
      2131492871;
  public static final int abc_alert_dialog_button_bar_material=
      2131492872;
  public static final int abc_alert_dialog_material=
      2131492873;
  public static final int abc_alert_dialog_title_material=
      2131492874;
  public static final int abc_cascading_menu_item_layout=
      2131492875;
  public static final int abc_dialog_title_material=
      2131492876;
  public static final int abc_expanded_menu_layout=
      2131492877;
  public static final int abc_list_menu_item_checkbox=
      2131492878;
  public static final int abc_list_menu_item_icon=
      2131492879;
  public static final int abc_list_menu_item_layout=
      2131492880;
  public static final int abc_list_menu_item_radio=
      2131492881;
  public static final int abc_popup_menu_header_item_layout=
      2131492882;
  public static final int abc_popup_menu_item_layout=
      2131492883;
  public static final int abc_screen_content_include=
      2131492884;
  public static final int abc_screen_simple=
      2131492885;
  public static final int abc_screen_simple_overlay_action_mode=
      2131492886;
  public static final int abc_screen_toolbar=
      2131492887;
  public static final int abc_search_dropdown_item_icons_2line=
      2131492888;
  public static final int abc_search_view=
      2131492889;
  public static final int abc_select_dialog_material=
      2131492890;
  public static final int abc_tooltip=
      2131492891;
  /**
   * After abc_tooltip at 2131492891 the values skip to 2131492901, and later to 2131492950. The
   * entries from here on are unique and increasing but not consecutive.
   */
  public static final int custom_dialog=
      2131492901;
  public static final int notification_action=
      2131492950;
  public static final int notification_action_tombstone=
      2131492951;
  /**
   * notification_template_custom_big is 2131492958 while notification_action_tombstone is
   * 2131492951, a gap of seven, so neighbouring names do not imply neighbouring values.
   */
  public static final int notification_template_custom_big=
      2131492958;
  public static final int notification_template_icon_group=
      2131492959;
  public static final int notification_template_part_chronometer=
      2131492963;
  public static final int notification_template_part_time=
      2131492964;
  public static final int select_dialog_item_material=
      2131492981;
  public static final int select_dialog_multichoice_material=
      2131492982;
  public static final int select_dialog_singlechoice_material=
      2131492983;
  /**
   * The last value, 2131492984, fits in an int below 2147483647. Like every field here it is a
   * compile-time constant, so callers compiled against an older number keep that number until they
   * are rebuilt.
   */
  public static final int support_simple_spinner_dropdown_item=
      2131492984;
  // @formatter:on
}
