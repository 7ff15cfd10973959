/*
 * Reads the clever_cache object of a config into an immutable pair of a shared-cache clear
 * timestamp and an enabled flag, compared by value, and fromJson returns null when that section is
 * missing.
 */
package com.vungle.warren;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class CleverCacheSettings {
  @SerializedName("clear_shared_cache_timestamp")
  private final long clearSharedCacheTimestamp;
  @SerializedName("enabled")
  private final boolean enabled;

  public CleverCacheSettings(long clearSharedCacheTimestamp, boolean enabled) {
    this.enabled = enabled;
    this.clearSharedCacheTimestamp = clearSharedCacheTimestamp;
  }

  public static CleverCacheSettings fromJson(JsonObject config) {
    if (!common.JsonUtil.hasKey("clever_cache", config)) {
      return null;
    }

    // Stays -1 when the timestamp key is absent or its value is not a number; the string "abc",
    // for example, makes getAsLong throw NumberFormatException.
    long timestamp = -1L;
    JsonObject cacheConfig = config.getAsJsonObject("clever_cache");

    try {
      if (cacheConfig.has("clear_shared_cache_timestamp")) {
        timestamp = cacheConfig.get("clear_shared_cache_timestamp").getAsLong();
      }
    } catch (NumberFormatException numberFormatException) {
      timestamp = -1;
    }

    // Enabled unless "enabled" is explicitly the primitive "false".
    JsonElement enabledElement;
    // Example: "FALSE" or the boolean false disables it, while 0, "no" or a missing key leave it
    // enabled.
    boolean enabled =
        !(cacheConfig.has("enabled")
            && (enabledElement = cacheConfig.get("enabled")).isJsonPrimitive()
            && "false".equalsIgnoreCase(enabledElement.getAsString()));

    return new CleverCacheSettings(timestamp, enabled);
  }

  public long getClearSharedCacheTimestamp() {
    return clearSharedCacheTimestamp;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CleverCacheSettings that = (CleverCacheSettings) o;

    if (enabled != that.enabled) return false;
    return clearSharedCacheTimestamp == that.clearSharedCacheTimestamp;
  }

  @Override
  public int hashCode() {
    int result = (enabled ? 1 : 0);
    // Folds the 64-bit timestamp into an int by XOR of its high and low halves, so objects equal
    // by equals get equal hashes.
    result = 31 * result + (int) (clearSharedCacheTimestamp ^ (clearSharedCacheTimestamp >>> 32));
    return result;
  }
}
