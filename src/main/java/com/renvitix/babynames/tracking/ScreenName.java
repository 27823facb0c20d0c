/*
 * Top-level values name screen groups, while each nested enum lists s_-prefixed names for screens
 * inside one group, all exposing the raw string through getValue. Because the nested sets are
 * distinct types, a value from one cannot be passed where another is expected.
 */
package com.renvitix.babynames.tracking;

public enum ScreenName {
    MAIN("main"),
    PARENTS_SETUP("parents_setup"),
    FIND_MATCHES("find_matches"),
    CHOOSE_NAMES_LIST("choose_name_list"),
    CONTACT("contact");

    private final String value;

    private ScreenName( String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Holds the single name for the main screen; the other nested enums share the same
     * field-and-getter shape.
     */
    public static enum MainScreenName {
        MAIN("s_main");

        private final String value;

        private MainScreenName( String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static enum ParentsScreenName {
        MAIN("s_parents_main");

        private final String value;

        private ParentsScreenName( String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static enum MatchesScreenName {
        MAIN("s_matches_main");

        private final String value;

        private MatchesScreenName( String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * The only nested enum with two entries, splitting the choose-names list into boy and girl
     * name screens.
     */
    public static enum ChooseNamesScreenName {
        BOY_NAMES("s_boy_choose_names_list"),
        GIRL_NAMES("s_girl_choose_names_list");

        private final String value;

        private ChooseNamesScreenName( String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static enum ContactScreenName {
        MAIN("s_contact_main");

        private final String value;

        private ContactScreenName( String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
