/*
 * Static entry point that wraps the given names repository in a GetNameList through AppModule. It
 * throws if the result is null.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.choose_names.domain.use_case.GetNameList;

import dagger.internal.Preconditions;

public final class NamesUseCaseProvider {
    public static GetNameList provideNamesUseCase(NamesRepository namesRepository) {
        GetNameList useCase = AppModule.INSTANCE.provideNamesUseCase(namesRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
