/*
 * Moves a ViewPager to the tab the user picks. Type 0 reaches the pager through an OSerDynamicOpt
 * screen and also logs a name for the first three tabs; any other type treats the target as the
 * ViewPager itself. Unselect and reselect do nothing.
 */
package app.billing;

import android.util.Log;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.OSerDynamicOpt;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int type;
    /**
     * The target is cast at tap time according to type, so a target of the wrong class fails only
     * when a tab is chosen.
     */
    public final KeyEvent.Callback target;

    public TabSelectedListener(KeyEvent.Callback ref, int type) {
        this.type = type;
        this.target = ref;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabEvent) {
        switch (type) {
            case 0: {
                ((OSerDynamicOpt) this.target).viewPager.setCurrentItem(tabEvent.getPosition());
                String title;
                switch (tabEvent.getPosition()) {
                    case 0:
                        title = "TAB1";
                        break;
                    case 1:
                        title = "TAB2";
                        break;
                    case 2:
                        title = "TAB3";
                        break;
                    default:
                        // Positions past 2 return here without logging, after the pager has
                        // already moved.
                        return;
                }
                Log.e("TAG", title);
                return;
            }
            default: {
                ViewPager vp = (ViewPager) this.target;
                int i = tabEvent.getPosition();
                vp.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
