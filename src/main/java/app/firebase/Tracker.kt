package app.firebase

import app.legy.LegyClient

interface Tracker {
    /** Reports which LEGY connection replaced which (prev is null for the first). */
    fun reportLegyConnected(prev: LegyClient?, now: LegyClient)
}
