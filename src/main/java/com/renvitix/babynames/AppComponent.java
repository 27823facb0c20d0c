/*
 * Holds the app's dependency graph for Hilt and wires presenters into screens. AppComponent keeps
 * the application context module and two repositories that are created once and shared by every
 * screen. retainedComponentBuilder yields a FragmentComponentImpl per retained screen, and its
 * builder makes an ActivityComponentImpl for one Activity. That component builds a fresh presenter
 * with its use cases on each inject call and sets it on MainActivity, ChooseNamesListActivity or
 * MatchesActivity, and a nested view component does the same for BabyNamesSearchView.
 * AppComponentBuilder needs setAppModule before build.
 */
package com.renvitix.babynames;

import android.app.Activity;
import android.view.View;

import com.renvitix.babynames.choose_names.presentation.ChooseNamesListActivity;
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListInjector;
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListPresenter;
import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchPresenter;
import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchView;
import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchViewInjector;
import com.renvitix.babynames.di.AppUpdateManagerProvider;
import com.renvitix.babynames.di.AuthDataSourceProvider;
import com.renvitix.babynames.di.BillingManagerProvider;
import com.renvitix.babynames.di.FavoriteRepositoryProvider;
import com.renvitix.babynames.di.FavoritesGatewayProvider;
import com.renvitix.babynames.di.FavoritesUseCaseProvider;
import com.renvitix.babynames.di.LocalStorageProvider;
import com.renvitix.babynames.di.NameLikesUseCaseProvider;
import com.renvitix.babynames.di.NamesRepositoryProvider;
import com.renvitix.babynames.di.NamesUseCaseProvider;
import com.renvitix.babynames.di.PreferenceManagerProvider;
import com.renvitix.babynames.di.RatingManagerProvider;
import com.renvitix.babynames.storage.Settings;
import com.renvitix.babynames.main_menu.presentation.MainActivity;
import com.renvitix.babynames.main_menu.presentation.MainMenuPresenterInjector;
import com.renvitix.babynames.main_menu.presentation.MainPresenter;
import com.renvitix.babynames.matches_di.module.MatchesActivityFactory;
import com.renvitix.babynames.matches.domain.use_case.GetMatches;
import com.renvitix.babynames.matches.presentation.MatchesActivity;
import com.renvitix.babynames.matches.presentation.MatchesPresenter;
import com.renvitix.babynames.matches.presentation.MatchesPresenterInjector;
import com.renvitix.babynames.main_di.module.MainActivityFactory;
import com.renvitix.babynames.main_di.module.MainMenuBuilderFactory;
import com.renvitix.babynames.main_di.module.MainMenuComponentFactory;
import com.renvitix.babynames.app.di.ActivityProviderFactory;
import com.renvitix.babynames.app.di.SearchViewProviderFactory;
import com.renvitix.babynames.repository.FavoriteRepository;
import com.renvitix.babynames.repository.NamesRepository;
import com.renvitix.babynames.choose_names.domain.use_case.GetFavoriteList;
import com.renvitix.babynames.choose_names.domain.use_case.GetNameList;
import com.renvitix.babynames.choose_names.domain.use_case.NameLikesUseCase;
import com.renvitix.babynames.review.RatingManager;
import com.renvitix.babynames.notification.BillingManager;
import com.renvitix.babynames.tracking.AnalyticsTracker;
import com.renvitix.babynames.update.AppUpdateManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

public final class AppComponent extends ApplicationComponent {
    /**
     * Starts as a MemoizedSentinel marker meaning not yet created; volatile so a thread reading
     * outside the lock sees the repository once another thread has stored it.
     */
    private volatile Object namesRepository = new MemoizedSentinel();
    private volatile Object favoriteRepository = new MemoizedSentinel();

    /**
     * Supplies the application context that getSettings passes to the preferences provider.
     */
    private final ApplicationContextModule appModule;


    /**
     * Create the application component.
     */
    private AppComponent(ApplicationContextModule appModule){
        this.appModule = appModule;
    }

