/*
 * Holds one answer record: a title and summary, the part number, the question and answer ids, the
 * answer text and an audio URL. The fields are independent, with no link checked between
 * question_id and answer_id. The primitive ints read 0 when never set.
 */
package com.braveren.papaedu.bean;

public class Part2AnswerBean {

    private String title;
    private String summary;
    private int part;
    private int question_id;
    private int answer_id;
    private String content;
    /**
     * Stored as given and not checked as a URL.
     */
    private String audio_url;

    public int getAnswer_id() {
        return answer_id;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getContent() {
        return content;
    }

    public int getPart() {
        return part;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
