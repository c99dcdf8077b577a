/*
 * Integer ids for string resources; the rta_dialog ids are the defaults MainActivity uses for the
 * rate dialog text when the matching config field is 0.
 */
package app.ratedialog;

/** String resource ids used by the rate dialog */
public final class ResourceIds {
  /**
   * Each value must match the id built for the resource of the same name, or lookups show other
   * text or fail to find the resource.
   */
  public static final int abc_action_bar_home_description = 2131755009;
  public static final int abc_action_bar_up_description = 2131755010;
  public static final int abc_action_menu_overflow_description = 2131755011;
  public static final int abc_action_mode_done = 2131755012;
  public static final int abc_activity_chooser_view_see_all = 2131755013;
  public static final int abc_activitychooserview_choose_application = 2131755014;
  public static final int abc_capital_off = 2131755015;
  public static final int abc_capital_on = 2131755016;
  public static final int abc_search_hint = 2131755027;
  public static final int abc_searchview_description_clear = 2131755028;
  public static final int abc_searchview_description_query = 2131755029;
  public static final int abc_searchview_description_search = 2131755030;
  public static final int abc_searchview_description_submit = 2131755031;
  public static final int abc_searchview_description_voice = 2131755032;
  public static final int abc_shareactionprovider_share_with = 2131755033;
  public static final int abc_shareactionprovider_share_with_application = 2131755034;
  public static final int abc_toolbar_collapse_description = 2131755035;
  /**
   * These five are blank finals set in the static block, so they are not compile-time constants:
   * other classes read them at run time instead of copying the values in when compiled.
   */
  public static final int rta_dialog_cancel;
  public static final int rta_dialog_message;
  public static final int rta_dialog_no;
  public static final int rta_dialog_ok;
  public static final int rta_dialog_title;
  public static final int search_menu_title = 2131755171;
  public static final int status_bar_notification_info_overflow = 2131755175;

  static {
    rta_dialog_cancel = 2131755159;
    rta_dialog_message = 2131755160;
    rta_dialog_no = 2131755161;
    rta_dialog_ok = 2131755162;
    rta_dialog_title = 2131755163;
  }
}