    /**
     * The only way to create the component; see AppComponentBuilder for the module it requires.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Created once on first use, with double-checked locking.
    private FavoriteRepository getFavoriteRepository() {
        Object local = favoriteRepository;
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself; each field has its own sentinel, so creating
            // one repository never waits on the other.
            synchronized (local) {
                // Read again under the lock because another thread may have stored the repository
                // while this one waited, and a second instance would break sharing.
                local = favoriteRepository;
                if (local instanceof MemoizedSentinel) {
                    local = FavoriteRepositoryProvider.provideFavoriteRepository();
                    // Throws IllegalStateException if the provider call recursively set the field
                    // to a different instance in the meantime.
                    DoubleCheck.reentrantCheck(favoriteRepository, local);
                    favoriteRepository = local;
                }
            }
        }
        return (FavoriteRepository) local;
    }

    /**
     * Same once-only creation as getFavoriteRepository, for the names repository.
     */
    private NamesRepository getNamesRepository() {
        Object local = namesRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namesRepository;
                if (local instanceof MemoizedSentinel) {
                    local = NamesRepositoryProvider.provideNamesRepository();
                    DoubleCheck.reentrantCheck(namesRepository, local);
                    namesRepository = local;
                }
            }
        }
        return (NamesRepository) local;
    }

    /**
     * Not cached: every call asks the preferences provider again with the application context, so
     * each presenter or manager triggers its own lookup.
     */
    private Settings getSettings() {
        return PreferenceManagerProvider.providePreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * BabyNamesApp takes no injected members, so nothing is set here, though
     * BabyNamesBaseApplication.onCreate still calls it.
     */
    @Override
    public void inject(BabyNamesApp application) {

    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call, and each build then creates a separate screen
        // component.
        return new ScreenComponentBuilder();
    }

    /**
     * Component for one Activity. Apart from the two repositories, which come from the outer
     * component's once-only getters, every provide or create method calls its provider or
     * constructor anew each time with nothing cached here, so two inject calls yield two unrelated
     * presenters.
     */
    private final class ActivityComponentImpl extends ActivityComponent {
        private final Activity activity;

        private ActivityComponentImpl(Activity activity) {
            this.activity = activity;
        }

        /**
         * The update manager takes both the activity and an updates listener derived from that
         * same activity.
         */
        private AppUpdateManager provideNavigator() {
            return AppUpdateManagerProvider.provideAppUpdateManager(activity, provideRouterHolder());
        }

        private AppUpdateManager.UpdatesListener provideRouterHolder() {
            return MainMenuComponentFactory.provideMainMenuComponent(activity);
        }

        /**
         * Combines the activity, a fresh Settings lookup and a billing listener built from the
         * same activity.
         */
        private BillingManager provideBillingManager() {
            return BillingManagerProvider.provideBillingManager(activity, getSettings(), provideBillingListener());
        }

        private ChooseNamesListActivity provideChooseNamesListActivity() {
            return ActivityProviderFactory.provideActivity(activity);
        }

        /**
         * A new presenter per call; its use cases wrap the shared repositories, so the list screen
         * and the matches screen read the same FavoriteRepository.
         */
        private ChooseNamesListPresenter createChooseNamesPresenter() {
            return new ChooseNamesListPresenter(provideChooseNamesListActivity(), provideGetNameList(), provideGetFavoriteList(), provideNameLikesUseCase(), provideAnalyticsTracker());
        }

        /**
         * GetFavoriteList and GetMatches both wrap the one FavoriteRepository held by
         * AppComponent.
         */
        private GetFavoriteList provideGetFavoriteList() {
            return FavoritesUseCaseProvider.provideFavoritesUseCase(getFavoriteRepository());
        }

        private GetMatches provideGetMatches() {
            return FavoritesGatewayProvider.provideFavoritesGateway(getFavoriteRepository());
        }

        private GetNameList provideGetNameList() {
            return NamesUseCaseProvider.provideNamesUseCase(getNamesRepository());
        }

        private RatingManager provideRatingManager() {
            return RatingManagerProvider.provideRatingManager(activity ,getSettings());
        }

        private MainActivity provideMainActivity() {
            return MainActivityFactory.provideMainActivity(activity);
        }

        /**
         * Assembles seven collaborators; the billing manager and the update manager each get their
         * own listener built from the activity field.
         */
        private MainPresenter createMainPresenter() {
            return new MainPresenter(provideMainActivity(), AuthDataSourceProvider.provideAuthDataSource(), getSettings(), provideGetFavoriteList(), provideBillingManager(), provideNavigator(), provideAnalyticsTracker());
        }

        private MatchesActivity provideMatchesActivity() {
            return MatchesActivityFactory.provideMatchesActivity(activity);
        }

        /**
         * Settings and the tracker are fetched anew here, not shared with other presenters.
         */
        private MatchesPresenter createMatchesPresenter() {
            return new MatchesPresenter(provideMatchesActivity(), getSettings(), provideGetMatches(), provideRatingManager(), provideAnalyticsTracker());
        }

        /**
         * Needs both shared repositories, so a first use here may create either of them.
         */
        private NameLikesUseCase provideNameLikesUseCase() {
            return NameLikesUseCaseProvider.provideNameLikesUseCase(getFavoriteRepository(), getNamesRepository());
        }

        /**
         * The tracker comes from the local-storage provider with this activity; each presenter
         * triggers its own call.
         */
        private AnalyticsTracker provideAnalyticsTracker() {
            return LocalStorageProvider.provideLocalStorage(activity);
        }

        private BillingManager.BillingListener provideBillingListener() {
            return MainMenuBuilderFactory.provideMainMenuBuilder(activity);
        }

        /**
         * Sets the presenter through the static injector and hands back the same instance.
         */
        private ChooseNamesListActivity injectChooseNamesActivity(ChooseNamesListActivity instance) {
            ChooseNamesListInjector.injectPresenter(instance, createChooseNamesPresenter());
            return instance;
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            MainMenuPresenterInjector.setPresenter(instance, createMainPresenter());
            return instance;
        }

        private MatchesActivity injectMatchesActivity(MatchesActivity instance) {
            MatchesPresenterInjector.setPresenter(instance, createMatchesPresenter());
            return instance;
        }

        /**
         * The parameter hides the activity field: the presenter goes onto the parameter, but its
         * collaborators are built from the field, so this component must have been built for the
         * same activity.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl();
        }

        @Override
        public void inject(ChooseNamesListActivity activity) {
            injectChooseNamesActivity(activity);
        }

        @Override
        public void inject(MatchesActivity activity) {
            injectMatchesActivity(activity);
        }

        /**
         * Component for one View; each inject builds a new search presenter from the view field.
         */
        private final class ViewComponentImpl extends ViewComponent {
            private final View view;

            private ViewComponentImpl(View view) {
                this.view = view;
            }

            private BabyNamesSearchView provideSearchView() {
                return SearchViewProviderFactory.provideSearchView(view);
            }

            private BabyNamesSearchPresenter createSearchViewPresenter() {
                return new BabyNamesSearchPresenter(provideSearchView());
            }

            private BabyNamesSearchView injectSearchView(BabyNamesSearchView instance) {
                BabyNamesSearchViewInjector.injectPresenter(instance, createSearchViewPresenter());
                return instance;
            }

            /**
             * As with the activity injects, the parameter hides the field and the presenter is
             * built from the field view, so pass the view this component was built for.
             */
            @Override
            public void inject(BabyNamesSearchView view) {
                injectSearchView(view);
            }
        }

        /**
         * The view must be given through view or setView before build is called.
         */
        private final class ViewComponentBuilderImpl implements ViewComponentBuilder {
            private View view;

            @Override
            public ViewComponentBuilder view(View view) {
                setView(view);
                return this;
            }

            @Override
            public ViewComponent build() {
                // Throws IllegalStateException when no view was set.
                Preconditions.checkBuilderRequirement(view, View.class);
                return new ViewComponentImpl(view);
            }

            public final ViewComponentBuilderImpl setView(View view) {
                // Rejects null with a NullPointerException, so a built component always holds a
                // view.
                Preconditions.checkNotNull(view);
                this.view = view;
                return this;
            }
        }
    }

    /**
     * Holds only its retained lifecycle; each call returns a fresh activity builder.
     */
    private final class FragmentComponentImpl extends FragmentComponent {
        /**
         * Created once per screen component; each call to getActivityRetainedLifecycle returns
         * this same object.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl();
        }

        /**
         * Same rules as the view builder: the activity is required and null is rejected.
         */
        private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                setActivity(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Throws IllegalStateException when no activity was set.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponentImpl(activity);
            }

            public final ActivityComponentBuilderImpl setActivity(Activity activity) {
                Preconditions.checkNotNull(activity);
                this.activity = activity;
                return this;
            }
        }
    }

    /**
     * Every call to retainedComponentBuilder() returns a new screen component.
     */
    private final class ScreenComponentBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl();
        }
    }

    /**
     * setAppModule must be called before build. Each build makes a new AppComponent with its own
     * repository fields, so repositories are shared only within one component.
     */
    public static final class AppComponentBuilder {
        private ApplicationContextModule appModule;
        private AppComponentBuilder() {
        }

        public final AppComponentBuilder setAppModule(ApplicationContextModule appModule) {
            // A null module fails here with a NullPointerException rather than later in build.
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public final ApplicationComponent build() {
            // Throws IllegalStateException if setAppModule was never called.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponent(appModule);
        }
    }
}
