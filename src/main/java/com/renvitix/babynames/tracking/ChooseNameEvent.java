/*
 * Event strings for the name list's favorite, unfavorite, search, filter and show-favorites
 * actions, each prefixed choose_name_list and read through getValue.
 */
package com.renvitix.babynames.tracking;

public enum ChooseNameEvent {
    FAVORITE_NAME("choose_name_list_favorite_name"),
    UNFAVORITE_NAME("choose_name_list_unfavorite_name"),
    SEARCH("choose_name_list_search"),
    FILTER("choose_name_list_filter"),
    SHOW_FAVORITES("choose_name_list_show_favorites");

    private final String value;

    private ChooseNameEvent( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
