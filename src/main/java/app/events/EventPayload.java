/*
 * Base for event payloads: subclasses supply a request builder, a URL and a name, and keep a base
 * JSON object in json. createEventJson turns one d_2 into a JSON object. appendEvents copies the
 * base, stamps it with the current time and attaches the events array.
 */
package app.events;

import android.text.TextUtils;

import com.ironsource.mediationsdk.events.d_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventPayload {

    public JSONObject json;
    public int type;
    public String tag;

    public static JSONObject createEventJson(d_2 eventContainer) {
        JSONObject eventJson = null;
        try {
            // An empty string from c() starts a fresh object. Anything else must parse as JSON, or
            // the exception path returns null.
            eventJson = TextUtils.isEmpty(eventContainer.c()) ? new JSONObject() : new JSONObject(eventContainer.c());
            eventJson.put("eventId", eventContainer.a());
            eventJson.put("timestamp", eventContainer.b());
            return eventJson;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract String buildRequest(ArrayList<d_2> events, JSONObject additionalInformation);

    public abstract String getUrl();

    public abstract String getName();

    public final String appendEvents(JSONArray eventsJson) {
        try {
            if (json != null) {
                // Copying through toString leaves the stored base unmodified, so repeated calls do
                // not carry timestamps or events over.
                JSONObject clone = new JSONObject(json.toString());
                clone.put("timestamp", IronSourceUtils.getTimestamp());
                // Type 2 stores the array under InterstitialEvents; every other type uses events.
                String eventsKey = type != 2 ? "events" : "InterstitialEvents";
                clone.put(eventsKey, eventsJson);
                return clone.toString();
            }
            // A missing base, or any failure while building, yields an empty string rather than
            // null.
            return "";
        } catch (Exception ignored) {
            return "";
        }
    }
}
