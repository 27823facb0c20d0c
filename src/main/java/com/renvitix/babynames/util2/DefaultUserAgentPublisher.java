package com.renvitix.babynames.util2;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Publishes the LibraryVersion set as one space-separated string.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String userAgent;
    private final GlobalLibraryVersionRegistrar registrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar registrar) {
        // The set is turned into a string once; later changes to it are not seen.
        this.userAgent = toUserAgent(set);
        this.registrar = registrar;
    }

    /**
     * Declares UserAgentPublisher as depending on the full set of LibraryVersion components, built
     * through UserAgentPublisherFactory.
     */
    public static com.google.firebase.components.Component<UserAgentPublisher> component() {
        com.google.firebase.components.Component.Builder builder =
                com.google.firebase.components.Component.builder(UserAgentPublisher.class);
        // Collects every LibraryVersion registered with intoSet; an empty set is allowed.
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(UserAgentPublisherFactory.getInstance());
        return builder.build();
    }

    /**
     * Joins entries as "name/version" pairs separated by single spaces, e.g. two entries give
     * "x/1 y/2"; an empty set gives "".
     */
    private static String toUserAgent(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // No separator after the last entry.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // The registrar's set is read again on every call, so entries added after construction
        // still show up.
        if (this.registrar.getRegisteredVersions().isEmpty()) {
            // Avoids a trailing space when the registrar holds nothing.
            return this.userAgent;
        }
        // With userAgent=x/1 and the registrar holding z/3 the result is "x/1 z/3".
        return this.userAgent + " " + toUserAgent(this.registrar.getRegisteredVersions());
    }
}
