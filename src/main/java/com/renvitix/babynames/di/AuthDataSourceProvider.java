/*
 * Static entry point returning AppModule's AuthenticateUser, with a check that turns a null result
 * into an immediate exception.
 */
package com.renvitix.babynames.di;

import com.renvitix.babynames.main_menu.domain.use_case.AuthenticateUser;

import dagger.internal.Preconditions;

public final class AuthDataSourceProvider {
    public static AuthenticateUser provideAuthDataSource() {
        AuthenticateUser authDataSource = AppModule.INSTANCE.provideAuthDataSource();
        Preconditions.checkNotNull(authDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return authDataSource;
    }
}
