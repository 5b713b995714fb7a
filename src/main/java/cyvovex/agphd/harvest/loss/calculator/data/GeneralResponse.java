/*
 * Carries only a success flag, which is false unless the response sets it.
 */
package cyvovex.agphd.harvest.loss.calculator.data;

/**
 * Server answer to the device registration calls.
 */
public class GeneralResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
