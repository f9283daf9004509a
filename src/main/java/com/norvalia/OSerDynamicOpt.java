/*
 * Builds a tabbed screen of eleven bill categories. Each tab holds a TabFragment that gets its
 * index through a "position" argument, and it takes its title and icon from the two parallel
 * arrays at that same index. The action-bar menu sends a history request as a local broadcast,
 * opens settlement, or shows a status dialog. Back closes an open drawer first; otherwise it
 * returns to the home page.
 */
package com.norvalia;

import androidx.core.view.GravityCompat;
import dialog.AlertDialogBuilder;

import app.callbacks3.SettlementCallback;

import app.billing.TabPagerAdapter;
import billing.TabFragment;
import app.billing.TabSelectedListener;

import com.belvador.R;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;
import com.google.android.material.tabs.TabLayout;

import views.DetailItemViewHolder;

import broadcast.LocalBroadcaster;

public class OSerDynamicOpt extends BasePage {

    /**
     * Index i names the tab at position i. Both arrays and both loops in onCreate assume eleven
     * entries, so adding a category means extending both arrays and the loop bounds together.
     */
    public static final String[] tabTitles = new String[]{"Electricity Bill", "Gas Bill", "EMI Collection", "Internet Bill", "Insurance", "Water", "Landline", "Loan", "Other", "Fast Tag", "LPG"};
    /**
     * Parallel to tabTitles by index, e.g. index 9 pairs "Fast Tag" with ic_fast; LPG reuses the
     * gas icon.
     */
    public static final Integer[] tabIcons = {
        R.drawable.ic_electricity, R.drawable.ic_gas, R.drawable.ic_emi, R.drawable.ic_ntw, R.drawable.ic_ins, R.drawable.ic_water, R.drawable.ic_landphone, R.drawable.ic_loanemi, R.drawable.ic_utility, R.drawable.ic_fast, R.drawable.ic_gas
    };
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_temp);

        ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.actionbar)));
        bar.setTitle(Html.fromHtml("<font color='#FFFFFF'>Utility Services</font>"));
        DetailItemViewHolder myBalance = new DetailItemViewHolder(this);
        // This code only ever makes the badge visible; it never hides it.
        if (myBalance.showBadge) {
            myBalance.badgeView.setVisibility(View.VISIBLE);
        }
        viewPager = findViewById(R.id.vpTab);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Add fragments here
        for (int i = 0; i < 11; i++) {
            Fragment fragment = new TabFragment();
            Bundle args = new Bundle();
            // The index passed here matches tabTitles[i], e.g. position 3 is the "Internet Bill"
            // tab.
            args.putInt("position", i);
            fragment.setArguments(args);
            String title = tabTitles[i];
            // Fragment and title are appended in the same order, so the adapter's two lists stay
            // aligned by index.
            adapter.fragments.add(fragment);
            adapter.pageTitles.add(title);
        }

        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the icon loop
        // below must run after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Add the tab selection listener
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 0));

        for (int i = 0; i < 11; i++) {
            // The null check skips any index for which the layout produced no tab.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                int icon = tabIcons[i];
                tab.setIcon(icon);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_page, menu);
        return true;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int _id = item.getItemId();
        if (_id == R.id.MenuMyTransaction) {
            // The history request goes out as a "drawer_menu" local broadcast carrying the menu
            // name, to be handled by whatever receiver registered that action.
            Intent i = new Intent("drawer_menu");
            i.putExtra("menu_name", getResources().getString(R.string.myhistory));
            LocalBroadcaster.getInstance(this).sendBroadcast(i);
        } else if (_id == R.id.MenuSettlement) {
            showSettlement(this);
        } else if (_id == R.id.MenuAppStatus) {
            new AlertDialogBuilder(this, new SettlementCallback(9, this), true).show();
        }
        // Returns true for every item, unmatched ids included, so each click counts as handled.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // drawerLayout comes from the base page and is checked for null; when it is null or the
        // drawer is shut, Back goes straight home.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            navigateToHomePage();
        }
    }

    private void navigateToHomePage() {
        Intent intent = new Intent();
        intent.setClassName("com.belvador", "com.belvador.dashboard.HomePage");
        // CLEAR_TOP removes activities above an existing HomePage in the task, and finish() then
        // drops this page as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
