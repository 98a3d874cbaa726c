package app.network;

public class ApiConstants {

    // base url; the system property fleet.api.url points it at another server
    public static String BASE_URL = System.getProperty("fleet.api.url", "http://api.example/");
    public static String EMPTY_UUID = "00000000-0000-0000-0000-000000000000";
    public static String DATE_FORMAT = "yyyy-MM-dd";
}
