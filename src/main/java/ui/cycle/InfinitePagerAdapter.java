/*
 * Makes a finite adapter look endless. It reports a fixed large count and maps each position back
 * into the wrapped range by modulo before item creation, destruction, titles and widths. Observer,
 * state and update calls pass through unchanged, so observers registered through it sit on the
 * wrapped adapter.
 */
package ui.cycle;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import pager.PagerAdapterBase;

public final class InfinitePagerAdapter extends PagerAdapterBase {
    public final PagerAdapterBase wrappedAdapter;

    public InfinitePagerAdapter(PagerAdapterBase pagerAdapterBase) {
        this.wrappedAdapter = pagerAdapterBase;
    }

    @Override // pager.PagerAdapterBase
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        PagerAdapterBase pagerAdapterBase = this.wrappedAdapter;
        // The modulo throws ArithmeticException if the wrapped adapter is empty, and getCount
        // reports 0 in that case. With 4 items, position 10000003 maps to 3.
        pagerAdapterBase.destroyItem(viewGroup, i % pagerAdapterBase.getCount(), obj);
    }

    @Override // pager.PagerAdapterBase
    public final void finishUpdate(ViewGroup viewGroup) {
        this.wrappedAdapter.finishUpdate(viewGroup);
    }

    @Override // pager.PagerAdapterBase
    public final int getCount() {
        // An empty wrapped adapter gives 0 so the pager shows nothing; any nonzero count, whether
        // 1 or 100, yields 10000000.
        if (this.wrappedAdapter.getCount() != 0) {
            return 10000000;
        }
        return 0;
    }

    @Override // pager.PagerAdapterBase
    public final int getItemPosition(Object obj) {
        return this.wrappedAdapter.getItemPosition(obj);
    }

    @Override // pager.PagerAdapterBase
    public final CharSequence getPageTitle(int i) {
        PagerAdapterBase pagerAdapterBase = this.wrappedAdapter;
        return pagerAdapterBase.getPageTitle(i % pagerAdapterBase.getCount());
    }

    @Override // pager.PagerAdapterBase
    public final float getPageWidth(int i) {
        PagerAdapterBase pagerAdapterBase = this.wrappedAdapter;
        return pagerAdapterBase.getPageWidth(i % pagerAdapterBase.getCount());
    }

    @Override // pager.PagerAdapterBase
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        PagerAdapterBase pagerAdapterBase = this.wrappedAdapter;
        return pagerAdapterBase.instantiateItem(viewGroup, i % pagerAdapterBase.getCount());
    }

    @Override // pager.PagerAdapterBase
    public final boolean isViewFromObject(View view, Object obj) {
        return this.wrappedAdapter.isViewFromObject(view, obj);
    }

    @Override // pager.PagerAdapterBase
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.wrappedAdapter.registerDataSetObserver(dataSetObserver);
    }

    @Override // pager.PagerAdapterBase
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.wrappedAdapter.restoreState(parcelable, classLoader);
    }

    @Override // pager.PagerAdapterBase
    public final Parcelable saveState() {
        return this.wrappedAdapter.saveState();
    }

    @Override // pager.PagerAdapterBase
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        this.wrappedAdapter.setPrimaryItem(viewGroup, i, obj);
    }

    @Override // pager.PagerAdapterBase
    public final void startUpdate(ViewGroup viewGroup) {
        this.wrappedAdapter.startUpdate(viewGroup);
    }

    @Override // pager.PagerAdapterBase
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.wrappedAdapter.unregisterDataSetObserver(dataSetObserver);
    }
}
