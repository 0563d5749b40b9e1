/*
 * Marker interface with no members; AnalyticsTracker implements it.
 */
package app.firebase

interface Tracker
