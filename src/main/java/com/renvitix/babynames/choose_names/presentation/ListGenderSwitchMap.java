/*
 * Holds a table indexed by Gender ordinal that gives 1 for FEMALE and 2 for MALE. The array is
 * sized to every constant, so any other constant maps to 0.
 */
package com.renvitix.babynames.choose_names.presentation;

import com.renvitix.babynames.commons.domain.model.Gender;

/**
 * Maps {@link Gender} ordinals to switch case indexes.
 */
public final class ListGenderSwitchMap {
    public static final int[] $SwitchMap$com$renvitix$babynames$core$data$model$Gender = new int[Gender.values().length];

    static {
        $SwitchMap$com$renvitix$babynames$core$data$model$Gender[Gender.FEMALE.ordinal()] = 1;
        $SwitchMap$com$renvitix$babynames$core$data$model$Gender[Gender.MALE.ordinal()] = 2;
    }
}
