/*
 * Drives the paged college predictor result. Every result request goes through send, which checks
 * the network, records whether the request replaces the list or appends a page, and hands the JSON
 * body built by RequestBuilder to the presenter. Responses come back to onResponse keyed by
 * request id: cut-off, other-predictor and mail responses are parsed and passed to the view, and
 * anything else is parsed as result rows, counted and appended to the adapter on the UI thread.
 * isInitDataSource, loadedColleges and totalRecord are shared between the sending and receiving
 * sides. initRequest must run first, because it supplies the builder and the result request code.
 */
package org.brinotra.mobile.predictors.cp;

import android.content.Intent;

import com.google.gson.stream.JsonWriter;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.predictors.cp.adapters.CPResultAdapter;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.model.CPResultItem;
import org.brinotra.mobile.predictors.cp.model.Mail;
import org.brinotra.mobile.predictors.cp.parser.CollegePredictorParser;
import org.brinotra.mobile.predictors.cp.parser.ResultDataParser;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.PredictorFilterActivity;

/**
 * Runs the college predictor result requests for the result screen: the first page, further
 * pages, a tab or counselling switch, filters, cut-offs, eligibility, the result mail and the
 * other predictors. Rows go into the CPResultAdapter made here; everything else goes to the
 * screen through its ViewListener.
 */
