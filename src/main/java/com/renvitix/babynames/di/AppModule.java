/*
 * Shared factory, reached through INSTANCE, that builds the app-level objects: the authentication
 * use case, the update, billing and rating managers, the tracker, and the name and favorites use
 * cases. Each method null-checks its arguments, then constructs and returns a new object on every
 * call, and nothing is cached here. Repositories and Settings are not built here but passed in, so
 * callers must obtain them first, for example from DataModule, before asking for the use cases or
 * managers that wrap them.
 */
package com.renvitix.babynames.di;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.renvitix.babynames.tracking.AnalyticsTracker;
import com.renvitix.babynames.notification.BillingManager;
import com.renvitix.babynames.notification.BillingManager.BillingListener;
import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.choose_names.domain.use_case.GetFavoriteList;
import com.renvitix.babynames.choose_names.domain.use_case.GetNameList;
import com.renvitix.babynames.choose_names.domain.use_case.NameLikesUseCase;
import com.renvitix.babynames.storage.Settings;
import com.renvitix.babynames.matches.domain.use_case.GetMatches;
import com.renvitix.babynames.review.RatingManager;
import com.renvitix.babynames.update.AppUpdateManager;
import com.renvitix.babynames.update.AppUpdateManager.UpdatesListener;
import com.renvitix.babynames.main_menu.domain.use_case.AuthenticateUser;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    /**
     * The only instance. The constructor is private, so the provider classes reach the factory
     * methods through this field.
     */
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public final AuthenticateUser provideAuthDataSource() {
        // Wraps the process-wide FirebaseAuth instance, so every AuthenticateUser returned shares
        // the same underlying auth state.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        return new AuthenticateUser(firebaseAuth);
    }

    public final AppUpdateManager provideAppUpdateManager(Activity activity, UpdatesListener updatesListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(updatesListener, "updatesListener");
        return new AppUpdateManager(activity, updatesListener);
    }

    public final GetFavoriteList provideFavoritesUseCase(FavoriteRepository favoritesRepository) {
        Intrinsics.checkNotNullParameter(favoritesRepository, "favoritesRepository");
        return new GetFavoriteList(favoritesRepository);
    }

    public final GetNameList provideNamesUseCase(NamesRepository namesRepository) {
        Intrinsics.checkNotNullParameter(namesRepository, "namesRepository");
        return new GetNameList(namesRepository);
    }

    /**
     * Both repositories are needed: likes and unlikes go to the names repository, and saved
     * favorites go to the favorite repository.
     */
    public final NameLikesUseCase provideNameLikesUseCase(FavoriteRepository favoritesRepository, NamesRepository namesRepository) {
        Intrinsics.checkNotNullParameter(favoritesRepository, "favoritesRepository");
        Intrinsics.checkNotNullParameter(namesRepository, "namesRepository");
        return new NameLikesUseCase(favoritesRepository, namesRepository);
    }

    /**
     * Builds an AnalyticsTracker from the given context and returns it.
     */
    public final AnalyticsTracker provideLocalStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AnalyticsTracker(context);
    }

    /**
     * Passes the Activity, Settings and listener unchanged to BillingManager, in that order.
     */
    public final BillingManager provideBillingManager(Activity activity, Settings preferenceManager, BillingListener updatesListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(updatesListener, "updatesListener");
        return new BillingManager(activity, preferenceManager, updatesListener);
    }

    /**
     * Returns a GetMatches built on the given favorite repository.
     */
    public final GetMatches provideFavoritesGateway(FavoriteRepository favoritesRepository) {
        Intrinsics.checkNotNullParameter(favoritesRepository, "favoritesRepository");
        return new GetMatches(favoritesRepository);
    }

    public final RatingManager provideRatingManager(Activity activity, Settings preferenceManager) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        return new RatingManager(activity, preferenceManager);
    }
}
