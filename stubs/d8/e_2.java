/* Stand-in for the JSON library's entry class; hands on to gson. */
package d8;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class e_2 {
    private final Gson gson = new Gson();

    public <T> T i(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
