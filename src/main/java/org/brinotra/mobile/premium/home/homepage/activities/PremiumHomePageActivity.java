/*
 * Opens the premium home page only when a user is stored. It reads the user from AppDBAdapter,
 * shows their name in the header and places the plan and category fragments in their containers;
 * without a stored user it closes at once.
 */
package org.brinotra.mobile.premium.home.homepage.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.premium.home.PremiumNavBaseActivity;
import org.brinotra.mobile.premium.home.fragments.SubscriptionPlanFragment;
import org.brinotra.mobile.premium.home.fragments.TopCategoriesFragment;

/**
 * Premium landing page: the subscription plans and the top categories, each fetched by its own
 * fragment, under the premium drawer.
 */
public class PremiumHomePageActivity extends PremiumNavBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_homepage);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_premium));
        // Runs before the user check, so the views are looked up even when the page then closes.
        findViewByIds();
        User user = AppDBAdapter.getInstance(this).getUser();
        // Without a stored user the page finishes before any fragment is added.
        if (user == null) {
            finish();
            return;
        }
        setUserHeader(user.getUser_name());
        // Both fragments go in one transaction; replace swaps out any fragments that were restored
        // after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.premium_plan_container, SubscriptionPlanFragment.newInstance("", ""))
                .replace(R.id.premium_category_container, TopCategoriesFragment.newInstance())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first; other items go to the base class.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer; with the drawer closed it leaves the page.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            finish();
        }
    }
}
