package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.NewsArticleParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ArticleFilterBean;
import org.brinotra.mobile.presenters.NewsArticlePresenter;
import org.brinotra.mobile.presenters.impl.NewsArticlePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.NewsArticleAdapter;

/**
 * Paged list of news and articles. With exam_id it lists that exam's articles (exam-article-list);
 * otherwise the article feed of the domain and level, narrowed by country_tid, type, tag_id and
 * isFeatured, with the article types from filters_list shown as filters unless IS_TAG_ACTIVE is
 * false.
 */
public class NewsArticleActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    private static final String SCREEN_ID = "news&article_listing";
    private static final int REQUEST_LIST = 1, REQUEST_FILTERS = 2;
    private NewsArticlePresenter presenter;
    private NewsArticleAdapter adapter;
    private View errorLayout;
    private int domain, level, type, tagId, pageNo, totalPages;
    private String examId, countryTid;
    private boolean featured, loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_article);
        Intent intent = getIntent();
        domain = intent.getIntExtra("domain", -1);
        level = intent.getIntExtra("education_level", -1);
        examId = intent.getStringExtra("exam_id");
        countryTid = intent.getStringExtra("country_tid");
        type = intent.getIntExtra("type", 0);
        tagId = intent.getIntExtra("tag_id", 0);
        featured = intent.getBooleanExtra("isFeatured", false);
        String title = intent.getStringExtra("title");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.textview_toolbar)).setText(StringUtils.isTextValid(title) ? title : getString(R.string.nav_news_articles));
        findViewById(R.id.overlay_layout).setVisibility(View.GONE);
        adapter = new NewsArticleAdapter(this, domain, level, -1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!loading && !rv.canScrollVertically(1) && pageNo + 1 < totalPages) {
                    pageNo++;
                    request();
                }
            }
        });
        presenter = new NewsArticlePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        if (examId == null && intent.getBooleanExtra("IS_TAG_ACTIVE", true) && NetworkUtils.isNetworkAvailable(this)) {
            presenter.getArticleFiltersList(getJson(false), REQUEST_FILTERS);
        } else {
            request();
        }
    }

    private String getJson(boolean list) {
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            if (examId != null) {
                writer.name("exam_id").value(Utils.getInt(examId));
            } else {
                writer.name("domain").value(domain);
                writer.name("education_level").value(level);
                if (StringUtils.isTextValid(countryTid)) writer.name("country_id").value(countryTid);
                if (list && type > 0) writer.name("type").value(type);
                if (list && tagId > 0) writer.name("tag_id").value(tagId);
                if (list && featured) writer.name("is_featured").value(true);
            }
            if (list) writer.name("page_no").value(pageNo);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sw.toString();
    }

    private void request() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        loading = true;
        if (examId != null) presenter.getExamArticleList(getJson(true), REQUEST_LIST, pageNo == 0);
        else presenter.getList(getJson(true), REQUEST_LIST, pageNo == 0);
    }

    @Override
    public void onResponse(Reader reader, final int requestCode) {
        final NewsArticleParser parser = new NewsArticleParser();
        parser.setScreenName(SCREEN_ID);
        final int status;
        if (requestCode == REQUEST_FILTERS) {
            parser.parseFilters(reader);
            status = 2;
        } else {
            status = parser.parseListResponse(this, reader, null, true);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode == REQUEST_FILTERS) {
                    showFilters(parser);
                    request();
                    return;
                }
                loading = false;
                if (status == 2) {
                    totalPages = parser.getTotalPages();
                    adapter.setData(parser.getFeedList(), pageNo == 0);
                } else if (status == 3 && pageNo == 0) {
                    showError(getString(R.string.generalError1));
                }
            }
        });
    }

    private void showFilters(NewsArticleParser parser) {
        if (parser.getFilterArticles().isEmpty()) return;
        LinearLayout header = findViewById(R.id.ll_title_header);
        ArticleFilterBean all = new ArticleFilterBean();
        all.setName("All");
        parser.getFilterArticles().add(0, all);
        for (ArticleFilterBean bean : parser.getFilterArticles()) {
            TextView filter = new TextView(this);
            filter.setText(bean.getName());
            filter.setTag(bean.getId());
            filter.setTypeface(TypefaceUtils.getRobotoRegular(this));
            filter.setPadding(Utils.dpToPx(10), Utils.dpToPx(5), Utils.dpToPx(10), Utils.dpToPx(5));
            filter.setSelected(bean.getId() == type);
            filter.setOnClickListener(this);
            header.addView(filter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void showError(String message) {
        stopProgress();
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error_layout)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.text_error_subheading)).setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            request();
        } else if (v.getTag() instanceof Integer && !loading) {
            // A filter: the list starts again from the first page of that article type.
            type = (Integer) v.getTag();
            ViewGroup header = (ViewGroup) v.getParent();
            for (int i = 0; i < header.getChildCount(); i++) {
                header.getChildAt(i).setSelected(header.getChildAt(i) == v);
            }
            GTMUtils.gtmButtonClickEvent(this, SCREEN_ID, "filter_click", ((TextView) v).getText().toString());
            pageNo = 0;
            totalPages = 0;
            adapter.clearList();
            request();
        }
    }

    @Override
    public void onError(Throwable t, Object... args) {
        loading = false;
        String message = Utils.onViewError(this, t, SCREEN_ID, (String) args[0]);
        if (pageNo > 0) {
            pageNo--;
            setToastMethod(message);
        } else {
            showError(message);
        }
    }

    @Override
    public void startProgress() {
        findViewById(R.id.feeds_progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        findViewById(R.id.feeds_progress_bar).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }
}
