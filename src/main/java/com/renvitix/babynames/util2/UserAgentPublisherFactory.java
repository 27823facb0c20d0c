package com.renvitix.babynames.util2;

/**
 * Stateless factory, so one shared instance serves every lookup.
 */
final class UserAgentPublisherFactory implements com.google.firebase.components.ComponentFactory {
    private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    private UserAgentPublisherFactory() {
    }

    public static com.google.firebase.components.ComponentFactory getInstance() {
        return INSTANCE;
    }

    /**
     * container.setOf gives an empty set when nothing registered a LibraryVersion.
     */
    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // Builds the combined value from every LibraryVersion in the container's set plus the
        // GlobalLibraryVersionRegistrar singleton.
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class),
                GlobalLibraryVersionRegistrar.getInstance());
    }
}
