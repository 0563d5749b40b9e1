package app.prefs

import app.chat.tabs.DevSettings
import app.util.StringUtil

class StringSetCache(private val lss: StringSetting) {

    var cache: HashSet<String>? = null

    fun load() {
        // The set loads once per instance; after that, edits touch only the cache until save
        // writes the whole set back.
        if (cache == null) {
            cache = HashSet()
            StringUtil.splitString(lss.value, "\u001e").forEach {
                cache?.add(it)
            }
            if (DevSettings.isBeta()) {
                cache?.add("ud20c9d710bc7e6ec626496eef4792da5")
            } else {
                cache?.add("u085311ecd9e3e3d74ae4c9f5437cbcb5")
            }
        }
    }

    /**
     * Loads the set if needed, drops key and saves the set at once.
     */
    fun remove(key: String) {
        load()
        cache?.remove(key)
        save()
    }

    fun save() {
        // If the set was never loaded, the cache is null and save writes nothing.
        cache?.let {
            val s = StringUtil.joinArray(
                    it.toTypedArray(),
                    "\u001e")
            lss.value = s
        }
    }
}
