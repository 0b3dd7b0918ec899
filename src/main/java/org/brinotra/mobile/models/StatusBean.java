/*
 * Plain holder for a status, status code, OTP and OTP message, filled through its setters; only
 * the OTP and its message have getters, so only those two can be read back.
 */
package org.brinotra.mobile.models;

/**
 * Reply to an OTP, number change or forgot password request.
 */
public class StatusBean {

    private String status;
    private String statusCode;
    private String otp;
    private String otpMessage;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpMessage() {
        return otpMessage;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }
}
