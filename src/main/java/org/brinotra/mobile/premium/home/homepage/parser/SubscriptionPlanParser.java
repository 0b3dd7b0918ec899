/*
 * Streams a JSON response object with Gson's JsonReader and fills three pieces of instance state:
 * a result flag, a list of subscription plans, and a list of feature groups. Each feature group
 * holds features, and each feature holds its own per-plan entries. parseFeatureGroup is the single
 * entry point; it walks the top-level keys and hands each array to a pair of helpers, one that
 * loops over the array and one that reads a single object into a model through its setters. Every
 * object reader skips JSON nulls and unknown keys, so absent values leave the model's defaults
 * untouched. The getters return whatever the last parse call stored, and a list stays null until
 * its key has appeared with a non-null value.
 */
package org.brinotra.mobile.premium.home.homepage.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.homepage.models.FeaturePlans;
import org.brinotra.mobile.premium.home.homepage.models.FeaturedGroups;
import org.brinotra.mobile.premium.home.homepage.models.Features;
import org.brinotra.mobile.premium.home.homepage.models.SubscriptionPlans;
import org.brinotra.mobile.views.BaseActivity;

public class SubscriptionPlanParser extends Parser{

    private static final String RESULT = "result";
    /**
     * Stays false unless the top-level "result" key carries a boolean; a JSON null there is
     * skipped and leaves the earlier value in place.
     */
    private boolean result;


    private List<SubscriptionPlans> subscriptionPlansList;
    /**
     * Shares the key "plans" with FEATURE_PLANS; nesting depth decides which is meant, since the
     * top-level loop maps it to subscription plans while parseFeature maps it to per-feature plan
     * entries.
     */
    private static final String PLANS = "plans";
    private static final String SPG_ID = "sellable_product_group__id";
    private static final String SPG_NAME = "sellable_product_group__name";
    private static final String SPG_NEXT_URL = "sellable_product_group__next_url";
    private static final String SPG_AMOUNT = "sellable_product_group__amount";
    private static final String SPG_STRIKE_AMOUNT = "sellable_product_group__strike_amount";
    private static final String SPG_CUSTOM_CTA = "sellable_product_group__custom_cta";
    private static final String SPG_DISPLAY_NAME = "sellable_product_group__display_name";
    private static final String SPG_SLUG = "sellable_product_group__slug";

    private List<FeaturedGroups> featureGroupList;
    private static final String FEATURE_GROUPS = "feature_groups";
    private static final String GROUP_WEIGHT = "group_weight";
    private static final String GROUP_ICON = "group_icon";
    private static final String GROUP_ICON_MOBILE = "group_icon_mobile";
    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";
    private static final String GROUP_SLUG = "group_slug";
    private static final String FEATURES = "features";
    /**
     * Keys such as "name" and "display_name" repeat between the feature and feature-plan levels;
     * each is matched only inside the switch of the method reading that level, so the duplicates
     * do not clash.
     */
    private static final String FEATURE_ICON = "icon";
    private static final String FEATURE_ICON_MOBILE = "icon_mobile";
    private static final String FEATURE_NAME = "name";
    private static final String FEATURE_DISPLAY_NAME = "display_name";
    private static final String FEATURE_DESCRIPTION = "description";
    private static final String FEATURE_PLANS = "plans";
    private static final String FEATURE_PLAN_SLUG = "slug";
    private static final String FEATURE_PLAN_NAME = "name";
    private static final String FEATURE_PLAN_DISPLAY_NAME = "display_name";
    private static final String FEATURE_PLAN_WEIGHT = "weight";
    private static final String FEATURE_PLAN_STATUS = "status";


    public boolean isResult() {
        return result;
    }

    public List<FeaturedGroups> getFeaturedGroupsList() {
        return featureGroupList;
    }

    public List<SubscriptionPlans> getSubscriptionPlansList() {
        return subscriptionPlansList;
    }

