/*
 * Plain holder for one exam list entry: id, names, level, frequency, logo and several applied
 * fields. Each setter stores a field and each getter returns it, with no conversion or validation.
 */
package org.brinotra.mobile.models;

public class ExamListBean {
	private int examId;
	private String examName;
	private String examShortName;
	private String examLevel;
	private String examFreq_of_conduct;
	/**
	 * Stored as an int, not a boolean. The class puts no limit on its range, so callers decide
	 * which values mean applied.
	 */
	private int is_applied;
	/**
	 * Reads 0 until set, the same as is_applied.
	 */
	private int applied_form_id;
	private String applied_link_type;
	private String applied_micro_link;
	private String exam_logo;
	/**
	 * getExamNid and setExamNid read and write the examId field, and no accessor is named after
	 * examId itself.
	 */
	public int getExamNid() {
		return examId;
	}
	public void setExamNid(int examNid) {
		this.examId = examNid;
	}
	public void setExamName(String examName) {
		this.examName = examName;
	}
	public String getExamName() {
		return examName;
	}
	public void setExamShortName(String exameShortName) {
		this.examShortName = exameShortName;
	}
	public String getExamShortName() {
		return examShortName;
	}
	public void setExamLevel(String examLevel) {

		this.examLevel = examLevel;
	}
	public String getExamLevel() {
		return examLevel;
	}
	public void setExamFreq_of_conduct(String examFreq_of_conduct) {
		this.examFreq_of_conduct = examFreq_of_conduct;
	}
	public String getExamFreq_of_conduct() {
		return examFreq_of_conduct;
	}
	public void setIs_applied(int is_applied) {
		this.is_applied = is_applied;
	}
	public int getIs_applied() {
		return is_applied;
	}

	public void setApplied_form_id(int applied_form_id) {
		this.applied_form_id = applied_form_id;
	}

	public int getApplied_form_id() {
		return applied_form_id;
	}

	public void setApplied_link_type(String applied_link_type) {
		this.applied_link_type = applied_link_type;
	}

	public String getApplied_link_type() {
		return applied_link_type;
	}

	public void setApplied_micro_link(String applied_micro_link) {
		this.applied_micro_link = applied_micro_link;
	}

	public String getApplied_micro_link() {
		return applied_micro_link;
	}

	public void setExam_logo(String exam_logo) {
		this.exam_logo = exam_logo;
	}

	public String getExam_logo() {
		return exam_logo;
	}
}
