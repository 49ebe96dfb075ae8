package storage

typealias DataStore = app.data.DataStore
