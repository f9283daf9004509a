/*
 * Pager adapter for a fixed three-page menu. Each page is inflated from one layout, filled with
 * the item's title and icon, given a NavClickListener carrying its index, added to the container,
 * and returned as its own key. isViewFromObject therefore compares by equals, and destroyItem
 * removes that same view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapters.NavClickListener;

import app.callbacks.AlertBuilder;

import pager.PagerAdapterBase;

public final class MenuPagerAdapter extends PagerAdapterBase {

  /**
   * Array order is page order; in each item flags holds the icon resource and data holds the title
   * string, as instantiateItem reads them.
   */
  public final AlertBuilder[] menuItems =
    new AlertBuilder[]{
      new AlertBuilder(2131231019, "Send Money"),
      new AlertBuilder(2131231039, "Transaction Refund"),
      new AlertBuilder(2131231040, "Transaction Report")
    };
  public final Context context;
  public final LayoutInflater inflater;

  public MenuPagerAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final void destroyItem(ViewGroup viewGroup, int index, Object object) {
    viewGroup.removeView((View) object);
  }

  @Override
  public final int getCount() {
    return this.menuItems.length;
  }

  @Override
  public final int getItemPosition(Object obj) {
    // -2 equals PagerAdapter.POSITION_NONE and is returned for every page.
    return -2;
  }

  @Override
  public final Object instantiateItem(ViewGroup viewGroup, int index) {
    LayoutInflater inflater = this.inflater;
    View view = inflater.inflate(2131493003, viewGroup, false);
    AlertBuilder menuItem = this.menuItems[index];
    TextView titleTextView = view.findViewById(2131297673);
    titleTextView.setText((String) menuItem.data);
    ImageView imageView = view.findViewById(2131296850);
    int resId = menuItem.flags;
    imageView.setImageResource(resId);
    NavClickListener navClickListener = new NavClickListener(this, index, 4);
    view.setOnClickListener(navClickListener);
    viewGroup.addView(view);
    return view;
  }

  @Override
  public final boolean isViewFromObject(View view, Object type) {
    return view.equals(type);
  }
}