public class ResultHandler implements CPResultManager, CPResultManager.FilterManager, CPCutOffManager<CPCollege>,
        CPEligibilityManager<CPCollege>, ResponseListener {

    /**
     * Public so the activity can recognise the filter screen's result in onActivityResult.
     */
    public static final int REQUEST_FILTER = 201;
    /**
     * Passed to the presenter and returned as requestId so onResponse can route the response. Any
     * other id, such as the code given to initRequest, is parsed as a result page, so that code
     * must not be 2, 3 or 4.
     */
    private static final int REQUEST_CUT_OFF = 2, REQUEST_INTEGRATED = 3, REQUEST_MAIL = 4;

    private final BaseActivity activity;
    private final ViewListener viewListener;
    private final CPResultAdapter adapter;
    private final CPResultPresenter presenter;
    private RequestBuilder requestBuilder;
    private int requestCode;
    /** True while the request on the way replaces the list rather than adding a page. */
    private boolean isInitDataSource;
    /**
     * totalRecord is taken only from a response that replaced the list. loadedColleges counts only
     * CPCollege rows, not headers or mail rows, and is the offset of the next page.
     */
    private int totalRecord, loadedColleges;

    public ResultHandler(BaseActivity activity, ViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        this.adapter = new CPResultAdapter(this);
        this.presenter = new CPResultPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(activity).getTokens()));
    }

    public CPResultAdapter getAdapter() {
        return adapter;
    }

    /** Whether the loaded colleges are fewer than the result has. */
    public boolean hasMorePages() {
        // For example, 20 of 45 colleges loaded gives true. Before the first successful response
        // both values are 0, so this is false.
        return loadedColleges < totalRecord;
    }

    public int getLoadedColleges() {
        return loadedColleges;
    }

    @Override
    public boolean initRequest(RequestBuilder requestBuilder, int requestCode) {
        this.requestBuilder = requestBuilder;
        this.requestCode = requestCode;
        return freshRequest();
    }

    @Override
    public boolean freshRequest() {
        // Clearing the tab makes every fresh load, such as after a filter or counselling change,
        // start again from the default tab.
        requestBuilder.tab = null;
        return send(true, 0);
    }

    @Override
    public boolean changeResult(String id) {
        // The new counselling id goes into every later request, including cut-off requests built
        // by buildCutOff.
        requestBuilder.counsellingId = id;
        return freshRequest();
    }

    @Override
    public boolean paginationRequest(int startLimit) {
        // Keeps the current rows; the caller passes the offset, which the activity takes from
        // getLoadedColleges.
        return send(false, startLimit);
    }

    @Override
    public boolean tabRequest(String typeName) {
        requestBuilder.tab = typeName;
        // Keeps the filters and counselling but replaces the list, because isInit is true.
        return send(true, 0);
    }

    @Override
    public boolean retry() {
        // Repeats the last kind of request: a full reload from offset 0, or the next page from the
        // colleges already loaded. For example, if a page fails after 30 colleges, this sends
        // send(false, 30).
        return send(isInitDataSource, isInitDataSource ? 0 : loadedColleges);
    }

    @Override
    public void setResultType(String type) {
        // The type is stored in the builder, so later bodies carry result_type, and is also passed
        // to the adapter.
        requestBuilder.resultType = type;
        adapter.setResultType(type);
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void lunchFilter(int startLimit) {
        // The filter screen answers with REQUEST_FILTER, and the activity's onActivityResult turns
        // its extras into the object passed to filterRequest.
        Intent intent = new Intent(activity, PredictorFilterActivity.class);
        intent.putExtra("filter", true);
        activity.startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    public boolean filterRequest(JSONObject value) {
        // JSONObject.length() counts top-level keys, so state and chance filters show 2 on the
        // badge and an empty object shows 0. A non-null empty object is still sent as
        // "filters":{}.
        requestBuilder.filter = value;
        viewListener.getFilterViewHolder().setFilterCount(value.length());
        return freshRequest();
    }

    /**
     * Without a network it reports an error and returns false before touching any state, so the
     * list, counters and isInitDataSource stay as they were. The flag is set before the request so
     * that the response, retry, progress and showError all see the kind of request.
     */
    private boolean send(boolean isInit, int startLimit) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            viewListener.onError(activity.getString(R.string.generalError1), false);
            return false;
        }
        isInitDataSource = isInit;
        if (isInit) {
            loadedColleges = 0;
            // Old rows are dropped before the reload so the new response does not land after them.
            adapter.clear();
        }
        requestBuilder.startLimit = startLimit;
        presenter.getCPResult(requestBuilder.build(), requestCode);
        return true;
    }

    @Override
    public void initCutOffRequest(CPCollege college, int coursePosition) {
        // coursePosition indexes the college's course list, and an out-of-range value throws from
        // List.get. The body reuses the exam and counselling the current result uses.
        presenter.getCutOffData(requestBuilder.buildCutOff(college.getId(), college.getCourses().get(coursePosition).getId()), REQUEST_CUT_OFF);
    }

    @Override
    public void initEligibility(CPCollege college) {
        // Needs no request, because the eligibility list arrives with the college rows.
        viewListener.renderEligibility(college.getEligibility());
    }

    @Override
    public void requestIntegratedProduct(Map<String, Object> params, int requestCode) {
        // REQUEST_INTEGRATED is what routes the response to the other-predictor branch of
        // onResponse.
        presenter.getIntegratedPredictor(params, REQUEST_INTEGRATED);
    }

    @Override
    public void mailRequest(int emailType) {
        // build() runs during the call, before this method returns, so resetting emailType to 0
        // right after keeps email_type out of every later body. REQUEST_MAIL keeps the response
        // from being appended as rows.
        requestBuilder.emailType = emailType;
        presenter.getCPResult(requestBuilder.build(), REQUEST_MAIL);
        requestBuilder.emailType = 0;
    }

    @Override
    public void onResponse(Reader data, final int requestId) {
        // Parsing runs on whichever thread delivers the response; only view and adapter work is
        // posted with runOnUiThread.
        if (requestId == REQUEST_CUT_OFF) {
            final ResultDataParser parser = new ResultDataParser();
            parser.cutOffParser(activity, data);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewListener.renderCutOff(parser.getCutoffList());
                }
            });
        } else if (requestId == REQUEST_INTEGRATED) {
            final CollegePredictorParser parser = new CollegePredictorParser();
            final int status = parser.parseIntegratedProduct(activity, data);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any other status opens nothing and shows no message.
                    if (status == 5)
                        viewListener.openOtherPredictorForm(parser.getIntegratedProductList(), parser.getStateList());
                }
            });
        } else if (requestId == REQUEST_MAIL) {
            final Mail mail = new ResultDataParser().parseMail(activity, data);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A mail that could not be parsed changes nothing and shows nothing.
                    if (mail == null)
                        return;
                    // Every row of the mail view type is replaced with the parsed mail.
                    for (int i = 0; i < adapter.getItemCount(); i++)
                        if (adapter.getItem(i).getViewType() == Mail.VIEW_TYPE)
                            adapter.updateItem(mail, i);
                    // The title is reported through onError, with isMailSent as the tick flag.
                    viewListener.onError(mail.getTitle(), mail.isMailSent());
                }
            });
        } else {
            onResultResponse(data);
        }
    }

    /**
     * On status 5 the rows are appended. On status 0 with a full load the empty state is shown. On
     * status 3, 9 or 6 an error is shown. Any other status only stops the progress.
     */
    private void onResultResponse(Reader data) {
        final ResultDataParser parser = new ResultDataParser();
        final int status = parser.parseCPResult(activity, data);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stopped first in every branch, so the activity's isLoading flag clears and
                // scrolling can ask for the next page.
                viewListener.stopProgress();
                if (status == 5) {
                    List<CPResultItem> items = parser.getCpResultItems();
                    // Only a full load refreshes totals, ids, result type and tabs; pages append
                    // to what that load set.
                    if (isInitDataSource) {
                        totalRecord = parser.getTotalRecord();
                        // Exam and counselling ids from the response are taken only when positive,
                        // so 0 keeps the values already in the builder.
                        if (parser.getExamId() > 0)
                            requestBuilder.examId = parser.getExamId();
                        if (parser.getCounsellingId() > 0)
                            requestBuilder.counsellingId = String.valueOf(parser.getCounsellingId());
                        setResultType(parser.getResultType());
                        if (parser.getResultTabs() != null)
                            viewListener.setUpCounsellingSpinner(parser.getResultTabs());
                    }
                    // For example, a page of 10 colleges plus one header raises loadedColleges by
                    // 10, and that total becomes the next start_limit.
                    for (CPResultItem item : items)
                        if (item.getViewType() == CPCollege.VIEW_TYPE)
                            loadedColleges++;
                    adapter.addItems(items);
                    viewListener.onEmptyViewDetached();
                    viewListener.checkCollegeCompareVisibility();
                } else if (status == 0 && isInitDataSource) {
                    adapter.checkForEmpty();
                    viewListener.onEmptyViewAttacked();
                } else if (status == 3 || status == 9 || status == 6) {
                    showError(activity.getString(R.string.generalError3));
                }
            }
        });
    }

    private void showError(String message) {
        // On a full load the adapter may show the error inside the list; if checkForError returns
        // true, the empty view handling takes over. Otherwise the message goes to onError.
        if (isInitDataSource && adapter.checkForError(message))
            viewListener.onEmptyViewAttacked();
        else
            viewListener.onError(message, false);
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        viewListener.stopProgress();
        showError(Utils.onViewError(activity, t, "College Predictor Result", String.valueOf(shouldHandle[0])));
    }

    @Override
    public void startProgress() {
        // Passes along whether the load replaces the list.
        viewListener.startProgress(isInitDataSource);
    }

    @Override
    public void stopProgress() {
        viewListener.stopProgress();
    }

    /**
     * The inputs of a result request: the form submission id ("rn"), the product, exam and
     * counselling, the chosen tab, the applied filters and the offset of the page.
     */
    public static class RequestBuilder {
        private final String rn;
        private final int productId, domain, level;
        private int examId, startLimit, emailType;
        private String counsellingId, tab, resultType;
        private JSONObject filter;

        public RequestBuilder(String rn, int productId, int domain, int level) {
            this.rn = rn;
            this.productId = productId;
            this.domain = domain;
            this.level = level;
        }

        public RequestBuilder setExamId(int examId) {
            this.examId = examId;
            return this;
        }

        public RequestBuilder setCounsellingId(String counsellingId) {
            this.counsellingId = counsellingId;
            return this;
        }

        public int getProductId() {
            return productId;
        }

        public int getExamId() {
            return examId;
        }

        /**
         * For example,
         * {"rn":…,"product_id":…,"exam_id":…,"domain":…,"education_level":…,"start_limit":20,"counselling_id":"7","os_version":"android"}.
         * Each optional key is written only when its field is non-null or, for email_type,
         * non-zero.
         */
        String build() {
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter writer = begin(stringWriter);
                writer.name("start_limit").value(startLimit);
                if (counsellingId != null)
                    writer.name("counselling_id").value(counsellingId);
                if (tab != null)
                    writer.name("filter_key").value(tab);
                if (resultType != null)
                    writer.name("result_type").value(resultType);
                if (emailType != 0)
                    writer.name("email_type").value(emailType);
                // jsonValue inserts the filter text raw, so it nests as an object rather than a
                // quoted string.
                if (filter != null)
                    writer.name("filters").jsonValue(filter.toString());
                end(writer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringWriter.toString();
        }

        /**
         * Uses the same common keys and os_version as build, plus the college, course and current
         * counselling; no offset, tab or filter is sent.
         */
        String buildCutOff(int collegeId, int courseId) {
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter writer = begin(stringWriter);
                writer.name("college_id").value(collegeId);
                writer.name("course_id").value(courseId);
                if (counsellingId != null)
                    writer.name("counselling_id").value(counsellingId);
                end(writer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringWriter.toString();
        }

        /**
         * Opens the object and writes the five common keys. exam_id is written even when 0.
         * Callers must finish with end so that the object is closed.
         */
        private JsonWriter begin(StringWriter stringWriter) throws IOException {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("rn").value(rn);
            writer.name("product_id").value(productId);
            writer.name("exam_id").value(examId);
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            return writer;
        }

        /**
         * Gson's JsonWriter.close() throws if the object is left incomplete, so endObject must
         * come first.
         */
        private void end(JsonWriter writer) throws IOException {
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        }
    }
}
