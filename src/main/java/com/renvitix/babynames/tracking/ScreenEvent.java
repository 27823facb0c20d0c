/*
 * Tracking strings for screens, drawer menu entries, the new-version and required-version dialogs
 * with their ok and dismissed outcomes, parent favorites and sharing. Constant names differ from
 * their strings in places, such as DRAWER_PARENTS_SCREEN mapping to menu_parents, so look up the
 * string before matching reported data.
 */
package com.renvitix.babynames.tracking;

public enum ScreenEvent {
    BOY("boy"),
    GIRL("girl"),
    MATCHES("matches"),
    PARENT1_CHOOSE("parent1_choose"),
    PARENT2_CHOOSE("parent2_choose"),
    DRAWER_PARENTS_SCREEN("menu_parents"),
    DRAWER_BOY_NAMES_SCREEN("menu_boy_names"),
    DRAWER_GIRL_NAMES_SCREEN("menu_girl_names"),
    DRAWER_CONTACT_SCREEN("menu_contact"),
    DRAWER_REMOVE_ADS("menu_remove_ads"),
    NEW_APP_VERSION("main_new_version_dialog"),
    REQUIRED_APP_VERSION("main_required_version_dialog"),
    NEW_APP_OK("main_new_version_ok"),
    NEW_APP_DISMISSED("main_new_version_dismissed"),
    REQUIRED_APP_OK("main_required_version_ok"),
    REQUIRED_APP_DISMISSED("main_required_version_dismissed"),
    SHOW_PARENT1_FAVORITES("main_show_parent1_favorites"),
    SHOW_PARENT2_FAVORITES("main_show_parent2_favorites"),
    SHARE("share");

    private final String value;

    private ScreenEvent( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
