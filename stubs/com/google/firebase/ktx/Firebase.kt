// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx; gone from the served 21.0.0): the same
// entry point now lives in firebase-common as com.google.firebase.Firebase, so this name hands on to it.
package com.google.firebase.ktx

typealias Firebase = com.google.firebase.Firebase
