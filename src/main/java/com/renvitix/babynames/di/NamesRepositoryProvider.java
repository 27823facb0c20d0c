/*
 * Static entry point returning a new names repository from DataModule. It throws an exception if
 * the result is null.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.repository.NamesRepository;

import dagger.internal.Preconditions;

public final class NamesRepositoryProvider {
    public static NamesRepository provideNamesRepository() {
        NamesRepository repository = DataModule.INSTANCE.provideNamesRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
