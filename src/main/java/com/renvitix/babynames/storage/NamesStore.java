/*
 * Each setter writes one key through apply, which updates the in-memory map at once and saves to
 * the file in the background, so getters see the value right away. All instances open the same
 * private file, names_store, so a value saved by one instance is read by any other. Parent types
 * are not stored separately: the Settings type getters return the gender keys. The filter name is
 * held as a Gender constant name.
 */
package com.renvitix.babynames.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvitix.babynames.commons.domain.model.Gender;
import com.renvitix.babynames.commons.domain.model.ParentType;

/**
 * Settings kept in SharedPreferences. Before anything is saved, parent 1 reads as Dad, parent 2 as
 * Mom, the chosen gender as FEMALE, names as empty and the timestamp as 0 (parents not set).
 */
public final class NamesStore implements Settings {
    private final SharedPreferences preferences;

    public NamesStore(Context context) {
        this.preferences = context.getSharedPreferences("names_store", Context.MODE_PRIVATE);
    }

    private String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        // Each put opens its own editor and applies it, so several setters in a row are separate
        // writes, not one atomic change.
        preferences.edit().putString(key, value).apply();
    }

    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public long getTimestamp() {
        return preferences.getLong("timestamp", 0L);
    }

    @Override
    public void setTimestamp(long timestamp) {
        putLong("timestamp", timestamp);
    }

    public String getParent1Gender() {
        return getString("parent1Gender", ParentType.DAD.getValue());
    }

    public void setParent1Gender(String parent1Gender) {
        putString("parent1Gender", parent1Gender);
    }

    public String getParent2Gender() {
        return getString("parent2Gender", ParentType.MOM.getValue());
    }

    public void setParent2Gender(String parent2Gender) {
        putString("parent2Gender", parent2Gender);
    }

    /**
     * Parent 1's type.
     */
    @Override
    public String getParent1Type() {
        // Same key as getParent1Gender, so with nothing saved this reads "dad".
        return getParent1Gender();
    }

    /**
     * Parent 2's type.
     */
    @Override
    public String getParent2Type() {
        return getParent2Gender();
    }

    @Override
    public String getParent1Name() {
        return getString("parent1Name", "");
    }

    public void setParent1Name(String parent1Name) {
        putString("parent1Name", parent1Name);
    }

    @Override
    public String getParent2Name() {
        return getString("parent2Name", "");
    }

    public void setParent2Name(String parent2Name) {
        putString("parent2Name", parent2Name);
    }

    @Override
    public String getFilterName() {
        // The default is the enum name "FEMALE", not its code "female"; stored values take the
        // same form, such as "MALE".
        return getString("filterName", Gender.FEMALE.toString());
    }

    @Override
    public void setFilterName(String filterName) {
        putString("filterName", filterName);
    }

    @Override
    public void setCount(long count) {
        putLong("count", count);
    }

    @Override
    public long getCount() {
        return preferences.getLong("count", 0L);
    }

    @Override
    public long getTotal() {
        return preferences.getLong("total", 0L);
    }
}
