package com.renvitix.babynames.util2;

/**
 * Supplies one string, e.g. DefaultUserAgentPublisher's list of "name/version" pairs.
 */
public interface UserAgentPublisher {
    /**
     * Read on every call; the value may change between calls.
     */
    String getUserAgent();
}
