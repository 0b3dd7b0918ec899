/*
 * Pages through answers, giving each page a fresh AnswerDetailFragment. Each page gets a copy of
 * the shared bundle plus that answer's id. The show flag can be true only for the first fragment
 * this adapter creates.
 */
package org.brinotra.mobile.views.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.views.fragments.AnswerDetailFragment;

public class AnswerDetailAdapter extends FragmentPagerAdapter {
    private ArrayList<AnswerListBean> answerList;
    private Bundle bundle;
    private ArrayList<AnswerDetailFragment> fragments;
    private boolean sentValue;

    public AnswerDetailAdapter(FragmentManager fm,Bundle bundle,ArrayList<AnswerListBean> answerList) {
        super(fm);
        this.bundle = bundle;
        this.answerList = answerList;
        fragments = new ArrayList<>();
        // Fills one null slot per answer, so fragments.get(position) is in range for every page.
        for (int i=0; i<answerList.size(); i++){
            fragments.add(null);
        }
    }

    @Override
    public Fragment getItem(int position) {
        AnswerDetailFragment fragment = fragments.get(position);
        if(fragment == null){
            fragment = new AnswerDetailFragment();
            // Copies the shared bundle so per-page values do not leak into it or into other pages.
            Bundle bundle = new Bundle(this.bundle);
            bundle.putInt("ans_nid",answerList.get(position).getAnswerId());
            // Only the first fragment created gets show set to true, and only when there is more
            // than one answer; every later one gets false.
            if(!sentValue) {
                bundle.putBoolean("show", answerList.size() > 1);
                this.sentValue = true;
            }else bundle.putBoolean("show", false);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return (answerList == null) ? 0 : answerList.size();
    }
}
