// Stand-in for Firebase's Kotlin entry object (firebase-common-ktx is not served here): the receiver
// of the Firebase.auth and Firebase.dynamicLinks extensions.
package com.google.firebase.ktx

object Firebase
