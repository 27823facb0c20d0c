/*
 * Dependency-injection base for MatchesActivity, built on Hilt's ActivityComponentManager. The
 * activity gets at most one manager, created on first use. generatedComponent returns that
 * manager's component. onCreate casts the component to MatchesActivityInjector and injects the
 * activity before BaseActivity's own onCreate runs.
 */
package com.renvitix.babynames.matches.presentation;

import android.os.Bundle;

import com.renvitix.babynames.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MatchesBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   /**
    * Declared volatile so that a thread reading it outside the lock sees a fully constructed
    * manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();

   // Creates the component manager once, using double-checked locking.
   public final ActivityComponentManager getActivityComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second check runs inside the lock because another thread may have created the
            // manager while this one waited. Without it, a second manager could be built.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectDependencies() {
      // The cast only works if the component implements MatchesActivityInjector. The cast on the
      // next line means any subclass other than MatchesActivity fails with ClassCastException.
      MatchesActivityInjector injector = (MatchesActivityInjector)this.generatedComponent();
      injector.inject((MatchesActivity)this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getActivityComponentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injecting before super.onCreate means presenter is set by the time BaseActivity.onCreate,
      // and the view setup it may trigger, calls getScope.
      this.injectDependencies();
      super.onCreate(savedInstanceState);
   }
}
