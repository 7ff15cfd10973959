/*
 * Builds the outcome request body. The caller's extra information becomes the base object, and
 * each event container becomes one entry in the events array.
 */
package app.events;

import com.ironsource.mediationsdk.events.d_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomeEventPayload extends EventPayload {

    public OutcomeEventPayload(int type) {
        this.type = type;
    }

    @Override
    public final String getUrl() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=3";
    }

    @Override
    public final String getName() {
        return "outcome";
    }

    @Override
    public final String buildRequest(ArrayList<d_2> events, JSONObject additionalInformation) {
        // A null extra-information object gives an empty base. Otherwise the caller's own object
        // is stored, and appendEvents works on a copy of it.
        JSONObject base = additionalInformation == null ? new JSONObject() : additionalInformation;
        // The base json is kept in the json field, which appendEvents copies.
        json = base;
        JSONArray eventsJson = new JSONArray();
        // An empty list still yields a body with the base fields, a timestamp and an empty array.
        // Events whose JSON cannot be built are left out.
        if (!events.isEmpty()) {
            for (d_2 eventContainer : events) {
                JSONObject createEventJson = EventPayload.createEventJson(eventContainer);
                if (createEventJson != null) {
                    eventsJson.put(createEventJson);
                }
            }
        }
        return appendEvents(eventsJson);
    }
}
