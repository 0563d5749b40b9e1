/*
 * Declares an empty class with no properties, methods or supertypes.
 */
package app.ui.listitem

class PlaceholderItemOne
