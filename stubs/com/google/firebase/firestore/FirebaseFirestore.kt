// Stand-in for Cloud Firestore (not served here): documents are kept in this process's memory,
// so what one screen writes (set) another reads (get). Only the members the app calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, JsonElement>()

    /**
     * The persistence setting is stored but ignored: documents live only in this process's memory,
     * unlike Firestore, which with persistence on keeps a local disk cache.
     */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseFirestoreSettings private constructor(val isPersistenceEnabled: Boolean) {
    class Builder {
        private var persistenceEnabled = true

        fun setPersistenceEnabled(enabled: Boolean) = apply { persistenceEnabled = enabled }

        fun build() = FirebaseFirestoreSettings(persistenceEnabled)
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun set(data: Any): Task<Void> {
        val fields = gson.toJsonTree(data)
        synchronized(firestore.documents) { firestore.documents[path] = fields }
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> {
        val fields = synchronized(firestore.documents) { firestore.documents[path] }
        return Tasks.forResult(DocumentSnapshot(id, fields))
    }
}

class DocumentSnapshot internal constructor(val id: String, private val fields: JsonElement?) {
    fun exists() = fields != null

    /** Null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = fields?.let { gson.fromJson(it, valueType) }
}

private val gson = Gson()
