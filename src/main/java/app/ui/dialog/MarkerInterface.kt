/*
 * Declares no members; types implement it only so they can be tagged with it.
 */
package app.ui.dialog

interface MarkerInterface
