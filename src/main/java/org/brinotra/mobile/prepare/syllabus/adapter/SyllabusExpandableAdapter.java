/*
 * Backs an ExpandableListView with a list of Syllabus subjects, each a group whose children are
 * its chapters. Group and child views are recycled through convertView and rebound on every call.
 * Ids are plain positions, so hasStableIds reports false. A child tap starts NewFeedActivity with
 * the chapter's exam id, name and page number as extras.
 */
package org.brinotra.mobile.prepare.syllabus.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.newfeed.views.NewFeedActivity;
import org.brinotra.mobile.prepare.syllabus.model.Chapter;
import org.brinotra.mobile.prepare.syllabus.model.Syllabus;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Subjects as groups (icon, name, chapters completed) and their chapters as children (name, start
 * date); tapping a chapter opens its feed.
 */
public class SyllabusExpandableAdapter extends BaseExpandableListAdapter {
    private BaseActivity context;
    private List<Syllabus> subjectList;

    /**
     * The subject list is held by reference and must be non-null.
     */
    public SyllabusExpandableAdapter(BaseActivity context, List<Syllabus> subjectList) {
        this.context = context;
        this.subjectList = subjectList;
    }

    @Override
    public int getGroupCount() {
        return subjectList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A subject with a null chapter list counts as having no children, so getChild is never
        // asked for one.
        List<Chapter> chapters = subjectList.get(groupPosition).getChaptersList();
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public Syllabus getGroup(int groupPosition) {
        return subjectList.get(groupPosition);
    }

    @Override
    public Chapter getChild(int groupPosition, int childPosition) {
        // No null check is made here because the list only requests children below
        // getChildrenCount.
        return subjectList.get(groupPosition).getChaptersList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view keeps the last group's text and rotation, so every field below is set
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_group_subjects, parent, false);
        }
        Syllabus syllabus = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_parent_chapter)).setText(syllabus.getSubName());
        ((TextView) convertView.findViewById(R.id.tv_chap_completed)).setText(Utility.getChaptersCompletedOfTotal(syllabus.getChaptersList()));
        Utility.setSubjectIcons((ImageView) convertView.findViewById(R.id.iv_sub_icon), context, syllabus.getSubName());
        // The arrow turns while the group is expanded and is reset to 0 otherwise, which a
        // recycled view needs.
        convertView.findViewById(R.id.iv_arrow).setRotation(isExpanded ? 180 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_child_chapters, parent, false);
        }
        final Chapter chapter = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_child_chapter)).setText(chapter.getChapterName());
        ((TextView) convertView.findViewById(R.id.tv_chapter_date)).setText(Utility.dateFormat_ddMMMYY(chapter.getStart_date()));
        // The listener is replaced on each call, so a recycled row opens the chapter it now shows.
        // The chapter is final so the listener can capture it.
        convertView.findViewById(R.id.ll_chapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's BaseActivity is the launching context, so no new-task flag is
                // needed.
                Intent intent = new Intent(context, NewFeedActivity.class);
                intent.putExtra("chapterExamId", chapter.getChapterExamId());
                intent.putExtra("chapterName", chapter.getChapterName());
                intent.putExtra("chapterPageNo", chapter.getPage_number());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Returning true lets the list report clicks and selection on chapter rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