    /**
     * Reads one whole response and returns a status: whatever parseStatus returns if that is not
     * 2, 5 once the top-level object has closed, or 0 when an IOException, malformed JSON
     * included, is caught. closeJsonReader runs on each of these paths. Other exceptions, such as
     * the NumberFormatException nextInt throws for a fractional number, are not caught and
     * propagate after the reader is closed.
     */
    public int parseFeatureGroup(BaseActivity activity, Reader jsonReader) {
        JsonReader reader = new JsonReader(jsonReader);
        int parsing_status;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Each key is offered to the inherited parseStatus first; any value other than 2
                // ends the parse here and is returned as is, still passing through the finally
                // block.
                parsing_status = super.parseStatus(activity, name, reader);
                if (parsing_status != 2) {
                    return parsing_status;
                }
                // Skipping the null keeps it from reaching nextBoolean or beginArray, which would
                // throw IllegalStateException; the field that key would set keeps its earlier
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case RESULT:
                        result = reader.nextBoolean();
                        break;
                    case PLANS:
                        subscriptionPlansList = parsePlansList(reader);
                        break;
                    case FEATURE_GROUPS:
                        // A repeated "feature_groups" key replaces the list rather than appending
                        // to it, so only the last array survives.
                        featureGroupList = parseGroupsList(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Reached only after every key was consumed and endObject matched the closing brace.
            parsing_status = 5;
            return parsing_status;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(reader);
        }
        // Reached only through the catch block, so a caught IOException yields 0 while any lists
        // assigned before the failure remain set on the instance.
        return 0;
    }

    /**
     * Expects a JSON array of objects: [{...},{...}] gives a two-element list in array order, and
     * an empty array gives an empty list rather than null.
     */
    private List<FeaturedGroups> parseGroupsList(JsonReader reader) throws IOException {
        List<FeaturedGroups> featuredGroupsList = new ArrayList<FeaturedGroups>();
        reader.beginArray();
        while (reader.hasNext()) {
            featuredGroupsList.add(parseGroup(reader));
        }
        reader.endArray();
        return featuredGroupsList;
    }

