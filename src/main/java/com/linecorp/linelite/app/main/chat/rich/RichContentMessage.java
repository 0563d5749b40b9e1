package com.linecorp.linelite.app.main.chat.rich;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A parsed rich message: its scenes and actions. The nested classes are the ones the separate
 * RichContentMessage$Action / RichContentMessage$Scene files held; callers name them as
 * RichContentMessage.Action and RichContentMessage.Scene.
 */
public class RichContentMessage {

    /**
     * One scene: an optional root element, plus areas and listeners that callers add. Both lists start
     * empty and root starts null.
     */
    public static class Scene {
        public Element root = null;
        public final List<Area> areas = new ArrayList();
        public final List<Listener> listeners = new ArrayList();

        public Scene(String name) {
        }

        public static class Area {
            public final String name;

            /**
             * Width and height become the right and bottom edges: left 10 with width 30 gives right
             * 40.
             */
            public Area(String name, int left, int top, int width, int height) {
                this.name = name;
                new Rect(left, top, left + width, top + height);
            }
        }

        public static class Listener {
            public final int[] coordinates;
            public final EventType type;
            public final String action;

            /**
             * The coordinates array is stored as passed, not copied.
             */
            public Listener(EventType type, int[] coordinates, String action) {
                this.type = type;
                this.coordinates = coordinates;
                this.action = action;
            }

            public enum EventType {
                TOUCH("touch");

                private String value;
                private EventType(String name) {
                    this.value = name;
                }

                /**
                 * Returns null for any name other than "touch", including null.
                 */
                public static EventType parse(String value) {
                    EventType[] allTypes = values();
                    int count = allTypes.length;
                    int index = 0;

                    while(index < count) {
                        EventType type = allTypes[index];
                        if (!type.toString().equals(value)) {
                            ++index;
                            continue;
                        }
                        return type;
                    }
                    return null;
                }

                public String toString() {
                    return this.value;
                }
            }
        }

        public static class Element {
            public final String name;
            public final String type;
            public final Rect bounds;
            public final String label;
            public final String target;
            public final String data;

            public Element(String name, String label, String type, String target, Rect bounds, String data) {
                this.name = name;
                this.label = label;
                this.type = type;
                this.target = target;
                this.bounds = bounds;
                this.data = data;
            }

            /** For a video element: the preview image URI, kept in name. */
            public String getPreviewUri() {
                return name;
            }

            /** For a video element: the video URI, kept in target. */
            public String getVideoUri() {
                return target;
            }

            /** For a video element: the link URI of its button, kept in type. */
            public String getLinkUri() {
                return type;
            }
        }
    }

    /**
     * Holds a parsed rich-message action: its type and the parameter values that go with it.
     */
    public static class Action {
        public final ActionType type;
        public final ActionParams params;

        public Action(String name, ActionType type, ActionParams params) {
            this.type = type;
            this.params = params;
        }

        /**
         * Parameter values keyed by the enums below. Each enum's toString() gives the key's wire name,
         * not its constant name; for example ILINKURI gives "i-linkUri".
         */
        public static class ActionParams {
            public interface ParamKey {
            }

            public final Map<ParamKey, String> paramMap;

            public enum ActionTransitionParams implements ParamKey {
                NEXTSCENE("nextScene");

                private String value;

                private ActionTransitionParams(String name) {
                    this.value = name;
                }

                /**
                 * Linear match on the wire name. It returns null for an unknown or null name, so
                 * callers must check the result.
                 */
                public static ActionTransitionParams parse(String value) {
                    ActionTransitionParams[] allParams = values();
                    int count = allParams.length;
                    int index = 0;

                    while(index < count) {
                        ActionTransitionParams param = allParams[index];
                        if (!param.toString().equals(value)) {
                            ++index;
                            continue;
                        }

                        return param;
                    }

                    return null;
                }

                public String toString() {
                    return this.value;
                }
            }

            public enum ActionSendMessageParams implements ParamKey {
                TEXT("text");

                private String value;

                private ActionSendMessageParams(String name) {
                    this.value = name;
                }

