package cyvovex.agphd.harvest.loss.calculator;

public class Constants {
    public static String BASE_URL = "http://harvest-api.example/api/";
}
