// Stand-in for Minecraft's Advancement: its criteria (any one completes it), and the Builder recipes use.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public record Advancement(Map<String, Criterion> criteria) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject(), criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray(), requirements = new JsonArray();
        criteria.forEach((name, criterion) -> {
            criteriaJson.add(name, criterion.toJson());
            anyOf.add(name);
        });
        // The stub always makes one group of all criteria, so any one completes the advancement.
        // The real Builder requires all criteria unless requirements are set.
        requirements.add(anyOf);
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements);
        return json;
    }

    public static class Builder {
        private final Map<String, Criterion> criteria = new LinkedHashMap<>();

        public static Builder advancement() { return new Builder(); }

        public Builder addCriterion(String name, Criterion criterion) {
            criteria.put(name, criterion);
            return this;
        }

        public Advancement build() { return new Advancement(new LinkedHashMap<>(criteria)); }
    }
}
