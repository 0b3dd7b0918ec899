/*
 * Shows premium articles fetched through a presenter, either as a short teaser block or as a paged
 * list with numbered page buttons. onViewCreated binds the views, builds the presenter with the
 * stored tokens and starts the first request. The presenter reports back through startProgress,
 * stopProgress, onError and onResponse. onResponse parses the reader, fills the RecyclerView
 * through updateArticleList, rebuilds the pager and records currentPage, which loadByPageNo
 * compares against so the page already shown is not requested again. The source string given at
 * construction picks the request kind, whether the pager shows, and the error layout.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Utils;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.activities.ArticleListActivity;
import org.brinotra.mobile.premium.article.adapters.ArticleListAdapter;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.article.models.PremiumArticleList;
import org.brinotra.mobile.premium.article.models.PremiumArticles;
import org.brinotra.mobile.premium.article.parser.ArticleListParser;
import org.brinotra.mobile.premium.article.presenter.ArticleListPresenter;
import org.brinotra.mobile.premium.article.presenter.ArticleListPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class ArticleListFragment extends BaseFragment implements ResponseListener , View.OnClickListener{
	private String LOG_TAG = "ArticleListFragment";
	private RecyclerView articleListView;
	private ArticleListAdapter articleListAdapter;
	/**
	 * Id of an article already on screen; when non-zero and source is "Premium-home", that article
	 * is filtered out of the list.
	 */
	private int display_article_id;
	private String slug;
	private LinearLayout paginationLinerLayout,ll_article_bottom_tools,ll_article_empty;
    private TextView tv_read_more,tv_article_head, tv_load_more_article;
	private String category;
	/**
	 * Compared with "Premium-home" and the empty string in several places, so it must be non-null
	 * before onViewCreated runs.
	 */
	private String source;
	/**
	 * Page number from the last successful response; it is 0 until one arrives, so any page
	 * request differs from it at first.
	 */
	private int currentPage;
    private ProgressBar pb_loading;
	private ArticleListPresenter presenter;
	private NetworkErrorListener networkErrorListener;
	private View view;
	private NestedScrollView nst_scroll_view;

	public ArticleListFragment() {
	}

	/**
	 * Arguments are stored only in fields, not in a Bundle, so they are set only on instances
	 * built through this constructor or newInstance.
	 */
	public ArticleListFragment(String slug,int display_article_id,String source,String category,NetworkErrorListener networkErrorListener){
		this.slug=slug;
		this.display_article_id=display_article_id;
		this.source=source;
		this.category=category;
		this.networkErrorListener=networkErrorListener;
	}

	public static ArticleListFragment newInstance(String slug,int display_article_id,String source,String category,NetworkErrorListener networkErrorListener) {
		return new ArticleListFragment(slug,display_article_id,source,category,networkErrorListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return  inflater.inflate(R.layout.fragment_article_list, container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.view=view;
		initViews(view);
		// The fragment hands itself to the presenter as the listener for progress, error and
		// response callbacks, after the views those callbacks touch are bound.
		presenter = new ArticleListPresenterImpl(this,
				new PremiumTokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));
		doNetworkCall();
	}

	private void initViews(View view){
		articleListView = view.findViewById(R.id.idArticleListView);
		paginationLinerLayout = view.findViewById(R.id.article_pagination);
		tv_read_more = view.findViewById(R.id.tv_read_more);
		tv_article_head = view.findViewById(R.id.tv_article_head);
		tv_load_more_article = view.findViewById(R.id.tv_load_more_article);
		ll_article_bottom_tools = view.findViewById(R.id.ll_article_bottom_tools);
		pb_loading = view.findViewById(R.id.pb_loading);
		ll_article_empty = view.findViewById(R.id.ll_article_empty);
		nst_scroll_view=view.findViewById(R.id.nst_scroll_view);
		tv_article_head.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));
		tv_read_more.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
		StringUtils.customSpanText(getActivity(), tv_article_head, category, R.color.black, R.color.premium_primary);

		// Teaser mode hides the pager and bottom tools, and the link text names the category when
		// one is given, e.g. "Read more from Sports >".
		if(source.equals("Premium-home")){
			paginationLinerLayout.setVisibility(View.GONE);
			ll_article_bottom_tools.setVisibility(View.GONE);
			if(category!=null && !category.equals(""))
			tv_read_more.setText("Read more from "+category+" >");
			else tv_read_more.setText("Read more >");
		}

		tv_read_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ArticleListActivity.start(getActivity(), slug, "",category);
			}
		});

		tv_load_more_article.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Asks for the page after the last loaded one; loadByPageNo drops the request if
				// it equals currentPage.
				loadByPageNo(currentPage+1);
			}
		});
	}

	/**
	 * Offline, only the error listener is told and nothing is requested. Teaser and empty sources
	 * load the general list with 1; any other source loads the slug's category with 2. These are
	 * the same two values onResponse switches on.
	 */
	private void doNetworkCall() {
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			networkErrorListener.onNetworkError();
		} else {
			if(source.equals( "Premium-home") || source.equals("")) {
				presenter.getArticlesList(true, 1);
			}else {
				presenter.getArticleByCategory(true, 2, slug);
			}
        }
	}

	@Override
	public void startProgress() {
		pb_loading.setVisibility(View.VISIBLE);
	}

	private void setArticlePagination(View view, PremiumArticles articles){
		if(getActivity()!=null) {
            int current=articles.getCurrent();
            // Integer division rounded up, e.g. 25 rows at 10 per page gives 3 pages and 20 rows gives 2.
            int totalPage=(articles.getTotalRows()+articles.getItemOnPage()-1)/articles.getItemOnPage();
			// Clears the pager from any earlier response, so only one row of buttons is ever
			// shown.
			paginationLinerLayout.removeAllViews();
			View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.article_pagination, null, false);
            TextView previous = view1.findViewById(R.id.tv_previous);
			previous.setTypeface(TypefaceUtils.getOpenSens(getActivity()));
			previous.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					loadByPageNo(currentPage-1);
				}
			});
			TextView next = view1.findViewById(R.id.tv_next);
			next.setTypeface(TypefaceUtils.getOpenSens(getActivity()));
			if (articles.getNext()==null) next.setVisibility(View.GONE);
			next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					loadByPageNo(currentPage+1);
				}
			});
			// Each number button loads the page written in its own text, so the listener stays
			// correct for whatever number the switch below sets.
			TextView t1 = view1.findViewById(R.id.ind1);
			t1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view1) {
					TextView t1=(TextView) view1;
					loadByPageNo(Integer.parseInt(t1.getText().toString()));
				}
			});
			TextView t2 = view1.findViewById(R.id.ind2);
			t2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TextView t2=(TextView) view;
					loadByPageNo(Integer.parseInt(t2.getText().toString()));
				}
			});
			TextView t3 = view1.findViewById(R.id.ind3);
			t3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    TextView t3=(TextView) view;
                    loadByPageNo(Integer.parseInt(t3.getText().toString()));
				}
			});

            // Previous is hidden on page 1; otherwise Next is hidden on the last page. This adds
            // to the getNext check above.
            if(current==1) previous.setVisibility(View.GONE);
            else if(current==totalPage) next.setVisibility(View.GONE);
			// Up to three page numbers come back, and the switch shows one button per number,
			// highlighting the current one.
			int[] pageNumbers=getSubArray(current, totalPage);
			if(pageNumbers!=null)
            switch (pageNumbers.length){
                case 1:
                    t1.setVisibility(View.VISIBLE);
					t1.setText(String.valueOf(pageNumbers[0]));
					isCurrent(current,pageNumbers[0],t1);
                    break;
                case 2:
					t1.setVisibility(View.VISIBLE);
					t2.setVisibility(View.VISIBLE);
					t1.setText(String.valueOf(pageNumbers[0]));
					isCurrent(current,pageNumbers[0],t1);
					t2.setText(String.valueOf(pageNumbers[1]));
					isCurrent(current,pageNumbers[1],t2);
                    break;
                case 3:
					t1.setVisibility(View.VISIBLE);
					t2.setVisibility(View.VISIBLE);
					t3.setVisibility(View.VISIBLE);
					t1.setText(String.valueOf(pageNumbers[0]));
					isCurrent(current,pageNumbers[0],t1);
					t2.setText(String.valueOf(pageNumbers[1]));
					isCurrent(current,pageNumbers[1],t2);
					t3.setText(String.valueOf(pageNumbers[2]));
					isCurrent(current,pageNumbers[2],t3);
                    break;
            }
			paginationLinerLayout.addView(view1);
		}
	}

	/**
	 * The matching button gets a filled background, white text, padding and a larger size; the
	 * others get only the tag background. The pager row is inflated fresh on each response, so
	 * nothing has to be reset.
	 */
	private void isCurrent(int current,int actual, TextView textView){
		if(current==actual){
			textView.setBackgroundResource(R.drawable.colored_corner_bg_btn);
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setPadding(5,5,5,5);
			textView.setTextSize(21);
		}else textView.setBackgroundResource(R.drawable.article_tags_background);
	}

	/**
	 * Picks the page window around page i. With total 10: i 4 gives {4,5,6}, i 9 gives {8,9,10}
	 * and i 10 also gives {8,9,10}. Totals of 1 or 2 list every page. Any other pair, such as i
	 * greater than total, yields null, and the caller then shows no number buttons.
	 */
	private int[] getSubArray(int i, int total){
		if(total==1) return new int[]{1};
		else if(total==2) return new int[]{1,2};
		else if(total>=3 && i<(total-1)) return new int[]{i,i+1,i+2};
		else if(total>=3 && i==(total-1)) return new int[]{i-1,i,total};
		else if(i==total) return new int[]{total-2,total-1,total};
		return null;
	}

	@Override
	public void onResponse(final Reader response, final int requestCode) {
		// Parsing and all view updates run inside a runnable posted through Utils.runOnUiThread,
		// so the views are changed on the UI thread.
		Utils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (requestCode) {
					case 1:
					case 2:
						ArticleListParser responseParser = new ArticleListParser();
						// The host activity is cast to BaseActivity for the parser, so it must be
						// one. Parser result 5 is the only code acted on; any other leaves the
						// screen as it was.
						int responseCode = responseParser.parseDataReader((BaseActivity) getActivity(), response);
						switch (responseCode) {
							case 5:
								PremiumArticles articles=responseParser.getArticlesData();
                                // A null page or null article list changes nothing, not even
                                // currentPage.
                                if(articles!=null && articles.getArticlesList()!=null) {
                                    updateArticleList(articles.getArticlesList());
                                    if(articles.getKeyword()!=null)
                                        StringUtils.customSpanText(getActivity(), tv_article_head,
                                            articles.getKeyword(), R.color.black, R.color.premium_primary);
                                    // An empty list gets no pager, but currentPage is still
                                    // updated on the next line.
                                    if(!articles.getArticlesList().isEmpty())
                                        setArticlePagination(view, articles);
                                    currentPage=articles.getCurrent();
                                }
								break;
						}
				}
			}
		});
	}

	/**
	 * Teaser mode drops the article matching display_article_id and keeps at most the first four.
	 * For example, six articles with one match give five, then four. Other sources show the whole
	 * list. An empty or null list puts a "No article found" view into the pager container instead.
	 */
	private void updateArticleList(List<PremiumArticleList> list){
		List<PremiumArticleList> moreStories=list;
		if(list!=null && list.size()>0) {
			if (source.equals("Premium-home")) {
				if (display_article_id != 0) {
					moreStories = new ArrayList<>();
					for (PremiumArticleList a : list) {
						if (a.getId() != display_article_id)
							moreStories.add(a);
					}
				}
                if(moreStories.size()>=4) {
                    // subList returns a view backed by the list, and it is handed straight to the
                    // adapter.
                    moreStories = moreStories.subList(0, 4);
                }
				articleListAdapter = new ArticleListAdapter(getActivity(), moreStories,source);
				tv_read_more.setVisibility(View.VISIBLE);
			} else
				articleListAdapter = new ArticleListAdapter(getActivity(), moreStories,source);

			// A new layout manager and adapter are set on every call, replacing the previous
			// page's items.
			articleListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
			articleListView.setAdapter(articleListAdapter);

            // Only when hosted by ArticleListActivity, the host's scroll view jumps to the top so
            // a new page starts at its first item.
            if(getActivity()!=null && getActivity() instanceof ArticleListActivity){
                View view=getActivity().findViewById(R.id.nestedScrollView);
                view.setScrollY(0);
            }
		}else {
		    View v = LayoutInflater.from(getContext()).inflate(R.layout.empty_content, null, false);
			TextView tv = v.findViewById(R.id.tv_empty_content_message);
			paginationLinerLayout.removeAllViews();
			paginationLinerLayout.addView(v);
			tv.setText("No article found");
        }
	}

	/**
	 * Each page request uses 1 whether the first load was general or by category, so onResponse
	 * handles it the same way. Asking for the page already shown is ignored.
	 */
	private void loadByPageNo(int i) {
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			networkErrorListener.onNetworkError();
		} else {
			if(currentPage!=i) {
				presenter.getArticleByPage(true, 1, i);
			}
		}
	}

	@Override
	public void stopProgress() {
		pb_loading.setVisibility(View.GONE);
	}

	/**
	 * The spinner is hidden before the error layout, since stopProgress may not follow a failure.
	 */
	@Override
	public void onError(Throwable th, Object... params) {
		pb_loading.setVisibility(View.GONE);
		showErrorLayout("Story unavailable \n Please try again later!");
	}

	/**
	 * Teaser and empty sources hide the header, the link and the empty layout, so the block
	 * disappears and message is not shown. Other sources show message in the empty layout with the
	 * semi-bold font.
	 */
	private void showErrorLayout(String message){
		if(source.equals("Premium-home") || source.equals("")){
			ll_article_empty.setVisibility(View.GONE);
			tv_article_head.setVisibility(View.GONE);
			tv_read_more.setVisibility(View.GONE);
		}else {
			ll_article_empty.setVisibility(View.VISIBLE);
			TextView textView = ll_article_empty.findViewById(R.id.tv_empty_content_message);
			textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
			textView.setText(message);
		}
	}

	@Override
	public void onClick(View view) {

	}
}
