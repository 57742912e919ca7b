/*
 * Stores equalizer presets in an SQLite table and reads them back as EqParameterPresetList
 * objects. onCreate runs only when the database file is first created. It makes the table and
 * inserts the built-in entries in list order, so the autoincrement _id follows that order. loadAll
 * sorts by _id, so presets come back in that same order, with custom first.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.bean.EqParameterPresetList

/**
 * The preset store: built-in presets, written once when the database is created, read in order.
 * Gains are kept as comma-separated dB values.
 */
class PresetDatabase(context: Context) : SQLiteOpenHelper(context, "presets.db", null, 1) {
    companion object {
        /** The first entry is the user's own setting; the named presets follow. */
        private val BUILT_IN = listOf(
            "custom" to "0,0,0,0,0,0,0,0,0,0",
            "normal" to "3,0,0,0,0,0,0,0,0,3",
            "bass" to "10,8,6,3,0,0,0,0,0,0",
            "rock" to "6,4,-2,-4,-1,2,5,6,6,6",
            "pop" to "-1,2,4,5,4,0,-1,-1,-1,-1",
            "jazz" to "4,3,1,2,-2,-2,0,2,3,4",
            "classical" to "5,4,3,2,-2,-2,0,2,3,4",
            "dance" to "6,0,2,4,0,0,4,2,4,6",
            "vocal" to "-3,-2,0,3,6,6,4,2,0,-2",
            "treble" to "0,0,0,0,0,2,5,8,10,12",
        )
    }

    override fun onCreate(db: SQLiteDatabase) {
        // _id serves only to order the rows; loadAll reads just name and gains.
        db.execSQL("CREATE TABLE preset (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, gains TEXT NOT NULL)")
        for ((name, gains) in BUILT_IN) {
            db.insert("preset", null, ContentValues().apply {
                put("name", name)
                put("gains", gains)
            })
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun loadAll(): List<EqParameterPresetList> {
        val presets = arrayListOf<EqParameterPresetList>()
        readableDatabase.query("preset", arrayOf("name", "gains"), null, null, null, null, "_id").use {
            while (it.moveToNext()) {
                // Each gains text is split on commas and parsed; for example, "bass" becomes 10,
                // 8, 6, 3 and six zeros. A value that does not parse as a float throws
                // NumberFormatException.
                presets.add(EqParameterPresetList(it.getString(0), it.getString(1).split(",").map(String::toFloat).toFloatArray()))
            }
        }
        return presets
    }
}
