/*
 * Single-method interface for transforming a string, with a shared identity instance.
 */
package app.main.menu;

public interface StringTransformer {
    /**
     * Returns its argument unchanged, including null.
     */
    StringTransformer IDENTITY = new StringTransformer() {

        @Override
        public String transform(String original) {
            return original;
        }
    };

    String transform(String original);
}
