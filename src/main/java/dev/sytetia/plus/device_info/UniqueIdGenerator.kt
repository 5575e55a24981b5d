package dev.sytetia.plus.device_info

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

/**
 * A singleton class to generate and retrieve a unique device identifier.
 * This class uses SharedPreferences to store the generated unique ID and ensures
 * that the same ID is returned across multiple invocations.
 *
 * @property context The application context, used to access SharedPreferences.
 */
class UniqueIdGenerator(private val context: Context) {

    /**
     * Renaming this file name orphans any stored ID, so a new one is generated.
     */
    private val PREF_UNIQUE_ID = "UniqueIdPreferences"

    /**
     * Opening the preferences file is deferred until the first ID lookup.
     */
    private val preferencesLazy: kotlin.Lazy<SharedPreferences> = kotlin.lazy {
        context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
    }

    /**
     * Generates a new unique identifier.
     *
     * @return A new unique identifier as a String.
     */
    private fun generateUuid(): String {

        return UUID.randomUUID().toString()
    }

    /**
     * Retrieves the SharedPreferences instance used to store the unique ID.
     *
     * @return The SharedPreferences instance.
     */
    private val preferences: SharedPreferences
        get() = preferencesLazy.value

    /**
     * Retrieves the unique ID for the device.
     * If a unique ID has already been generated and stored, it is returned.
     * Otherwise, a new unique ID is generated, stored, and returned.
     *
     * @return The unique ID for the device as a String.
     */
    fun getUniqueId(): String {
        // A missing key and a stored empty string are both treated as "no ID yet".
        var uniqueId = preferences.getString(PREF_UNIQUE_ID_KEY, "").orEmpty()
        if (uniqueId.isEmpty()) {
            uniqueId = generateUuid()
            // apply() updates the in-memory copy at once and writes to disk in the background.
            preferences.edit().putString(PREF_UNIQUE_ID_KEY, uniqueId).apply()
        }
        return uniqueId // Return the unique ID
    }

    companion object {
        private const val PREF_UNIQUE_ID_KEY = "unique_id_key"

        @Volatile
        private var instance: UniqueIdGenerator? = null

        /**
         * Provides the singleton instance of the UniqueIdGenerator.
         * Ensures that only one instance exists throughout the application's lifecycle.
         *
         * @param context The application context used to initialize the singleton instance.
         * @return The singleton instance of UniqueIdGenerator.
         */
        fun getInstance(context: Context): UniqueIdGenerator {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance. Once one exists, the context passed to later calls is ignored.
            return instance ?: synchronized(this) {
                instance ?: UniqueIdGenerator(context).also { instance = it }
            }
        }
    }
}
