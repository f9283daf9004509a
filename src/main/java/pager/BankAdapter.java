/*
 * Raises the elevation of the two cards a ViewPager is sliding between, so the card coming into
 * view rises while the one leaving settles back. It registers itself as the pager's page-change
 * listener and reads each page's CardView and base elevation from the OtpPresenter. It keeps the
 * previous scroll offset to tell the swipe direction.
 */
package pager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public final class BankAdapter implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

    public final OtpPresenter adapter;
    public float lastOffset;

    public BankAdapter(ViewPager viewPager, OtpPresenter pagerAdapter) {
        viewPager.addOnPageChangeListener(this);
        this.adapter = pagerAdapter;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        OtpPresenter curAdapter = this.adapter;
        float scale = curAdapter.getElevation();
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        // An offset lower than the last one means a backward swipe. The page at position+1 is then
        // the one leaving, so the roles swap and the offset is mirrored, e.g. 0.3 becomes 0.7.
        if (this.lastOffset > positionOffset) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1.0F - positionOffset;
        } else {
            realCurrentPosition = position;
            nextPosition = position + 1;
            realOffset = positionOffset;
        }
        // Both pages must exist in the adapter
        if ((nextPosition > curAdapter.getCount() - 1) || (realCurrentPosition > curAdapter.getCount() - 1)) {
            return;
        }

        CardView currentCard = curAdapter.getCardView(realCurrentPosition);
        if (currentCard != null) {
            // At realOffset 0 the leaving card sits at 8 × base and at 1 it sits at the base; e.g.
            // base 2 and offset 0.5 gives 0.5 × 14 + 2 = 9.
            currentCard.setCardElevation((1.0F - realOffset) * (scale * 7.0F) + scale);
        }
        CardView nextCard = curAdapter.getCardView(nextPosition);
        if (nextCard != null) {
            nextCard.setCardElevation(7.0F * scale * realOffset + scale);
        }
        this.lastOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
