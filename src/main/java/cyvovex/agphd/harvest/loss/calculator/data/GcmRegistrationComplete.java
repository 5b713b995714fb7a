/*
 * Event object that carries a newly issued push token from the messaging service to subscribers.
 */
package cyvovex.agphd.harvest.loss.calculator.data;

public class GcmRegistrationComplete {
    private String pushToken;

    public GcmRegistrationComplete(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }
}
