/*
 * Fetches top categories, shows them four at a time in a vertical list, and opens the article list
 * for a tapped category. After the view is created, the presenter is asked for data with request
 * code 2. On a successful parse, onResponse shows the first window and the arrow bar. The window
 * is the half-open range from fromPaginate to ToPaginate: the arrow handlers move it,
 * customPaginate redraws it, and toggleIcons updates the arrow icons to match.
 */
package org.brinotra.mobile.premium.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Utils;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.activities.ArticleListActivity;
import org.brinotra.mobile.premium.home.adapters.TopCategoriesAdapter;
import org.brinotra.mobile.premium.home.homepage.listeners.TopCategoriesListener;
import org.brinotra.mobile.premium.home.homepage.models.TopCategories;
import org.brinotra.mobile.premium.home.homepage.parser.TopCategoriesParser;
import org.brinotra.mobile.premium.home.homepage.presenter.TopCategoriesPresenter;
import org.brinotra.mobile.premium.home.homepage.presenter.TopCategoriesPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class TopCategoriesFragment extends BaseFragment implements View.OnClickListener,ResponseListener,
        TopCategoriesListener {

    private RecyclerView rv_top_categories;
    private TopCategoriesPresenter presenter;
    private List<TopCategories> topCategoriesList;
    private TopCategoriesAdapter topCategoriesAdapter;
    private TextView tv_cat_title;
    private ImageView iv_back,iv_next;
    private LinearLayout ll_toggle;
    /**
     * Start of the visible window (inclusive); ToPaginate below is its end (exclusive). Both move
     * in steps of four.
     */
    private int fromPaginate = 0;
    private int ToPaginate = 4;
    
    public TopCategoriesFragment() {
        // Required empty public constructor
    }

    public static TopCategoriesFragment newInstance() {
        return new TopCategoriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_premium_top_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        presenter = new TopCategoriesPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        // Request code 2 matches the only code onResponse handles.
        presenter.getTopCategories(false, 2);
    }

    private void initView(View view){
        rv_top_categories = view.findViewById(R.id.rv_top_categories);
        iv_back = view.findViewById(R.id.iv_back);
        iv_next = view.findViewById(R.id.iv_next);
        ll_toggle = view.findViewById(R.id.ll_toggle);
        tv_cat_title = view.findViewById(R.id.tv_cat_title);
        tv_cat_title.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));

        StringUtils.customSpanText(getActivity(), tv_cat_title,
                "Explore Categories", R.color.black, R.color.premium_primary);
        iv_back.setOnClickListener(this);
        iv_next.setOnClickListener(this);
    }

    /**
     * Each call replaces both the layout manager and the adapter, so every page change redraws the
     * whole list. A null list is ignored.
     */
    private void setCategoriesAdapter(List<TopCategories> topCategoriesList) {
        if(topCategoriesList != null){
            rv_top_categories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL ,false));
             topCategoriesAdapter = new TopCategoriesAdapter(topCategoriesList, this);
            rv_top_categories.setAdapter(topCategoriesAdapter);
        }

    }

    @Override
    public void onResponse(Reader result, int requestCode) {
        final Reader respReader = result;
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode == 2) {
                    TopCategoriesParser parser = new TopCategoriesParser();
                    // The list is taken only when the parser returns 5; otherwise the list and
                    // arrows are left unchanged.
                    if (parser.parseTopCategoriesData((BaseActivity) getActivity(), respReader) == 5) {
                        topCategoriesList = new ArrayList<>();
                        topCategoriesList = parser.getTopCategoriesList();
                        if(topCategoriesList != null && topCategoriesList.size() > 0) {
                            // The window ends at ToPaginate's current value, which is 4 on first
                            // load.
                            customPaginate(0,ToPaginate);
                            ll_toggle.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onError(Throwable e,Object...obj) {
        org.brinotra.mobile.util.Utils.printLog("filterFragment","error"+e.getMessage());
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onItemSelect(TopCategories topCategories) {
        // Passes the category's slug and name, with an empty string as the middle argument.
        ArticleListActivity.start(getActivity(),topCategories.getSlug(),"",topCategories.getName());
    }

    /**
     * Shows the items from the start index to the end index, as passed to subList. Lists shorter
     * than four are shown whole.
     */
    private void customPaginate(int from,int to){
        List<TopCategories> sublist;
        // The check uses the field ToPaginate, not the to argument. When the list is shorter than
        // that end index, the whole list is shown instead of a slice.
        if(topCategoriesList.size() >= ToPaginate)
        sublist = topCategoriesList.subList(from,to);
        else
            sublist = topCategoriesList;
        setCategoriesAdapter(sublist);

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.iv_back:
                if(fromPaginate > 0){
                    // Example with 10 items showing [8,10): 10 % 4 is 2, so the end drops to 8 and
                    // the start to 4, giving [4,8). Another tap sees 8 % 4 = 0 and goes to [0,4).
                    int mod = ToPaginate%4;
                    ToPaginate = mod != 0 ? ToPaginate - mod : ToPaginate - 4;
                    fromPaginate = fromPaginate - 4;
                    customPaginate(fromPaginate, ToPaginate);
                    toggleIcons();
                }

                break;

            case R.id.iv_next:
                int size = topCategoriesList.size();
                // Example with 10 items: from [0,4), 10 - 4 = 6 > 4 gives [4,8). From there, 10 -
                // 8 = 2 clamps the end to the size, giving [8,10). After that the end equals the
                // size and taps do nothing.
                if(ToPaginate < size) {
                    ToPaginate = (size - ToPaginate) > 4 ? ToPaginate +4 : size;
                    fromPaginate = fromPaginate + 4;
                    customPaginate(fromPaginate, ToPaginate);
                    toggleIcons();
                }
                break;
        }
    }

    /**
     * The back icon is unfilled on the first page. The next icon is unfilled when the window ends
     * at the list's last item, and filled otherwise.
     */
    private void toggleIcons(){
        if(fromPaginate == 0){
            iv_back.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_back_unfilled_premium));
        }else{
            iv_back.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_back_filled_premium));
        }

        if(ToPaginate == topCategoriesList.size()){
            iv_next.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_right_unfilled_premium));
        }else{
            iv_next.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_right_filled_premium));
        }

    }
}
