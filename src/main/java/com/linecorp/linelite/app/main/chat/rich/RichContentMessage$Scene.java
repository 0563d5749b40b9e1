/*
 * Holds one scene of rich content: an optional root element, a list of named rectangular areas,
 * and a list of listeners that refer to actions by string. The two lists start empty and root
 * starts null, and the caller fills all three after construction. Listener event types are parsed
 * from their wire names in the same way as the action enums.
 */
package com.linecorp.linelite.app.main.chat.rich;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class RichContentMessage$Scene {
    public Element root = null;
    public final List<Area> areas = new ArrayList();
    public final List<Listener> listeners = new ArrayList();

    public RichContentMessage$Scene(String name) {
    }

    /**
     * Named rectangle in scene coordinates.
     */
    public static class Area {
        public final String name;
        public final Rect bounds;

        public Area(String name, int left, int top, int width, int height) {
            this.name = name;
            // Turns width and height into right and bottom edges; left 10, top 20, width 100,
            // height 50 gives Rect(10, 20, 110, 70).
            this.bounds = new Rect(left, top, left + width, top + height);
        }
    }

    public static class Listener {
        /**
         * The caller's array is stored as given, and nothing here checks its length or layout.
         */
        public final int[] coordinates;
        public final EventType type;
        public final String action;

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
             * "touch" returns TOUCH, and any other string, including null, returns null.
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

        /**
         * The parameter order (name, label, type, target, bounds, data) differs from the field
         * order, so positional callers must follow this signature.
         */
        public Element(String name, String label, String type, String target, Rect bounds, String data) {
            this.name = name;
            this.label = label;
            this.type = type;
            this.target = target;
            this.bounds = bounds;
            this.data = data;
        }
    }
}
