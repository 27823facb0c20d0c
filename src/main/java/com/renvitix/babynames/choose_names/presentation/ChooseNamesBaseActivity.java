/*
 * Supplies the Hilt component for the activity and injects it before creation. getComponentManager
 * builds one ActivityComponentManager on first use. generatedComponent asks that manager for the
 * component, which inject casts to ChooseNamesListComponent to fill a ChooseNamesListActivity. The
 * running instance must be a ChooseNamesListActivity, or the cast in inject throws
 * ClassCastException.
 */
package com.renvitix.babynames.choose_names.presentation;

import android.os.Bundle;

import com.renvitix.babynames.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects the dependencies of {@link ChooseNamesListActivity} before it is created.
 */
public abstract class ChooseNamesBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so that a manager assigned inside the lock is fully visible to threads that read it
     * in the unlocked first check.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();


    // Lazily created with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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

    protected void inject() {
        ChooseNamesListComponent component = (ChooseNamesListComponent) generatedComponent();
        component.inject((ChooseNamesListActivity)this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection happens before super.onCreate, so injected fields are already set when the
        // base-class creation code runs.
        inject();
        super.onCreate(bundle);
    }
}
