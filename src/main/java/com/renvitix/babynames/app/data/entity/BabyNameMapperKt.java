/*
 * Converts database name records into domain BabyName objects, singly or as a whole list in input
 * order; gender is not carried over.
 */
package com.renvitix.babynames.app.data.entity;

import com.renvitix.babynames.commons.domain.model.BabyName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BabyNameMapperKt {
    public static final BabyName toBabyName(BabyNameEntity babyNameEntity) {
        Intrinsics.checkNotNullParameter(babyNameEntity, "$this$toBabyName");
        // Each getter throws if its field is unset, so one incomplete record aborts the mapping.
        return new BabyName(babyNameEntity.getName(), babyNameEntity.getOrigin(), babyNameEntity.getMeaning());
    }

    public static final List<BabyName> toBabyNames(List<BabyNameEntity> babyNameEntities) {
        Intrinsics.checkNotNullParameter(babyNameEntities, "$this$toBabyNames");
        List<BabyNameEntity> list = babyNameEntities;
        // The input is a List, so its size becomes the initial capacity (3 entities give capacity
        // 3); the 10 applies only to non-collection iterables.
        List<BabyName> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (BabyNameEntity entity : list) {
            arrayList.add(toBabyName(entity));
        }
        return arrayList;
    }
}
