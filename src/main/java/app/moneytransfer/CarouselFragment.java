/*
 * Fragment whose view holds an endlessly cycling pager of menu pages; once the view exists it
 * attaches a MenuPagerAdapter and sets scroll timing, an overshoot animation and page scale
 * values.
 */
package app.moneytransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.K_2;
import androidx.fragment.app.Fragment;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import app.ui.MenuPagerAdapter;

public class CarouselFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; adding it here as well would give the view two parents.
        return inflater.inflate(2131492997, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HorizontalInfiniteCycleViewPager horizontalInfiniteCycleViewPager = (HorizontalInfiniteCycleViewPager) view.findViewById(2131296817);
        // requireContext succeeds here because the fragment is attached once its view has been
        // created.
        horizontalInfiniteCycleViewPager.setAdapter(new MenuPagerAdapter(requireContext()));
        horizontalInfiniteCycleViewPager.setScrollDuration(300);
        horizontalInfiniteCycleViewPager.setInterpolator(AnimationUtils.loadInterpolator(requireContext(), android.R.anim.overshoot_interpolator));
        horizontalInfiniteCycleViewPager.setMediumScaled(false);
        horizontalInfiniteCycleViewPager.setMaxPageScale(0.8f);
        horizontalInfiniteCycleViewPager.setMinPageScale(0.5f);
        horizontalInfiniteCycleViewPager.setCenterPageScaleOffset(30.0f);
        horizontalInfiniteCycleViewPager.setMinPageScaleOffset(5.0f);
        horizontalInfiniteCycleViewPager.setOnInfiniteCyclePageTransformListener(new K_2(2));
    }
}
