/* Stand-in for the Vungle SDK's session analytics event, which can't be had here. */
package com.vungle.warren.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import events.SessionAttribute;
import session.SessionEvent;

public class SessionData {
    public static final Gson gson = new Gson();
    public JsonObject json = new JsonObject();
    public int sendAttempts;
    public SessionEvent type;

    public String getString(int keyIndex) {
        JsonElement value = json.get(SessionAttribute.key(keyIndex));
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
