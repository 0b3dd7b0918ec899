/*
 * Holds three strings of an OTP reply (status, code and message), each filled through its own
 * setter; the class offers no getters.
 */
package org.brinotra.mobile.models;

/**
 * Reply to an OTP request.
 */
public class OtpBean {

    private String status;
    private String otp;
    private String otpMessage;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }
}
