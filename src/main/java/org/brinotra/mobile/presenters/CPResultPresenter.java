/*
 * Declares overall and insight college predictor result fetches and a report download, each by URL
 * and source id.
 */
package org.brinotra.mobile.presenters;

public interface CPResultPresenter {

    void getCollegePredictorResultOverall(String url,boolean next, int sourceID);
    void getCollegePredictorResultInsight(String url,int sourceID);
    void downloadReport(String url,int sourceID);
    void unSubscribe();
    boolean isUnSubscribe();

}
