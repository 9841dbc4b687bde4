package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared Gson for turning the decrypted answers into entities and entities into JSON.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one is shared by every caller.
     */
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // A null or empty json gives null. Malformed JSON throws JsonSyntaxException.
        return GSON.fromJson(json, clazz);
    }

    /**
     * For generic targets such as {@code BaseEntity<BaseBean>}; pass an anonymous TypeToken
     * subclass so the type arguments survive.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    /**
     * Parses a JSON array whose elements are all of one class.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Throws IllegalStateException when the top level is not an array. An empty array gives an
        // empty list.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
