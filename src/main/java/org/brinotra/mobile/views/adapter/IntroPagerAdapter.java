/*
 * Supplies the onboarding pager. Each page is an IntroFragment built from the same index of three
 * parallel arrays: image, title and text. The page count comes from the constructor and must not
 * exceed the three entries per array, or getItem indexes past their end.
 */
package org.brinotra.mobile.views.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.fragments.IntroFragment;

public class IntroPagerAdapter extends FragmentPagerAdapter {

    private static final int[] intro_images = {R.drawable.intro_page_2, R.drawable.intro_page_1, R.drawable.intro_page_3};
    private static final String[] titles = {"Information", "Ask Questions", "Prediction"};
    private static final String[] text = {"We simplify information for you on 27,000 Colleges, 500 Exams and 600 Courses across India.",
            "A million questions answered by our community experts within 24 hrs max for a question.",
            "We predict your College admission chances and Ranks based on Advanced Analytics."};
    private int size;

    public IntroPagerAdapter(FragmentManager fragmentManager, int size) {
        super(fragmentManager);
        this.size = size;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 uses intro_page_2 and position 1 uses intro_page_1, while titles and texts
        // follow display order.
        return IntroFragment.newInstance(position, intro_images[position], titles[position], text[position]);
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
