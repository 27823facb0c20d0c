/*
 * Memberless marker type that ActivityScope accepts as its owner.
 */
package com.renvitix.babynames.base;

public interface ScopeOwner {
}
