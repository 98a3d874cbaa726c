package app.network;

public class ApiConstants {

    // base url
    public static String BASE_URL = "http://api.example/";
    public static String EMPTY_UUID = "00000000-0000-0000-0000-000000000000";
    public static String DATE_FORMAT = "yyyy-MM-dd";
}
