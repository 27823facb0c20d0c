/*
 * Base activity whose onCreate sets the view from createContentView and then calls setupViews. Its
 * onDestroy cancels the scope from getScope, if there is one, before the superclass teardown.
 */
package com.renvitix.babynames.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements ScopeOwner{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        // Runs after setContentView, so overrides can reach the views.
        setupViews();
    }

    public abstract View createContentView();

    public void setupViews() {
        // No-op
    }

    @Override
    protected void onDestroy() {
        ActivityScope scope = getScope();
        if(scope != null) {
            scope.cancel();
        }
        super.onDestroy();
    }

    public abstract ActivityScope getScope();
}
