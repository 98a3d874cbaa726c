package fleet.json;

import com.google.gson.Gson;

/**
 * Turns a model into the JSON text that the API takes as a query value.
 */
public class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
