/*
 * Implements Favorite as a view over one mutable String-to-Object map, so the map can be written
 * to or read from a key-value store directly. Every property getter and setter reads or writes the
 * map under the property's own name, taken from the reflected property references, and all six
 * delegate fields point at that same map. The five-argument constructor starts from an empty
 * HashMap and fills every key except _id, while the map constructor wraps an existing map as is. A
 * getter whose key is absent throws NoSuchElementException.
 */
package com.renvitix.babynames.app.data.entity;

import com.renvitix.babynames.commons.domain.model.Favorite;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.Map;

public final class FavoriteMapEntity implements Favorite {
    /**
     * Element order fixes each property's map key: index 0 is _id, 1 parent, 2 gender, 3 babyName,
     * 4 meaning, 5 origin; the accessors index into this array, so reordering it would swap their
     * keys.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(FavoriteMapEntity.class, "_id", "get_id()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(FavoriteMapEntity.class, "parent", "getParent()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(FavoriteMapEntity.class, "gender", "getGender()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(FavoriteMapEntity.class, "babyName", "getBabyName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(FavoriteMapEntity.class, "meaning", "getMeaning()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(FavoriteMapEntity.class, "origin", "getOrigin()Ljava/lang/String;", 0))};
    private final Map babyNameDelegate;
    private final Map<String, Object> map;
    private final Map genderDelegate;
    private final Map idDelegate;
    private final Map meaningDelegate;
    private final Map originDelegate;
    private final Map parentDelegate;

    /**
     * The int argument is stored as the gender; get_id on the result throws until set_id has
     * stored an id.
     */
    public FavoriteMapEntity(String parent, int i, String babyName, String meaning, String origin) {
        this(new HashMap());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(babyName, "babyName");
        Intrinsics.checkNotNullParameter(meaning, "meaning");
        Intrinsics.checkNotNullParameter(origin, "origin");
        setParent(parent);
        setGender(i);
        setBabyName(babyName);
        setMeaning(meaning);
        setOrigin(origin);
    }

    /**
     * The map is held as given: later writes through the setters show up in the caller's map and
     * the other way round, and getMap returns the same instance.
     */
    public FavoriteMapEntity(Map<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.idDelegate = map;
        this.parentDelegate = map;
        this.genderDelegate = map;
        this.babyNameDelegate = map;
        this.meaningDelegate = map;
        this.originDelegate = map;
    }

    public final Map<String, Object> getMap() {
        return this.map;
    }

    public final long get_id() {
        // Casting to Number lets a value stored as either Integer or Long work; 5 stored as an
        // Integer yields 5L.
        return ((Number) MapsKt.getOrImplicitDefaultNullable(this.idDelegate, $$delegatedProperties[0].getName())).longValue();
    }

    public final void set_id(long id) {
        this.idDelegate.put($$delegatedProperties[0].getName(), Long.valueOf(id));
    }

    @Override
    public String getParent() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.parentDelegate, $$delegatedProperties[1].getName());
    }

    public void setParent(String parent) {
        Intrinsics.checkNotNullParameter(parent, "<set-?>");
        this.parentDelegate.put($$delegatedProperties[1].getName(), parent);
    }

    @Override
    public int getGender() {
        // A gender read back as a Long, such as 1L, still gives 1 through intValue.
        return ((Number) MapsKt.getOrImplicitDefaultNullable(this.genderDelegate, $$delegatedProperties[2].getName())).intValue();
    }

    public void setGender(int i) {
        this.genderDelegate.put($$delegatedProperties[2].getName(), Integer.valueOf(i));
    }

    @Override
    public String getBabyName() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.babyNameDelegate, $$delegatedProperties[3].getName());
    }

    public void setBabyName(String babyName) {
        Intrinsics.checkNotNullParameter(babyName, "<set-?>");
        this.babyNameDelegate.put($$delegatedProperties[3].getName(), babyName);
    }

    @Override
    public String getMeaning() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.meaningDelegate, $$delegatedProperties[4].getName());
    }

    public void setMeaning(String meaning) {
        Intrinsics.checkNotNullParameter(meaning, "<set-?>");
        this.meaningDelegate.put($$delegatedProperties[4].getName(), meaning);
    }

    @Override
    public String getOrigin() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.originDelegate, $$delegatedProperties[5].getName());
    }

    public void setOrigin(String origin) {
        Intrinsics.checkNotNullParameter(origin, "<set-?>");
        this.originDelegate.put($$delegatedProperties[5].getName(), origin);
    }
}
