/*
 * Groups the data for one exam's how-to-apply section. It holds ExamEditorFieldBean entries for
 * admit card, eligibility, application mode and payment mode, several type strings, and document
 * lists under string keys. It also holds exam centres in a two-level map and application fee rows
 * grouped under string keys. It only stores and returns references, with no checks or derived
 * values, so a caller that changes a returned map changes the bean. ArrayList, LinkedHashMap and
 * String values are all serializable, so the nested maps serialize with it.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * hold all the data of how to apply section
 */
public class ExamViewHowToApplyBean implements Serializable {
    /**
     * Serializable; its ExamEditorFieldBean fields and ApplicationFee rows are Serializable too.
     */
    private ExamEditorFieldBean admitCard;
    private ExamEditorFieldBean eligibilityCriteria;

    private String typeOfExam;
    private String typeOfCounselling;
    /**
     * Each key maps to a list of strings, and the LinkedHashMap returns keys in the order they
     * were added.
     */
    private LinkedHashMap<String, ArrayList<String>> documentExam;
    private LinkedHashMap<String, ArrayList<String>> documentCounselling;

    /**
     * Two levels: an outer key leads to an inner ordered map, and each inner key leads to a list
     * of strings. For example, getExamCenters().get(outer).get(inner) returns that list, and
     * either get returns null when its key is absent.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> examCenters;
    private String examCenterType;

    private ExamEditorFieldBean modeOfApplication;
    private ExamEditorFieldBean modeOfPayment;

    /**
     * Each key holds a list of ApplicationFee rows, so several rows can share one key, and keys
     * come back in insertion order.
     */
    private LinkedHashMap<String, ArrayList<ApplicationFee>> applicationFees;
    private String feeExamType;

    public ExamEditorFieldBean getEligibilityCriteria() {
        return eligibilityCriteria;
    }

    public void setEligibilityCriteria(ExamEditorFieldBean eligibilityCriteria) {
        this.eligibilityCriteria = eligibilityCriteria;
    }

    public ExamEditorFieldBean getAdmitCard() {
        return admitCard;
    }

    public void setAdmitCard(ExamEditorFieldBean admitCard) {
        this.admitCard = admitCard;
    }

    public String getTypeOfExam() {
        return typeOfExam;
    }

    public void setTypeOfExam(String typeOfExam) {
        this.typeOfExam = typeOfExam;
    }

    public String getTypeOfCounselling() {
        return typeOfCounselling;
    }

    public void setTypeOfCounselling(String typeOfCounselling) {
        this.typeOfCounselling = typeOfCounselling;
    }

    public LinkedHashMap<String, ArrayList<String>> getDocumentExam() {
        return documentExam;
    }

    public void setDocumentExam(LinkedHashMap<String, ArrayList<String>> documentExam) {
        this.documentExam = documentExam;
    }

    public LinkedHashMap<String, ArrayList<String>> getDocumentCounselling() {
        return documentCounselling;
    }

    public void setDocumentCounselling(LinkedHashMap<String, ArrayList<String>> documentCounselling) {
        this.documentCounselling = documentCounselling;
    }

    public LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> getExamCenters() {
        return examCenters;
    }

    public void setExamCenters(LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> examCenters) {
        this.examCenters = examCenters;
    }

    public void setExamCenterType(String examCenterType) {
        this.examCenterType = examCenterType;
    }

    public String getExamCenterType() {
        return examCenterType;
    }

    public ExamEditorFieldBean getModeOfApplication() {
        return modeOfApplication;
    }

    public void setModeOfApplication(ExamEditorFieldBean modeOfApplication) {
        this.modeOfApplication = modeOfApplication;
    }

    public ExamEditorFieldBean getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(ExamEditorFieldBean modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setApplicationFees(LinkedHashMap<String, ArrayList<ApplicationFee>> applicationFees) {
        this.applicationFees = applicationFees;
    }

    public LinkedHashMap<String, ArrayList<ApplicationFee>> getApplicationFees() {
        return applicationFees;
    }

    public void setFeeExamType(String feeExamType) {
        this.feeExamType = feeExamType;
    }

    public String getFeeExamType() {
        return feeExamType;
    }

    /**
     * Static nested, so fee rows can be built without an enclosing bean. Every field, amount
     * included, is a String, so any arithmetic on fees needs parsing first.
     */
    public static class ApplicationFee implements Serializable {
        private String category;
        private String quota;
        private String mode;
        private String gender;
        private String amount;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
