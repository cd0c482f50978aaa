/*
 * Shows the store upgrade screen. onCreate turns on the up arrow when an action bar exists and
 * puts one AliPay_StoreUpgradeFragment, built from an empty Bundle, into the purchase container.
 * The ChangeFragment callbacks for switching and registering fragments do nothing here, and the up
 * arrow closes the activity.
 */
package com.renrazo.dravovik.screens.purchase;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.screens.OlActivity;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;

public class PurchaseActivity extends OlActivity implements ChangeFragment {
    private FragmentManager mFragmentManager;
    private static final String sBACK_STACK_NAME = "its the back stack man";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mFragmentManager = getSupportFragmentManager();
        // The fragment is added without addToBackStack, so back does not remove it on its own.
        mFragmentManager.beginTransaction()
                .add(R.id.purchase_container,
                        AliPay_StoreUpgradeFragment.newInstance(new Bundle()))
                .commit();
    }

    @Override public void change(int whichFragment, Bundle args, boolean add) {}
    @Override public void registerCurrentFragmentName(int id) {}

    @Override
    public void killBackstack() {
        // POP_BACK_STACK_INCLUSIVE pops the entry recorded under this name as well as every entry
        // above it.
        mFragmentManager.popBackStack(sBACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home button is handled, and it finishes the activity. Every item returns false,
        // which reports it as not consumed.
        switch (id) {
            case android.R.id.home:
                finish();
        }
        return false;
    }
}
