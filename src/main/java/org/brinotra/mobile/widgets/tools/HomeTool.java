/*
 * Mutable holder for one home-screen tool entry, made of plain getters and setters with no logic:
 * tool id, exam id and name, status, a validity window, a map of dates, a usage count, a server
 * order and a use-case string.
 */
package org.brinotra.mobile.widgets.tools;

import java.util.LinkedHashMap;

public class HomeTool {
    private int toolId;
    private int examNid;
    private String examName;
    private int status;
    /**
     * Start of the tool's window in seconds since the epoch; ToolWidget compares it with the
     * current time in seconds.
     */
    private long fromDate;
    /**
     * End of the window in seconds; ToolWidget treats 0 as a window with no end.
     */
    private long toDate;

    private LinkedHashMap<String, Long> dates;
    /**
     * ToolWidget shows "Use Again" above zero and "Use Now" otherwise.
     */
    private int usageCount;
    private int serverOrder;
    /**
     * Set by ToolWidget.setMessage to "no" inside the window and "yes" outside it, then placed in
     * the click bundle as "status".
     */
    private String useCase;

    public int getToolId() {
        return toolId;
    }

    public void setToolId(int toolId) {
        this.toolId = toolId;
    }

    public int getExamNid() {
        return examNid;
    }

    public void setExamNid(int examNid) {
        this.examNid = examNid;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getFromDate() {
        return fromDate;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public LinkedHashMap<String, Long> getDates() {
        return dates;
    }

    public void setDates(LinkedHashMap<String, Long> dates) {
        this.dates = dates;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public int getServerOrder() {
        return serverOrder;
    }

    public void setServerOrder(int serverOrder) {
        this.serverOrder = serverOrder;
    }

    public String getUseCase() {
        return useCase;
    }

    public void setUseCase(String useCase) {
        this.useCase = useCase;
    }
}
