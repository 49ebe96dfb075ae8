package store

typealias DataStore = app.data.DataStore
