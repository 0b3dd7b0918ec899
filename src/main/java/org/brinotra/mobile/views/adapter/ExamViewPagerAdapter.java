/*
 * Supplies the exam view pager with one fragment per recognised tab name, built from the exam,
 * domain and level ids and the overview bean given to the constructor. addFragment must be called
 * to fill the fragment and title lists, and getCount is 0 until then. getItem and getPageTitle
 * read the two lists at the same position. Tab names that match none of the seven constants are
 * skipped. Every fragment is created up front and kept in a list that getFragmentsList returns
 * as-is.
 */
package org.brinotra.mobile.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.ExamViewOverviewBeanNew;
import org.brinotra.mobile.views.fragments.ExamViewBaseFragment;
import org.brinotra.mobile.views.fragments.ExamViewCutoffCounsellingFragment;
import org.brinotra.mobile.views.fragments.ExamViewHowToApplyFragment;
import org.brinotra.mobile.views.fragments.ExamViewInsightFragment;
import org.brinotra.mobile.views.fragments.ExamViewOverviewFragment;
import org.brinotra.mobile.views.fragments.ExamViewPreparationTipsFragment;
import org.brinotra.mobile.views.fragments.ExamViewResources;
import org.brinotra.mobile.views.fragments.ExamViewSyllabusPatternFragment;

public class ExamViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * These names are both the switch keys in addFragment and the page titles, so a caller's tab
     * list must use exactly these strings; for example, "Ebooks" selects the resources fragment.
     */
    public static final String TAB_EXAM_VIEW_OVERVIEW = "Overview";
    public static final String TAB_EXAM_VIEW_CUTOFF_COUNSELLING = "Cutoff & Counselling";
    public static final String TAB_EXAM_VIEW_RESOURCES = "Ebooks";
    public static final String TAB_EXAM_VIEW_SYLLABUS_PATTERN = "Syllabus & Pattern";
    public static final String TAB_EXAM_VIEW_APPLY = "How to Apply";
    public static final String TAB_EXAM_VIEW_PREPARATION_TIPS = "Preparation Tips";
    public static final String TAB_EXAM_VIEW_INSIGHTS = "Insights";

    /**
     * These are parallel lists: entry i of each belongs to the same page.
     */
    private final List<ExamViewBaseFragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    /**
     * The ids are passed through to the fragments. The overview tab gets the bean, domainId and
     * levelId; the resources tab gets all four ids; the other tabs get examId and oldExamNid.
     */
    private int examId, oldExamNid, domainId, levelId;
    private ExamViewOverviewBeanNew overviewBean;

    public ExamViewPagerAdapter(FragmentManager fm, int examId, int oldExamNid, int domainId, int levelId, ExamViewOverviewBeanNew overviewBean) {
        super(fm);
        this.examId = examId;
        this.oldExamNid = oldExamNid;
        this.domainId = domainId;
        this.levelId = levelId;
        this.overviewBean = overviewBean;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built fragment. FragmentPagerAdapter calls this only when the
        // FragmentManager holds no fragment for that position yet.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(ArrayList<String> tabName) {
        // Each call appends, so a second call or a repeated name adds more pages. The index i
        // given to each fragment is its position in tabName, not in the pager. For [Overview, Foo,
        // Ebooks], the Ebooks fragment receives 2 but sits at pager position 1.
        for (int i = 0; i < tabName.size(); i++) {
            String fragment = tabName.get(i);
            switch (fragment) {
                case TAB_EXAM_VIEW_OVERVIEW:
                    mFragmentList.add(ExamViewOverviewFragment.newInstance(overviewBean,
                            tabName.get(i), i, domainId, levelId));
                    break;
                case TAB_EXAM_VIEW_CUTOFF_COUNSELLING:
                    mFragmentList.add(ExamViewCutoffCounsellingFragment.newInstance(examId,
                            oldExamNid, tabName.get(i), i));
                    break;
                case TAB_EXAM_VIEW_SYLLABUS_PATTERN:
                    mFragmentList.add(ExamViewSyllabusPatternFragment.newInstance(examId,
                            oldExamNid, tabName.get(i), i));
                    break;
                case TAB_EXAM_VIEW_APPLY:
                    mFragmentList.add(ExamViewHowToApplyFragment.newInstance(examId,
                            oldExamNid, tabName.get(i), i));
                    break;
                case TAB_EXAM_VIEW_PREPARATION_TIPS:
                    mFragmentList.add(ExamViewPreparationTipsFragment.newInstance(examId,
                            oldExamNid, tabName.get(i), i));
                    break;
                case TAB_EXAM_VIEW_INSIGHTS:
                    mFragmentList.add(ExamViewInsightFragment.newInstance(examId,
                            oldExamNid, tabName.get(i), i));
                    break;
                case TAB_EXAM_VIEW_RESOURCES:
                    mFragmentList.add(ExamViewResources.newInstance(domainId, levelId, examId,
                            tabName.get(i), i, oldExamNid));
                    break;
                default:
                    continue;
            }
            // The title is added only when a case matched, so an unknown name adds neither a
            // fragment nor a title, and the two lists keep the same length and order.
            mFragmentTitleList.add(tabName.get(i));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public List<ExamViewBaseFragment> getFragmentsList() {
        return mFragmentList;
    }

    public List<String> getmFragmentTitleList() {
        // Returns the title list, which addFragment keeps the same length as the fragment list.
        return mFragmentTitleList;
    }
}
