/*
 * Runs the news list against set filters_list and article-feed replies. The type tabs appear next
 * to All, choosing Exam News sends a second feed request with type 4, and tapping the article
 * opens ArticleViewActivity. A second test opens an article link through ParseDeepLinkActivity and
 * checks that the WebView loads the decoded URL.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.models.ArticleBean;
import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The news list shows the article types and articles, a type narrows the list; an article link opens the article. */
public class NewsArticleActivityTest extends AppTestCase {

    /**
     * Collects the bodies of all article-feed requests in the order BackendStandIn recorded them,
     * so the first load can be told apart from the filtered one.
     */
    private static List<String> feeds() {
        List<String> bodies = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests())
            if (r.path.equals("/dj-api/v1/article-feed")) bodies.add(r.body);
        return bodies;
    }

    @Test
    public void theListFiltersByTypeAndOpensAnArticle() throws Exception {
        answer("POST", "/dj-api/v1/filters_list", "{\"filters\":[{\"id\":4,\"name\":\"Exam News\"}]}");
        answer("POST", "/dj-api/v1/article-feed", "{\"results\":{\"total_records\":1,\"per_page_record\":10,\"data\":[{\"id\":9,"
                + "\"title\":\"Admit cards are out\",\"article_url\":\"https://news.example.org/9\"}]}}");
        NewsArticleActivity news = start(NewsArticleActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        waitFor(() -> texts(news).contains("Admit cards are out"));
        // All comes before the server's types even though it is not in the filters_list reply.
        assertTrue(texts(news).contains("[All][Exam News]"));

        click(news.getWindow().getDecorView(), "Exam News");
        // The second feed request is the one the tab caused, and its type is the filter's id, 4.
        waitFor(() -> feeds().size() == 2);
        assertTrue(feeds().get(1).contains("\"type\":4"));

        // The same reply serves the filtered list, so the article shows again before it is
        // clicked.
        waitFor(() -> texts(news).contains("Admit cards are out"));
        click(news.getWindow().getDecorView(), "Admit cards are out");
        assertEquals(ArticleViewActivity.class.getName(), next(news).getComponent().getClassName());
    }

    @Test
    public void anArticleLinkOpensTheArticlePage() {
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://content/article?url=https%3A%2F%2Fnews.example.org%2F9")));
        Intent intent = next(parse);
        assertEquals("https://news.example.org/9", ((ArticleBean) intent.getParcelableExtra("data")).getArticleUrl());
        ArticleViewActivity article = start(ArticleViewActivity.class, intent);
        waitFor(() -> article.findViewById(R.id.web_view) != null);
        WebView web = article.findViewById(R.id.web_view);
        assertEquals("https://news.example.org/9", shadowOf(web).getLastLoadedUrl());
    }
}
