/*
 * An activity base class that hands its layout, toolbar and menu to a presenter object, created by
 * reflection from the class that getPresenterClass returns. onCreate sets the presenter up with
 * the layout inflater and saved state, shows its root view, installs its toolbar, attaches it, and
 * then calls the onContentReady hook. A menu is inflated only when the presenter supplies a
 * nonzero resource. onDestroy drops the presenter reference.
 */
package com.bytedance.learning.customerservicesdk.containers.base;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class ActivityPresenter<T extends PresenterBase> extends AppCompatActivity {


    /**
     * Set in the constructor, so it is non-null from construction until onDestroy clears it.
     */
    protected T presenter;

    public ActivityPresenter() {
        try {
            // Class.newInstance needs an accessible no-argument constructor; otherwise
            // construction fails with a RuntimeException.
            this.presenter = getPresenterClass().newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Instantiation Exception");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Illegal Access Exception");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initialize(getLayoutInflater(), null, savedInstanceState);
        setContentView(presenter.getRootView());
        // The toolbar, attachView and onContentReady all run after setContentView, so a subclass's
        // hook sees a fully attached presenter.
        setupToolbar();
        presenter.attachView();
        onContentReady();
    }

    protected void onContentReady() {

    }


    protected void setupToolbar() {
        Toolbar toolbar = presenter.getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (presenter == null) {
            try {
                this.presenter = getPresenterClass().newInstance();
                presenter.initialize(getLayoutInflater(), null, savedInstanceState);
            } catch (InstantiationException e) {
                throw new RuntimeException("Instantiation Exception");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Illegal Access Exception");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu resource of 0 means the presenter has no menu to inflate.
        if (presenter.getMenuRes() != 0) {
            getMenuInflater().inflate(presenter.getMenuRes(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any use of presenter after onDestroy throws a NullPointerException.
        this.presenter = null;
    }


    protected abstract Class<T> getPresenterClass();
}
