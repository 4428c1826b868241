package com.gm.plugin.trailering.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Hitch configurations of the pre-departure checklist, read from the asset
 * "traileringconfig.json". Texts and images are named by resource name and resolved with a
 * Context; a text with no string resource of its name is shown as it is.
 */
public class TraileringConfigUtil {
    static final String CONFIG_ASSET = "traileringconfig.json";

    public static final HitchConfigs hitchConfigs = new HitchConfigs();

    public TraileringConfigUtil(Context context) {
        hitchConfigs.load(context);
    }

    static String resolveString(Context context, String name) {
        if (name == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    public static final class HitchConfigs {
        List<HitchConfig> hitches = new ArrayList<>();

        /** Reads the config asset again; a missing or unreadable asset leaves no hitches. */
        final synchronized void load(Context context) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_ASSET), "UTF-8")) {
                Config config = new Gson().fromJson(reader, Config.class);
                this.hitches = config != null && config.hitches != null ? config.hitches : new ArrayList<HitchConfig>();
            } catch (IOException e) {
                this.hitches = new ArrayList<>();
            }
        }

        /** The config of the hitch type, or null for a type that has none. */
        public final synchronized HitchConfig getHitchConfig(String hitchType) {
            for (HitchConfig config : this.hitches) {
                if (config.hitchType != null && config.hitchType.equals(hitchType)) {
                    return config;
                }
            }
            return null;
        }
    }

    static final class Config {
        List<HitchConfig> hitches;
    }

    public static class HitchConfig {
        @SerializedName("hitch_type")
        String hitchType;
        List<HitchStepInfo> steps;

        public final String getHitchType() {
            return this.hitchType;
        }

        public final List<HitchStepInfo> getSteps() {
            if (this.steps == null) {
                this.steps = new ArrayList<>();
            }
            return this.steps;
        }
    }

    public static class HitchStepInfo {
        String title;
        String header;
        @SerializedName("body_steps")
        List<BodyStepInfo> bodySteps;

        public final String getTitle(Context context) {
            return resolveString(context, this.title);
        }

        public final String getHeader(Context context) {
            return resolveString(context, this.header);
        }

        public final List<BodyStepInfo> getBodySteps() {
            if (this.bodySteps == null) {
                this.bodySteps = new ArrayList<>();
            }
            return this.bodySteps;
        }
    }

    public static class BodyStepInfo {
        String step;
        String body;
        String image;
        @SerializedName("light_test")
        boolean lightTest;

        public final String getStep(Context context) {
            return resolveString(context, this.step);
        }

        public final String getBody(Context context) {
            return resolveString(context, this.body);
        }

        public final boolean hasImage() {
            return this.image != null && !this.image.isEmpty();
        }

        public final int getImageResId(Context context) {
            return context.getResources().getIdentifier(this.image, "drawable", context.getPackageName());
        }

        /** A light-test step offers the button that runs the trailer light sequence. */
        public final boolean isLightTest() {
            return this.lightTest;
        }
    }
}