                public static ActionSendMessageParams parse(String value) {
                    ActionSendMessageParams[] allParams = values();
                    int count = allParams.length;
                    int index = 0;

                    while(index < count) {
                        ActionSendMessageParams param = allParams[index];
                        if (!param.toString().equals(value)) {
                            ++index;
                            continue;
                        }

                        return param;
                    }

                    return null;
                }

                public String toString() {
                    return this.value;
                }
            }

            public enum ActionAppParams implements ParamKey {
                ILINKURI("i-linkUri"),
                IINSTALLURL("i-installUrl"),
                ALINKURI("a-linkUri"),
                AINSTALLURL("a-installUrl"),
                APACKAGENAME("a-packageName");

                private String value;

                private ActionAppParams(String name) {
                    this.value = name;
                }

                /**
                 * Matches against wire names such as "a-packageName", not constant names. Returns null
                 * when nothing matches.
                 */
                public static ActionAppParams parse(String value) {
                    ActionAppParams[] allParams = values();
                    int count = allParams.length;
                    int index = 0;

                    while(index < count) {
                        ActionAppParams param = allParams[index];
                        if (!param.toString().equals(value)) {
                            ++index;
                            continue;
                        }

                        return param;
                    }

                    return null;
                }

                public String toString() {
                    return this.value;
                }
            }

            public enum ActionWebParams implements ParamKey {
                LINKURI("linkUri");

                private String value;

                private ActionWebParams(String name) {
                    this.value = name;
                }

                public static ActionWebParams parse(String value) {
                    ActionWebParams[] allParams = values();
                    int count = allParams.length;
                    int index = 0;

                    while(index < count) {
                        ActionWebParams param = allParams[index];
                        if (!param.toString().equals(value)) {
                            ++index;
                            continue;
                        }

                        return param;
                    }

                    return null;
                }

                public String toString() {
                    return this.value;
                }
            }

            /**
             * Keeps the caller's map itself, so later changes to that map show through here.
             */
            public ActionParams(Map<ParamKey, String> paramMap) {
                this.paramMap = paramMap;
            }

            /**
             * Returns null when the key was not supplied.
             */
            public String getParam(ParamKey key) {
                return paramMap.get(key);
            }
        }

        /**
         * Each type records the wire string it parses from and the one parameter key it maps to.
         */
        public enum ActionType {
            /**
             * POSTBACK maps to the same linkUri key as WEB.
             */
            POSTBACK("postback", ActionParams.ActionWebParams.LINKURI),
            WEB("web", ActionParams.ActionWebParams.LINKURI),
            /**
             * APP maps to "a-linkUri", not "i-linkUri".
             */
            APP("app", ActionParams.ActionAppParams.ALINKURI),
            /**
             * TRANSITION has no key, so toActionParamsType() returns null for it.
             */
            TRANSITION("transition", null),
            SEND_MESSAGE("sendMessage", ActionParams.ActionSendMessageParams.TEXT);

            /** The names the rich message layout and click listener use for the same types. */
            public static final ActionType OPEN_WINDOW = WEB;
            public static final ActionType OPEN_EXTERNAL_WINDOW = POSTBACK;
            public static final ActionType OPEN_APP = APP;
            public static final ActionType CHANGE_SCENE_TRANSITION = TRANSITION;
            public static final ActionType SENDMESSAGE = SEND_MESSAGE;

            private final String value;
            private final ActionParams.ParamKey paramsType;

            ActionType(String value, ActionParams.ParamKey paramsType) {
                this.value = value;
                this.paramsType = paramsType;
            }

            /**
             * Compares against value directly. "sendMessage" gives SEND_MESSAGE, and anything unknown
             * gives null.
             */
            public static ActionType parse(String value) {
                ActionType[] allTypes = values();
                int count = allTypes.length;
                int index = 0;

                while(index < count) {
                    ActionType type = allTypes[index];
                    if (!type.value.equals(value)) {
                        ++index;
                        continue;
                    }

                    return type;
                }

                return null;
            }

            public ActionParams.ParamKey toActionParamsType() {
                return this.paramsType;
            }

            public String toString() {
                return this.value;
            }
        }
    }
}
