/*
 * Result data for a sign-in, made of an integer certificate status and a punch-card image string,
 * each with a getter and setter.
 */
package com.braveren.papaedu.bean;

public class SignSuccessBean {

    /**
     * Plain int with no constants here describing its values; it is 0 until set.
     */
    private int cert_status;
    private String recording_punch_card_image;

    public int getCert_status() {
        return cert_status;
    }

    public void setCert_status(int cert_status) {
        this.cert_status = cert_status;
    }

    public String getRecording_punch_card_image() {
        return recording_punch_card_image;
    }

    public void setRecording_punch_card_image(String recording_punch_card_image) {
        this.recording_punch_card_image = recording_punch_card_image;
    }
}
