/*
 * Holds a public, non-final static base address string for API requests.
 */
package cyvovex.agphd.harvest.loss.calculator;

public class Constants {
    public static String BASE_URL = "https://harvest-api.example/api/";
}
