/*
 * Event carrying the chosen country code. Equality and hash depend only on that code, so two
 * events for the same country compare equal.
 */
package app.register

class SelectedCountryEvent(var countryCode: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectedCountryEvent) return false

        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        return countryCode.hashCode()
    }

    override fun toString(): String {
        return "SelectedCountryItemEvent(countryCode=$countryCode)"
    }
}
