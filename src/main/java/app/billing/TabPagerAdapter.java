/*
 * Pages a ViewPager through a caller-filled list of fragments, with titles from a parallel list.
 * instantiateItem and destroyItem queue attach, add and detach steps on one lazily opened
 * FragmentTransaction, and finishUpdate commits it at the end of each update pass. Each fragment
 * is tagged from the container id and its position, so a page detached earlier is found by tag and
 * reattached instead of added again. setPrimaryItem moves the menu and user-visible flags to the
 * page on screen.
 */
package app.billing;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public final class TabPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    /**
     * getCount reads only fragments, so pageTitles needs at least as many entries or getPageTitle
     * throws.
     */
    public final ArrayList fragments;

    public final ArrayList pageTitles;
    /**
     * Non-null only from the first instantiateItem or destroyItem of an update until finishUpdate.
     */
    public FragmentTransaction currentTransaction;

    public Fragment currentPrimary;
    /**
     * Set while a commit runs, so a nested finishUpdate skips committing the same transaction
     * again.
     */
    public boolean committing;

    public TabPagerAdapter(FragmentManager fm) {
        this.currentTransaction = null;
        this.currentPrimary = null;
        this.fragmentManager = fm;
        this.fragments = new ArrayList();
        this.pageTitles = new ArrayList();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.currentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            this.currentTransaction = fragmentManager.beginTransaction();
        }
        FragmentTransaction transaction = this.currentTransaction;
        // Detach, not remove: the fragment stays in the manager under its tag, so instantiateItem
        // can later find it and reattach it.
        transaction.detach(fragment);
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    // Runs the queued steps at once and does not fail if the host's state has
                    // already been saved.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.committing = false;
                }
            }

            // Cleared even when the commit was skipped, so the next update opens a fresh
            // transaction.
            this.currentTransaction = null;
        }

    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.pageTitles.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            this.currentTransaction = fragmentManager.beginTransaction();
        }

        long itemId = (long) position;
        FragmentManager manager = this.fragmentManager;
        // With container id 7 and position 2 the tag is "android:switcher:7:2"; a hit means the
        // page was added before and only needs attaching.
        Fragment fragment = manager.findFragmentByTag("android:switcher:" + container.getId() + ":" + itemId);
        if (fragment != null) {
            FragmentTransaction transaction = this.currentTransaction;
            transaction.attach(fragment);
        } else {
            // The list entry is added only the first time a position is shown.
            fragment = (Fragment) this.fragments.get(position);
            FragmentTransaction transaction = this.currentTransaction;
            transaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // New or reattached pages start hidden unless they are already primary; setPrimaryItem
        // turns on the one on screen.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentPrimary) {
            Fragment curPrimaryItem = this.currentPrimary;
            if (curPrimaryItem != null) {
                curPrimaryItem.setMenuVisibility(false);
                curPrimaryItem.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }

    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container id is both the add target and part of every fragment tag, so a container
        // without an id (-1) is rejected before any transaction opens.
        if (container.getId() != -1) {
        } else {
            throw new IllegalStateException("ViewPager with adapter " + this
                + " requires a view id");
        }
    }
}
