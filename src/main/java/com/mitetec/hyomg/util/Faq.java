/*
 * Immutable FAQ record: the constructor sets its fields once, and they are only read back through
 * getters.
 */
package com.mitetec.hyomg.util;

/**
 * A FAQ entry: who asked, their avatar URL, the question, its text and when.
 */
public class Faq {
    private String faqName;
    /**
     * The FAQ row's avatar is fetched over HTTP from this URL, and AsyncImageLoaderTest shows that
     * a failed fetch leaves the placeholder in place.
     */
    private String faqImg;
    private String faqTitle;
    private String faqAnswer;
    private String faqTime;

    public Faq(String faqName, String faqImg, String faqTitle, String faqAnswer, String faqTime) {
        this.faqName = faqName;
        this.faqImg = faqImg;
        this.faqTitle = faqTitle;
        this.faqAnswer = faqAnswer;
        this.faqTime = faqTime;
    }

    public String getFaqName() {
        return faqName;
    }

    public String getFaqImg() {
        return faqImg;
    }

    public String getFaqTitle() {
        return faqTitle;
    }

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public String getFaqTime() {
        return faqTime;
    }
}
