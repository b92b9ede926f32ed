// Stand-in for Google Analytics for Android (play-services-analytics is not served by the registry):
// builders of analytics hits, as parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
  private HitBuilders() {}

  public static class HitBuilder<T extends HitBuilder<T>> {
    private final Map<String, String> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public final T set(String name, String value) {
      params.put(name, value);
      return (T) this;
    }

    public T setCustomDimension(int index, String dimension) {
      return set("cd" + index, dimension);
    }

    public Map<String, String> build() {
      return new HashMap<>(params);
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {
    public EventBuilder(String category, String action) {
      set("category", category);
      set("action", action);
    }
  }
}
