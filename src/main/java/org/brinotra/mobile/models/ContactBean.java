/*
 * Holds a college's name and three multi-value strings for phones, emails and urls. Splitting them
 * back into items is left to callers, since no separator is defined here.
 */
package org.brinotra.mobile.models;

/**
 * Contact details of a college, each list joined in one string.
 */
public class ContactBean {

    private String name;
    private String phoneList;
    private String emailList;
    private String urlList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(String phoneList) {
        this.phoneList = phoneList;
    }

    public String getEmailList() {
        return emailList;
    }

    public void setEmailList(String emailList) {
        this.emailList = emailList;
    }

    public String getUrlList() {
        return urlList;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
    }
}