    /**
     * Reads one group object key by key; keys may come in any order, and a key repeated within the
     * object overwrites the value set earlier.
     */
    private FeaturedGroups parseGroup(JsonReader reader) throws IOException {
        reader.beginObject();
        FeaturedGroups groups = new FeaturedGroups();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case GROUP_WEIGHT:
                    // nextDouble also accepts integer and quoted numeric values, so a weight of 3
                    // or "3" both become 3.0.
                    groups.setGroup_weight(reader.nextDouble());
                    break;
                case GROUP_ICON:
                    groups.setGroup_icon(reader.nextString());
                    break;
                case GROUP_ICON_MOBILE:
                    groups.setGroup_icon_mobile(reader.nextString());
                    break;
                case GROUP_ID:
                    // nextInt accepts 7 or "7" but throws NumberFormatException for 7.5, which is
                    // not an IOException and so escapes parseFeatureGroup's catch.
                    groups.setGroupId(reader.nextInt());
                    break;
                case GROUP_NAME:
                    groups.setGroupName(reader.nextString());
                    break;
                case GROUP_SLUG:
                    groups.setGroup_slug(reader.nextString());
                    break;
                case FEATURES:
                    // Descends into the features array; once that array closes, the same reader
                    // continues with the next key of this group.
                    groups.setFeatureList(parseFeaturesList(reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return groups;
    }

    private List<Features> parseFeaturesList(JsonReader reader) throws IOException {
        List<Features> featuresList = new ArrayList<Features>();
        reader.beginArray();
        while (reader.hasNext()) {
            featuresList.add(parseFeature(reader));
        }
        reader.endArray();
        return featuresList;
    }

    /**
     * Reads one feature object; its "plans" key is parsed as per-feature plan entries, not as
     * subscription plans.
     */
    private Features parseFeature(JsonReader reader) throws IOException {
        reader.beginObject();
        Features features = new Features();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case FEATURE_ICON:
                    features.setIcon(reader.nextString());
                    break;
                case FEATURE_ICON_MOBILE:
                    features.setIcon_mobile(reader.nextString());
                    break;
                case FEATURE_NAME:
                    features.setFeatureName(reader.nextString());
                    break;
                case FEATURE_DISPLAY_NAME:
                    features.setDisplay_name(reader.nextString());
                    break;
                case FEATURE_DESCRIPTION:
                    features.setDescription(reader.nextString());
                    break;
                case FEATURE_PLANS:
                    features.setFeaturePlansList(parseFeaturePlansList(reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return features;
    }


    /**
     * The local list shadows the field of the same name; parseFeatureGroup assigns the returned
     * list to the field.
     */
    private List<SubscriptionPlans> parsePlansList(JsonReader reader) throws IOException {
        List<SubscriptionPlans> subscriptionPlansList = new ArrayList<SubscriptionPlans>();
        reader.beginArray();
        while (reader.hasNext()) {
            subscriptionPlansList.add(parsePlan(reader));
        }
        reader.endArray();
        return subscriptionPlansList;
    }

    /**
     * Maps the sellable_product_group__ keys onto a SubscriptionPlans model; nextString also
     * returns a numeric token as its text, so the string fields tolerate numbers.
     */
    private SubscriptionPlans parsePlan(JsonReader reader) throws IOException {
        reader.beginObject();
        SubscriptionPlans plans = new SubscriptionPlans();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case SPG_ID:
                    plans.setSellable_product_group__id(reader.nextInt());
                    break;
                case SPG_NAME:
                    plans.setSellable_product_group__name(reader.nextString());
                    break;
                case SPG_NEXT_URL:
                    plans.setSellable_product_group__next_url(reader.nextString());
                    break;
                case SPG_AMOUNT:
                    // Amounts must be whole numbers: 499 is read as 499, while 499.5 makes nextInt
                    // throw NumberFormatException.
                    plans.setSellable_product_group__amount(reader.nextInt());
                    break;
                case SPG_STRIKE_AMOUNT:
                    plans.setSellable_product_group__strike_amount(reader.nextInt());
                    break;
                case SPG_CUSTOM_CTA:
                    plans.setSellable_product_group__custom_cta(reader.nextString());
                    break;
                case SPG_DISPLAY_NAME:
                    plans.setSellable_product_group__display_name(reader.nextString());
                    break;
                case SPG_SLUG:
                    plans.setSellable_product_group__slug(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return plans;
    }


    /**
     * Same array-of-objects pattern as parsePlansList, one level down inside a feature.
     */
    private List<FeaturePlans> parseFeaturePlansList(JsonReader reader) throws IOException {
        List<FeaturePlans> featurePlansList = new ArrayList<FeaturePlans>();
        reader.beginArray();
        while (reader.hasNext()) {
            featurePlansList.add(parseFeaturePlans(reader));
        }
        reader.endArray();
        return featurePlansList;
    }

    private FeaturePlans parseFeaturePlans(JsonReader reader) throws IOException {
        reader.beginObject();
        FeaturePlans featurePlans = new FeaturePlans();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case FEATURE_PLAN_SLUG:
                    featurePlans.setSlug(reader.nextString());
                    break;
                case FEATURE_PLAN_NAME:
                    featurePlans.setName(reader.nextString());
                    break;
                case FEATURE_PLAN_DISPLAY_NAME:
                    featurePlans.setDisplay_name(reader.nextString());
                    break;
                case FEATURE_PLAN_WEIGHT:
                    featurePlans.setWeight(reader.nextDouble());
                    break;
                case FEATURE_PLAN_STATUS:
                    // Status must be JSON true or false; a string such as "true" makes nextBoolean
                    // throw IllegalStateException.
                    featurePlans.setStatus(reader.nextBoolean());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return featurePlans;
    }
}
