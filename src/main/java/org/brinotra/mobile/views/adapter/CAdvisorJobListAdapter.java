/*
 * Binds career adviser job cards from a list the adapter owns: updateAdapter appends a page to it
 * and clearAdapter empties it. Each card shows the job's title, picture, education lines and
 * salary range. At bind time each row view is tagged with its position, and the adapter is the
 * click listener of every row. onClick reads the tag back to find the job and hands it to the
 * activity, which must implement AdapterItemClickListener.
 */
package org.brinotra.mobile.views.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CAdvisorJobListBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.CAdvisorJobListActivity;

/**
 * Career adviser job cards: title, picture, education and salary range. Pages are appended by
 * updateAdapter; a tap hands the job to the listener.
 */
public class CAdvisorJobListAdapter extends RecyclerView.Adapter<CAdvisorJobListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Used for the typefaces set in the view holders.
     */
    private final CAdvisorJobListActivity activity;
    private final AdapterItemClickListener listener;
    private final ArrayList<CAdvisorJobListBean> jobList = new ArrayList<>();
    private final DisplayImageOptions displayImageOptions;

    public CAdvisorJobListAdapter(CAdvisorJobListActivity activity) {
        this.activity = activity;
        // The activity itself is the click listener, so CAdvisorJobListActivity has to implement
        // AdapterItemClickListener.
        this.listener = activity;
        // All three placeholder states use the default profile image, so a loading, missing or
        // failed picture looks the same. Images are cached in memory and on disk.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_job_profile_image)
                .showImageForEmptyUri(R.drawable.default_job_profile_image)
                .showImageOnFail(R.drawable.default_job_profile_image)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    public void updateAdapter(ArrayList<CAdvisorJobListBean> list) {
        // A null page is ignored, and an empty page inserts a range of length zero.
        if (list == null)
            return;
        // Only the new range is announced. With 10 rows held and a page of 5, positions 10 to 14
        // are inserted and the existing rows are not rebound.
        int start = jobList.size();
        jobList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearAdapter() {
        jobList.clear();
        // Every row goes at once, so the whole data set is reported as changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cadvisor_job_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CAdvisorJobListBean bean = jobList.get(position);
        // onClick uses this tag to look up the job. It is reset on every bind because holders are
        // reused for other positions.
        holder.itemView.setTag(position);
        holder.title.setText(bean.getJobTitle());
        ImageLoader.getInstance().displayImage(bean.getUrl(), holder.picture, displayImageOptions);

        // One line per education level: "Level: degree, degree".
        StringBuilder education = new StringBuilder();
        if (bean.getEducation() != null) {
            // Example: {"UG": ["B.Tech", "B.E."], "PG": ["M.Tech"]} gives "UG: B.Tech, B.E." and
            // "PG: M.Tech" on two lines, in the map's iteration order.
            for (Map.Entry<String, ArrayList<String>> entry : bean.getEducation().entrySet()) {
                if (education.length() > 0)
                    education.append("\n");
                education.append(entry.getKey()).append(": ").append(TextUtils.join(", ", entry.getValue()));
            }
        }
        holder.education.setText(education);
        // Hidden when the map is null or empty, since nothing was appended.
        holder.educationContainer.setVisibility(education.length() > 0 ? View.VISIBLE : View.GONE);

        // The salary row shows if either end is valid text according to StringUtils.isTextValid.
        // Both ends are joined into the text as they are.
        boolean hasSalary = StringUtils.isTextValid(bean.getMinSalary()) || StringUtils.isTextValid(bean.getMaxSalary());
        holder.salary.setText(bean.getMinSalary() + " - " + bean.getMaxSalary());
        holder.salaryContainer.setVisibility(hasSalary ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return jobList.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without an Integer tag are ignored.
        if (tag instanceof Integer && listener != null)
            listener.onAdapterItemClick(jobList.get((Integer) tag));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, education, salary;
        final ImageView picture;
        final LinearLayout educationContainer, salaryContainer;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.job_title);
            education = itemView.findViewById(R.id.job_education);
            salary = itemView.findViewById(R.id.job_salary);
            picture = itemView.findViewById(R.id.job_profile_pic);
            educationContainer = itemView.findViewById(R.id.container_education);
            salaryContainer = itemView.findViewById(R.id.container_salary);
            // Typefaces are set once per holder, not on every bind.
            title.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            education.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            salary.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            // All rows share one listener; the row is found through its tag, not through the
            // holder.
            itemView.setOnClickListener(CAdvisorJobListAdapter.this);
        }
    }

    /**
     * Implemented by the hosting activity to receive the tapped job.
     */
    public interface AdapterItemClickListener {
        void onAdapterItemClick(CAdvisorJobListBean item);
    }
}
